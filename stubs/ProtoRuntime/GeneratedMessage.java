// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

import java.io.IOException;
import versioning.ProjectsCallback;

/** A generated message under the real member names, bridged to {@link H3.C1_2}'s. */
public abstract class GeneratedMessage extends H3.C1_2 implements Message {
    /** Fields read that the message does not know: a view of {@link #l}. */
    public UnknownFieldSet unknownFields = new UnknownFieldSet(() -> l);

    public GeneratedMessage() {
    }

    public GeneratedMessage(H3.p1_2 builder) {
        super(builder);
    }

    public abstract MessageBuilder newBuilderForType();

    public abstract MessageBuilder newBuilderForType(ProjectsCallback callback);

    public abstract MessageBuilder newBuilderInstance();

    public abstract MessageBuilder toBuilder();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    @Override
    public void i(H3.n_2 output) throws IOException {
        writeTo(output instanceof CodedOutputStream ? (CodedOutputStream) output : new CodedOutputStream(output));
    }

    @Override
    public H3.a_2 e() {
        return (H3.a_2) newBuilderInstance();
    }

    @Override
    public H3.a_2 r() {
        return (H3.a_2) toBuilder();
    }
}
