// Stands in for the protobuf runtime (package ProtoRuntime); hands on to the H3 stand-in.
package ProtoRuntime;

/** The extension registry, empty like {@link H3.l1_2}. */
public class ExtensionRegistryLite extends H3.l1_2 {
}
