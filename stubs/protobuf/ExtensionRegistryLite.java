// Stands in for the protobuf runtime (package protobuf); hands on to the H3 stand-in.
package protobuf;

/** The extension registry, empty like {@link H3.l1_2}. */
public class ExtensionRegistryLite extends H3.l1_2 {
}
