/*
 * Collects a text with presence bit 1, a flag with bit 2 and a list of tags, merges them from
 * another TextListMessage or from TextListMessage.PARSER, and l() hands text, tags, flag and the
 * mask to a new message. The tags list starts as the static H3.K1_2.m, shared by every builder,
 * and mergeFrom puts a new list object in place instead of adding to the one already held.
 */
package app.messages;

/** Builder for TextListMessage: a text (bit 1) and a list of tags. */
public final class TextListBuilder extends H3.p1_2 {
    public int bitField;
    public java.io.Serializable text = "";
    public H3.L1_2 tags = H3.K1_2.m;
    public boolean flag;

    public TextListBuilder() {
        super(null);
    }

    public TextListBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ServiceDescriptors.logBundleFields.c(TextListMessage.class, TextListBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.logBundleDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return TextListMessage.DEFAULT_INSTANCE;
    }

    /**
     * Builds a whole TextListMessage with l() on each call only to ask it.
     */
    @Override
    public final boolean m() {
        return l().m();
    }

    @Override
    public final TextListMessage a() {
        return (TextListMessage) super.a();
    }

    @Override
    public final TextListMessage l() {
        TextListMessage message = new TextListMessage(this);
        message.memoizedIsInitialized = -1;
        message.text = text;
        message.tags = tags;
        message.flag = flag;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(TextListMessage other) {
        if (other == TextListMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 0x00000001) != 0) {
            bitField |= 0x00000001;
            text = other.text;
        }
        // other's tags are added to a new H3.K1_2 made from the current list, never to the list
        // held before, which may be the shared starting list or one already handed to a message by
        // l(); an empty list in other leaves tags as it was.
        if (!other.tags.isEmpty()) {
            tags = new H3.K1_2(tags);
            tags.addAll(other.tags);
        }
        if ((other.bitField & 0x00000002) != 0) {
            bitField |= 0x00000002;
            flag = other.flag;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TextListMessage) {
            mergeFrom((TextListMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(TextListMessage.PARSER, input, extensionRegistry);
    }
}
