// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import com.google.protobuf.CodedInputStream;
import java.io.InputStream;

/** Reads protobuf wire data from a stream. */
public class l_2 extends m_2 {
    public l_2(InputStream stream) {
        super(CodedInputStream.newInstance(stream));
    }
}
