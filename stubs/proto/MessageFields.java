// Stands in for the protobuf runtime (package proto); hands on to the H3 stand-in.
package proto;

import java.util.ArrayList;
import java.util.List;

/** The fields set on a message read by reflection: a value per field, a list for a repeated one. */
public class MessageFields {
    public final Object storage = new MapStorage();

    public boolean contains(FieldDescriptor field) {
        return ((MapStorage) storage).containsKey(field);
    }

    public void put(FieldDescriptor field, Object value) {
        ((MapStorage) storage).put(field, value);
    }

    /** Adds the value to the field's list. */
    @SuppressWarnings("unchecked")
    public void putValue(FieldDescriptor field, Object value) {
        List<Object> values = (List<Object>) ((MapStorage) storage).computeIfAbsent(field, f -> new ArrayList<>());
        values.add(value);
    }
}
