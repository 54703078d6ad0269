// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package z3;

/** The parent handed to a message's newBuilderForType(parent). */
public interface c_2 extends listener.ParentListener, ProtoRuntime.BuilderParent {
}
