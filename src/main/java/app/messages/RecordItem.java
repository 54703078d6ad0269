package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * A reading of a GPS stats record (RecordMessage2's items, the tracking request's vehicles): the tracker it belongs
 * to (field 1), when it was taken (field 2, ms since the epoch), its kind (field 3: 0 accuracy, 1 to 3 the three
 * readings, 4 and 5 the two flags) and its value, a number (field 4) or a flag (field 5).
 */
public final class RecordItem extends H3.C1_2 {
    public static final RecordItem DEFAULT_INSTANCE = new RecordItem();
    public static final RecordItemParser PARSER = new RecordItemParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bits;
    public Object trackerId = "";
    public long time;
    public int kind;
    public double number;
    public boolean flag;

    public RecordItem() {
    }

    public RecordItem(H3.p1_2 builder) {
        super(builder);
    }

    public final String getTrackerId() {
        trackerId = MessageFields.cache(trackerId);
        return MessageFields.text(trackerId);
    }

    public final boolean has(int field) {
        return (bits & 1 << field - 1) != 0;
    }

    @Override
    public final RecordItemBuilder e() {
        RecordItemBuilder builder = new RecordItemBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        if (has(1))
            size += u(1, trackerId);
        if (has(2))
            size += H3.n_2.B(2, time);
        if (has(3))
            size += H3.n_2.z(3, kind);
        if (has(4))
            size += H3.n_2.x(4);
        if (has(5))
            size += H3.n_2.v(5);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (has(1))
            B(output, 1, trackerId);
        if (has(2))
            output.a0(2, time);
        if (has(3))
            output.T(3, kind);
        if (has(4))
            output.O(number, 4);
        if (has(5))
            output.L(5, flag);
        l.i(output);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RecordItem))
            return super.equals(o);
        RecordItem other = (RecordItem) o;
        return bits == other.bits && getTrackerId().equals(other.getTrackerId()) && time == other.time
            && kind == other.kind && Double.compare(number, other.number) == 0 && flag == other.flag
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = TrackSchema.recordItemType.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + getTrackerId().hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + H3.G1_2.b(time);
        hash = Strings.combineHash(hash, 37, 3, 53) + kind;
        hash = Strings.combineHash(hash, 37, 4, 53) + H3.G1_2.b(Double.doubleToLongBits(number));
        hash = Strings.combineHash(hash, 37, 5, 53) + H3.G1_2.a(flag);
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return TrackSchema.recordItemMessage.c(RecordItem.class, RecordItemBuilder.class);
    }
}
