/*
 * Collects a page's id, position and size under the same presence bits as PageMessage, then copies
 * them into a new message in l(). Merging adds only the fields the other message has set, so a
 * builder can be filled from several sources in turn.
 */
package app.messages;

/** Builder for PageMessage, holding the fields it writes. */
public final class PageMessageBuilder extends H3.p1_2 {
    public int bitField;
    public long id;
    public double x;
    public double y;
    public double width;
    public double height;

    public PageMessageBuilder() {
        super(null);
    }

    public PageMessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.pageTable.c(PageMessage.class, PageMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.pageDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return PageMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final PageMessage a() {
        return (PageMessage) super.a();
    }

    @Override
    public final PageMessage l() {
        PageMessage message = new PageMessage(this);
        // The new message starts with its initialized check not yet run, so its m() works it out
        // afresh.
        message.memoizedIsInitialized = -1;
        message.id = id;
        message.x = x;
        message.y = y;
        message.width = width;
        message.height = height;
        // The bits are copied as a whole, so the message reports exactly the fields this builder
        // had set.
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(PageMessage other) {
        if (other == PageMessage.DEFAULT_INSTANCE) {
            return;
        }
        // Only set fields are copied. For example, a builder holding id 5 (bit 1) that merges a
        // message with only x 1.5 ends with id 5, x 1.5 and bitField 3.
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            id = other.id;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            x = other.x;
        }
        if ((other.bitField & 4) != 0) {
            bitField |= 4;
            y = other.y;
        }
        if ((other.bitField & 8) != 0) {
            bitField |= 8;
            width = other.width;
        }
        if ((other.bitField & 16) != 0) {
            bitField |= 16;
            height = other.height;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // A PageMessage is merged field by field; any other message goes to v.
        if (other instanceof PageMessage) {
            mergeFrom((PageMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(PageMessage.PARSER, input, extensionRegistry);
    }
}
