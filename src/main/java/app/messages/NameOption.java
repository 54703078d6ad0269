/*
 * The name is held either as a String or as the raw value the parser read, and getName turns it
 * into text only when asked, with presence in bit 1. The required-field check, the size and the
 * hash are memoized. Equality and hashing go through getName, so a String and a byte form of the
 * same text compare equal. Builders are InfoBuilder instances, and the descriptor and accessors
 * come from SessionProto's sendEmail entries.
 */
package app.messages;

import java.io.IOException;

/** A single required name (field 1). */
public final class NameOption extends H3.C1_2 {
    public static final NameOption DEFAULT_INSTANCE = new NameOption();
    public static final NameOptionParser PARSER = new NameOptionParser();
    public int bitField;
    /**
     * volatile so that a String stored by getName in one thread is seen by other threads reading
     * name.
     */
    public volatile java.io.Serializable name;
    public byte memoizedIsInitialized = -1;

    public NameOption() {
        name = "";
    }

    public NameOption(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField & 1) != 0;
    }

    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        // The decoded text replaces the bytes only when bytes.j() holds; otherwise every call
        // decodes again.
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            // B writes name in the form it is stored in, String or bytes, without converting it
            // first.
            H3.C1_2.B(output, 1, name);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasName()) {
            // The size is worked out from the stored form, just as the write is.
            size += H3.C1_2.u(1, name);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NameOption)) {
            return super.equals(obj);
        }
        NameOption other = (NameOption) obj;
        if (hasName() != other.hasName()) {
            return false;
        }
        // Comparing through getName also caches the decoded text on both messages when their j()
        // check allows it.
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // The hash is seeded from SessionProto.sendEmailDescriptor.
        int hash = 779 + SessionProto.sendEmailDescriptor.hashCode();
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getName().hashCode();
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final InfoBuilder e() {
        InfoBuilder builder = new InfoBuilder();
        if (this != DEFAULT_INSTANCE) {
            // The builder is filled through mergeMessage, which leaves the default instance's
            // builder empty.
            builder.mergeMessage(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new InfoBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return SessionProto.sendEmailMessage.c(NameOption.class, InfoBuilder.class);
    }
}
