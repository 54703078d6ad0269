/*
 * Immutable two-field message holding an int count (field 1) and a text string (field 2), each
 * with a presence bit in bitField0: 1 for count, 2 for text. Serialization, size, equality and
 * hashing all read these bits, so an unset field is skipped whatever its backing value. Size, hash
 * and the initialization check are computed once and cached in memo fields, which holds only
 * because an instance is not changed after construction. FilterBuilder creates and copies
 * instances, and isInitialized requires both fields to be present.
 */
package app.messages;

import protobuf.ByteString;
import protobuf.CodedOutputStream;
import protobuf.GeneratedMessageV3;
import protobuf.UnknownFieldSet;
import java.io.IOException;
import util.Strings;

/**
 * Immutable message: count, text
 */
public final class Item extends GeneratedMessageV3 {
  /**
   * The initialization check starts as unknown (-1) and is worked out on the first isInitialized
   * call.
   */
  public Item(H3.p1_2 builder) {
    super(builder);
    memoizedIsInitialized = -1;
  }
  public static final Item DEFAULT_INSTANCE = new Item();
  public static final FilterParser PARSER = new FilterParser();

  /** A new builder of the filter. */
  public static FilterBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized;
  public int bitField0;
  public int count;
  /**
   * Holds either a String or the raw ByteString read from the wire; getText converts it lazily.
   */
  public volatile Object text;


  public Item() {
    memoizedIsInitialized = -1;
    text = "";
  }

  public final boolean hasCount() {
    return (bitField0 & 1) != 0;
  }

  public final String getText() {
    Object obj = text;
    if (obj instanceof String) {
      return (String) obj;
    }
    // Any value that is not a String must be a ByteString. Invalid UTF-8 stays stored as bytes, so
    // writeTo emits the original bytes and each getText call decodes them again.
    ByteString bytes = (ByteString) obj;
    String value = bytes.toStringUtf8();
    // Cache the decoded text only when the bytes are valid UTF-8.
    if (bytes.isValidUtf8()) {
      text = value;
    }
    return value;
  }

  public final boolean hasText() {
    return (bitField0 & 2) != 0;
  }

  @Override
  public final FilterBuilder toBuilder() {
    // The default instance has nothing set, so an empty builder is equivalent and the merge is
    // skipped.
    if (this == DEFAULT_INSTANCE) {
      return new FilterBuilder();
    }
    final FilterBuilder builder = new FilterBuilder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
    if ((bitField0 & 1) != 0) {
      codedOutputStream.writeInt32(1, count);
    }
    if ((bitField0 & 2) != 0) {
      GeneratedMessageV3.writeString(codedOutputStream, 2, text);
    }
    unknownFields.writeTo(codedOutputStream);
  }

  @Override
  public final int getSerializedSize() {
    final int memoizedSize = this.memoizedSize;
    // -1 marks the size as not yet computed; any other value is reused.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int computed = 0;
    if ((bitField0 & 1) != 0) {
      computed = CodedOutputStream.computeInt32Size(1, count);
    }
    // Example: with only text set (bitField0 == 2), computed stays 0 and total becomes
    // computeStringSize(2, text) alone.
    int total = computed;
    if ((bitField0 & 2) != 0) {
      total = (computed + GeneratedMessageV3.computeStringSize(2, text));
    }
    return this.memoizedSize = total + unknownFields.getSerializedSize();
  }

  @Override
  public final Item getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Item)) {
      return super.equals(obj);
    }
    final Item message = (Item)obj;
    // Presence is compared before values, so an unset count of 0 differs from a set count of 0.
    if (hasCount() != message.hasCount()) {
      return false;
    }
    if (hasCount() && count != message.count) {
      return false;
    }
    if (hasText() != message.hasText()) {
      return false;
    }
    if (hasText() && !getText().equals(message.getText())) {
      return false;
    }
    return unknownFields.equals(message.unknownFields);
  }

  @Override
  public final int hashCode() {
    // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on every call.
    int hashCode = memoizedHashCode;
    if (hashCode != 0) {
      return hashCode;
    }
    hashCode = 779 + ListDescriptors.descriptor.hashCode();
    if (hasCount()) {
      hashCode = Strings.hash(hashCode, 37, 1, 53) + count;
    }
    if (hasText()) {
      hashCode = Strings.hash(hashCode, 37, 2, 53) + getText().hashCode();
    }
    hashCode = unknownFields.hashCode() + hashCode * 29;
    memoizedHashCode = hashCode;
    return hashCode;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  @Override
  public final FilterBuilder newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ListDescriptors.fieldAccessorTable);
    fieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, FilterBuilder.class);
    return fieldAccessorTable;
  }

  @Override
  public final FilterBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
    final FilterBuilder builder = new FilterBuilder(builderParent);
    // A builder attached to a parent starts with empty text.
    builder.text = "";
    return builder;
  }

  @Override
  public final boolean isInitialized() {
    final byte initialized = memoizedIsInitialized;
    if (initialized == 1) {
      return true;
    }
    if (initialized == 0) {
      return false;
    }
    // Both count and text must be present; the outcome is cached, so later calls return at once.
    if (!hasCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasText()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
}
