// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** The shared empty repeated-string list. */
public final class ProtobufLists {
    public static final H3.K1_2 EMPTY_LIST = H3.K1_2.m;

    private ProtobufLists() {
    }
}
