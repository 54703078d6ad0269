// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A field accessor of a FieldAccessorTable (type only). */
public interface t1_2 {
}
