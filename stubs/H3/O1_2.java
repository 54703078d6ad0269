// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.io.IOException;

/** A message: its size, its encoding and whether its required fields are set. */
public interface O1_2 extends ProtoRuntime.MessageLite {
    int c();

    void i(n_2 output) throws IOException;

    boolean m();
}
