// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.util.LinkedHashMap;

/** The values of a message's fields, by field, in the order they were set. */
public class MapStorage extends LinkedHashMap<Object, Object> {
}
