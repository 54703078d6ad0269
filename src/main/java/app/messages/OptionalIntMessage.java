/*
 * Carries one optional int, value_, whose presence is bit 1 of bitField0, plus the unknown-field
 * set l. Size, writing, equality and hash all consult that bit, so an unset value is skipped
 * entirely. m() reports the message as initialized only when the value is present. Computed size,
 * hash and the m() result are cached in k, j and memoizedIsInitialized, and SettingsBuilder2 is
 * the builder type returned by e(), p(), r() and z().
 */
package app.messages;

import util.Strings;

import java.io.IOException;

public final class OptionalIntMessage extends H3.C1_2 {
    public static final OptionalIntMessage DEFAULT_INSTANCE = new OptionalIntMessage();
    public static final VersionParser PARSER = new VersionParser();
    public int bitField0;
    public int value_;
    public byte memoizedIsInitialized;

    public OptionalIntMessage() {
        this.memoizedIsInitialized = (byte) -1;
    }

    public final boolean hasValue() {
        return ((this.bitField0 & 1) == 1);
    }

    @Override
    public final SettingsBuilder2 e() {
        if (this == DEFAULT_INSTANCE) {
            return new SettingsBuilder2();
        }
        SettingsBuilder2 builder = new SettingsBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int size = this.k;
        if (size != -1) {
            return size;
        }
        size = 0;
        // When bit 1 is clear nothing is added for value_, so an empty message's size is just
        // l.c().
        if (((this.bitField0 & 1) == 1)) {
            size += H3.n_2.z(1, this.value_);
        }
        size += l.c();
        this.k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalIntMessage)) {
            return super.equals(obj);
        }
        OptionalIntMessage other = (OptionalIntMessage) obj;

        // Presence must match first, so a set value_ of 0 is not equal to an unset one even though
        // both fields hold 0.
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue()) {
            if (this.value_ != other.value_) {
                return false;
            }
        }
        if (!this.l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A j of 0 counts as not cached, so a hash that comes out as 0 is recomputed on each call.
        if (this.j != 0) {
            return this.j;
        }
        int hash = ProjectDescriptors.archiveRequestDescriptor.hashCode() + 779;
        if (hasValue()) {
            hash = Strings.mixHash(hash, 37, 1, 53) + this.value_;
        }
        hash = (29 * hash) + l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (((this.bitField0 & 1) == 1)) {
            output.T(1, this.value_);
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }

        // A missing value_ makes the message uninitialized, and that result is cached as 0 so
        // later calls skip the check.
        if (!hasValue()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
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
        H3.B1_2 table = ProjectDescriptors.archiveRequestAccessors;
        table.c(OptionalIntMessage.class, SettingsBuilder2.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new SettingsBuilder2(parent);
    }

    public OptionalIntMessage(H3.p1_2 builder) {
        super(builder);
    }
}
