package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for DeferredJob: tags 10, 18, 24, 34, 42 and 50. */
public final class DeferredJobParser extends MessageParser<DeferredJob> {
    @Override
    protected final DeferredJob create() {
        return new DeferredJob();
    }

    @Override
    protected final boolean field(DeferredJob message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        switch (tag) {
            case 10:
                ItemListMessage folderRead = (ItemListMessage) input.q(ItemListMessage.PARSER, registry);
                if ((message.bitField & 1) != 0 && message.folder != null) {
                    H3.p1_2 builder = (H3.p1_2) message.folder.e();
                    builder.u(folderRead);
                    folderRead = (ItemListMessage) builder.l();
                }
                message.folder = folderRead;
                message.bitField |= 1;
                return true;
            case 18:
                UserProfile metaRead = (UserProfile) input.q(UserProfile.PARSER, registry);
                if ((message.bitField & 2) != 0 && message.meta != null) {
                    H3.p1_2 builder = (H3.p1_2) message.meta.e();
                    builder.u(metaRead);
                    metaRead = (UserProfile) builder.l();
                }
                message.meta = metaRead;
                message.bitField |= 2;
                return true;
            case 24:
                message.count = input.o();
                message.bitField |= 4;
                return true;
            case 34:
                if (!(message.items instanceof ArrayList)) {
                    message.items = new ArrayList<>();
                }
                message.items.add((ItemEntry) input.q(ItemEntry.PARSER, registry));
                return true;
            case 42:
                if (!(message.entries instanceof ArrayList)) {
                    message.entries = new ArrayList<>();
                }
                message.entries.add((Record2) input.q(Record2.parser, registry));
                return true;
            case 50:
                ItemList2 extraRead = (ItemList2) input.q(ItemList2.PARSER, registry);
                if ((message.bitField & 8) != 0 && message.extra != null) {
                    H3.p1_2 builder = (H3.p1_2) message.extra.e();
                    builder.u(extraRead);
                    extraRead = (ItemList2) builder.l();
                }
                message.extra = extraRead;
                message.bitField |= 8;
                return true;
            default:
                return false;
        }
    }

    @Override
    protected final void done(DeferredJob message) {
        message.items = Collections.unmodifiableList(message.items);
        message.entries = Collections.unmodifiableList(message.entries);
    }
}
