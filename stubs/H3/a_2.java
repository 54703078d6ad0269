// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

/** A message builder with the merge and build operations every builder overrides. */
public abstract class a_2 implements N1_2, proto.MessageBuilder, protobuf.MessageBuilder {
    /** The exception build() throws when a required field is missing. */
    public static RuntimeException z(O1_2 message) {
        return new UninitializedMessageException(Collections.singletonList(message.getClass().getName()));
    }

    public abstract a_2 A(Z0_2 field, Object value);

    public abstract a_2 n(Z0_2 field, Object value);

    public abstract a_2 C(l2 unknownFields);

    public abstract a_2 x(l2 unknownFields);

    public abstract a_2 u(c_2 other);

    public abstract a_2 t_4(m_2 input, l1_2 registry) throws java.io.IOException;

    public abstract c_2 o();

    public abstract c_2 p();

    public abstract c_2 d();

    public abstract S0_2 f();

    public abstract boolean m();
}
