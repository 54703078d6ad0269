// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** An enum with a wire number. */
public interface E1_2 {
    int a();
}
