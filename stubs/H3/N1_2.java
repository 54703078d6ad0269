// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

/** A message builder: build and merge from a stream. */
public interface N1_2 {
    O1_2 a();

    N1_2 b(m_2 input, l1_2 registry) throws java.io.IOException;
}
