/*
 * Collects UserProfile field values and presence bits, then turns them into a UserProfile.
 * buildPartial copies everything, and build also requires retryCount to be present. Every merge
 * path ends in mergeFrom(UserProfile), whether it starts from a generic Message or from a stream
 * parsed with UserProfile.PARSER. Presence bits only grow through OR, so merging never clears a
 * field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;
import protobuf.AbstractMessageBuilder;
import protobuf.BuilderParent;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.FieldAccessorTable;
import protobuf.Message;
import protobuf.MessageBuilder;
import protobuf.MessageLiteBuilder;
import protobuf.UnknownFieldSet;

/**
 * Builder for UserProfile. presenceBits uses UserProfile's bits (0x1 retryCount, 0x2 batchSize, 0x4 name, 0x8 key,
 * 0x10 description, 0x20 owner, 0x40 region, 0x80 enabled, 0x100 label, 0x200 priority); nameA to nameF hold the six
 * strings name, key, description, owner, region and label, in the order UserProfile declares them.
 */
public final class ScalarBuilder extends AbstractMessageBuilder {
    public int presenceBits;
    public int retryCount;
    public int batchSize;
    public Serializable nameA;
    public Serializable nameB;
    public Serializable nameC;
    public Serializable nameD;
    public Serializable nameE;
    public Serializable nameF;
    public boolean enabled;
    public int priority;

    /**
     * A parentless builder starts its six strings empty. The BuilderParent constructor assigns
     * none of them, so there they start as null.
     */
    public ScalarBuilder() {
        super(null);
        nameA = "";
        nameB = "";
        nameC = "";
        nameD = "";
        nameE = "";
        nameF = "";
    }

    public ScalarBuilder(BuilderParent parent) {
        super(parent);
    }

    @Override
    public UserProfile build() {
        UserProfile result = buildPartial();
        // Throws through newUninitializedMessageException when the built profile's isInitialized
        // is false.
        if (!result.isInitialized()) {
            throw MessageBuilder.newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public UserProfile buildPartial() {
        UserProfile result = new UserProfile(this);
        // -1 is the not-yet-computed marker the message classes here use for their initialization
        // state.
        result.initialized = -1;
        // Copies every value whether or not its bit is set; presenceBits, copied last, tells the
        // profile which values count.
        result.retryCount = retryCount;
        result.batchSize = batchSize;
        result.name = nameA;
        result.key = nameB;
        result.description = nameC;
        result.owner = nameD;
        result.region = nameE;
        result.enabled = enabled;
        // nameF goes to label, the last of the six strings, matching bit 0x100.
        result.label = nameF;
        result.priority = priority;
        result.presenceBits = presenceBits;
        onBuilt();
        return result;
    }

    @Override
    public UserProfile l() {
        // Same as buildPartial, with no initialization check.
        return buildPartial();
    }

    @Override
    public MessageBuilder mergeFrom(Message message) {
        mergeFrom2(message);
        return this;
    }

    @Override
    public void mergeFrom2(Message message) {
        // Another UserProfile takes the typed field-by-field merge; any other message goes to the
        // base class's generic merge.
        if (message instanceof UserProfile) {
            mergeFrom((UserProfile) message);
        } else {
            super.mergeFrom2(message);
        }
    }

    /** Copies the fields the other profile has set. */
    public void mergeFrom(UserProfile other) {
        // Merging the default instance returns at once, without touching unknown fields or calling
        // onChanged.
        if (other == UserProfile.DEFAULT_INSTANCE) {
            return;
        }
        int bits = other.presenceBits;
        // Each field is copied only when its bit is set in other. Example: bits 0x5 copy
        // retryCount and name, and presenceBits then gains 0x5 while keeping any bits it already
        // had.
        if ((bits & 0x1) != 0) {
            retryCount = other.retryCount;
        }
        if ((bits & 0x2) != 0) {
            batchSize = other.batchSize;
        }
        if ((bits & 0x4) != 0) {
            nameA = other.name;
        }
        if ((bits & 0x8) != 0) {
            nameB = other.key;
        }
        if ((bits & 0x10) != 0) {
            nameC = other.description;
        }
        if ((bits & 0x20) != 0) {
            nameD = other.owner;
        }
        if ((bits & 0x40) != 0) {
            nameE = other.region;
        }
        if ((bits & 0x80) != 0) {
            enabled = other.enabled;
        }
        if ((bits & 0x100) != 0) {
            nameF = other.label;
        }
        if ((bits & 0x200) != 0) {
            priority = other.priority;
        }
        presenceBits |= bits;
        mergeUnknownFieldsImpl(other.unknownFields);
        onChanged();
    }

    @Override
    public MessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        mergeUnknownFieldsImpl(unknownFields);
        return this;
    }

    @Override
    public Object clone() {
        return (ScalarBuilder) super.cloneBuilder();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return UserProfile.DEFAULT_INSTANCE;
    }

    /** retryCount is the one required field. */
    @Override
    public boolean isInitialized() {
        // Only bit 0x1 is checked, so a builder with just retryCount set counts as initialized.
        return (presenceBits & 0x1) != 0;
    }

    @Override
    public H3.S0_2 getDescriptorForType() {
        return UserServiceProto.userRecordDescriptor;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        // Builds a new table from UserServiceProto's table on every call.
        FieldAccessorTable table = new FieldAccessorTable(UserServiceProto.userRecordFieldAccessorTable);
        table.ensureFieldAccessorsInitialized(UserProfile.class, ScalarBuilder.class);
        return table;
    }

    @Override
    public MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public MessageLiteBuilder mergeFromLite(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }

    /** Merges a parsed profile; after a parse error the part read so far is merged before the error goes on. */
    public void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        UserProfile parsed = null;
        try {
            parsed = (UserProfile) UserProfile.PARSER.parsePartialFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            // The exception's j holds the profile parsed before the error. The finally block
            // merges it before the unwrapped IOException propagates.
            parsed = (UserProfile) e.j;
            throw e.unwrapIOException();
        } finally {
            // parsed stays null when parsePartialFrom throws any other IOException, and then
            // nothing is merged.
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
    }
}
