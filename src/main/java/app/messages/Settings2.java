/*
 * Settings2 is a message with an optional int count (bit 1) and an optional boolean enabled (bit
 * 2) in bitField0, built through StatusBuilder2. c(), equals, hashCode and i() consider only the
 * fields whose bit is set and then finish with l. c(), hashCode and m() cache their results in k,
 * j and memoizedIsInitialized respectively. m() passes only when count is present.
 */
package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.G1_2;
import H3.a_2;
import H3.c_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;

public final class Settings2 extends C1_2 {
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    public static final Settings2Parser PARSER = new Settings2Parser();
    public int bitField0;
    public int count;
    /**
     * A stored false and an unset enabled can be told apart only by bit 2.
     */
    public boolean enabled;
    public byte memoizedIsInitialized;

    public Settings2() {
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final StatusBuilder2 e() {
        if (this == DEFAULT_INSTANCE) {
            return new StatusBuilder2();
        }
        final StatusBuilder2 builder = new StatusBuilder2();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 2) != 0;
    }

    @Override
    public final int c() {
        // A k of -1 means the total has not been computed yet.
        int k = this.k;
        if (k != -1) {
            return k;
        }
        int n = 0;
        if ((this.bitField0 & 1) != 0) {
            n = 0 + n_2.z(1, this.count);
        }
        if ((this.bitField0 & 2) != 0) {
            // enabled contributes n_2.v(2), which is computed without the value, so true and false
            // add the same amount.
            n += n_2.v(2);
        }
        this.k = l.c() + n;
        return this.k;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Settings2)) {
            return super.equals(o);
        }
        final Settings2 settings2 = (Settings2) o;
        if (hasCount() != settings2.hasCount()) {
            return false;
        }
        if (hasCount() && this.count != settings2.count) {
            return false;
        }
        if (hasEnabled() != settings2.hasEnabled()) {
            return false;
        }
        // enabled is compared only when both sides have bit 2 set. Two messages with enabled unset
        // are equal even if their stored booleans differ.
        if (hasEnabled() && this.enabled != settings2.enabled) {
            return false;
        }
        if (this.l.equals(settings2.l)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int j = this.j;
        if (j != 0) {
            return j;
        }
        // For example, with only count 3 set and descriptor hash D, n becomes ((D + 779) * 37 + 1)
        // * 53 + 3. The final result is then n * 29 + l.hashCode().
        int n = SettingsDescriptors.settingsDescriptor.hashCode() + 779;
        if (hasCount()) {
            n = (n * 37 + 1) * 53 + this.count;
        }
        if (hasEnabled()) {
            // The boolean is turned into an int by G1_2.a before it is mixed in.
            n = (n * 37 + 2) * 53 + G1_2.a(this.enabled);
        }
        final int n2 = n * 29 + this.l.hashCode();
        return this.j = n2;
    }

    @Override
    public final void i(final n_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.T(1, this.count);
        }
        if ((this.bitField0 & 2) != 0) {
            output.L(2, this.enabled);
        }
        this.l.i(output);
    }

    @Override
    public final boolean m() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // count is required; enabled may be absent.
        if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final B1_2 x() {
        final B1_2 accessorTable = SettingsDescriptors.settingsAccessors;
        accessorTable.c(Settings2.class, StatusBuilder2.class);
        return accessorTable;
    }

    @Override
    public final a_2 z(final z3.c_2 parent) {
        return new StatusBuilder2(parent);
    }

    @Override
    public final a_2 r() {
        return this.e();
    }

    @Override
    public final l2 k() {
        return this.l;
    }

    @Override
    public final a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    public Settings2(p1_2 builder) {
        super(builder);
    }
}
