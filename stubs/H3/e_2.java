// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.util.AbstractList;

/** Base of the repeated-field lists; j is false once the list is frozen in a message. */
public abstract class e_2<E> extends AbstractList<E> {
    public boolean j = true;

    /** Throws when the list is frozen. */
    protected void ensureMutable() {
        if (!j) {
            throw new UnsupportedOperationException("list is immutable");
        }
    }
}
