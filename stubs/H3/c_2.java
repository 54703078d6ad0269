// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A full message: its default instance and its unknown fields. */
public interface c_2 extends O1_2, protobuf.Message {
    c_2 d();

    l2 k();
}
