/*
 * Collects field values for a ManyFieldRecord and turns them into one. presenceBits marks which of
 * eight scalar fields were set, while its bits 0x20 and 0x40 instead mark that the builder holds
 * its own modifiable copy of firstList or secondList. l() copies the set fields into a new record
 * and renumbers the bits, a() and o() also reject a record that lacks any required scalar, and the
 * mergeFrom overloads fill the builder from another record or from parsed input.
 */
package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.D1_2;
import H3.F1_2;
import H3.N1_2;
import H3.O1_2;
import H3.S0_2;
import H3.Z0_2;
import H3.a_2;
import H3.c_2;
import H3.e_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.p1_2;
import H3.q1_2;
import H3.InvalidProtocolBufferException;
import java.io.IOException;

public final class RecordBuilder7 extends p1_2 {
    /**
     * Bits 0x1 to 0x10 and 0x80 to 0x200 mark set scalars; 0x20 and 0x40 mark owned list copies
     * rather than presence.
     */
    public int presenceBits;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public long firstLong;
    public long secondLong;
    public F1_2 firstList;
    public F1_2 secondList;
    public long thirdLong;
    public int fourthInt;
    public int fifthInt;

    @Override
    public final B1_2 H() {
        B1_2 table = ServiceDescriptors.licenseFields;
        table.c(ManyFieldRecord.class, RecordBuilder7.class);
        return table;
    }

    public RecordBuilder7() {
        super(null);
        // Both lists start as the shared D1_2.m value with their ownership bits clear, so a merge
        // into a non-empty list copies it before adding.
        secondList = firstList = D1_2.m;
        // touches the message class so its default instance is set up
        ManyFieldRecord defaultInstance = ManyFieldRecord.DEFAULT_INSTANCE;
    }

    public RecordBuilder7(q1_2 parent) {
        super(parent);
        secondList = firstList = D1_2.m;
    }

    @Override
    public final S0_2 f() {
        return ServiceDescriptors.licenseService;
    }

    @Override
    public final c_2 d() {
        return ManyFieldRecord.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 A(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final a_2 C(l2 unknownFields) {
        // Replaces m outright rather than merging into it, then calls L().
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final p1_2 D_4(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final p1_2 E_4() {
        return (RecordBuilder7) super.E_4();
    }

    @Override
    public final p1_2 M_4(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final a_2 n(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final a_2 x(l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final Object clone() {
        return (RecordBuilder7) super.E_4();
    }

    @Override
    public final ManyFieldRecord l() {
        ManyFieldRecord result = new ManyFieldRecord(this);
        result.memoizedIsInitialized = -1;
        // The record uses its own bit layout: builder bits 0x80, 0x100 and 0x200 become record
        // bits 0x20, 0x40 and 0x80, because the two lists take no record bit.
        int from = this.presenceBits;
        int to;
        if ((from & 0x00000001) != 0) {
            result.firstInt = firstInt;
            to = 0x00000001;
        } else {
            to = 0;
        }
        if ((from & 0x00000002) != 0) {
            result.secondInt = secondInt;
            to |= 0x00000002;
        }
        if ((from & 0x00000004) != 0) {
            result.thirdInt = thirdInt;
            to |= 0x00000004;
        }
        if ((from & 0x00000008) != 0) {
            result.firstLong = firstLong;
            to |= 0x00000008;
        }
        if ((from & 0x00000010) != 0) {
            result.secondLong = secondLong;
            to |= 0x00000010;
        }
        // When the builder owns the list, it is frozen and the ownership bit cleared, so the
        // record and builder share it and the next change to the builder copies it first.
        if ((from & 0x00000020) != 0) {
            // hand the list over as immutable
            ((e_2) firstList).j = false;
            this.presenceBits = from & ~0x00000020;
        }
        // The list is handed over whether or not it was owned, so an unowned shared list is simply
        // passed on.
        result.firstList = firstList;
        // Re-read because the firstList step may have cleared bit 0x20; the later scalar checks
        // still use from, which is unaffected.
        int fromAfterFirstList = this.presenceBits;
        if ((fromAfterFirstList & 0x00000040) != 0) {
            ((e_2) secondList).j = false;
            this.presenceBits = fromAfterFirstList & ~0x00000040;
        }
        result.secondList = secondList;
        // Example: presenceBits 0x281 (firstInt, thirdLong, fifthInt) gives record bits 0x01 |
        // 0x20 | 0x80 = 0xA1.
        if ((from & 0x00000080) != 0) {
            result.thirdLong = thirdLong;
            to |= 0x00000020;
        }
        if ((from & 0x00000100) != 0) {
            result.fourthInt = fourthInt;
            to |= 0x00000040;
        }
        if ((from & 0x00000200) != 0) {
            result.fifthInt = fifthInt;
            to |= 0x00000080;
        }
        result.bitField = to;
        // K() runs only after every field and list has been copied into the record.
        K();
        return result;
    }

    @Override
    public final O1_2 a() {
        ManyFieldRecord result = l();
        // Throws when any required scalar is unset, unlike p(), which returns the unchecked
        // record.
        if (!result.m()) {
            throw a_2.z(result);
        }
        return result;
    }

    @Override
    public final c_2 o() {
        ManyFieldRecord result = l();
        if (!result.m()) {
            throw a_2.z(result);
        }
        return result;
    }

    @Override
    public final c_2 p() {
        return l();
    }

    @Override
    public final a_2 u(c_2 other) {
        // Only a ManyFieldRecord takes the field-by-field merge; any other message goes to the
        // superclass merge.
        if (other instanceof ManyFieldRecord) {
            mergeFrom((ManyFieldRecord) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(c_2 other) {
        if (other instanceof ManyFieldRecord) {
            mergeFrom((ManyFieldRecord) other);
            return;
        }
        super.v(other);
    }

    public final void mergeFrom(ManyFieldRecord other) {
        // The default instance carries nothing to merge, so it is skipped.
        if (other == ManyFieldRecord.DEFAULT_INSTANCE) return;
        // Scalars set in other overwrite the builder's values and set the matching bit; unset ones
        // leave the builder unchanged.
        if (other.hasFirstInt()) {
            presenceBits |= 0x00000001;
            firstInt = other.firstInt;
            L();
        }
        if (other.hasSecondInt()) {
            presenceBits |= 0x00000002;
            secondInt = other.secondInt;
            L();
        }
        if (other.hasThirdInt()) {
            presenceBits |= 0x00000004;
            thirdInt = other.thirdInt;
            L();
        }
        if (other.hasFirstLong()) {
            presenceBits |= 0x00000008;
            firstLong = other.firstLong;
            L();
        }
        if (other.hasSecondLong()) {
            presenceBits |= 0x00000010;
            secondLong = other.secondLong;
            L();
        }
        if (!other.firstList.isEmpty()) {
            // An empty builder list simply points at other's list, with ownership cleared so it is
            // copied before any later change.
            if (firstList.isEmpty()) {
                firstList = other.firstList;
                presenceBits = (presenceBits & ~0x00000020);
            } else {
                // Copies the list before the first addAll so the shared list is never changed;
                // example: [1, 2] merged with [3] gives [1, 2, 3].
                if ((presenceBits & 0x00000020) == 0) {
                    firstList = C1_2.y(firstList);
                    presenceBits |= 0x00000020;
                }
                ((D1_2) firstList).addAll(other.firstList);
            }
            L();
        }
        if (!other.secondList.isEmpty()) {
            if (secondList.isEmpty()) {
                secondList = other.secondList;
                presenceBits = (presenceBits & ~0x00000040);
            } else {
                if ((presenceBits & 0x00000040) == 0) {
                    secondList = C1_2.y(secondList);
                    presenceBits |= 0x00000040;
                }
                ((D1_2) secondList).addAll(other.secondList);
            }
            L();
        }
        if (other.hasThirdLong()) {
            presenceBits |= 0x00000080;
            thirdLong = other.thirdLong;
            L();
        }
        if (other.hasFourthInt()) {
            presenceBits |= 0x00000100;
            fourthInt = other.fourthInt;
            L();
        }
        if (other.hasFifthInt()) {
            presenceBits |= 0x00000200;
            fifthInt = other.fifthInt;
            L();
        }
        // Unknown fields from other are merged in through I() after the declared fields.
        this.I(other.l);
        L();
    }

    @Override
    public final boolean m() {
        int bits = presenceBits;
        // All eight scalars are required but the lists are not; example: bits 0x3FF without 0x200
        // make this false.
        return (bits & 0x00000001) != 0 && (bits & 0x00000002) != 0 && (bits & 0x00000004) != 0
                && (bits & 0x00000008) != 0 && (bits & 0x00000010) != 0 && (bits & 0x00000080) != 0
                && (bits & 0x00000100) != 0 && (bits & 0x00000200) != 0;
    }

    public final void mergeFrom(
            m_2 input,
            l1_2 extensionRegistry)
            throws IOException {
        ManyFieldRecord parsed = null;
        try {
            // The input is parsed into a whole record first and then merged field by field.
            parsed = (ManyFieldRecord) ManyFieldRecord.PARSER.a(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // keep whatever was read before the failure
            parsed = (ManyFieldRecord) e.j;
            // The partly read record from e.j is kept, and what e.f() returns is thrown.
            throw e.f();
        } finally {
            // Runs on success and on a parse failure alike, so fields read before a failure still
            // reach the builder.
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
    }

    @Override
    public final N1_2 b(m_2 input, l1_2 extensionRegistry) throws IOException {
        // Both stream entry points share the same parse-and-merge path and return this builder for
        // chaining.
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 t_4(m_2 input, l1_2 extensionRegistry) throws IOException {
        mergeFrom(input, extensionRegistry);
        return this;
    }
}
