package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for AssociationList: tags 10 and 16. */
public final class AssociationListParser extends MessageParser<AssociationList> {
    @Override
    protected final AssociationList create() {
        return new AssociationList();
    }

    @Override
    protected final boolean field(AssociationList message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 10:
                if (!(message.associations instanceof ArrayList)) {
                    message.associations = new ArrayList<>();
                }
                message.associations.add((ItemMessage) input.q(ItemMessage.PARSER, registry));
                return true;
            case 16:
                message.deleted = input.g();
                message.bitField0 |= 1;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final void done(AssociationList message) {
        message.associations = Collections.unmodifiableList(message.associations);
    }
}
