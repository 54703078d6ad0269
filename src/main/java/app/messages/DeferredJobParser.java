package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for DeferredJob: tags 10, 18, 24, 34, 42 and 50. */
public final class DeferredJobParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        DeferredJob message = new DeferredJob();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        boolean itemsMutable = false;
        boolean entriesMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        {
                            ItemListMessage read = (ItemListMessage) input.q(ItemListMessage.PARSER, registry);
                            if ((message.bitField & 1) != 0 && message.folder != null) {
                                H3.p1_2 builder = (H3.p1_2) message.folder.e();
                                builder.u(read);
                                read = (ItemListMessage) builder.l();
                            }
                            message.folder = read;
                            message.bitField |= 1;
                        }
                        break;
                    case 18:
                        {
                            UserProfile read = (UserProfile) input.q(UserProfile.PARSER, registry);
                            if ((message.bitField & 2) != 0 && message.meta != null) {
                                H3.p1_2 builder = (H3.p1_2) message.meta.e();
                                builder.u(read);
                                read = (UserProfile) builder.l();
                            }
                            message.meta = read;
                            message.bitField |= 2;
                        }
                        break;
                    case 24:
                        message.count = input.o();
                        message.bitField |= 4;
                        break;
                    case 34:
                        if (!itemsMutable) {
                            message.items = new ArrayList<>();
                            itemsMutable = true;
                        }
                        message.items.add((ItemEntry) input.q(ItemEntry.PARSER, registry));
                        break;
                    case 42:
                        if (!entriesMutable) {
                            message.entries = new ArrayList<>();
                            entriesMutable = true;
                        }
                        message.entries.add((Record2) input.q(Record2.PARSER, registry));
                        break;
                    case 50:
                        {
                            ItemList2 read = (ItemList2) input.q(ItemList2.PARSER, registry);
                            if ((message.bitField & 8) != 0 && message.extra != null) {
                                H3.p1_2 builder = (H3.p1_2) message.extra.e();
                                builder.u(read);
                                read = (ItemList2) builder.l();
                            }
                            message.extra = read;
                            message.bitField |= 8;
                        }
                        break;
                    default:
                        if (!unknown.q(tag, input)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            if (itemsMutable) {
                message.items = Collections.unmodifiableList(message.items);
            }
            if (entriesMutable) {
                message.entries = Collections.unmodifiableList(message.entries);
            }
            message.l = unknown.a();
        }
        return message;
    }
}
