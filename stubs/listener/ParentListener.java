// Stands in for the protobuf runtime (GeneratedMessageV3.BuilderParent under another name); hands on to the H3 stand-in.
package listener;

/** The parent handed to a message's newBuilderForType(parent). */
public interface ParentListener extends protobuf.GeneratedMessageV3.BuilderParent {
}
