/*
 * Holds a message with ten optional fields: int32 fields 1, 2 and 10, string fields 3 to 7 and 9,
 * and bool field 8. Each has a presence bit in presenceBits, from 0x1 for field 1 up to 0x200 for
 * field 10. A string field holds either a String or a ByteString; its getter decodes bytes as
 * UTF-8 on demand and stores the String back only when the bytes are valid. Serialization,
 * equality and hashing consider only fields whose bit is set, and size, hash and initialization
 * results are cached on first use. isInitialized requires field 1 to be present.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import listener.ParentListener;
import protobuf.AbstractMessageBuilder;
import protobuf.ByteString;
import protobuf.CodedOutputStream;
import protobuf.FieldAccessorTable;
import protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import protobuf.Message;
import protobuf.MessageBuilder;
import protobuf.UnknownFieldSet;
import util.HashCodes;

public final class UserProfile extends GeneratedMessage {
  public static final UserProfile DEFAULT_INSTANCE = new UserProfile();
  public static final SerialParser PARSER = new SerialParser();
  public int presenceBits;
  /**
   * The volatile fields make a getter's swap of bytes for a decoded String visible to other
   * threads.
   */
  public volatile Serializable name;
  public volatile Serializable key;
  public volatile Serializable description;
  public volatile Serializable owner;
  public volatile Serializable region;
  public volatile Serializable label;
  public boolean enabled;
  public int retryCount;
  public int batchSize;
  public int priority;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  public byte initialized;

  public UserProfile() {
    this.initialized = -1;
    // Each string field starts as an empty String, so its getter returns "" without decoding.
    name = "";
    key = "";
    description = "";
    owner = "";
    region = "";
    label = "";
  }
  
  public String getName() {
    // Once a field holds a String, later calls return it directly. If the bytes are not valid
    // UTF-8, they stay stored and are decoded again on every call.
    Object object = this.name;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.name = str; 
    return str;
  }
  
  public String getKey() {
    Object object = this.key;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.key = str; 
    return str;
  }
  
  public String getDescription() {
    Object object = this.description;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.description = str; 
    return str;
  }
  
  public String getOwner() {
    Object object = this.owner;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.owner = str; 
    return str;
  }
  
  public String getRegion() {
    Object object = this.region;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.region = str; 
    return str;
  }
  
  public String getLabel() {
    Object object = this.label;
    if (object instanceof String)
      return (String)object; 
    object = (ByteString)object;
    String str = ((ByteString)object).toStringUtf8();
    if (((ByteString)object).isValidUtf8())
      this.label = str; 
    return str;
  }
  
  public boolean hasRetryCount() {
    // Bit 0x1 is field 1; the bits rise in field order up to 0x200 for field 10.
    return ((this.presenceBits & 0x1) != 0);
  }
  
  public boolean hasBatchSize() {
    return ((this.presenceBits & 0x2) != 0);
  }
  
  public boolean hasName() {
    return ((this.presenceBits & 0x4) != 0);
  }
  
  public boolean hasKey() {
    return ((this.presenceBits & 0x8) != 0);
  }
  
  public boolean hasDescription() {
    return ((this.presenceBits & 0x10) != 0);
  }
  
  public boolean hasOwner() {
    return ((this.presenceBits & 0x20) != 0);
  }
  
  public boolean hasRegion() {
    return ((this.presenceBits & 0x40) != 0);
  }
  
  public boolean hasEnabled() {
    return ((this.presenceBits & 0x80) != 0);
  }
  
  public boolean hasLabel() {
    return ((this.presenceBits & 0x100) != 0);
  }
  
  public boolean hasPriority() {
    return ((this.presenceBits & 0x200) != 0);
  }
  
  @Override
  public ScalarBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without a merge.
    if (this == DEFAULT_INSTANCE) {
      return new ScalarBuilder();
    }
    ScalarBuilder builder = new ScalarBuilder();
    builder.mergeFrom(this);
    return builder;
  }
  
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSize;
    // -1 marks the size as not yet computed.
    if (size != -1)
      return size; 
    size = 0;
    if ((this.presenceBits & 0x1) != 0)
      size += CodedOutputStream.computeInt32Size(1, this.retryCount); 
    if ((this.presenceBits & 0x2) != 0)
      size += CodedOutputStream.computeInt32Size(2, this.batchSize); 
    // computeStringSize takes the stored object, whether String or ByteString, so no decoding is
    // forced here.
    if ((this.presenceBits & 0x4) != 0)
      size += GeneratedMessage.computeStringSize(3, this.name); 
    if ((this.presenceBits & 0x8) != 0)
      size += GeneratedMessage.computeStringSize(4, this.key); 
    if ((this.presenceBits & 0x10) != 0)
      size += GeneratedMessage.computeStringSize(5, this.description); 
    if ((this.presenceBits & 0x20) != 0)
      size += GeneratedMessage.computeStringSize(6, this.owner); 
    if ((this.presenceBits & 0x40) != 0)
      size += GeneratedMessage.computeStringSize(7, this.region); 
    if ((this.presenceBits & 0x80) != 0)
      size += CodedOutputStream.computeBoolSize(8); 
    if ((this.presenceBits & 0x100) != 0)
      size += GeneratedMessage.computeStringSize(9, this.label); 
    if ((this.presenceBits & 0x200) != 0)
      size += CodedOutputStream.computeInt32Size(10, this.priority); 
    // Unknown fields add their own bytes, so they survive a parse-and-write round trip.
    size = size + this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }
  
  @Override
  public Message getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  
  @Override
  public boolean equals(Object object) {
    if (object == this)
      return true; 
    // Objects of any other type are left to the superclass comparison.
    if (!(object instanceof UserProfile))
      return super.equals(object); 
    UserProfile other = (UserProfile) object;
    // Presence is compared before value, so a field set to 0 or "" differs from an unset one.
    if (hasRetryCount() != other.hasRetryCount())
      return false; 
    if (hasRetryCount() && this.retryCount != other.retryCount)
      return false; 
    if (hasBatchSize() != other.hasBatchSize())
      return false; 
    if (hasBatchSize() && this.batchSize != other.batchSize)
      return false; 
    if (hasName() != other.hasName())
      return false; 
    // Compares decoded text through the getters, so a stored String and a stored ByteString with
    // the same UTF-8 text are equal.
    if (hasName() && !getName().equals(other.getName()))
      return false; 
    if (hasKey() != other.hasKey())
      return false; 
    if (hasKey() && !getKey().equals(other.getKey()))
      return false; 
    if (hasDescription() != other.hasDescription())
      return false; 
    if (hasDescription() && !getDescription().equals(other.getDescription()))
      return false; 
    if (hasOwner() != other.hasOwner())
      return false; 
    if (hasOwner() && !getOwner().equals(other.getOwner()))
      return false; 
    if (hasRegion() != other.hasRegion())
      return false; 
    if (hasRegion() && !getRegion().equals(other.getRegion()))
      return false; 
    if (hasEnabled() != other.hasEnabled())
      return false; 
    if (hasEnabled() && this.enabled != other.enabled)
      return false; 
    if (hasLabel() != other.hasLabel())
      return false; 
    if (hasLabel() && !getLabel().equals(other.getLabel()))
      return false; 
    if (hasPriority() != other.hasPriority())
      return false; 
    if (hasPriority() && this.priority != other.priority)
      return false; 
    return !(!this.unknownFields.equals(other.unknownFields));
  }
  
  @Override
  public int hashCode() {
    int hash = this.memoizedHashCode;
    // Zero means not computed; a hash that truly comes out as 0 is recomputed on every call.
    if (hash != 0)
      return hash; 
    // Starts from the message descriptor's hash, then mixes in each present field with its field
    // number.
    hash = 779 + UserServiceProto.userRecordDescriptor.hashCode();
    if (hasRetryCount())
      hash = HashCodes.mix(hash, 37, 1, 53) + this.retryCount; 
    if (hasBatchSize())
      hash = HashCodes.mix(hash, 37, 2, 53) + this.batchSize; 
    if (hasName())
      hash = HashCodes.mix(hash, 37, 3, 53) + getName().hashCode(); 
    if (hasKey())
      hash = HashCodes.mix(hash, 37, 4, 53) + getKey().hashCode(); 
    if (hasDescription())
      hash = HashCodes.mix(hash, 37, 5, 53) + getDescription().hashCode(); 
    if (hasOwner())
      hash = HashCodes.mix(hash, 37, 6, 53) + getOwner().hashCode(); 
    if (hasRegion())
      hash = HashCodes.mix(hash, 37, 7, 53) + getRegion().hashCode(); 
    // The boolean is hashed through Internal.hashBoolean rather than added as a raw value.
    if (hasEnabled())
      hash = HashCodes.mix(hash, 37, 8, 53) + Internal.hashBoolean(this.enabled); 
    if (hasLabel())
      hash = HashCodes.mix(hash, 37, 9, 53) + getLabel().hashCode(); 
    if (hasPriority())
      hash = HashCodes.mix(hash, 37, 10, 53) + this.priority; 
    // Unknown fields are folded in last, so messages differing only in them hash apart as a rule.
    hash = hash * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order, and the byte count must match
    // getSerializedSize, which checks the same bits.
    if ((this.presenceBits & 0x1) != 0)
      output.writeInt32(1, this.retryCount); 
    if ((this.presenceBits & 0x2) != 0)
      output.writeInt32(2, this.batchSize); 
    // writeStringField writes whichever form is stored without decoding a ByteString first.
    if ((this.presenceBits & 0x4) != 0)
      GeneratedMessage.writeStringField(output, 3, this.name); 
    if ((this.presenceBits & 0x8) != 0)
      GeneratedMessage.writeStringField(output, 4, this.key); 
    if ((this.presenceBits & 0x10) != 0)
      GeneratedMessage.writeStringField(output, 5, this.description); 
    if ((this.presenceBits & 0x20) != 0)
      GeneratedMessage.writeStringField(output, 6, this.owner); 
    if ((this.presenceBits & 0x40) != 0)
      GeneratedMessage.writeStringField(output, 7, this.region); 
    if ((this.presenceBits & 0x80) != 0)
      output.writeBool(8, this.enabled); 
    if ((this.presenceBits & 0x100) != 0)
      GeneratedMessage.writeStringField(output, 9, this.label); 
    if ((this.presenceBits & 0x200) != 0)
      output.writeInt32(10, this.priority); 
    this.unknownFields.writeTo(output);
  }
  
  @Override
  public UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  
  @Override
  public MessageBuilder newBuilderForType(ParentListener parent) {
    ScalarBuilder builder = new ScalarBuilder(parent);
    // All six string slots of the new builder start as empty strings.
    builder.nameA = "";
    builder.nameB = "";
    builder.nameC = "";
    builder.nameD = "";
    builder.nameE = "";
    builder.nameF = "";
    return builder;
  }
  
  @Override
  public boolean isInitialized() {
    byte presence = this.initialized;
    // A cached 1 or 0 is returned at once.
    if (presence == 1)
      return true; 
    if (presence == 0)
      return false; 
    // retryCount is a required field
    if (!this.hasRetryCount()) {
      this.initialized = 0;
      return false;
    } 
    // Field 1 is the only field checked, so a profile with just retryCount set counts as
    // initialized.
    this.initialized = 1;
    return true;
  }

  public UserProfile(H3.p1_2 builder) {
    super(builder);
  }

  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    // A new accessor table is built on every call, keyed to this message class and its builder
    // class.
    FieldAccessorTable table = new FieldAccessorTable(UserServiceProto.userRecordFieldAccessorTable);
    table.ensureFieldAccessorsInitialized(UserProfile.class, ScalarBuilder.class);
    return table;
  }

  @Override
  public MessageBuilder newBuilderForType() {
    // Gives an empty builder, since the default instance has nothing to copy.
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public MessageBuilder toMessageBuilder() {
    return toBuilder();
  }
}
