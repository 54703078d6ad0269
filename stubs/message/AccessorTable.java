// Stands in for protobuf's repeated field accessor (FieldAccessorTable) under the used names: the generated accessor
// methods of one repeated field, found by name: typeMethod get<Name>(int), getMethod the message's get<Name>List(),
// repeatedGetMethod the builder's get<Name>List(), setMethod add<Name>(element), addRepeatedMethod clear<Name>().
package message;

import java.lang.reflect.Method;

/** The accessors of one repeated field. */
public final class AccessorTable {
    public final Object typeMethod;
    public final Object getMethod;
    public final Object repeatedGetMethod;
    public final Object setMethod;
    public final Object addRepeatedMethod;

    public AccessorTable(String name, Class builderClass, Class messageClass) {
        typeMethod = find(messageClass, "get" + name, int.class);
        getMethod = find(messageClass, "get" + name + "List");
        repeatedGetMethod = find(builderClass, "get" + name + "List");
        setMethod = find(builderClass, "add" + name, ((Method) typeMethod).getReturnType());
        addRepeatedMethod = find(builderClass, "clear" + name);
    }

    private static Method find(Class type, String name, Class... parameters) {
        try {
            return type.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Generated message class \"" + type.getName() + "\" missing method \"" + name + "\".", e);
        }
    }
}
