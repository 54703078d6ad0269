/*
 * Record4 is a message of seven optional fields: int id, level and priority, three text fields
 * (name, title, description) and a nested Record2. Their presence is kept in bits 1 to 64 of
 * bitField0, in field order. Builders come from Record4Builder, empty for the default instance and
 * otherwise filled by mergeFrom(this). c(), equals, hashCode and i() walk the present fields from
 * 1 to 7 and finish with l, while c(), hashCode and m() cache their results. m() passes only when
 * id is present and any present nested Record2 passes its own m().
 */
package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.a_2;
import H3.c_2;
import H3.j_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;
import java.io.Serializable;

public final class Record4 extends C1_2 {
    public static final Record4 DEFAULT_INSTANCE = new Record4();
    public static final Record4Parser PARSER = new Record4Parser();
    /**
     * Bit 1 is id, 2 level, 4 name, 8 title, 16 description, 32 priority and 64 nested.
     */
    public int bitField0;
    public int id;
    public int level;
    /**
     * Holds either a String or a j_2. Being volatile, a String cached here by a getter on one
     * thread is visible to other threads.
     */
    public volatile Object name;
    public volatile Serializable title;
    public volatile Serializable description;
    public int priority;
    public Record2 nested;
    public byte memoizedIsInitialized;

    /**
     * Text fields start as empty Strings rather than null, so the getters' String branch returns
     * them directly until something replaces them.
     */
    public Record4() {
        this.memoizedIsInitialized = -1;
        this.id = 0;
        this.name = "";
        this.title = "";
        this.description = "";
    }

    /** A builder for a new licence request. */
    public static Record4Builder newBuilder() {
        // Called on the default instance, e() takes its first branch, so the builder starts with
        // nothing merged.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final Record4Builder e() {
        if (this == DEFAULT_INSTANCE) {
            return new Record4Builder();
        }
        final Record4Builder builder = new Record4Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasId() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasPriority() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasNested() {
        return (this.bitField0 & 64) != 0;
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
            n = 0 + n_2.y(1, this.id);
        }
        if ((this.bitField0 & 2) != 0) {
            n += n_2.z(2, this.level);
        }
        if ((this.bitField0 & 4) != 0) {
            // Text fields are passed to u in whatever form they are stored, String or j_2.
            n += u(3, this.name);
        }
        if ((this.bitField0 & 8) != 0) {
            n += u(4, this.title);
        }
        if ((this.bitField0 & 16) != 0) {
            n += u(5, this.description);
        }
        if ((this.bitField0 & 32) != 0) {
            n += n_2.z(6, this.priority);
        }
        if ((this.bitField0 & 64) != 0) {
            n += n_2.C(7, getNested());
        }
        // For example, with only id 5 and name set, the total is n_2.y(1, 5) + u(3, name) + l.c().
        this.k = l.c() + n;
        return this.k;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Record4)) {
            return super.equals(o);
        }
        final Record4 record4 = (Record4) o;
        if (hasId() != record4.hasId()) {
            return false;
        }
        if (hasId() && this.id != record4.id) {
            return false;
        }
        if (this.hasLevel() != record4.hasLevel()) {
            return false;
        }
        if (this.hasLevel() && this.level != record4.level) {
            return false;
        }
        if (this.hasName() != record4.hasName()) {
            return false;
        }
        // Text fields are compared through the getters. A j_2 on one side and a String on the
        // other therefore match whenever the getters return equal Strings.
        if (this.hasName() && !this.getName().equals(record4.getName())) {
            return false;
        }
        if (this.hasTitle() != record4.hasTitle()) {
            return false;
        }
        if (this.hasTitle() && !this.getTitle().equals(record4.getTitle())) {
            return false;
        }
        if (this.hasDescription() != record4.hasDescription()) {
            return false;
        }
        if (this.hasDescription() && !this.getDescription().equals(record4.getDescription())) {
            return false;
        }
        if (this.hasPriority() != record4.hasPriority()) {
            return false;
        }
        if (this.hasPriority() && this.priority != record4.priority) {
            return false;
        }
        if (this.hasNested() != record4.hasNested()) {
            return false;
        }
        if (this.hasNested() && !this.getNested().equals(record4.getNested())) {
            return false;
        }
        if (this.l.equals(record4.l)) {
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
        // For example, with only priority 2 set and descriptor hash D, n is ((D + 779) * 37 + 6) *
        // 53 + 2. Then n * 29 + l.hashCode() is cached in j, where 0 counts as not yet computed.
        int n = RecordDescriptors.record4Descriptor.hashCode() + 779;
        if (hasId()) {
            n = (n * 37 + 1) * 53 + this.id;
        }
        if (this.hasLevel()) {
            n = (n * 37 + 2) * 53 + this.level;
        }
        if (this.hasName()) {
            n = (n * 37 + 3) * 53 + this.getName().hashCode();
        }
        if (this.hasTitle()) {
            n = (n * 37 + 4) * 53 + this.getTitle().hashCode();
        }
        if (this.hasDescription()) {
            n = (n * 37 + 5) * 53 + this.getDescription().hashCode();
        }
        if (this.hasPriority()) {
            n = (n * 37 + 6) * 53 + this.priority;
        }
        if (this.hasNested()) {
            n = (n * 37 + 7) * 53 + this.getNested().hashCode();
        }
        final int n2 = n * 29 + this.l.hashCode();
        return this.j = n2;
    }

    @Override
    public final void i(final n_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.T(1, this.id);
        }
        if ((this.bitField0 & 2) != 0) {
            output.T(2, this.level);
        }
        if ((this.bitField0 & 4) != 0) {
            // Text fields go to B as stored, without calling the getters.
            B(output, 3, this.name);
        }
        if ((this.bitField0 & 8) != 0) {
            B(output, 4, this.title);
        }
        if ((this.bitField0 & 16) != 0) {
            B(output, 5, this.description);
        }
        if ((this.bitField0 & 32) != 0) {
            output.T(6, this.priority);
        }
        if ((this.bitField0 & 64) != 0) {
            output.V(7, this.getNested());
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
        // id is the only field that must be present. level, priority and the text fields are never
        // checked.
        if (!this.hasId()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        // A present nested Record2 must pass its own m(); an absent one is not checked.
        if (this.hasNested() && !this.getNested().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final B1_2 x() {
        final B1_2 accessorTable = RecordDescriptors.record4Accessors;
        accessorTable.c(Record4.class, Record4Builder.class);
        return accessorTable;
    }

    @Override
    public final a_2 z(final z3.c_2 parent) {
        // The new builder's id and text fields are set to the same defaults the no-argument
        // constructor uses.
        final Record4Builder builder = new Record4Builder(parent);
        builder.id = 0;
        builder.name = "";
        builder.title = "";
        builder.description = "";
        return builder;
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

    // String fields hold either a String or raw bytes; valid UTF-8 bytes are cached as a String.
    public final String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String) name;
        }
        // Anything that is not a String is cast to j_2, so any other type here throws
        // ClassCastException.
        final j_2 bytes = (j_2) name;
        final String n = bytes.n();
        // When bytes.j() is false, the String is returned but not stored, so every later call
        // converts again.
        if (bytes.j()) {
            this.name = n;
        }
        return n;
    }

    public final String getTitle() {
        final Serializable title = this.title;
        if (title instanceof String) {
            return (String) title;
        }
        final j_2 bytes = (j_2) title;
        final String n = bytes.n();
        if (bytes.j()) {
            this.title = n;
        }
        return n;
    }

    public final String getDescription() {
        final Serializable description = this.description;
        if (description instanceof String) {
            return (String) description;
        }
        final j_2 bytes = (j_2) description;
        final String n = bytes.n();
        if (bytes.j()) {
            this.description = n;
        }
        return n;
    }

    public final Record2 getNested() {
        final Record2 nested = this.nested;
        // Returns Record2.DEFAULT_INSTANCE when unset, so callers never get null.
        return (nested == null) ? Record2.DEFAULT_INSTANCE : nested;
    }

    public Record4(p1_2 builder) {
        super(builder);
    }
}
