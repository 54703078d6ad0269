// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

/** The extension registry, empty like {@link H3.l1_2}. */
public class ExtensionRegistryLite extends H3.l1_2 {
}
