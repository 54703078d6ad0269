package app.messages;

import java.io.IOException;

/** Parser for AckMessage: each tag 10 adds one serial. */
public final class AckMessageParser extends MessageParser<AckMessage> {
    @Override
    protected final AckMessage create() {
        return new AckMessage();
    }

    @Override
    protected final boolean field(AckMessage message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 10:
                if (message.list == H3.K1_2.m) {
                    message.list = new H3.K1_2();
                }
                ((H3.K1_2) message.list).t(input.h());
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final void done(AckMessage message) {
        message.list = message.list.d();
    }
}
