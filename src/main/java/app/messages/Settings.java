/*
 * Immutable message with four string fields, keyName, valueName, labelName and hintName, as fields
 * 1 to 4, with presence bits 1, 2, 4 and 8 in bitField0. Each value is kept as either a String or
 * a wire ByteString, and its getter decodes it to a String lazily. writeTo, getSerializedSize,
 * equals and hashCode walk the four fields in field order, act only on those whose bit is set, and
 * then take in the unknown fields. Size and hash are cached after first use, and
 * SessionConfigBuilder produces and copies instances.
 */
package app.messages;

import protobuf.ByteString;
import protobuf.CodedOutputStream;
import protobuf.GeneratedMessageV3;
import protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.Serializable;
import util.Strings;

/**
 * Immutable message: key, value, label, hint
 */
public final class Settings extends GeneratedMessageV3 {
  public Settings(H3.p1_2 builder) {
    super(builder);
  }
  public static final Settings DEFAULT_INSTANCE = new Settings();
  public static final SettingsMessageParser PARSER = new SettingsMessageParser();

  /** A new builder of the credentials message. */
  public static SessionConfigBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Memo for isInitialized: -1 unchecked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized;
  public int bitField0;
  /**
   * Each of the four value fields holds a String or a ByteString; volatile makes a String cached
   * by one thread's getter visible to other threads.
   */
  public volatile Serializable keyName;
  public volatile Serializable valueName;
  public volatile Object labelName;
  public volatile Object hintName;


  /**
   * Default instance: every value is empty and no presence bit is set, so none of the four fields
   * is written.
   */
  public Settings() {
    memoizedIsInitialized = -1;
    keyName = "";
    valueName = "";
    labelName = "";
    hintName = "";
  }

  public final String getKeyName() {
    Serializable obj = keyName;
    if (obj instanceof String) {
      return (String) obj;
    }
    ByteString bytes = (ByteString) obj;
    String value = bytes.toStringUtf8();
    // Cache the decoded text only when the bytes are valid UTF-8.
    if (bytes.isValidUtf8()) {
      keyName = value;
    }
    return value;
  }

  public final String getValueName() {
    // Decodes lazily in the same way as getKeyName; a ByteString that is not valid UTF-8 is
    // decoded again on every call and kept as bytes for writeTo.
    Serializable obj = valueName;
    if (obj instanceof String) {
      return (String) obj;
    }
    ByteString bytes = (ByteString) obj;
    String value = bytes.toStringUtf8();
    if (bytes.isValidUtf8()) {
      valueName = value;
    }
    return value;
  }

  /**
   * Bit 2 marks valueName as set; keyName's bit 1 has no accessor here and is tested inline in
   * writeTo, equals and hashCode.
   */
  public final boolean hasValueName() {
    return (bitField0 & 2) != 0;
  }

  public final String getLabelName() {
    Object obj = labelName;
    if (obj instanceof String) {
      return (String) obj;
    }
    ByteString bytes = (ByteString) obj;
    String value = bytes.toStringUtf8();
    if (bytes.isValidUtf8()) {
      labelName = value;
    }
    return value;
  }

  public final boolean hasLabelName() {
    return (bitField0 & 4) != 0;
  }

  public final String getHintName() {
    Object obj = hintName;
    if (obj instanceof String) {
      return (String) obj;
    }
    ByteString bytes = (ByteString) obj;
    String value = bytes.toStringUtf8();
    if (bytes.isValidUtf8()) {
      hintName = value;
    }
    return value;
  }

  public final boolean hasHintName() {
    return (bitField0 & 8) != 0;
  }

  @Override
  public final SessionConfigBuilder toBuilder() {
    // The default instance has nothing to copy, so a fresh builder is returned without merging.
    if (this == DEFAULT_INSTANCE) {
      return new SessionConfigBuilder();
    }
    final SessionConfigBuilder builder = new SessionConfigBuilder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
    // Fields are written in ascending field number, each only when its bit is set, with unknown
    // fields last.
    if ((bitField0 & 1) != 0) {
      GeneratedMessageV3.writeString(codedOutputStream, 1, keyName);
    }
    if ((bitField0 & 2) != 0) {
      GeneratedMessageV3.writeString(codedOutputStream, 2, valueName);
    }
    if ((bitField0 & 4) != 0) {
      GeneratedMessageV3.writeString(codedOutputStream, 3, labelName);
    }
    if ((bitField0 & 8) != 0) {
      GeneratedMessageV3.writeString(codedOutputStream, 4, hintName);
    }
    unknownFields.writeTo(codedOutputStream);
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    // Example: with bits 1 and 4 set (bitField0 == 5), the size is computeStringSize(1, keyName) +
    // computeStringSize(3, labelName) plus the unknown fields' size; valueName and hintName add
    // nothing.
    int computed = 0;
    if ((bitField0 & 1) != 0) {
      computed = GeneratedMessageV3.computeStringSize(1, keyName);
    }
    if ((bitField0 & 2) != 0) {
      computed += GeneratedMessageV3.computeStringSize(2, valueName);
    }
    if ((bitField0 & 4) != 0) {
      computed += GeneratedMessageV3.computeStringSize(3, labelName);
    }
    if ((bitField0 & 8) != 0) {
      computed += GeneratedMessageV3.computeStringSize(4, hintName);
    }
    computed += unknownFields.getSerializedSize();
    memoizedSize = computed;
    return computed;
  }

  @Override
  public final Settings getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Objects that are not Settings are left to the superclass comparison.
    if (!(obj instanceof Settings)) {
      return super.equals(obj);
    }
    final Settings message = (Settings)obj;
    // Inline presence test for keyName (bit 1); a present empty string differs from an absent one.
    if ((bitField0 & 1) != 0 != ((message.bitField0 & 1) != 0)) {
      return false;
    }
    if ((bitField0 & 1) != 0 && !getKeyName().equals(message.getKeyName())) {
      return false;
    }
    if (hasValueName() != message.hasValueName()) {
      return false;
    }
    if (hasValueName() && !getValueName().equals(message.getValueName())) {
      return false;
    }
    if (hasLabelName() != message.hasLabelName()) {
      return false;
    }
    if (hasLabelName() && !getLabelName().equals(message.getLabelName())) {
      return false;
    }
    if (hasHintName() != message.hasHintName()) {
      return false;
    }
    if (hasHintName() && !getHintName().equals(message.getHintName())) {
      return false;
    }
    return unknownFields.equals(message.unknownFields);
  }

  @Override
  public final int hashCode() {
    // 0 means not computed yet; any other cached value is returned directly.
    int hashCode = memoizedHashCode;
    if (hashCode != 0) {
      return hashCode;
    }
    // Seeded from the descriptor's hash; each present field then passes its field number and its
    // string's hash through Strings.hash, so absent fields leave the value unchanged.
    hashCode = 779 + SettingsDescriptors.setPasswordDescriptor.hashCode();
    if ((bitField0 & 1) != 0) {
      hashCode = Strings.hash(hashCode, 37, 1, 53) + getKeyName().hashCode();
    }
    if (hasValueName()) {
      hashCode = Strings.hash(hashCode, 37, 2, 53) + getValueName().hashCode();
    }
    if (hasLabelName()) {
      hashCode = Strings.hash(hashCode, 37, 3, 53) + getLabelName().hashCode();
    }
    if (hasHintName()) {
      hashCode = Strings.hash(hashCode, 37, 4, 53) + getHintName().hashCode();
    }
    // Unknown fields take part in the hash as they do in equals.
    hashCode = unknownFields.hashCode() + hashCode * 29;
    memoizedHashCode = hashCode;
    return hashCode;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  @Override
  public final SessionConfigBuilder newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    // A new table is built from SettingsDescriptors.setPasswordMessage on each call and bound to
    // Settings and SessionConfigBuilder.
    final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SettingsDescriptors.setPasswordMessage);
    fieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, SessionConfigBuilder.class);
    return fieldAccessorTable;
  }

  @Override
  public final SessionConfigBuilder newBuilderForType(final GeneratedMessageV3.BuilderParent builderParent) {
    // A builder attached to a parent starts with all four values empty.
    final SessionConfigBuilder builder = new SessionConfigBuilder(builderParent);
    builder.valueOne = "";
    builder.valueTwo = "";
    builder.valueThree = "";
    builder.valueFour = "";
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
    // No field is required, so once this point is reached the check succeeds and is cached as 1.
    memoizedIsInitialized = 1;
    return true;
  }
}
