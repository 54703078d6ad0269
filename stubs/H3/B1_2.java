// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A message type's field accessor table; no reflective accessors are needed, so it only holds the names. */
public class B1_2 {
    public final S0_2 descriptor;
    public final String[] camelCaseNames;

    public B1_2(S0_2 descriptor, String[] camelCaseNames) {
        this.descriptor = descriptor;
        this.camelCaseNames = camelCaseNames;
    }

    public B1_2 c(Class<?> messageClass, Class<?> builderClass) {
        return this;
    }
}
