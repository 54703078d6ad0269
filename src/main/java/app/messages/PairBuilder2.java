/*
 * Builds CategoryFilter messages from an int id and a name, and records in bitField0 which of the
 * two have been set. Values come in through mergeFrom, either from another CategoryFilter or from
 * a CodedInputStream that CategoryFilter.PARSER decodes before the result is merged field by
 * field. buildPartial copies the values and presence bits into a new CategoryFilter. build and
 * build2 do the same and then throw the uninitialized-message exception unless both the id and the
 * name are present. Merges and setUnknownFields report each change through onChanged.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;
import proto.AbstractMessageBuilder;
import proto.BuilderParent;
import proto.BuiltMessageLite;
import proto.CodedInputStream;
import proto.Descriptor;
import proto.ExtensionRegistryLite;
import proto.FieldAccessorTable;
import proto.FieldDescriptor;
import proto.MessageBuilder;
import proto.MessageLite;
import proto.MessageLiteBuilder;
import proto.UnknownFieldSet;

public final class PairBuilder2 extends AbstractMessageBuilder {
    /**
     * Presence bits: 0x1 marks value (the id) as set and 0x2 marks text (the name); mergeFrom sets
     * them, and isInitialized and buildPartial read them.
     */
    public int bitField0;
    public int value;
    /**
     * Holds the name in whatever form the source message's name field had; it starts as the empty
     * string.
     */
    public Serializable text;

    public PairBuilder2() {
        super(null);
        this.text = "";
        // Touches the default instance so that its class is initialized.
        CategoryFilter defaultInstance = CategoryFilter.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 getDescriptor() {
        return StorageProto.getAcctInfoDescriptor;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        // Ties the accessor type to the message and builder classes so that descriptor-driven
        // field access can reach this builder and CategoryFilter.
        FieldAccessorTable table = new FieldAccessorTable(StorageProto.getAcctInfoType);
        table.ensureFieldAccessorsInitialized(
                CategoryFilter.class, PairBuilder2.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {
        int b = bitField0;
        // Both bits must be set: a bitField0 of 0x1 gives false and 0x3 gives true.
        return (b & 1) != 0 && (b & 2) != 0;
    }

    @Override
    public final AbstractMessageBuilder clearBuilder() {
        return (PairBuilder2) super.clearBuilder();
    }

    @Override
    public final AbstractMessageBuilder clearField(
            FieldDescriptor field, Object value) {
        super.clearField(field, value);
        return this;
    }

    @Override
    public final MessageBuilder setField(
            FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final MessageBuilder setRepeatedField(
            FieldDescriptor field, Object value) {
        super.clearField(field, value);
        return this;
    }

    @Override
    public final AbstractMessageBuilder addRepeatedField(
            FieldDescriptor field, Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final MessageBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        this.unknownFields = unknownFields;
        this.onChanged();
        return this;
    }

    @Override
    public final Object clone() {
        // Returns an independent copy of this builder.
        return (PairBuilder2) super.cloneBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return CategoryFilter.DEFAULT_INSTANCE;
    }

    @Override
    public final CategoryFilter buildPartial() {
        CategoryFilter result = new CategoryFilter(this);
        // -1 leaves the message's own initialization check uncomputed, so its isInitialized
        // evaluates it on the first call.
        result.memoizedIsInitialized = -1;

        int from = this.bitField0;
        int to = 0;

        // The id is copied only when it was set, so an unset id keeps the message's default value.
        if ((from & 0x1) != 0) {
            result.id = this.value;
            to |= 0x1;
        }

        // The name itself is copied below whether or not it was set; only this bit records whether
        // it counts as present.
        if ((from & 0x2) != 0)
            to |= 0x2;

        result.name = this.text;
        result.bitField0 = to;
        this.onBuilt();
        return result;
    }

    @Override
    public final MessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        mergeUnknownFieldSet(unknownFields);
        return this;
    }

    @Override
    public final void mergeFrom2(MessageLite msg) {
        // A CategoryFilter takes the typed field-by-field merge; any other message goes to the
        // superclass's generic merge.
        if ((msg instanceof CategoryFilter))
            this.mergeFrom((CategoryFilter) msg);
        else
            super.mergeFrom2(msg);
    }

    @Override
    public final MessageBuilder mergeFrom(MessageLite msg) {
        if ((msg instanceof CategoryFilter)) {
            this.mergeFrom((CategoryFilter) msg);
            return this;
        }
        super.mergeFrom2(msg);
        return this;
    }

    public final void mergeFrom(final CategoryFilter msg) {
        // The default instance has no fields set, so merging it would change nothing.
        if (msg == CategoryFilter.DEFAULT_INSTANCE)
            return;

        // Only fields present in msg overwrite this builder: merging a msg that has only a name
        // keeps the current id and its bit.
        if (msg.hasId()) {
            int value = msg.id;
            this.bitField0 |= 0x1;
            this.value = value;
            this.onChanged();
        }

        if (msg.hasName()) {
            this.bitField0 |= 0x2;
            this.text = msg.name;
            this.onChanged();
        }

        this.mergeUnknownFieldSet(msg.unknownFields);
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream in,
                                    ExtensionRegistryLite ext)  {
        try {

            CategoryFilter parse = null;
            try {
                // Partial parsing does not reject missing id or name; build checks those later.
                parse = (CategoryFilter) CategoryFilter.PARSER.parsePartialFrom(in, ext);
            } catch (final InvalidProtocolBufferException e) {
                // A parse error carries the message decoded so far; it is kept for the finally
                // block before the underlying IOException is rethrown.
                parse = (CategoryFilter) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so fields decoded before an error are still
                // merged into this builder.
                if (parse != null)
                    mergeFrom(parse);
            }

        } catch (IOException e) {
            // rethrow lets the checked IOException leave a method that declares no throws clause.
            throw rethrow(e);
        }
    }

    /**
     * The cast to the type variable is unchecked and erased, so the original Throwable is thrown
     * unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final MessageLiteBuilder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromStream2(
            CodedInputStream in, ExtensionRegistryLite ext)  {
        mergeFromStream(in, ext);
        return this;
    }

    public PairBuilder2(BuilderParent parent) {
        super(parent);
        // Uses the same empty-string default for the name as the no-argument constructor.
        this.text = "";
    }

    @Override
    public final MessageLite build() {
        CategoryFilter result = this.buildPartial();

        // Unlike buildPartial, rejects a message that lacks the id or the name.
        if (!result.isInitialized())
            throw MessageBuilder.newUninitializedMessageException(result);

        return result;
    }

    @Override
    public final BuiltMessageLite build2() {
        CategoryFilter result = this.buildPartial();

        if (!result.isInitialized())
            throw MessageBuilder.newUninitializedMessageException(result);

        return result;
    }

    @Override
    public final MessageLite buildPartial2() {
        return this.buildPartial();
    }
}
