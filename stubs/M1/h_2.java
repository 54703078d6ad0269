// Stands in for datatransport's SQLiteEventStore under its R8 name (tables events, event_metadata and
// log_event_dropped); nothing creates one here.
package M1;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class h_2 {
    public a_2 m;

    /** The database. */
    public abstract SQLiteDatabase a();

    /** Up to limit stored events of the context's backend and priority, oldest first. */
    public abstract ArrayList e(SQLiteDatabase db, F1.j_2 context, int limit);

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
    public abstract void f(long count, LogEventDropped.Reason reason, String logSource);
}
