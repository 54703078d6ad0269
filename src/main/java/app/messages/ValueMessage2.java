/*
 * Holds a message with one text field, name, whose presence is bit 1 of bitField0_ and which m()
 * requires. name holds either a String or an H3.j_2 form, and getName converts the latter on read,
 * caching the String when bytes.j() is true. Serialized size, hash code and the initialized check
 * are each computed once and cached in k, j and memoizedIsInitialized. e() and z() hand out
 * TextMessageBuilder instances for editing.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.Strings;

public final class ValueMessage2 extends H3.C1_2 {
    public static final ValueMessage2 DEFAULT_INSTANCE = new ValueMessage2();
    public static final NameParser PARSER = new NameParser();
    public int bitField0_;
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or an H3.j_2. It is volatile so a String stored by getName on one
     * thread is seen by other threads.
     */
    public volatile Serializable name;

    public ValueMessage2() {
        this.memoizedIsInitialized = -1;
        this.name = "";
    }

    public final String getName() {
        Serializable obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Only when j() returns true is the decoded String cached; otherwise each call decodes
        // again.
        H3.j_2 bytes = (H3.j_2) obj;
        String stringUtf8 = bytes.n();
        if (bytes.j()) {
            this.name = stringUtf8;
        }
        return stringUtf8;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public final TextMessageBuilder e() {
        // The default instance has nothing to copy, so it gets a fresh builder without a merge.
        if (this == DEFAULT_INSTANCE) {
            return new TextMessageBuilder();
        }
        TextMessageBuilder builder = new TextMessageBuilder();
        builder.mergeFromText(this);
        return builder;
    }

    @Override
    public final int c() {
        // -1 means the size is not yet computed; later calls return the cached total.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        // Field 1 adds its encoded size only when present, and the unknown fields' size is always
        // added.
        int computeStringSize = (this.bitField0_ & 1) != 0 ? H3.C1_2.u(1, this.name) : 0;
        return this.k = this.l.c() + computeStringSize;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueMessage2)) {
            return super.equals(obj);
        }
        ValueMessage2 valueMessage2 = (ValueMessage2) obj;
        // A set name never equals an unset one, even if the stored values match.
        if (hasName() != valueMessage2.hasName()) {
            return false;
        }
        if (hasName() && !getName().equals(valueMessage2.getName())) {
            return false;
        }
        if (!this.l.equals(valueMessage2.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int memoized = this.j;
        // 0 marks the hash as not computed, so a hash that sums to 0 is recomputed on each call.
        if (memoized != 0) {
            return memoized;
        }
        int hashCode = NameProto.serialType.hashCode() + 779;
        // An absent name skips the hashCombine step and the name's hash, so presence changes the
        // result.
        int hash = (hasName() ? Strings.hashCombine(hashCode, 37, 1, 53) + getName().hashCode() : hashCode) * 29;
        return this.j = this.l.hashCode() + hash;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Writes field 1 before the unknown fields, and only when its bit is set.
        if ((this.bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, this.name);
        }
        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        // Cached tri-state: 1 means true, 0 means false, and any other value means compute now.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Without a name the message is incomplete, and that false result is cached.
        if (!hasName()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        // Returns a new builder taken from the default instance.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = NameProto.serialMessage;
        fieldAccessorTable.c(ValueMessage2.class, TextMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 builderParent) {
        TextMessageBuilder textMessageBuilder = new TextMessageBuilder(builderParent);
        // Child builders start with empty text.
        textMessageBuilder.text = "";
        return textMessageBuilder;
    }

    /**
     * Java leaves memoizedIsInitialized at 0 here, which m() treats as a cached false. Whoever
     * builds through this constructor must set it to -1 for m() to check the name, as the
     * builders' l() methods do for their messages.
     */
    public ValueMessage2(H3.p1_2 builder) {
        super(builder);
    }
}
