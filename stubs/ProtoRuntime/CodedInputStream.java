// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** The wire reader under its real member names, like {@link H3.m_2}. */
public class CodedInputStream extends protobuf.CodedInputStream {
    public CodedInputStream(H3.m_2 input) {
        super(input);
    }
}
