// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A field's descriptor (type only: no field descriptors are built). */
public class Z0_2 {
    protected Z0_2() {
    }
}
