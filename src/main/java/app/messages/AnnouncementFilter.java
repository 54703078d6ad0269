/*
 * A message holding one text value, three flags (active, pinned, urgent), a nested Profile range
 * and an expired flag, each with its own presence bit in presenceBits. Only fields whose bit is
 * set take part in size, serialization, equality and hashing, always in the order text, active,
 * pinned, urgent, range, expired, followed by the value in l. Size and hash are computed once and
 * then cached in the inherited k and j. Builders come from e(), which copies this instance into a
 * fresh AnnouncementFilterBuilder.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class AnnouncementFilter extends H3.C1_2 {

    public static final RouteParser PARSER = new RouteParser();
    public static final AnnouncementFilter DEFAULT_INSTANCE = new AnnouncementFilter();
    /**
     * Bit 1 marks text, 2 active, 4 pinned, 8 urgent, 16 range and 32 expired; a field's value is
     * ignored by every method below unless its bit is set, so a false flag with bit 2 clear reads
     * as absent rather than false.
     */
    public int presenceBits;
    /**
     * Holds either a String or an H3.j_2; getText may replace it with the converted String, and
     * volatile makes that write visible to other threads.
     */
    public volatile Serializable text;
    public boolean active;
    public boolean pinned;
    public boolean urgent;
    public Profile range;
    public boolean expired;
    /**
     * -1 means not yet checked, 1 means m() has already returned true, and 0 makes m() return
     * false.
     */
    public byte initializedState;

    public AnnouncementFilter(H3.p1_2 builder) {
        super(builder);
    }

    public AnnouncementFilter() {
        this.initializedState = -1;
        // Starting as a String lets getText return it directly without any conversion.
        this.text = "";
    }

    public final String getText() {
        Serializable referent = this.text;
        if (referent instanceof String) {
            return (String) referent;
        }
        // Any referent that is not a String is cast to H3.j_2 and turned into a String by n().
        H3.j_2 byteString = (H3.j_2) referent;
        String stringValue = byteString.n();
        // The converted String replaces the stored value only when j() returns true; otherwise
        // every call converts again.
        if (byteString.j()) {
            this.text = stringValue;
        }
        return stringValue;
    }

    public final boolean hasActive() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasExpired() {
        return (this.presenceBits & 32) != 0;
    }

    public final Profile getRange() {
        Profile value = this.range;
        // A null range yields Profile.DEFAULT_INSTANCE, so c(), i(), equals and hashCode never
        // dereference null.
        return value == null ? Profile.DEFAULT_INSTANCE : value;
    }

    public final boolean hasUrgent() {
        return (this.presenceBits & 8) != 0;
    }

    public final boolean hasRange() {
        return (this.presenceBits & 16) != 0;
    }

    public final boolean hasPinned() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean hasText() {
        return (this.presenceBits & 1) != 0;
    }

    @Override
    public final AnnouncementFilterBuilder e() {
        // The shared default instance has nothing to copy, so it skips mergeFrom.
        if (this == DEFAULT_INSTANCE) {
            return new AnnouncementFilterBuilder();
        }
        AnnouncementFilterBuilder builder = new AnnouncementFilterBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        int cached = this.k;
        // -1 marks the size as not computed; once stored in k it is never recalculated, so fields
        // changed after this call leave the cached size stale.
        if (cached != -1) {
            return cached;
        }
        int computed = 0;
        // Each present field adds its own encoded size; for example with bits 2 and 8 set
        // (presenceBits 10) the result is v(2) plus v(4) plus l.c().
        if ((this.presenceBits & 1) != 0) {
            computed = H3.C1_2.u(1, this.text);
        }
        if ((this.presenceBits & 2) != 0) {
            computed += H3.n_2.v(2);
        }
        if ((this.presenceBits & 4) != 0) {
            computed += H3.n_2.v(3);
        }
        if ((this.presenceBits & 8) != 0) {
            computed += H3.n_2.v(4);
        }
        if ((this.presenceBits & 16) != 0) {
            computed += H3.n_2.C(5, this.getRange());
        }
        if ((this.presenceBits & 32) != 0) {
            computed += H3.n_2.v(6);
        }
        cached = computed + this.l.c();
        this.k = cached;
        return cached;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AnnouncementFilter)) {
            // Objects of any other type are left to the superclass comparison.
            return super.equals(other);
        }
        AnnouncementFilter rhs = (AnnouncementFilter) other;
        // Each field compares presence first and its value only when present, so two messages
        // whose active bit is clear are equal however their active booleans differ.
        if (this.hasText() != rhs.hasText()) {
            return false;
        }
        if (this.hasText() && !this.getText().equals(rhs.getText())) {
            return false;
        }
        if (this.hasActive() != rhs.hasActive()) {
            return false;
        }
        if (this.hasActive() && this.active != rhs.active) {
            return false;
        }
        if (this.hasPinned() != rhs.hasPinned()) {
            return false;
        }
        if (this.hasPinned() && this.pinned != rhs.pinned) {
            return false;
        }
        if (this.hasUrgent() != rhs.hasUrgent()) {
            return false;
        }
        if (this.hasUrgent() && this.urgent != rhs.urgent) {
            return false;
        }
        if (this.hasRange() != rhs.hasRange()) {
            return false;
        }
        if (this.hasRange() && !this.getRange().equals(rhs.getRange())) {
            return false;
        }
        if (this.hasExpired() != rhs.hasExpired()) {
            return false;
        }
        return (!this.hasExpired() || this.expired == rhs.expired) && this.l.equals(rhs.l);
    }

    @Override
    public final int hashCode() {
        int result;
        int hash = this.j;
        // Zero means not yet computed, so a hash that happens to come out as zero is recomputed on
        // every call.
        if (hash != 0) {
            return hash;
        }
        // Each present field folds in as (hash * 37 + field number) * 53 + value hash, in field
        // order; with only text present the hash becomes ((d + 779) * 37 + 1) * 53 + text hash, d
        // being the descriptor hash, before the final * 29 + l.hashCode().
        hash = SessionProto.loginResponseDescriptor.hashCode() + 779;
        if (this.hasText()) {
            result = hash * 37 + 1;
            hash = result * 53 + this.getText().hashCode();
        }
        if (this.hasActive()) {
            result = hash * 37 + 2;
            hash = result * 53 + H3.G1_2.a(this.active);
        }
        if (this.hasPinned()) {
            result = hash * 37 + 3;
            hash = result * 53 + H3.G1_2.a(this.pinned);
        }
        if (this.hasUrgent()) {
            result = hash * 37 + 4;
            hash = result * 53 + H3.G1_2.a(this.urgent);
        }
        if (this.hasRange()) {
            result = hash * 37 + 5;
            hash = result * 53 + this.getRange().hashCode();
        }
        if (this.hasExpired()) {
            result = hash * 37 + 6;
            hash = result * 53 + H3.G1_2.a(this.expired);
        }
        this.j = hash = hash * 29 + this.l.hashCode();
        return hash;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields are written in field-number order 1 to 6, absent ones skipped, and the value in l
        // is written last.
        if ((this.presenceBits & 1) != 0) {
            H3.C1_2.B(output, 1, this.text);
        }
        if ((this.presenceBits & 2) != 0) {
            output.L(2, this.active);
        }
        if ((this.presenceBits & 4) != 0) {
            output.L(3, this.pinned);
        }
        if ((this.presenceBits & 8) != 0) {
            output.L(4, this.urgent);
        }
        if ((this.presenceBits & 16) != 0) {
            output.V(5, this.getRange());
        }
        if ((this.presenceBits & 32) != 0) {
            output.L(6, this.expired);
        }
        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        // No field is checked here, so an unset state (-1) is recorded as 1 and reported true.
        byte initialized = this.initializedState;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.initializedState = 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        // Starts from an empty builder and ignores this instance's fields; r() below copies them
        // instead.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = SessionProto.loginResponseMessage;
        // Registers this class and its builder on the shared SessionProto.loginResponseMessage
        // table on every call before returning it.
        table.c(AnnouncementFilter.class, AnnouncementFilterBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        AnnouncementFilterBuilder builder = new AnnouncementFilterBuilder(parent);
        // The new builder's name starts as an empty String rather than null.
        builder.name = "";
        return builder;
    }
}
