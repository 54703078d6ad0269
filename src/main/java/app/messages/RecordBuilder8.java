/*
 * Builds Payload2 messages from two longs, a boolean and two nested messages, detail and extra.
 * bitField0 records which fields are set: 0x1 seconds, 0x2 nanos, 0x4 enabled, 0x8 detail and 0x10
 * extra. mergeFrom, from another Payload2 or from a CodedInputStream, overwrites the scalars, and
 * merges a nested message into the one already held. buildPartial copies the set fields and their
 * bits into a new Payload2. build and build2 then throw if a scalar is missing or a present nested
 * message is itself incomplete.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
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

public final class RecordBuilder8 extends AbstractMessageBuilder {
    /**
     * Presence bits, one per field in declaration order from 0x1 (seconds) to 0x10 (extra).
     */
    public int bitField0;
    public long seconds;
    public long nanos;
    public boolean enabled;
    /**
     * Nested messages start as null; isInitialized treats a null as the type's default instance.
     */
    public ItemMessage detail;
    public NestedMessage extra;

    public RecordBuilder8() {
        super(null);
        // Touches the default instance so that its class is initialized.
        Payload2 defaultInstance = Payload2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 getDescriptor() {
        return ProjectDescriptors.archiveProgressDescriptor;
    }

    @Override
    public final FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = new FieldAccessorTable(ProjectDescriptors.archiveProgressAccessors);
        table.ensureFieldAccessorsInitialized(
                Payload2.class, RecordBuilder8.class);
        return table;
    }

    @Override
    public final boolean isInitialized() {

        int b = bitField0;
        // seconds, nanos and enabled must all be set; for example a bitField0 of 0x3, with enabled
        // missing, returns false at once.
        if (!((b & 0x1) != 0 && (b & 0x2) != 0 && (b & 0x4) != 0)) {
            return false;
        }

        if ((bitField0 & 0x8) != 0) {
            // A present detail must itself be complete; an absent one is not checked.
            if (!(detail == null ? ItemMessage.DEFAULT_INSTANCE : detail).isInitialized()) {
                return false;
            }
        }

        if ((bitField0 & 0x10) != 0) {
            // Same rule for extra: it is checked only when bit 0x10 is set.
            if (!(extra == null ? NestedMessage.DEFAULT_INSTANCE : extra).isInitialized()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Payload2 buildPartial() {
        final Payload2 msg = new Payload2(this);
        // -1 leaves the built message's initialization check to be computed on its first call.
        msg.memoizedIsInitialized = -1;
        int from = bitField0;
        int to = 0;

        if ((from & 0x1) != 0) {
            msg.seconds = seconds;
            // Plain assignment is enough because this is the first bit written into to.
            to = 0x1;
        }

        if ((from & 0x2) != 0) {
            msg.nanos = nanos;
            to |= 0x2;
        }

        if ((from & 0x4) != 0) {
            msg.enabled = enabled;
            to |= 0x4;
        }

        if ((from & 0x8) != 0) {
            // The nested message reference is handed to the built message as it is, not rebuilt.
            msg.detail = detail;
            to |= 0x8;
        }

        if ((from & 0x10) != 0) {
            msg.extra = extra;
            to |= 0x10;
        }

        // Only the bits of fields actually copied reach the message, so its has-checks match the
        // values above.
        msg.bitField0 = to;
        onBuilt();
        return msg;
    }

    @Override
    public final MessageLite build() {
        Payload2 result = buildPartial();

        if (!result.isInitialized()) {
            throw MessageBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final AbstractMessageBuilder clearBuilder() {
        return (RecordBuilder8) super.clearBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return Payload2.DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder setField(
            FieldDescriptor field,
            Object value) {
        super.addRepeatedField(field, value);
        return this;
    }

    @Override
    public final AbstractMessageBuilder clearField(
            FieldDescriptor field, Object value) {
        super.clearField(field, value);
        return this;
    }

    @Override
    public final MessageBuilder setRepeatedField(FieldDescriptor field, Object val) {
        super.clearField(field, val);
        return this;
    }

    @Override
    public final AbstractMessageBuilder addRepeatedField(FieldDescriptor field, Object val) {
        super.addRepeatedField(field, val);
        return this;
    }

    @Override
    public final MessageBuilder setUnknownFields(UnknownFieldSet unknown) {
        this.unknownFields = unknown;
        onChanged();
        return this;
    }

    @Override
    public final Object clone() {
        // Returns an independent builder holding the same field values.
        RecordBuilder8 copy = new RecordBuilder8();
        // Presence bits and all five values are copied; detail and extra end up as the same
        // references in both builders.
        copy.bitField0 = bitField0;
        copy.seconds = seconds;
        copy.nanos = nanos;
        copy.enabled = enabled;
        copy.detail = detail;
        copy.extra = extra;
        copy.unknownFields = unknownFields.set();
        return copy;
    }

    @Override
    public final MessageBuilder mergeUnknownFields(UnknownFieldSet unknown) {
        mergeUnknownFieldSet(unknown);
        return this;
    }

    @Override
    public final void mergeFrom2(MessageLite other) {
        // A Payload2 takes the typed merge below; any other message is handled by the superclass.
        if (other instanceof Payload2)
            mergeFrom((Payload2) other);
        else
            super.mergeFrom2(other);
    }

    @Override
    public final MessageBuilder mergeFrom(MessageLite other) {
        if (other instanceof Payload2) {
            mergeFrom((Payload2) other);
            return this;
        }
        super.mergeFrom2(other);
        return this;
    }

    public final void mergeFrom(final Payload2 m) {
        // The default instance carries no set fields, so there is nothing to merge.
        if (m == Payload2.DEFAULT_INSTANCE)
            return;

        // Scalar fields present in m simply overwrite this builder's values and set their bits.
        if (m.hasSeconds())  {
            long source = m.seconds;
            this.bitField0 |= 0x1;
            this.seconds = source;
            onChanged();
        }

        if (m.hasNanos()) {
            long source = m.nanos;
            this.bitField0 |= 0x2;
            this.nanos = source;
            onChanged();
        }

        if (m.hasEnabled())  {
            boolean source = m.enabled;
            this.bitField0 |= 0x4;
            this.enabled = source;
            onChanged();
        }

        if (m.hasDetail())  {
            ItemMessage source = m.getDetail();

            // Merging only happens when this builder already holds a detail that is neither null
            // nor the default instance; otherwise the incoming message replaces the field.
            if ((bitField0 & 0x8) != 0)  {

                if (detail != null &&
                        detail != ItemMessage.DEFAULT_INSTANCE)  {

                    // Merges the current detail first and the incoming one second, so the incoming
                    // values are applied last. buildPartial keeps the combined result even if it
                    // is incomplete.
                    NodeBuilder builder = ItemMessage.DEFAULT_INSTANCE.newBuilderForType();
                    builder.mergeFrom(detail);
                    builder.mergeFrom(source);
                    this.detail = builder.buildPartial();
                } else {
                    this.detail = source;
                }
            } else {
                this.detail = source;
            }
            this.onChanged();
            // The bit is set in every branch, so detail counts as present after any merge that
            // supplied one.
            this.bitField0 |= 0x8;
        }

        if (m.hasExtra())  {
            NestedMessage source = m.getExtra();
            // Follows the same merge-or-replace rule as detail, using NestedMessage's builder.
            if ((bitField0 & 0x10) != 0)  {
                if (extra != null &&
                        extra != NestedMessage.DEFAULT_INSTANCE)  {
                    NestedBuilder builder = NestedMessage.DEFAULT_INSTANCE.newBuilderForType();
                    builder.mergeFrom(extra);
                    builder.mergeFrom(source);
                    this.extra = builder.buildPartial();
                } else {
                    this.extra = source;
                }
            } else {
                this.extra = source;
            }
            onChanged();
            bitField0 |= 0x10;
        }

        this.mergeUnknownFieldSet(m.unknownFields);
        onChanged();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    public final void mergeFromStream(CodedInputStream in, ExtensionRegistryLite extRegistry)  {

        try {

            Payload2 m = null;

            try {
                // Partial parsing lets missing required fields through; build reports them later.
                m = (Payload2) Payload2.PARSER.parsePartialFrom(in, extRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception holds whatever was decoded before the error; it is kept so that
                // the finally block can still merge it.
                m = (Payload2) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure, so fields decoded before an error are not
                // lost.
                if (m != null) {
                    mergeFrom(m);
                }
            }

        } catch (IOException e) {
            // rethrow lets the checked IOException escape without a throws clause.
            throw rethrow(e);
        }
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input,
                                            ExtensionRegistryLite extreg)  {
        mergeFromStream(input, extreg);
        return this;
    }

    @Override
    public final MessageBuilder mergeFromStream2(
            CodedInputStream in, ExtensionRegistryLite ext)  {
        mergeFromStream(in, ext);
        return this;
    }

    @Override
    public final BuiltMessageLite build2() {
        // Applies the same completeness check as build.
        Payload2 result = buildPartial();

        if (!result.isInitialized()) {
            throw MessageBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final MessageLite buildPartial2() {
        return buildPartial();
    }

    public RecordBuilder8(BuilderParent parent) {
        // Leaves every field unset until a setter or merge fills it.
        super(parent);
    }
}
