/*
 * Holds one required int32 value, with bit 1 of bitField0 recording whether it was set. m()
 * rejects a message whose value was never set and caches that answer. Serialization, size,
 * equality and hashCode each test the same bit, so an unset value is skipped rather than treated
 * as 0. e() and z() return a CounterBuilder for building changed copies.
 */
package app.messages;

import java.io.IOException;

/** A required id (field 1). */
public final class IdMessage extends H3.C1_2 {
    public static final IdMessage DEFAULT_INSTANCE = new IdMessage();
    public static final IdMessageParser PARSER = new IdMessageParser();
    public int bitField0;
    public int value;
    /**
     * -1 means not yet checked, 0 means the value is missing and 1 means valid; m() sets it once.
     */
    public byte memoizedIsInitialized = -1;

    public IdMessage() {
    }

    public IdMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasValue() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // The failure is cached as 0, so later calls return false without testing again.
        if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // An unset value writes nothing, which is not the same as writing field 1 with 0.
        if (hasValue()) {
            output.T(1, value);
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
        if (hasValue()) {
            // The size counts the value only when its bit is set, matching what i writes.
            size += H3.n_2.z(1, value);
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
        if (!(obj instanceof IdMessage)) {
            return super.equals(obj);
        }
        IdMessage other = (IdMessage) obj;
        // Presence is compared before value, so a message with value unset and one with value set
        // to 0 are unequal even though both fields hold 0.
        if (hasValue() != other.hasValue()) {
            return false;
        }
        if (hasValue() && value != other.value) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not yet computed, so a hash of exactly 0 is recomputed on each call.
        if (j != 0) {
            return j;
        }
        int hash = 779 + ProjectDescriptors.handleRequestDescriptor.hashCode();
        // The value goes into the hash only when it is present, in line with equals ignoring unset
        // values.
        if (hasValue()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + value;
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
    public final CounterBuilder e() {
        CounterBuilder builder = new CounterBuilder();
        // The default instance yields a plain new builder with nothing merged in.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new CounterBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ProjectDescriptors.handleRequestAccessors.c(IdMessage.class, CounterBuilder.class);
    }
}
