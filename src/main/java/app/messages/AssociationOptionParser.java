package app.messages;

import java.io.IOException;

/** Parser for AssociationOption: tag 8 is the handle. */
public final class AssociationOptionParser extends MessageParser<AssociationOption> {
    @Override
    protected final AssociationOption create() {
        return new AssociationOption();
    }

    @Override
    protected final boolean field(AssociationOption message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 8:
                message.value = input.o();
                message.bitField |= 1;
                return true;
            default:
                return false;
        }
    }
}
