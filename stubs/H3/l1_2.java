// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** The extension registry; messages here have no extensions, so it holds nothing. */
public class l1_2 {
}
