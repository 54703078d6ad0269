// Stands in for datatransport's Uploader under its R8 name: its event store c and health counter i.
package L1;

public final class k_2 {
    public final M1.h_2 c;
    public final M1.h_2 i;

    public k_2(M1.h_2 eventStore, M1.h_2 healthCounter) {
        this.c = eventStore;
        this.i = healthCounter;
    }
}
