// Stands in for datatransport's PersistedEvent under its R8 name: id a, context b, event c.
package M1;

public final class b_2 {
    public final long a;
    public final F1.j_2 b;
    public final F1.i c;

    public b_2(long id, F1.j_2 context, F1.i event) {
        this.a = id;
        this.b = context;
        this.c = event;
    }
}
