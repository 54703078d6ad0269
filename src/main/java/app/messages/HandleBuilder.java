/*
 * Builds an EventPartial holding one int, handle, and uses bit 1 of bitField to record whether it
 * was set. Values come in through mergeFrom, through u or v for EventPartial instances, or by
 * parsing in mergeFromStream. l() copies the handle into a new message, and a() and o() throw what
 * z returns when that message's m() is false. Its table and descriptor lookups go to
 * UserServiceProto.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class HandleBuilder extends
		H3.p1_2 {
	/**
	 * Only bit value 1 is ever set; m(), l() and mergeFrom all read or set it.
	 */
	public int bitField;
	public int handle;

	@Override
	public final H3.a_2 A(
			H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final H3.a_2 C(
			H3.l2 unknownFields) {
		m = unknownFields;
		L();return this;
	}

	@Override
	public final H3.p1_2 D_4(
			H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (HandleBuilder) super.E_4();
	}

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 fieldaccessortable = UserServiceProto.handleFieldAccessorTable;
		fieldaccessortable.c(EventPartial.class, HandleBuilder.class);
		return fieldaccessortable;
	}

	@Override
	public final H3.p1_2 M_4(
			H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final EventPartial l() {
		EventPartial handle1 = new EventPartial(this);
		int i = 0;
		handle1.memoizedIsInitialized = -1;
		int j = bitField;
		// Without bit 1 the handle is not copied. A builder with bitField 0 and handle 9 yields
		// bitField0 0, and the builder's 9 is never handed to the message.
		if ((j & 1) != 0) {
			i = 0 | 1;
			handle1.handle = this.handle;
		}
		handle1.bitField0 = i;
		K();
		return handle1;
	}

	@Override
	public final boolean m() {
		// Reads the builder's own flag without building: a fresh builder gives false, and one that
		// merged a message carrying a handle gives true.
		return (bitField & 1) != 0;
	}

	public final void mergeFrom(EventPartial messagelite) {
		if (messagelite == EventPartial.DEFAULT_INSTANCE) {
			return;
		}
		// A set incoming handle replaces the builder's value: 5 merged with a message holding 7
		// becomes 7. A message without a handle leaves 5.
		if (messagelite.hasHandle()) {
			int i = messagelite.handle;
			bitField |= 1;
			handle = i;
			L();
		}
		I(messagelite.l);
		L();
	}

	@Override
	public final H3.N1_2 b(
			H3.m_2 input,
			H3.l1_2 extensionRegistry) throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final Object clone() {
		return (HandleBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return EventPartial.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.S0_2 f() {
		return UserServiceProto.handleDescriptor;
	}

	@Override
	public final H3.a_2 n(
			H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.O1_2 a() {
		// The built message's m() decides here, so building without ever setting the handle
		// throws; p() returns the same message without the check.
		EventPartial messageproto = l();
		if (!messageproto.m()) {
			throw z(messageproto);
		} else {
			return messageproto;
		}
	}

	@Override
	public final H3.c_2 o() {
		EventPartial messageproto = l();
		if (!messageproto.m()) {
			throw z(messageproto);
		} else {
			return messageproto;
		}
	}

	@Override
	public final H3.c_2 p() {
		return l();
	}

	@Override
	public final H3.a_2 t_4(
			H3.m_2 input,
			H3.l1_2 extensionRegistry) throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final H3.a_2 u(
			H3.c_2 other) {
		if (other instanceof EventPartial) {
			mergeFrom((EventPartial) other);
			return this;
		} else {
			super.v(other);
			return this;
		}
	}

	@Override
	public final void v(
			H3.c_2 messagelite) {
		if (messagelite instanceof EventPartial) {
			mergeFrom((EventPartial) messagelite);
		} else {
			super.v(messagelite);
			return;
		}
	}

	@Override
	public final H3.a_2 x(
			H3.l2 unknownFields) {
		I(unknownFields);
		return this;
	}

	public HandleBuilder() {
		super(null);
		// reading the default instance makes sure the message class is initialized
		EventPartial defaultInstance = EventPartial.DEFAULT_INSTANCE;
	}

	public HandleBuilder(H3.q1_2 parent) {
		super(parent);
	}

	/**
	 * Only InvalidProtocolBufferException is caught; any other failure leaves messageproto null,
	 * so finally merges nothing.
	 */
	public final void mergeFromStream(H3.m_2 codedinputstream,
			H3.l1_2 extensionregistrylite) throws IOException {
		EventPartial messageproto = null;
		try {
			messageproto = (EventPartial) EventPartial.PARSER.a(codedinputstream, extensionregistrylite);
		} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
			// the partly parsed message is still merged below
			messageproto = (EventPartial) invalidprotocolbufferexception.j;
			throw invalidprotocolbufferexception.f();
		} finally {
			if (messageproto != null) {
				mergeFrom(messageproto);
			}
		}
	}
}
