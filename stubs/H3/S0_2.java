// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.Collections;
import java.util.List;

/**
 * A message type's descriptor. The file descriptors here are built from empty schemas, so a
 * descriptor is only an identity: its hash is mixed into message hashes.
 */
public class S0_2 {
    /** The fields. */
    public List<Z0_2> i() {
        return Collections.emptyList();
    }

    /** The oneofs. */
    public List<Object> k() {
        return Collections.emptyList();
    }
}
