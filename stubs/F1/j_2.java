// Stands in for datatransport's TransportContext under its R8 name: backend a, priority c, b = withPriority.
package F1;

import com.google.android.datatransport.Priority;

public final class j_2 {
    public final String a;
    public final Priority c;

    public j_2(String backendName, Priority priority) {
        this.a = backendName;
        this.c = priority;
    }

    public j_2 b(Priority priority) {
        return new j_2(a, priority);
    }
}
