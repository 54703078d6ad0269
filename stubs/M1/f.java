// Stands in for datatransport's SQLiteEventStore.Function under its R8 name.
package M1;

public interface f {
    Object apply(Object input);
}
