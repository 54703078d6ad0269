package app.messages;

import java.io.IOException;

/**
 * Base of the messages whose fields no caller reads or sets: everything such a message carries is kept in its
 * unknown fields, so it is written back unchanged.
 */
public abstract class OpaqueMessage extends H3.C1_2 {
    public OpaqueMessage() {
    }

    public OpaqueMessage(H3.p1_2 builder) {
        super(builder);
    }

    /** The message type's descriptor, mixed into the hash. */
    public abstract H3.S0_2 descriptor();

    @Override
    public final int c() {
        if (k == -1) {
            k = l.c();
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        l.i(output);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj != null && obj.getClass() == getClass() && l.equals(((OpaqueMessage) obj).l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            j = (779 + descriptor().hashCode()) * 29 + l.hashCode();
        }
        return j;
    }
}
