package app.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobDatabaseHelperTest {

    private static ContentValues job() {
        ContentValues v = new ContentValues();
        v.put("jobid", 1);
        v.put("type", "upload");
        v.put("status", "pending");
        v.put("src", "/jobs/a.adf");
        v.put("arg1", "");
        v.put("arg2", "");
        v.put("arg3", "");
        return v;
    }

    @Test
    public void jobsTableTakesCompleteRowsAndRefusesMissingArguments() {
        SQLiteDatabase db = new JobDatabaseHelper(RuntimeEnvironment.getApplication(), "jobs.db", null, 1)
                .getWritableDatabase();
        db.insertOrThrow("jobs", null, job());
        try (Cursor c = db.rawQuery("select notified, user from jobs", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
            assertEquals(null, c.getString(1));
        }
        ContentValues partial = job();
        partial.remove("arg3");
        assertThrows(SQLiteConstraintException.class, () -> db.insertOrThrow("jobs", null, partial));
    }
}
