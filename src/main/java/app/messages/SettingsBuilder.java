/*
 * Mutable builder that gathers five fields and produces Record messages: keyName, valueName,
 * count, hint and labelName, with presence bits 1, 2, 4, 8 and 16 in bitField0. Values arrive
 * through mergeFrom, either from another Record or by parsing a CodedInputStream with
 * Record.PARSER, and each merged field overwrites the current value and sets its bit. buildPartial
 * copies values and bits into a new Record under that class's field names, and build also rejects
 * a result that fails its check. isInitialized requires the first four bits, while labelName is
 * optional.
 */
package app.messages;

import protobuf.AbstractMessage;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.Descriptors;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageV3;
import H3.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.Serializable;

/**
 * Builder for {@link Record}.
 */
public final class SettingsBuilder extends GeneratedMessageV3.Builder<SettingsBuilder> {
  /**
   * The no-argument builder starts keyName as an empty string and the two byte-valued fields as
   * ByteString.EMPTY.
   */
  public SettingsBuilder() {
    super(null);
    keyName = "";
    labelName = valueName = ByteString.EMPTY;
    // Touches Record so that its default instance is initialized.
    final Record defaultInstance = Record.DEFAULT_INSTANCE;
  }

  public SettingsBuilder(GeneratedMessageV3.BuilderParent builderParent) {
    super(builderParent);
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = RecordDescriptors.fieldAccessorTable;
    fieldAccessorTable.ensureFieldAccessorsInitialized(Record.class, SettingsBuilder.class);
    return fieldAccessorTable;
  }

  /**
   * Presence bits: 1 keyName, 2 valueName, 4 count, 8 hint, 16 labelName.
   */
  public int bitField0;
  public Serializable keyName;
  public H3.j_2 labelName;
  public H3.j_2 valueName;
  public int count;
  public int hint;

  @Override
  public final SettingsBuilder setField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
    super.setField(fieldDescriptor, o);
    return this;
  }

  @Override
  public final SettingsBuilder clone() {
    return (SettingsBuilder)super.clone();
  }

  @Override
  public final Record build() {
    final Record buildPartial = this.buildPartial();
    // When buildPartial.m() is false, the partial result is wrapped in the uninitialized-message
    // exception instead of being returned.
    if (buildPartial.m()) {
      return buildPartial;
    }
    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
  }

  @Override
  public final Record getDefaultInstanceForType() {
    return Record.DEFAULT_INSTANCE;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return RecordDescriptors.descriptor;
  }

  @Override
  public final boolean isInitialized() {
    final int bitField0 = this.bitField0;
    // Example: bitField0 == 0x0F passes, but 0x17 fails because hint's bit 8 is missing; bit 16 is
    // never checked.
    return (bitField0 & 1) != 0 && (bitField0 & 0x2) != 0 && (bitField0 & 0x4) != 0 && (bitField0 & 0x8) != 0;
  }

  @Override
  public final Record buildPartial() {
    final Record result = new Record(this);
    result.memoizedIsInitialized = -1;
    final int bitField0 = this.bitField0;
    // Mapping: keyName to text_, valueName to data_, count to number_, hint to level_, labelName
    // to extra_. The three object fields are copied whatever their bit, so an unset one carries
    // its default, while the two ints are copied only when set; for example, bitField0 == 0x05
    // yields bits 0x05 with number_ set and level_ left alone.
    int toBits = 0;
    if ((bitField0 & 0x1) != 0) {
      toBits = 1;
    }
    result.text_ = this.keyName;
    int withData = toBits;
    if ((bitField0 & 0x2) != 0x0) {
      withData = (toBits | 0x2);
    }
    result.data_ = this.valueName;
    toBits = withData;
    if ((bitField0 & 0x4) != 0x0) {
      result.number_ = this.count;
      toBits = (withData | 0x4);
    }
    int withLevel = toBits;
    if ((bitField0 & 0x8) != 0x0) {
      result.level_ = this.hint;
      withLevel = (toBits | 0x8);
    }
    toBits = withLevel;
    if ((bitField0 & 0x10) != 0x0) {
      toBits = (withLevel | 0x10);
    }
    result.extra_ = this.labelName;
    result.bitField0_ = toBits;
    this.onBuilt();
    return result;
  }

  @Override
  public final SettingsBuilder addRepeatedField(final Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
    super.addRepeatedField(fieldDescriptor, o);
    return this;
  }

  public final void mergeFrom(final Record other) {
    // The default instance carries nothing, so merging it is skipped entirely, unknown fields
    // included.
    if (other == Record.DEFAULT_INSTANCE) {
      return;
    }
    if (other.hasText()) {
      bitField0 |= 1;
      keyName = other.text_;
      onChanged();
    }
    if (other.hasData()) {
      final H3.j_2 data = other.data_;
      // getClass() throws NullPointerException when the source's data_ is null, before this
      // field's bit or value changes.
      data.getClass();
      bitField0 |= 2;
      valueName = data;
      onChanged();
    }
    if (other.hasNumber()) {
      final int number = other.number_;
      bitField0 |= 4;
      count = number;
      onChanged();
    }
    if (other.hasLevel()) {
      final int level = other.level_;
      bitField0 |= 8;
      hint = level;
      onChanged();
    }
    if (other.hasExtra()) {
      final H3.j_2 extra = other.extra_;
      extra.getClass();
      bitField0 |= 16;
      labelName = extra;
      onChanged();
    }
    // Unknown fields are merged after all known fields, and then one more change notification is
    // sent.
    this.mergeUnknownFields(other.k());
    this.onChanged();
  }

  @Override
  public final SettingsBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
    super.setUnknownFields(unknownFields);
    return this;
  }

  private void parseAndMerge(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    Record parsed = null;
    // On a protocol error the partly read message is recovered and merged in the finally block
    // before the unwrapped IOException reaches the caller; any other exception leaves parsed null,
    // so nothing is merged.
    try {
      parsed = (Record)Record.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
    }
    catch (InvalidProtocolBufferException ex) {
      // Keep whatever was read before the failure.
      parsed = (Record)ex.getUnfinishedMessage();
      throw ex.unwrapIOException();
    }
    finally {
      if (parsed != null) {
        this.mergeFrom(parsed);
      }
    }
  }

  @Override
  public final SettingsBuilder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite)
      throws IOException {
    parseAndMerge(codedInputStream, extensionRegistryLite);
    return this;
  }

  @Override
  public final SettingsBuilder mergeFrom(final Message message) {
    // Record inputs take the direct field-by-field merge; other message types fall back to the
    // superclass's generic merge.
    if (message instanceof Record) {
      this.mergeFrom((Record)message);
      return this;
    }
    super.mergeFrom(message);
    return this;
  }

  @Override
  public final SettingsBuilder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
    super.mergeUnknownFields(unknownFieldSet);
    return this;
  }
}
