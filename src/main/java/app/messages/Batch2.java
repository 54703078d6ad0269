/*
 * Batch2 is a message with one repeated field, items, and each element is written as an embedded
 * message under field number 1. Size, hash and initialization results are computed once and then
 * kept in memo fields, so each of those methods checks its cache before doing any work. Builders
 * come from newBuilderInstance, which returns an empty ItemsMessageBuilder for DEFAULT_INSTANCE
 * and otherwise merges this message into a new one. toBuilder and newBuilderForType() both go
 * through it.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import util.Strings;
import versioning.ProjectsCallback;

public final class Batch2 extends ProtoRuntime.GeneratedMessage {

    public static final Batch2 DEFAULT_INSTANCE = new Batch2();
    public static final BatchParser2 PARSER = new BatchParser2();

    /**
     * The value -1 means not yet checked, 0 means the check failed and 1 means it passed; the
     * no-argument constructor starts it at -1.
     */
    public byte memoizedIsInitialized;
    public List items;

    public Batch2() {
        memoizedIsInitialized = -1;
        items = Collections.emptyList();
    }

    public Batch2(ProtoRuntime.AbstractMessageBuilder builder) { super(builder); }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType() {
        return DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final ProtoRuntime.MessageBuilder newBuilderForType(ProjectsCallback callback) {
        ItemsMessageBuilder builder = new ItemsMessageBuilder(callback);
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet. The result covers every
        // item plus the unknown fields and is reused on later calls, so it is only right while the
        // fields stay unchanged.
        int size = this.memoizedSize;
        if (size != -1) return size;
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size +=
                ProtoRuntime.CodedOutputStream.computeMessageSize(1,
                (ProtoRuntime.MessageLite) items.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
    }

    @Override
    public final ProtoRuntime.Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Batch2)) {
            return super.equals(obj);
        }
        Batch2 proto = (Batch2) obj;
        if (!items.equals(proto.items)) { return false; }
        return unknownFields.equals(proto.unknownFields);
    }

    @Override
    public final int hashCode() {
        int h = memoizedHashCode;
        if (h != 0) { return h; }
        // The hash starts from the descriptor's hash and mixes in items only when the list is
        // non-empty. A computed hash of 0 cannot be told apart from the unset memo, so it is
        // recomputed on each call.
        h = 779 + ProtoDescriptors.configDescriptor.hashCode();
        if (items.size() > 0) h = Strings.mixHash(h, 37, 1, 53) + items.hashCode();
        h = 29 * h + unknownFields.hashCode();
        memoizedHashCode = h;
        return h;
    }

    @Override
    public final void writeTo(ProtoRuntime.CodedOutputStream output) throws IOException {
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (ProtoRuntime.MessageLite) items.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final ProtoRuntime.UnknownFieldSet getUnknownFields() { return this.unknownFields; }

    @Override
    public final ProtoRuntime.FieldAccessorTable internalGetFieldAccessorTable() {
        ProtoRuntime.FieldAccessorTable fieldTable = new ProtoRuntime.FieldAccessorTable(ProtoDescriptors.configFieldTable);
        fieldTable.ensureFieldAccessorsInitialized(Batch2.class, ItemsMessageBuilder.class);
        return fieldTable;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) { return true; }
        if (initialized == 0) { return false; }
        // The first item whose m() is false stores 0 and returns false. An empty list passes and
        // stores 1.
        for (int i = 0; i < items.size(); i++) {
            if (!((NamedOffset) items.get(i)).m()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final ItemsMessageBuilder newBuilderInstance() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new ItemsMessageBuilder();
        }
        ItemsMessageBuilder builder = new ItemsMessageBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final ProtoRuntime.MessageBuilder toBuilder() { return newBuilderInstance(); }

}
