package app.messages;

/** Builder for EntryRecord, holding the fields it writes. */
public final class EntryRecordBuilder extends H3.p1_2 {
    public int bitField;
    public int number;
    public java.io.Serializable firstText = "";
    public java.io.Serializable secondText = "";
    public java.io.Serializable thirdText = "";

    public EntryRecordBuilder() {
        super(null);
    }

    public EntryRecordBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.entryRecordTable.c(EntryRecord.class, EntryRecordBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.entryRecordDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return EntryRecord.DEFAULT_INSTANCE;
    }

    @Override
    public final EntryRecord a() {
        return (EntryRecord) super.a();
    }

    @Override
    public final EntryRecord l() {
        EntryRecord message = new EntryRecord(this);
        message.memoizedIsInitialized = -1;
        message.number = number;
        message.firstText = firstText;
        message.secondText = secondText;
        message.thirdText = thirdText;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(EntryRecord other) {
        if (other == EntryRecord.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            number = other.number;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            firstText = other.firstText;
        }
        if ((other.bitField & 4) != 0) {
            bitField |= 4;
            secondText = other.secondText;
        }
        if ((other.bitField & 8) != 0) {
            bitField |= 8;
            thirdText = other.thirdText;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof EntryRecord) {
            mergeFrom((EntryRecord) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(EntryRecord.PARSER, input, extensionRegistry);
    }
}
