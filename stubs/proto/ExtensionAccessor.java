// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** Checks an extension before it is added to a registry. */
public interface ExtensionAccessor {
    void checkDuplicate(ExtensionMap extensions, Descriptor type, int number);
}
