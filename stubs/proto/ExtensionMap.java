// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.util.HashMap;
import java.util.Map;

/** The extensions of a registry, by containing type and field number. */
public class ExtensionMap {
    public final Map<FieldIndex, Object> map = new HashMap<>();
}
