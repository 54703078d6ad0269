/*
 * Builds a SessionConfig from seven single fields, each with a presence bit from 0x1 to 0x40, and
 * from two lists, items and tags. mergeFrom fills the fields from another SessionConfig and merges
 * nested messages through merged. buildPartial hands the values to a new message, and build also
 * rejects a result whose isInitialized fails. The builder may grow a list it owns in place but
 * copies a shared list first, and buildPartial gives up ownership of both lists when it freezes
 * them.
 */
package app.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import protobuf.AbstractMessageBuilder;
import protobuf.BuilderParent;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.FieldAccessorTable;
import protobuf.IntArrayList;
import protobuf.IntList;
import protobuf.Message;
import protobuf.MessageBuilder;

/**
 * Builder of SessionConfig: presence bits 0x1 to 0x40 as in the message; bits 0x80 and 0x100 mark
 * items and tags as lists this builder owns and may change.
 */
public final class CompositeBuilder extends AbstractMessageBuilder {
    public int presenceBits;
    public VehicleBatch timeout;
    public ItemList retry;
    public ConfigWrapperMessage cache;
    public int limit;
    public AckMessage window;
    public DataItem policy;
    public RepeatedMessage network;
    /**
     * A raw list: it may be the empty list, a list taken from another message, or an ArrayList
     * this builder owns while bit 0x80 is set.
     */
    public List items = Collections.EMPTY_LIST;
    public IntList tags = IntArrayList.EMPTY_LIST;

    public CompositeBuilder() {
        super(null);
    }

    public CompositeBuilder(BuilderParent parent) {
        super(parent);
    }

    @Override
    public final SessionConfig getDefaultInstanceForType() {
        return SessionConfig.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return TrackSchema.sessionConfigDescriptor;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        return new FieldAccessorTable(TrackSchema.responseMessage)
                .ensureFieldAccessorsInitialized(SessionConfig.class, CompositeBuilder.class);
    }

    /** The nested messages that are set, and every entry, must have their required fields. */
    @Override
    public final boolean isInitialized() {
        // A partial message is built just to ask it, so any list this builder owns gets frozen as
        // a side effect, and the next merge into that list copies it first.
        return buildPartial().isInitialized();
    }

    @Override
    public final SessionConfig build() {
        SessionConfig result = buildPartial();
        if (!result.isInitialized()) {
            throw MessageBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    /** Copies the fields and bits; the lists this builder owns are frozen and handed over. */
    @Override
    public final SessionConfig buildPartial() {
        SessionConfig result = new SessionConfig(this);
        result.initialized = -1;
        // The mask keeps only the field bits; for example, presenceBits 0x18B gives the message
        // 0x0B.
        result.presenceBits = presenceBits & 0x7f;
        result.timeout = timeout;
        result.retry = retry;
        result.cache = cache;
        result.limit = limit;
        result.window = window;
        result.policy = policy;
        result.network = network;
        if ((presenceBits & 0x80) != 0) {
            // The bit is cleared after freezing, because the list now belongs to the message and
            // must be copied before it grows again.
            items = Collections.unmodifiableList(items);
            presenceBits &= ~0x80;
        }
        result.entries = items;
        if ((presenceBits & 0x100) != 0) {
            tags.makeImmutable();
            presenceBits &= ~0x100;
        }
        result.flags = tags;
        onBuilt();
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(Message other) {
        if (other instanceof SessionConfig) {
            mergeFrom((SessionConfig) other);
        } else {
            mergeFrom2(other);
        }
        return this;
    }

    /** Present scalars overwrite, present nested messages merge into the ones held, lists append. */
    public final void mergeFrom(SessionConfig other) {
        if (other == SessionConfig.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasTimeout()) {
            timeout = (VehicleBatch) merged(0x1, timeout, other.timeout);
        }
        if (other.hasRetry()) {
            retry = (ItemList) merged(0x2, retry, other.retry);
        }
        if (other.hasCache()) {
            cache = (ConfigWrapperMessage) merged(0x4, cache, other.cache);
        }
        if (other.hasLimit()) {
            limit = other.limit;
            presenceBits |= 0x8;
        }
        if (other.hasWindow()) {
            window = (AckMessage) merged(0x10, window, other.window);
        }
        if (other.hasPolicy()) {
            policy = (DataItem) merged(0x20, policy, other.policy);
        }
        if (other.hasNetwork()) {
            network = (RepeatedMessage) merged(0x40, network, other.network);
        }
        if (!other.entries.isEmpty()) {
            if (items.isEmpty()) {
                // An empty builder list takes other's list as it is and drops ownership, so a
                // later merge copies that list instead of changing other's entries.
                items = other.entries;
                presenceBits &= ~0x80;
            } else {
                if ((presenceBits & 0x80) == 0) {
                    // A list this builder does not own is copied once, and bit 0x80 then lets
                    // further merges add to the copy directly.
                    items = new ArrayList(items);
                    presenceBits |= 0x80;
                }
                items.addAll(other.entries);
            }
        }
        if (!other.flags.isEmpty()) {
            if ((presenceBits & 0x100) == 0) {
                // Tags follow the same ownership rule, but unlike items they are always copied
                // into a fresh IntArrayList when not owned, even if the builder's list is empty.
                IntArrayList copy = new IntArrayList();
                copy.addAll(tags);
                tags = copy;
                presenceBits |= 0x100;
            }
            tags.addAll(other.flags);
        }
        mergeUnknownFieldsImpl(other.unknownFields);
        onChanged();
    }

    /** The held nested message with the other one merged in, or the other one if none is held. */
    private H3.c_2 merged(int bit, H3.C1_2 held, H3.C1_2 other) {
        // The bit is read before it is set. For window with presenceBits 0x8, isSet is false, so
        // other's window is taken and presenceBits becomes 0x18.
        boolean isSet = (presenceBits & bit) != 0;
        presenceBits |= bit;
        return isSet ? mergedMessage(held, other) : other;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException {
        mergeFromParser(SessionConfig.PARSER, input, registry);
        return this;
    }
}
