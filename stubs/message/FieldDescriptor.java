// Stands in for protobuf's GeneratedMessageV3 under the used name: the base of generated messages, with the helper
// that calls their accessors by reflection.
package message;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The base of generated messages. */
public abstract class FieldDescriptor {
    /** Calls an accessor; its failure is rethrown unchecked. */
    public static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
