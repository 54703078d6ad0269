// Stands in for datatransport's SQLiteEventStore under its R8 name, on tables
// events(_id, backend_name, priority, transport_name, payload), event_metadata(event_id, name, value)
// and log_event_dropped(log_source, reason, events_dropped_count).
package M1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class h_2 {
    public a_2 m;
    public SQLiteDatabase database;

    /** The database. */
    public SQLiteDatabase a() {
        return database;
    }

    /** Up to limit stored events of the context's backend and priority, oldest first. */
    public ArrayList e(SQLiteDatabase db, F1.j_2 context, int limit) {
        final ArrayList events = new ArrayList();
        try (Cursor cursor = db.query("events", new String[] {"_id", "transport_name", "payload"},
                "backend_name = ? and priority = ?", new String[] {context.a, String.valueOf(context.c.ordinal())},
                null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                events.add(new b_2(cursor.getLong(0), context,
                        new F1.i(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        }
        return events;
    }

    /** The ids as an SQL list, e.g. (4,9,12). */
    public static String h(Iterable ids) {
        final StringBuilder sb = new StringBuilder("(");
        final Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Adds count to the dropped events of the log source for the reason. */
    public void f(long count, I1.c_2 reason, String logSource) {
        final String[] args = {logSource, String.valueOf(reason.ordinal())};
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? "
                + "WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.ordinal()});
        try (Cursor cursor = database.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            if (cursor.getCount() == 0) {
                final ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
        }
    }
}
