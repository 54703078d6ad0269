// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** The parent a nested builder reports changes to. */
public interface q1_2 {
}
