/*
 * Builds NamedValue messages, keeping four fields and a presence mask in bitField0, with bit 1 for
 * name, 2 for value, 4 for flag and 8 for extra. mergeFromMessage copies each field the other
 * message reports as present and sets its bit. mergeFromStream parses with NamedValue.PARSER and
 * merges the result, merging any partial message from a failed parse before rethrowing. l() copies
 * the fields and the mask into a new message, and a() additionally rejects that message when its
 * m() check fails. The builder's own m() requires both the name bit and the value bit.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class SerialBuilder extends H3.p1_2 {

	/**
	 * Only bits 1, 2, 4 and 8 are read or set in this class.
	 */
	public int bitField0;
	public Serializable name;
	public boolean flag;
	public H3.j_2 value;
	public H3.j_2 extra;

	public SerialBuilder() {
		super(null);
		// Both constructors start name at the empty string and value and extra at the shared
		// H3.j_2.l instance, so l() always has something to copy for them.
		this.name = "";
		this.extra = this.value = H3.j_2.l;
		// Reading the default instance makes sure the message class is initialized
		app.messages.NamedValue defaultInstance = app.messages.NamedValue.defaultInstance;
	}

	@Override
	public final H3.a_2 A(H3.Z0_2 field,
			Object fieldValue) {
		super.M_4(field, fieldValue);
		return this;
	}

	@Override
	public final H3.a_2 C(H3.l2 unknownFields) {
		this.m = unknownFields;
		this.L();
		return this;
	}

	@Override
	public final H3.p1_2 D_4(H3.Z0_2 field, Object fieldValue) {
		super.D_4(field, fieldValue);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (app.messages.SerialBuilder) super.E_4();
	}

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 accessorTable = app.messages.StorageProto.delFileType;
		accessorTable.c(app.messages.NamedValue.class, app.messages.SerialBuilder.class);
		return accessorTable;
	}

	@Override
	public final H3.p1_2 M_4(H3.Z0_2 field, Object fieldValue) {
		super.M_4(field, fieldValue);
		return this;
	}

	@Override
	public final app.messages.NamedValue a() {
		NamedValue message = this.l();
		if (!message.m()) {
			throw H3.a_2.z(message);
		}

		return message;
	}

	@Override
	public final app.messages.NamedValue l() {
		app.messages.NamedValue message = new app.messages.NamedValue(this);
		message.memoizedIsInitialized = -1;
		// name, value and extra are copied whatever their bits say, while flag is copied only with
		// bit 4. For bitField0 = 5, toBits becomes 1 | 4 = 5, flag is copied, and data gets the
		// builder's starting value.
		int fromBits = this.bitField0;
		int toBits;
		if ((fromBits & 1) != 0) {
			toBits = 1;
		} else {
			toBits = 0;
		}

		message.name = this.name;
		if ((fromBits & 2) != 0) {
			toBits |= 2;
		}

		message.data = this.value;
		if ((fromBits & 4) != 0) {
			message.flag = this.flag;
			toBits |= 4;
		}

		if ((fromBits & 8) != 0) {
			toBits |= 8;
		}

		message.extra = this.extra;
		message.bitField0 = toBits;
		this.K();
		return message;
	}

	public final void mergeFromMessage(app.messages.NamedValue namedValue) {
		if (namedValue == app.messages.NamedValue.defaultInstance) {
			return;
		}

		if (namedValue.hasName()) {
			this.bitField0 |= 1;
			this.name = namedValue.name;
			this.L();
		}

		if (namedValue.hasValue()) {
			H3.j_2 otherValue = namedValue.data;
			// getClass throws NullPointerException when the other message's value is null, before
			// any state in this builder changes.
			otherValue.getClass();
			this.bitField0 |= 2;
			this.value = otherValue;
			this.L();
		}

		if (namedValue.hasFlag()) {
			boolean otherFlag = namedValue.flag;
			this.bitField0 |= 4;
			this.flag = otherFlag;
			this.L();
		}

		if (namedValue.hasExtra()) {
			H3.j_2 otherExtra = namedValue.extra;
			otherExtra.getClass();
			this.bitField0 |= 8;
			this.extra = otherExtra;
			this.L();
		}

		// Unknown fields are merged on every call that passes the default-instance check, even
		// when no known field is present.
		this.I(namedValue.l);
		this.L();
	}

	public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistry) {
		try {
			NamedValue partial = null;
			NamedValue parsed;
			try {
				try {
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					parsed = (app.messages.NamedValue) app.messages.NamedValue.PARSER.a(codedInputStream, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					// The partial NamedValue comes from the exception's j field, set by the parser
					// before it throws.
					partial = (app.messages.NamedValue) e.j;
					throw e.f();
				}
			}
			catch (Throwable e) {
				// Keep whatever was read before the failure
				if (partial != null) {
					this.mergeFromMessage(partial);
				}

				throw e;
			}

			this.mergeFromMessage(parsed);
		}
		catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistry) {
		this.mergeFromStream(codedInputStream, extensionRegistry);
		return this;
	}

	@Override
	public final Object clone() {
		return (app.messages.SerialBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return app.messages.NamedValue.defaultInstance;
	}

	@Override
	public final H3.S0_2 f() {
		return app.messages.StorageProto.delFileDescriptor;
	}

	@Override
	public final boolean m() {
		// Both name and value must be set: bitField0 = 3 passes, while 1, 2 or 4 alone fail, and
		// a() then throws.
		int bits = this.bitField0;
		return (bits & 1) != 0 && (bits & 2) != 0;
	}

	@Override
	public final H3.a_2 n(H3.Z0_2 field, Object fieldValue) {
		super.D_4(field, fieldValue);
		return this;
	}

	@Override
	public final H3.c_2 o() {
		return this.a();
	}

	@Override
	public final H3.c_2 p() {
		return this.l();
	}

	@Override
	public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistry) {
		this.mergeFromStream(codedInputStream, extensionRegistry);
		return this;
	}

	@Override
	public final H3.a_2 u(H3.c_2 other) {
		if ((other instanceof app.messages.NamedValue)) {
			this.mergeFromMessage(((app.messages.NamedValue) other));
			return this;
		}

		// Messages that are not NamedValue go to super.v in both u and v.
		super.v(other);
		return this;
	}

	@Override
	public final void v(H3.c_2 other) {
		if ((other instanceof app.messages.NamedValue)) {
			this.mergeFromMessage(((app.messages.NamedValue) other));
			return;
		}

		super.v(other);
	}

	@Override
	public final H3.a_2 x(H3.l2 unknownFields) {
		this.I(unknownFields);
		return this;
	}

	public SerialBuilder(H3.q1_2 parent) {
		super(parent);
		// Sets the same starting values as the no-argument constructor but does not read
		// NamedValue.defaultInstance.
		this.name = "";
		this.extra = this.value = H3.j_2.l;
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
