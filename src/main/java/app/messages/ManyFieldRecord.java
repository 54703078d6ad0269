/*
 * Holds a record of five ints, three longs and two repeated int lists, with presence bits for the
 * eight single fields and none for the lists. i writes and c sizes fields in number order 1 to 10,
 * so the lists, fields 6 and 7, fall between secondLong and thirdLong. m requires all eight single
 * fields. equals and hashCode use a single field only by its bit, while the lists are compared
 * directly. Builders come from e and z as RecordBuilder7, and instances are read through PARSER.
 */
package app.messages;

import java.io.IOException;

/** A licence record: ints and longs (fields 1 to 5 and 8 to 10, all required) and two int lists (fields 6, 7). */
public final class ManyFieldRecord extends H3.C1_2 {
    public static final ManyFieldRecord DEFAULT_INSTANCE = new ManyFieldRecord();
    public static final ManyFieldRecordParser PARSER = new ManyFieldRecordParser();
    /**
     * Bits 1, 2 and 4 are firstInt to thirdInt (fields 1 to 3), and 8 and 16 are firstLong and
     * secondLong (4, 5). Bit 32 is thirdLong (8), 64 is fourthInt (9) and 128 is fifthInt (10);
     * the lists have no bits.
     */
    public int bitField;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public long firstLong;
    public long secondLong;
    /**
     * Field 6, and secondList field 7, each start as the shared H3.D1_2.m list.
     */
    public H3.F1_2 firstList;
    public H3.F1_2 secondList;
    public long thirdLong;
    public int fourthInt;
    public int fifthInt;
    /**
     * -1 means unchecked, 0 means some required field is missing, and 1 means all eight are
     * present.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * No bits are set, so m on this blank record returns false.
     */
    public ManyFieldRecord() {
        firstList = H3.D1_2.m;
        secondList = H3.D1_2.m;
    }

    public ManyFieldRecord(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasFirstInt() {
        return (bitField & 1) != 0;
    }

    public final boolean hasSecondInt() {
        return (bitField & 2) != 0;
    }

    public final boolean hasThirdInt() {
        return (bitField & 4) != 0;
    }

    public final boolean hasFirstLong() {
        return (bitField & 8) != 0;
    }

    public final boolean hasSecondLong() {
        return (bitField & 16) != 0;
    }

    public final boolean hasThirdLong() {
        return (bitField & 32) != 0;
    }

    public final boolean hasFourthInt() {
        return (bitField & 64) != 0;
    }

    public final boolean hasFifthInt() {
        return (bitField & 128) != 0;
    }

    @Override
    public final boolean m() {
        // The answer is stored on the first call, and later calls return it unchanged even if bits
        // change.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // All eight low bits of bitField must be on: 255 passes, while 127 (fifthInt missing)
        // fails. The lists may be empty.
        if (!hasFirstInt() || !hasSecondInt() || !hasThirdInt() || !hasFirstLong() || !hasSecondLong() || !hasThirdLong() || !hasFourthInt() || !hasFifthInt()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Each single field is written only when its bit is set, in field-number order.
        if ((bitField & 1) != 0) {
            output.T(1, firstInt);
        }
        if ((bitField & 2) != 0) {
            output.T(2, secondInt);
        }
        if ((bitField & 4) != 0) {
            output.T(3, thirdInt);
        }
        if ((bitField & 8) != 0) {
            output.a0(4, firstLong);
        }
        if ((bitField & 16) != 0) {
            output.a0(5, secondLong);
        }
        // Each list element gets its own T call, field 6 elements before field 7, and both lists
        // come before thirdLong so output follows field numbers.
        for (int i = 0; i < firstList.size(); i++) {
            output.T(6, firstList.get(i));
        }
        for (int i = 0; i < secondList.size(); i++) {
            output.T(7, secondList.get(i));
        }
        if ((bitField & 32) != 0) {
            output.a0(8, thirdLong);
        }
        if ((bitField & 64) != 0) {
            output.T(9, fourthInt);
        }
        if ((bitField & 128) != 0) {
            output.T(10, fifthInt);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // A k other than -1 is the earlier result. Otherwise every term is summed and stored in k,
        // with terms mirroring i: z for ints and B for longs.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasFirstInt()) {
            size += H3.n_2.z(1, firstInt);
        }
        if (hasSecondInt()) {
            size += H3.n_2.z(2, secondInt);
        }
        if (hasThirdInt()) {
            size += H3.n_2.z(3, thirdInt);
        }
        if (hasFirstLong()) {
            size += H3.n_2.B(4, firstLong);
        }
        if (hasSecondLong()) {
            size += H3.n_2.B(5, secondLong);
        }
        // Each list adds one z term per value, so three values add three terms and an empty list
        // adds none.
        for (int i = 0; i < firstList.size(); i++) {
            size += H3.n_2.z(6, firstList.get(i));
        }
        for (int i = 0; i < secondList.size(); i++) {
            size += H3.n_2.z(7, secondList.get(i));
        }
        if (hasThirdLong()) {
            size += H3.n_2.B(8, thirdLong);
        }
        if (hasFourthInt()) {
            size += H3.n_2.z(9, fourthInt);
        }
        if (hasFifthInt()) {
            size += H3.n_2.z(10, fifthInt);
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
        // Anything that is not a ManyFieldRecord goes to the superclass equals.
        if (!(obj instanceof ManyFieldRecord)) {
            return super.equals(obj);
        }
        ManyFieldRecord other = (ManyFieldRecord) obj;
        // A single field matches only if both records have it or both lack it, and values are
        // compared only when both have it. So two records missing firstInt match there whatever
        // firstInt holds.
        if (hasFirstInt() != other.hasFirstInt()) {
            return false;
        }
        if (hasFirstInt() && firstInt != other.firstInt) {
            return false;
        }
        if (hasSecondInt() != other.hasSecondInt()) {
            return false;
        }
        if (hasSecondInt() && secondInt != other.secondInt) {
            return false;
        }
        if (hasThirdInt() != other.hasThirdInt()) {
            return false;
        }
        if (hasThirdInt() && thirdInt != other.thirdInt) {
            return false;
        }
        if (hasFirstLong() != other.hasFirstLong()) {
            return false;
        }
        if (hasFirstLong() && firstLong != other.firstLong) {
            return false;
        }
        if (hasSecondLong() != other.hasSecondLong()) {
            return false;
        }
        if (hasSecondLong() && secondLong != other.secondLong) {
            return false;
        }
        // Lists have no bit and are compared whole, in the same position as in i.
        if (!firstList.equals(other.firstList)) {
            return false;
        }
        if (!secondList.equals(other.secondList)) {
            return false;
        }
        if (hasThirdLong() != other.hasThirdLong()) {
            return false;
        }
        if (hasThirdLong() && thirdLong != other.thirdLong) {
            return false;
        }
        if (hasFourthInt() != other.hasFourthInt()) {
            return false;
        }
        if (hasFourthInt() && fourthInt != other.fourthInt) {
            return false;
        }
        if (hasFifthInt() != other.hasFifthInt()) {
            return false;
        }
        if (hasFifthInt() && fifthInt != other.fifthInt) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        // A j of 0 means not computed, so a hash that comes out 0 is recomputed on every call.
        if (j != 0) {
            return j;
        }
        // Starts from 779 plus ServiceDescriptors.licenseService's hash. For each present field it
        // then mixes in the field number, 1 to 10, and adds the value, with longs going through
        // H3.G1_2.b.
        int hash = 779 + ServiceDescriptors.licenseService.hashCode();
        if (hasFirstInt()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + firstInt;
        }
        if (hasSecondInt()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + secondInt;
        }
        if (hasThirdInt()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + thirdInt;
        }
        if (hasFirstLong()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + H3.G1_2.b(firstLong);
        }
        if (hasSecondLong()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + H3.G1_2.b(secondLong);
        }
        // Lists count only when non-empty, so an empty list hashes like an absent one, in line
        // with equals.
        if (firstList.size() > 0) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + firstList.hashCode();
        }
        if (secondList.size() > 0) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + secondList.hashCode();
        }
        if (hasThirdLong()) {
            hash = util.Strings.mixHash(hash, 37, 8, 53) + H3.G1_2.b(thirdLong);
        }
        if (hasFourthInt()) {
            hash = util.Strings.mixHash(hash, 37, 9, 53) + fourthInt;
        }
        if (hasFifthInt()) {
            hash = util.Strings.mixHash(hash, 37, 10, 53) + fifthInt;
        }
        // The l hash comes last, multiplied in by 29, and the result is kept in j.
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final RecordBuilder7 e() {
        RecordBuilder7 builder = new RecordBuilder7();
        // The default instance gets a blank builder; any other record copies its fields in through
        // mergeFrom.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecordBuilder7(parent);
    }

    @Override
    public final H3.B1_2 x() {
        // The accessor table pairs this class with RecordBuilder7.
        return ServiceDescriptors.licenseFields.c(ManyFieldRecord.class, RecordBuilder7.class);
    }
}
