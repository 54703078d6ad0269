/*
 * Builds Batch2 messages from a list of items that this builder never changes in place. Every
 * merge makes a new list, and buildPartial gives the message its own read-only copy. isInitialized
 * and build both go through buildPartial, so each call makes a fresh message and calls onBuilt.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import versioning.ProjectsCallback;

/** Builder of Batch2: its NamedOffset items. */
public final class ItemsMessageBuilder extends ProtoRuntime.AbstractMessageBuilder<ItemsMessageBuilder> {
    public List items = Collections.emptyList();

    public ItemsMessageBuilder() {
        super(null);
    }

    /** The callback is not a builder parent, so the builder reports to none. */
    public ItemsMessageBuilder(ProjectsCallback callback) {
        // The callback is ignored, so this builder behaves like the one made with no arguments.
        super(null);
    }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        // A new accessor table is made on every call rather than kept.
        return new ProtoRuntime.FieldAccessorTable(ProtoDescriptors.configFieldTable)
                .ensureFieldAccessorsInitialized(Batch2.class, ItemsMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return ProtoDescriptors.configDescriptor;
    }

    @Override
    public final Batch2 getDefaultInstanceForType() {
        return Batch2.DEFAULT_INSTANCE;
    }

    /** The batch is initialized when every item is. */
    @Override
    public final boolean isInitialized() {
        // The check builds a partial message first, so each call copies the item list.
        return buildPartial().isInitialized();
    }

    /** The message gets a fixed copy of the items. */
    @Override
    public final Batch2 buildPartial() {
        Batch2 proto = new Batch2(this);
        proto.memoizedIsInitialized = -1;
        // The copy keeps later merges into this builder from showing in messages already built.
        proto.items = Collections.unmodifiableList(new ArrayList<Object>(items));
        onBuilt();
        return proto;
    }

    @Override
    public final Batch2 build() {
        Batch2 proto = buildPartial();
        if (!proto.isInitialized()) {
            // An uninitialized batch is rejected with the exception the runtime makes from it.
            throw ProtoRuntime.MessageBuilder.newUninitializedMessageException(proto);
        }
        return proto;
    }

    @Override
    public final ItemsMessageBuilder mergeFrom(ProtoRuntime.Message other) {
        if (other instanceof Batch2) {
            mergeFrom((Batch2) other);
        } else {
            v(other);
        }
        return this;
    }

    /** The message's items are added after the builder's. */
    @SuppressWarnings("unchecked")
    public final void mergeFrom(Batch2 proto) {
        if (proto == Batch2.DEFAULT_INSTANCE) {
            return;
        }
        if (!proto.items.isEmpty()) {
            // A new list is built on each merge because items may be the immutable empty list.
            // Example: 2 builder items plus 3 message items give a new list of 5, with the
            // builder's items first.
            List<Object> merged = new ArrayList<>(items);
            merged.addAll(proto.items);
            items = merged;
        }
        // Unknown fields are merged even when the message has no items.
        mergeUnknownFieldsInternal(proto.unknownFields);
        onChanged();
    }

    @Override
    public final ItemsMessageBuilder mergeFrom(ProtoRuntime.CodedInputStream input,
            ProtoRuntime.ExtensionRegistryLite registry) {
        // Parsing goes through Batch2.PARSER, and this builder is returned so calls can be
        // chained.
        mergeFromParser(Batch2.PARSER, input, registry);
        return this;
    }
}
