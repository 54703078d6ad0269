package app.messages;

/** Builder for RecordItem, holding the fields it writes. */
public final class RecordItemBuilder extends H3.p1_2 {
    public int bits;
    public Object trackerId = "";
    public long time;
    public int kind;
    public double number;
    public boolean flag;

    public RecordItemBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackSchema.recordItemMessage.c(RecordItem.class, RecordItemBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.recordItemType;
    }

    @Override
    public final H3.c_2 d() {
        return RecordItem.DEFAULT_INSTANCE;
    }

    public final RecordItemBuilder setTrackerId(String value) {
        trackerId = value;
        bits |= 1;
        L();
        return this;
    }

    public final RecordItemBuilder setTime(long value) {
        time = value;
        bits |= 2;
        L();
        return this;
    }

    public final RecordItemBuilder setKind(int value) {
        kind = value;
        bits |= 4;
        L();
        return this;
    }

    public final RecordItemBuilder setNumber(double value) {
        number = value;
        bits |= 8;
        L();
        return this;
    }

    public final RecordItemBuilder setFlag(boolean value) {
        flag = value;
        bits |= 16;
        L();
        return this;
    }

    @Override
    public final RecordItem a() {
        return (RecordItem) super.a();
    }

    @Override
    public final RecordItem l() {
        RecordItem message = new RecordItem(this);
        message.trackerId = trackerId;
        message.time = time;
        message.kind = kind;
        message.number = number;
        message.flag = flag;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(RecordItem other) {
        if (other == RecordItem.DEFAULT_INSTANCE)
            return;
        if (other.has(1))
            trackerId = other.trackerId;
        if (other.has(2))
            time = other.time;
        if (other.has(3))
            kind = other.kind;
        if (other.has(4))
            number = other.number;
        if (other.has(5))
            flag = other.flag;
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof RecordItem)
            mergeFrom((RecordItem) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(RecordItem.PARSER, input, extensionRegistry);
    }
}
