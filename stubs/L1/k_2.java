// Stands in for datatransport's Uploader under its R8 name: its event store c and health counter i.
package L1;

public final class k_2 {
    public M1.h_2 c;
    public M1.h_2 i;
}
