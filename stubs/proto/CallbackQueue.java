// Stands in for a library's callback queue (merged with the protobuf runtime names); not protobuf.
package proto;

import java.util.LinkedList;

/** The current state and the callbacks waiting for the next one. */
public class CallbackQueue {
    public Object current;
    public final Object callbacks = new LinkedList<Object>();
}
