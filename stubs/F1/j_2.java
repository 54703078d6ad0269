// Stands in for datatransport's TransportContext under its R8 name: backend a, priority c, b = withPriority.
package F1;

public final class j_2 {
    public final String a;
    public final C1.c_2 c;

    public j_2(String backendName, C1.c_2 priority) {
        this.a = backendName;
        this.c = priority;
    }

    public j_2 b(C1.c_2 priority) {
        return new j_2(a, priority);
    }
}
