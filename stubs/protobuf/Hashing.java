// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** The hash helpers of the generated messages, as {@link ProtoRuntime.Internal}. */
public final class Hashing extends ProtoRuntime.Internal {
    private Hashing() {
    }
}
