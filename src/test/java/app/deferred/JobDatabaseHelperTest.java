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

    @Test
    public void savedJobSurvivesReopen() {
        JobDatabaseHelper first = new JobDatabaseHelper(RuntimeEnvironment.getApplication(), "deferred_operations_v4.db", null, 2);
        ContentValues v = job();
        v.put("jobtime", 1700000000000L);
        v.put("type", "job.upload.kmz");
        v.put("status", "Waiting");
        v.put("arg1", ":42:Site:Tracks");
        first.getWritableDatabase().insertOrThrow("jobs", null, v);
        first.close();

        SQLiteDatabase db = new JobDatabaseHelper(RuntimeEnvironment.getApplication(), "deferred_operations_v4.db", null, 2)
                .getReadableDatabase();
        try (Cursor c = db.query("jobs", new String[] {"type", "status", "src", "arg1"}, "jobtime = ?",
                new String[] {"1700000000000"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("job.upload.kmz", c.getString(0));
            assertEquals("Waiting", c.getString(1));
            assertEquals("/jobs/a.adf", c.getString(2));
            assertEquals(":42:Site:Tracks", c.getString(3));
        }
    }
}
