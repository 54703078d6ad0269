/*
 * Holds an optional text (bit 0x1), a list of tags and an optional flag (bit 0x2). text holds
 * either a String or an H3.j_2, and getText converts the latter on demand, caching the String when
 * allowed. c(), i() and hashCode visit text, tags and flag as numbers 1, 2 and 3 and then l,
 * caching the size in k and the hash in j. m() has no fields to check.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.Hashes;

public final class TextListMessage extends
        H3.C1_2 {
    public static final TextListMessage DEFAULT_INSTANCE = new TextListMessage();
    public static final ItemListParser2 PARSER = new ItemListParser2();
    public int bitField;
    public boolean flag;
    public byte memoizedIsInitialized;
    /**
     * Volatile, so a String cached by getText in one thread is seen by later reads in other
     * threads.
     */
    public volatile Serializable text;
    public H3.L1_2 tags;

    public TextListMessage() {
        memoizedIsInitialized = -1;
        text = "";
        tags = H3.K1_2.m;
    }

    public final String getText() {
        Object ref = text;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            H3.j_2 bs =
                    (H3.j_2) ref;
            String s = bs.n();
            // The converted String replaces the stored value only when bs.j() is true; otherwise
            // each call converts again.
            if (bs.j()) {
                text = s;
            }
            return s;
        }
    }

    public final boolean hasFlag() {
        return ((bitField & 0x00000002) != 0);
    }

    @Override
    public final TextListBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new TextListBuilder();
        }
        TextListBuilder builder = new TextListBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) != 0)) {
            size += H3.C1_2.u(1, text);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += H3.C1_2
                        .v(tags.l(i));
            }
            size += dataSize;
            size += 1 * tags.size();
        }
        // The flag adds H3.n_2.v(3) whenever bit 0x2 is set, whether flag is true or false.
        if (((bitField & 0x00000002) != 0)) {
            size += H3.n_2
                    .v(3);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object oobj) {
        if (oobj == this) {
            return true;
        }
        if (!(oobj instanceof TextListMessage)) {
            return super.equals(oobj);
        }
        TextListMessage other = (TextListMessage) oobj;

        if (((bitField & 0x00000001) != 0) != ((other.bitField & 0x00000001) != 0)) return false;
        if (((bitField & 0x00000001) != 0)) {
            if (!getText()
                    .equals(other.getText())) return false;
        }
        // Tags are compared as whole lists with no presence check, so two empty lists match.
        if (!tags.equals(other.tags)) return false;
        if (hasFlag() != other.hasFlag()) return false;
        if (hasFlag()) {
            if (!(flag
                    == other.flag)) return false;
        }
        if (!l.equals(other.l)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        if (j != 0) return j;
        int hash = ServiceDescriptors.logBundleDescriptor.hashCode() + 779;
        if (((bitField & 0x00000001) != 0)) {
            hash = Hashes.mixField(hash, 37, 1, 53) + getText().hashCode();
        }
        if (tags.size() > 0) {
            hash = Hashes.mixField(hash, 37, 2, 53) + tags.hashCode();
        }
        if (hasFlag()) {
            hash = Hashes.mixField(hash, 37, 3, 53) + H3.G1_2
                    .a(flag);
        }
        hash = (29 * hash) + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output)
            throws IOException {
        if (((bitField & 0x00000001) != 0)) {
            H3.C1_2.B(output, 1, text);
        }
        // Tags are written in list order, between text and flag, matching the order used in c().
        for (int i = 0; i < tags.size(); i++) {
            H3.C1_2.B(output, 2, tags.l(i));
        }
        if (((bitField & 0x00000002) != 0)) {
            output.L(3, flag);
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required fields or nested messages, the first call always stores 1 and returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = ServiceDescriptors.logBundleFields;
        table.c(TextListMessage.class, TextListBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(
            z3.c_2 parent) {
        TextListBuilder builder = new TextListBuilder(parent);
        // The child builder starts with empty text and the shared empty tag list.
        builder.text = "";
        builder.tags = H3.K1_2.m;
        return builder;
    }

    public TextListMessage(H3.p1_2 builder) {
        super(builder);
    }

}
