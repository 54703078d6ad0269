/*
 * Accumulates four values for a Settings message, recording which were set in presenceBits bits
 * 0x1 to 0x8. buildPartial or the checked build turns them into a Settings. Values arrive through
 * the setters, through mergeFrom from another Settings, or through mergeFromStream, which parses
 * with Settings.PARSER and merges whatever was read. The setters and merges call onChanged after
 * each change.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;
import protobuf.AbstractMessageBuilder;
import protobuf.BuilderParent;
import protobuf.CodedInputStream;
import protobuf.Descriptor;
import protobuf.ExtensionRegistryLite;
import protobuf.FieldAccessorTable;
import protobuf.FieldDescriptor;
import protobuf.Message;
import protobuf.MessageBuilder;
import protobuf.MessageLiteBuilder;
import protobuf.UnknownFieldSet;

public final class SessionConfigBuilder extends AbstractMessageBuilder {

	public int presenceBits;
	public Serializable valueOne;
	public Serializable valueTwo;
	public Object valueThree;
	public Object valueFour;

	public SessionConfigBuilder() {
		super(null);
		this.valueOne = "";
		this.valueTwo = "";
		this.valueThree = "";
		this.valueFour = "";
		// touches the default instance so that Settings is initialized
		Settings unused = Settings.DEFAULT_INSTANCE;
	}

	public SessionConfigBuilder(BuilderParent parent) { super(parent); }

	/** Sets the first value (the user name). */
	public SessionConfigBuilder setValueOne(String value) {
		// Setting the bit marks the value present even when it is an empty string.
		presenceBits |= 0x1;
		valueOne = value;
		onChanged();
		return this;
	}

	/** Sets the second value (the password). */
	public SessionConfigBuilder setValueTwo(String value) {
		presenceBits |= 0x2;
		valueTwo = value;
		onChanged();
		return this;
	}

	/** Sets the third value (the token). */
	public SessionConfigBuilder setValueThree(String value) {
		presenceBits |= 0x4;
		valueThree = value;
		onChanged();
		return this;
	}

	@Override
	public MessageBuilder setField(FieldDescriptor field, Object value) {
		super.setFieldBase(field, value);
		return this;
	}

	@Override
	public AbstractMessageBuilder setFieldBase(FieldDescriptor field, Object value) {
		super.setFieldBase(field, value);
		return this;
	}

	@Override
	public MessageBuilder setFieldInternal(FieldDescriptor field, Object value) {
		super.setFieldBaseChecked(field, value);
		return this;
	}

	@Override
	public MessageBuilder setUnknownFields(UnknownFieldSet unknownFields) {
		this.unknownFields = unknownFields;
		onChanged();
		return this;
	}

	@Override
	public AbstractMessageBuilder setFieldBaseChecked(FieldDescriptor field, Object value) {
		super.setFieldBaseChecked(field, value);
		return this;
	}

	@Override
	public AbstractMessageBuilder cloneBuilder() { return (SessionConfigBuilder)super.cloneBuilder(); }

	@Override
	public Settings build() {
		// Unlike buildPartial, throws when the built Settings reports itself uninitialized.
		Settings result = buildPartial();
		if (!result.isInitialized())
			throw MessageBuilder.newUninitializedMessageException(result); 
		return result;
	}

	@Override
	public Settings buildPartial() {
		Settings result = new Settings(this);
		result.memoizedIsInitialized = -1;
		// Copies the builder's bits to the message one by one. For example, presenceBits 0x5 gives
		// bitField0 0x5, so the message reports the first and third values as set.
		int from = this.presenceBits;
		int to = 0;
		if ((from & 0x1) != 0)
			to |= 0x1; 
		// Values are copied whether or not their bit is set, so unset values carry whatever the
		// builder holds.
		result.keyName = this.valueOne;
		if ((from & 0x2) != 0)
			to |= 0x2; 
		result.valueName = this.valueTwo;
		if ((from & 0x4) != 0)
			to |= 0x4; 
		result.labelName = this.valueThree;
		if ((from & 0x8) != 0)
			to |= 0x8; 
		result.hintName = this.valueFour;
		result.bitField0 = to;
		onBuilt();
		return result;
	}

	@Override
	public MessageBuilder mergeFrom(Message message) {
		// A Settings is merged field by field; any other message goes through the superclass's
		// generic merge.
		if (message instanceof Settings) {
			mergeFrom((Settings)message); 
			return this;
		}
		super.mergeFrom2(message);
		return this;
	}

	@Override
	public void mergeFrom2(Message message) {
		if (message instanceof Settings)
			mergeFrom((Settings)message); 
		else
			super.mergeFrom2(message); 
	}

	public void mergeFrom(Settings value) {
		// The default instance has no bits set, so there is nothing to merge.
		if (value == Settings.DEFAULT_INSTANCE)
			return; 
		// Only values set in the source overwrite this builder. Merging a Settings with only bit
		// 0x2 set replaces the second value and leaves the other three as they were.
		if ((value.bitField0 & 0x1) != 0) {
			this.presenceBits |= 0x1;
			this.valueOne = value.keyName;
			onChanged();
		} 
		if (value.hasValueName()) {
			this.presenceBits |= 0x2;
			this.valueTwo = value.valueName;
			onChanged();
		} 
		if (value.hasLabelName()) {
			this.presenceBits |= 0x4;
			this.valueThree = value.labelName;
			onChanged();
		} 
		if (value.hasHintName()) {
			this.presenceBits |= 0x8;
			this.valueFour = value.hintName;
			onChanged();
		} 
		// Unknown fields are combined with those already held, not replaced.
		mergeUnknownFieldsImpl(value.unknownFields);
		onChanged();
	}

	@Override
	public MessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
		mergeUnknownFieldsImpl(unknownFields);
		return this;
	}

	@Override
	public Object clone() { return (SessionConfigBuilder)super.cloneBuilder(); }

	@Override
	public Message build2() { return build(); }

	@Override
	public Message buildPartial2() { return buildPartial(); }

	@Override
	public Message getDefaultInstanceForType() { return Settings.DEFAULT_INSTANCE; }

	/**
	 * Always true here; the real check happens on the built Settings inside build.
	 */
	@Override
	public boolean isInitialized() { return true; }

	@Override
	public H3.S0_2 getDescriptorForType() {
		return SessionProto.settingsDescriptor;
	}

	@Override
	public FieldAccessorTable internalGetFieldAccessorTable() {
		FieldAccessorTable table = new FieldAccessorTable(SessionProto.settingsFieldAccessorTable);
		table.ensureFieldAccessorsInitialized(Settings.class, SessionConfigBuilder.class);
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

	public void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
		Settings parsed = null;
		try {
			// Parses without the initialization check, so a message missing required values can
			// still be merged.
			parsed = (Settings)Settings.PARSER.parsePartialFrom(input, registry);
		} catch (InvalidProtocolBufferException e) {
			// keep whatever was read before the failure
			parsed = (Settings)e.j;
			// The finally block runs before this exception leaves the method, so the partly read
			// message is merged into the builder first.
			throw e.unwrapIOException();
		} finally {
			if (parsed != null)
				mergeFrom(parsed); 
		} 
	}
}
