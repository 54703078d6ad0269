// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A growable list of ints for repeated int32 fields (the same list under the real name IntArrayList). */
public final class D1_2 extends protobuf.IntArrayList {
    /** The shared empty, frozen list. */
    public static final D1_2 m = new D1_2();

    static {
        m.j = false;
    }

    public void b(int value) {
        addInt(value);
    }
}
