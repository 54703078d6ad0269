// Stands in for datatransport's EventStoreConfig under its R8 name: b = events loaded per batch.
package M1;

public final class a_2 {
    public int b;
}
