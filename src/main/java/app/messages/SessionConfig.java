/*
 * Holds a protocol-buffer message with seven optional singular fields (numbers 1 to 7), a repeated
 * message field 8, a repeated int32 field 9, and unknown fields kept from parsing. Each singular
 * field has one presence bit in presenceBits, and the size, write, equals and hash routines test
 * that bit before touching the field. A field whose bit is clear is neither written nor compared,
 * even if its reference is set. Serialized size, hash code and initialization status are each
 * computed once and cached, so changing fields after the first call leaves stale cached values.
 * toBuilder copies a message into a builder through mergeFrom.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import listener.ParentListener;
import protobuf.AbstractMessageBuilder;
import protobuf.CodedOutputStream;
import protobuf.FieldAccessorTable;
import protobuf.GeneratedMessage;
import protobuf.IntArrayList;
import protobuf.IntList;
import protobuf.Message;
import protobuf.MessageBuilder;
import protobuf.MessageLite;
import protobuf.UnknownFieldSet;
import util.HashCodes;

public final class SessionConfig extends GeneratedMessage {
  /**
   * Shared empty message; the getters below fall back to the nested types' own default instances,
   * so they never return null.
   */
  public static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
  public static final DataParser PARSER = new DataParser();
  /**
   * Bit 0x1 marks field 1 (timeout), 0x2 field 2 (retry), 0x4 field 3 (cache), 0x8 field 4
   * (limit), 0x10 field 5 (window), 0x20 field 6 (policy) and 0x40 field 7 (network).
   */
  public int presenceBits;
  public int limit;
  public VehicleBatch timeout;
  public ItemList retry;
  public ConfigWrapperMessage cache;
  public AckMessage window;
  public DataItem policy;
  public RepeatedMessage network;
  public IntList flags;
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  public byte initialized;
  public List entries;
  
  public SessionConfig() {
    this.initialized = -1;
    // Starts the repeated fields as empty lists so the size, write and equals loops need no null
    // checks.
    this.entries = Collections.EMPTY_LIST;
    this.flags = IntArrayList.EMPTY_LIST;
  }
  
  /**
   * A default instance returned here does not mean the field was set; use hasTimeout to tell the
   * two apart.
   */
  public VehicleBatch getTimeout() {
    return this.timeout == null ? VehicleBatch.DEFAULT_INSTANCE : this.timeout;
  }
  
  public AckMessage getWindow() {
    return this.window == null ? AckMessage.DEFAULT_INSTANCE : this.window;
  }
  
  public DataItem getPolicy() {
    return this.policy == null ? DataItem.DEFAULT_INSTANCE : this.policy;
  }
  
  public ConfigWrapperMessage getCache() {
    return this.cache == null ? ConfigWrapperMessage.DEFAULT_INSTANCE : this.cache;
  }
  
  public RepeatedMessage getNetwork() {
    return this.network == null ? RepeatedMessage.defaultInstance : this.network;
  }

  /** The track statistics of a tracking answer (field 7). */
  public boolean hasStats() {
    // Reads the same 0x40 bit as hasNetwork, so the two always agree.
    return hasNetwork();
  }

  public RepeatedMessage getStats() {
    return getNetwork();
  }
  
  public ItemList getRetry() {
    return this.retry == null ? ItemList.DEFAULT_INSTANCE : this.retry;
  }

  /** The tracks of a tracking answer (field 2). */
  public ItemList getTracks() {
    return getRetry();
  }
  
  public boolean hasLimit() {
    return ((this.presenceBits & 0x8) != 0);
  }
  
  public boolean hasTimeout() {
    return ((this.presenceBits & 0x1) != 0);
  }
  
  public boolean hasWindow() {
    return ((this.presenceBits & 0x10) != 0);
  }
  
  public boolean hasPolicy() {
    return ((this.presenceBits & 0x20) != 0);
  }
  
  public boolean hasCache() {
    return ((this.presenceBits & 0x4) != 0);
  }
  
  public boolean hasNetwork() {
    return ((this.presenceBits & 0x40) != 0);
  }
  
  public boolean hasRetry() {
    return ((this.presenceBits & 0x2) != 0);
  }
  
  @Override
  public CompositeBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without a merge.
    if (this == DEFAULT_INSTANCE) {
      return new CompositeBuilder();
    }
    CompositeBuilder builder = new CompositeBuilder();
    builder.mergeFrom(this);
    return builder;
  }
  
  @Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; any other value is returned unchanged.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.presenceBits & 0x1) != 0) 
      size += CodedOutputStream.computeMessageSize(1, getTimeout());   
    if ((this.presenceBits & 0x2)!= 0) 
      size += CodedOutputStream.computeMessageSize(2, getRetry());   
    if ((this.presenceBits & 0x4)!= 0) 
      size += CodedOutputStream.computeMessageSize(3, getCache());   
    if ((this.presenceBits & 0x8)!= 0) 
      size += CodedOutputStream.computeInt32Size(4, this.limit);   
    if ((this.presenceBits & 0x10)!= 0) 
      size += CodedOutputStream.computeMessageSize(5, getWindow());   
    if ((this.presenceBits & 0x20)!= 0) 
      size += CodedOutputStream.computeMessageSize(6, getPolicy());   
    if ((this.presenceBits & 0x40)!= 0) 
      size += CodedOutputStream.computeMessageSize(7, getNetwork());   
    // Each entry adds its own tag, length prefix and body, one per element.
    int i = 0;
    while (i < this.entries.size()) {
      size += CodedOutputStream.computeMessageSize(8, (MessageLite)this.entries.get(i));
      i++;
    } 
    int flagsSize = 0;
    int index = 0;
    // Flags are counted unpacked, as a varint payload per element plus a tag byte each, because
    // field 9 with wire type 0 has tag 72, which fits in one byte. For flags [1, 300], the
    // payloads are 1 + 2 = 3 bytes and the tags 2, giving 5.
    while (index < ((IntArrayList) this.flags).size) {
      flagsSize += CodedOutputStream.computeInt32SizeNoTag(((IntArrayList) this.flags).getInt(index));
      index++;
    } 
    // one tag byte per flag on top of the varint payloads
    size = size + flagsSize + ((IntArrayList) this.flags).size;
    // Unknown fields add their own bytes, so they survive a parse-and-write round trip.
    size += this.unknownFields.getSerializedSize();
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
    if (!(object instanceof SessionConfig))
      return super.equals(object); 
    SessionConfig other = (SessionConfig) object;
    // Presence is compared before value, so a field set to its default value differs from an unset
    // one.
    if (hasTimeout() != other.hasTimeout())
      return false; 
    if (hasTimeout() && !getTimeout().equals(other.getTimeout()))
      return false; 
    if (hasRetry() != other.hasRetry())
      return false; 
    if (hasRetry() && !getRetry().equals(other.getRetry()))
      return false; 
    if (hasCache() != other.hasCache())
      return false; 
    if (hasCache() && !getCache().equals(other.getCache()))
      return false; 
    if (hasLimit() != other.hasLimit())
      return false; 
    if (hasLimit() && this.limit != other.limit)
      return false; 
    if (hasWindow() != other.hasWindow())
      return false; 
    if (hasWindow() && !getWindow().equals(other.getWindow()))
      return false; 
    if (hasPolicy() != other.hasPolicy())
      return false; 
    if (hasPolicy() && !getPolicy().equals(other.getPolicy()))
      return false; 
    if (hasNetwork() != other.hasNetwork())
      return false; 
    if (hasNetwork() && !getNetwork().equals(other.getNetwork()))
      return false; 
    // Repeated fields have no presence bit and are compared element by element, in order.
    if (!this.entries.equals(other.entries))
      return false; 
    if (!((IntArrayList) this.flags).equals(other.flags))
      return false; 
    return !(!this.unknownFields.equals(other.unknownFields));
  }
  
  @Override
  public int hashCode() {
    // Zero means not computed; a hash that truly comes out as 0 is recomputed on every call.
    int hash = this.memoizedHashCode;
    if (hash != 0)
      return hash; 
    // Seeding with the descriptor's hash keeps messages of different types with equal fields from
    // hashing alike as a rule.
    hash = 779 + TrackSchema.sessionConfigDescriptor.hashCode();
    if (hasTimeout())
      hash = HashCodes.mix(hash, 37, 1, 53) + getTimeout().hashCode(); 
    if (hasRetry())
      hash = HashCodes.mix(hash, 37, 2, 53) + getRetry().hashCode(); 
    if (hasCache())
      hash = HashCodes.mix(hash, 37, 3, 53) + getCache().hashCode(); 
    if (hasLimit())
      hash = HashCodes.mix(hash, 37, 4, 53) + this.limit; 
    if (hasWindow())
      hash = HashCodes.mix(hash, 37, 5, 53) + getWindow().hashCode(); 
    if (hasPolicy())
      hash = HashCodes.mix(hash, 37, 6, 53) + getPolicy().hashCode(); 
    if (hasNetwork())
      hash = HashCodes.mix(hash, 37, 7, 53) + getNetwork().hashCode(); 
    // Repeated fields are mixed in only when non-empty, so an empty list hashes the same as no
    // list, matching equals.
    if (this.entries.size() > 0)
      hash = HashCodes.mix(hash, 37, 8, 53) + this.entries.hashCode(); 
    if (((IntArrayList) this.flags).size() > 0)
      hash = HashCodes.mix(hash, 37, 9, 53) + ((IntArrayList) this.flags).hashCode(); 
    hash = hash * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }
  
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in ascending field-number order, and the byte count must match
    // getSerializedSize, which checks the same bits.
    if ((this.presenceBits & 0x1) != 0)
      output.writeMessage(1, getTimeout()); 
    if ((this.presenceBits & 0x2) != 0)
      output.writeMessage(2, getRetry()); 
    if ((this.presenceBits & 0x4) != 0)
      output.writeMessage(3, getCache()); 
    if ((this.presenceBits & 0x8) != 0)
      output.writeInt32(4, this.limit); 
    if ((this.presenceBits & 0x10) != 0)
      output.writeMessage(5, getWindow()); 
    if ((this.presenceBits & 0x20) != 0)
      output.writeMessage(6, getPolicy()); 
    if ((this.presenceBits & 0x40) != 0)
      output.writeMessage(7, getNetwork()); 
    for (int i = 0; i < this.entries.size(); i++)
      output.writeMessage(8, (MessageLite)this.entries.get(i)); 
    // Each flag is written with its own tag rather than packed, which is the layout
    // getSerializedSize counts.
    for (int i = 0; i < ((IntArrayList) this.flags).size; i++)
      output.writeInt32(9, ((IntArrayList) this.flags).getInt(i)); 
    this.unknownFields.writeTo(output);
  }
  
  @Override
  public UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  
  @Override
  public MessageBuilder newBuilderForType(ParentListener parent) {
    CompositeBuilder builder = new CompositeBuilder(parent);
    // The new builder's repeated lists start empty.
    builder.items = Collections.EMPTY_LIST;
    builder.tags = IntArrayList.EMPTY_LIST;
    return builder;
  }
  
  @Override
  public boolean isInitialized() {
    // A cached 1 or 0 is returned without walking the nested messages again.
    byte presence = this.initialized;
    if (presence == 1)
      return true; 
    if (presence == 0)
      return false; 
    // Each present nested message checked here, and every entry, must itself report initialized;
    // the first failure caches 0.
    if (hasTimeout() && !getTimeout().isInitialized()) {
      this.initialized = 0;
      return false;
    }
    if (hasRetry() && !getRetry().isInitialized()) {
      this.initialized = 0;
      return false;
    }
    if (hasCache() && !getCache().isInitialized()) {
      this.initialized = 0;
      return false;
    }
    if (hasPolicy() && !getPolicy().isInitialized()) {
      this.initialized = 0;
      return false;
    }
    if (hasNetwork() && !getNetwork().isInitialized()) {
      this.initialized = 0;
      return false;
    }
    for (int i = 0; i < entries.size(); i++) {
      if (!((VehicleDetails) entries.get(i)).isInitialized()) {
        this.initialized = 0;
        return false;
      }
    }
    // Caches the success so later calls return at once.
    this.initialized = 1;
    return true;
  }
  
  @Override
  public FieldAccessorTable internalGetFieldAccessorTable() {
    // A new accessor table is built on every call, keyed to this message class and its builder
    // class.
    FieldAccessorTable table = new FieldAccessorTable(TrackSchema.responseMessage);
    table.ensureFieldAccessorsInitialized(SessionConfig.class, CompositeBuilder.class);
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

  public SessionConfig(H3.p1_2 parent) {
    super(parent);
  }
}
