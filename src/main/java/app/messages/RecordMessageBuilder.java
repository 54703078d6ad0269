/*
 * Builder for RecordMessage that tracks nine optional fields with one presence bit each in
 * bitField: 1 item, 2 associations, 4 name, 8 record, 16 label, 32 namedValue, 64 longValue, 128
 * payload and 256 flagValue. Messages reach it through mergeFromRecord, either directly or via u()
 * and v(). Streams go through mergeFromRecordStream, which parses with RecordMessage.PARSER and
 * then merges. Sub-message fields that are already set are merged field by field, while strings,
 * bytes and scalars are overwritten. l() copies the state into a new RecordMessage, and a() and
 * o() also reject a result whose m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class RecordMessageBuilder extends H3.p1_2 {
    /**
     * Presence bits as listed above; l() copies each one into the message's bitField0_ at the same
     * position.
     */
    public int bitField;
    public boolean flagValue;
    public ItemMessage item;
    public AssociationList associations;
    public Record5 record;
    public NamedValue namedValue;
    public long longValue;
    /**
     * Typed Serializable and passed between builder and message as-is; nothing here converts it.
     */
    public Serializable label;
    public Serializable name;
    public H3.j_2 payload;

    public RecordMessageBuilder() {
        super(null);
        // Gives name, label and payload non-null values even when their bits are clear, since l()
        // copies these three unconditionally.
        this.name = "";
        this.label = "";
        this.payload = H3.j_2.l;
        RecordMessage defaultInstance = RecordMessage.DEFAULT_INSTANCE;
    }

    public RecordMessageBuilder(H3.q1_2 builderParent) {
        // A parented builder gets the same defaults as the no-argument constructor.
        super(builderParent);
        this.name = "";
        this.label = "";
        this.payload = H3.j_2.l;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        // Replaces the unknown fields outright, unlike x(), which hands the set to I().
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final Object clone() {
        return (RecordMessageBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // Same-type messages use the field-aware merge; any other message falls back to the
        // superclass v().
        if (message instanceof RecordMessage) {
            mergeFromRecord((RecordMessage) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromRecordStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.S0_2 f() {
        return StorageProto.itemDescriptor;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (RecordMessageBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return RecordMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Only item, associations and namedValue are checked, and only when their bits are set, so
        // an unset sub-message never makes the builder uninitialized.
        if ((this.bitField & 1) != 0) {
            ItemMessage itemMessage = this.item;
            // When the bit is set but the field is null, the type's default instance is checked in
            // its place.
            if (itemMessage == null) {
                itemMessage = ItemMessage.DEFAULT_INSTANCE;
            }
            if (!itemMessage.m()) {
                return false;
            }
        }
        if ((this.bitField & 2) != 0) {
            AssociationList associationList = this.associations;
            if (associationList == null) {
                associationList = AssociationList.DEFAULT_INSTANCE;
            }
            if (!associationList.m()) {
                return false;
            }
        }
        if ((this.bitField & 32) != 0) {
            NamedValue value = this.namedValue;
            if (value == null) {
                value = NamedValue.DEFAULT_INSTANCE;
            }
            if (!value.m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = StorageProto.itemType;
        fieldAccessorTable.c(RecordMessage.class, RecordMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final RecordMessage l() {
        RecordMessage recordMessage = new RecordMessage(this);
        recordMessage.memoizedIsInitialized = (byte) -1;
        // Example: bitField 37 (1 | 4 | 32) copies item and namedValue and marks name, so
        // builtBits is also 37. Bits 4, 16 and 128 only carry presence, because name, label and
        // payload are copied regardless.
        int bits = this.bitField;
        int builtBits;
        if ((bits & 1) != 0) {
            recordMessage.item = this.item;
            builtBits = 1;
        } else {
            builtBits = 0;
        }
        if ((bits & 2) != 0) {
            recordMessage.associations = this.associations;
            builtBits |= 2;
        }
        if ((bits & 4) != 0) {
            builtBits |= 4;
        }
        // Copied even when bit 4 is clear, in which case the message receives the "" default.
        recordMessage.name = this.name;
        if ((bits & 8) != 0) {
            recordMessage.record = this.record;
            builtBits |= 8;
        }
        if ((bits & 16) != 0) {
            builtBits |= 16;
        }
        recordMessage.label = this.label;
        if ((bits & 32) != 0) {
            recordMessage.namedValue = this.namedValue;
            builtBits |= 32;
        }
        if ((bits & 64) != 0) {
            recordMessage.longValue = this.longValue;
            builtBits |= 64;
        }
        if ((bits & 128) != 0) {
            builtBits |= 128;
        }
        // The builder's payload becomes the message's checksum; bit 128 tracks it.
        recordMessage.checksum = this.payload;
        if ((bits & 256) != 0) {
            recordMessage.streamed = this.flagValue;
            builtBits |= 256;
        }
        recordMessage.bitField0_ = builtBits;
        K();
        return recordMessage;
    }

    public final void mergeFromRecord(RecordMessage recordMessage) {
        // The shared default instance holds nothing to merge, so nothing changes, unknown fields
        // included.
        if (recordMessage == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (recordMessage.hasItem()) {
            ItemMessage newItem = recordMessage.getItem();
            ItemMessage currentItem = this.item;
            // An unset, null or default current item is simply replaced. Otherwise both go into a
            // fresh NodeBuilder, current first and incoming second, so the incoming values win
            // where both are set.
            if ((1 & this.bitField) == 0 || currentItem == null || currentItem == ItemMessage.DEFAULT_INSTANCE) {
                this.item = newItem;
            } else {
                NodeBuilder nodeBuilder = ItemMessage.DEFAULT_INSTANCE.e();
                nodeBuilder.mergeFrom(currentItem);
                nodeBuilder.mergeFrom(newItem);
                this.item = nodeBuilder.l();
            }
            L();
            // Bit 1 ends up set whether the item was replaced or merged.
            this.bitField |= 1;
        }
        if (recordMessage.hasAssociations()) {
            AssociationList newAssociations = recordMessage.getAssociations();
            AssociationList currentAssociations = this.associations;
            if ((2 & this.bitField) == 0 || currentAssociations == null || currentAssociations == AssociationList.DEFAULT_INSTANCE) {
                this.associations = newAssociations;
            } else {
                AssociationListBuilder associationListBuilder = AssociationList.DEFAULT_INSTANCE.e();
                associationListBuilder.mergeFrom(currentAssociations);
                associationListBuilder.mergeFrom(newAssociations);
                this.associations = associationListBuilder.l();
            }
            L();
            this.bitField |= 2;
        }
        // Strings are overwritten, not merged, so the incoming name replaces the current one
        // outright.
        if (recordMessage.hasName()) {
            this.bitField |= 4;
            this.name = recordMessage.name;
            L();
        }
        if (recordMessage.hasRecord()) {
            Record5 newRecord = recordMessage.getRecord();
            Record5 currentRecord = this.record;
            // Record5 uses the same replace-or-merge rule, combining the two through
            // ValueRecordBuilder.mergeFromMessage.
            if ((8 & this.bitField) == 0 || currentRecord == null || currentRecord == Record5.DEFAULT_INSTANCE) {
                this.record = newRecord;
            } else {
                ValueRecordBuilder valueRecordBuilder = Record5.DEFAULT_INSTANCE.e();
                valueRecordBuilder.mergeFromMessage(currentRecord);
                valueRecordBuilder.mergeFromMessage(newRecord);
                this.record = valueRecordBuilder.l();
            }
            L();
            this.bitField |= 8;
        }
        if (recordMessage.hasLabel()) {
            this.bitField |= 16;
            this.label = recordMessage.label;
            L();
        }
        if (recordMessage.hasNamedValue()) {
            NamedValue newValue = recordMessage.getNamedValue();
            NamedValue currentValue = this.namedValue;
            // namedValue follows the same rule and merges through a SerialBuilder when a
            // non-default value is already present.
            if ((32 & this.bitField) == 0 || currentValue == null || currentValue == NamedValue.DEFAULT_INSTANCE) {
                this.namedValue = newValue;
            } else {
                SerialBuilder serialBuilder = NamedValue.DEFAULT_INSTANCE.e();
                serialBuilder.mergeFromMessage(currentValue);
                serialBuilder.mergeFromMessage(newValue);
                this.namedValue = serialBuilder.l();
            }
            L();
            this.bitField |= 32;
        }
        if (recordMessage.hasLongValue()) {
            // Last writer wins: a present longValue of 0 still overwrites a nonzero builder value.
            long value = recordMessage.longValue;
            this.bitField |= 64;
            this.longValue = value;
            L();
        }
        if (recordMessage.hasChecksum()) {
            H3.j_2 newPayload = recordMessage.checksum;
            // getClass() throws NullPointerException when the source checksum is null, before bit
            // 128 or payload change.
            newPayload.getClass();
            this.bitField |= 128;
            this.payload = newPayload;
            L();
        }
        if (recordMessage.hasStreamed()) {
            boolean flag = recordMessage.streamed;
            this.bitField |= 256;
            this.flagValue = flag;
            L();
        }
        // The source's unknown fields go to I() only after every known field has been applied.
        I(recordMessage.l);
        L();
    }

    public final void mergeFromRecordStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            // Stays null unless the parser threw InvalidProtocolBufferException, so any other
            // failure merges nothing.
            RecordMessage partialMessage = null;
            RecordMessage parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (RecordMessage) RecordMessage.PARSER.a(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // j holds the RecordMessage filled up to the failure; what gets thrown is the
                    // result of f(), not e itself.
                    partialMessage = (RecordMessage) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                // keep whatever was read before the failure
                if (partialMessage != null) {
                    mergeFromRecord(partialMessage);
                }
                throw th;
            }
            // On success the whole parsed message is merged by the same rules as a direct merge,
            // so set sub-messages combine instead of being replaced.
            mergeFromRecord(parsedMessage);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        // Passes the set to I() rather than replacing it as C() does.
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        RecordMessage recordMessage = l();
        // a() and o() behave the same way: build with l(), then throw the exception returned by
        // H3.a_2.z if the message's m() is false.
        if (recordMessage.m()) {
            return recordMessage;
        }
        throw H3.a_2.z(recordMessage);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromRecordStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof RecordMessage) {
            mergeFromRecord((RecordMessage) message);
        } else {
            super.v(message);
        }
    }

    @Override
    public final H3.c_2 o() {
        RecordMessage recordMessage = l();
        if (recordMessage.m()) {
            return recordMessage;
        }
        throw H3.a_2.z(recordMessage);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows checked exceptions from the stream path without a throws
        // clause.
        throw (T) thrown;
    }
}
