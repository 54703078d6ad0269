package app.messages;

/** Parser for RecordItem: fields 1 to 5 as RecordItem writes them. */
public final class RecordItemParser extends MessageParser<RecordItem> {
    @Override
    protected final RecordItem create() {
        return new RecordItem();
    }

    @Override
    protected final boolean field(RecordItem message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws java.io.IOException {
        switch (tag) {
            case 10: message.trackerId = input.h(); break;
            case 16: message.time = input.p(); break;
            case 24: message.kind = input.o(); break;
            case 33: message.number = input.i(); break;
            case 40: message.flag = input.g(); break;
            default: return false;
        }
        message.bits |= 1 << (tag >>> 3) - 1;
        return true;
    }
}
