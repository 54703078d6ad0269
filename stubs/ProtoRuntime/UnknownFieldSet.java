// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.util.function.Supplier;

/** A view of the unknown fields a message or builder holds, like {@link protobuf.UnknownFieldSet}. */
public class UnknownFieldSet extends protobuf.UnknownFieldSet {
    public UnknownFieldSet(Supplier<H3.l2> source) {
        super(source);
    }

    public UnknownFieldSet(H3.l2 fields) {
        super(() -> fields);
    }
}
