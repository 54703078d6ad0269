/*
 * Assembles EmptyMessage instances and merges into them from other messages or from a stream.
 * Stream input goes through mergeFromStream, which parses with EmptyMessage.emptyUnknownFields and
 * then folds the result in through mergeFromMessage. On a parse failure, the partial message
 * carried by the exception is folded in first and the error is then rethrown. Because l() copies
 * no fields from the builder, only the unknown-field set reaches a merge. a() and o() run the new
 * message's m() check and throw when it fails, while l() and p() return the message without that
 * check.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class DataBuilder extends H3.p1_2 {

	public DataBuilder() {
		super(null);
		// Reading the default instance makes sure the message class is initialized
		app.messages.EmptyMessage defaultInstance = app.messages.EmptyMessage.defaultInstance;
	}

	/**
	 * A and M_4 both forward to super.M_4, and n and D_4 both forward to super.D_4, so changing
	 * one method of a pair leaves the other as it was.
	 */
	@Override
	public final H3.a_2 A(H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final H3.a_2 C(H3.l2 unknownFields) {
		this.m = unknownFields;
		this.L();
		return this;
	}

	@Override
	public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (app.messages.DataBuilder) super.E_4();
	}

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 accessorTable = app.messages.EmptyMessageProto.emptyMessageFieldTable;
		accessorTable.c(app.messages.EmptyMessage.class, app.messages.DataBuilder.class);
		return accessorTable;
	}

	@Override
	public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	public final app.messages.EmptyMessage build() {
		return a();
	}

	@Override
	public final app.messages.EmptyMessage a() {
		app.messages.EmptyMessage message = this.l();
		// When the message's own m() reports false, the result of H3.a_2.z for that message is
		// thrown instead of returning it.
		if (!message.m()) {
			throw H3.a_2.z(message);
		}

		return message;
	}

	@Override
	public final app.messages.EmptyMessage l() {
		app.messages.EmptyMessage message = new app.messages.EmptyMessage(this);
		byte notInitialized = -1;
		message.memoizedIsInitialized = notInitialized;
		this.K();
		return message;
	}

	/**
	 * The identity test against the default instance returns before any work, including the L()
	 * call, when there is nothing to merge.
	 */
	public final void mergeFromMessage(app.messages.EmptyMessage other) {
		if (other == app.messages.EmptyMessage.defaultInstance) {
			return;
		}

		this.I(other.l);
		this.L();
	}

	public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
		try {
			app.messages.EmptyMessage partial = null;
			app.messages.EmptyMessage parsed;
			try {
				try {
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					parsed = (app.messages.EmptyMessage) app.messages.EmptyMessage.emptyUnknownFields.a(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e) {
					// The parser stores its partly built message in the exception's j field before
					// throwing, which is what lets the outer catch keep it.
					partial = (app.messages.EmptyMessage) e.j;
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
			// rethrowUnchecked always throws, so this throw never completes; it lets checked
			// exceptions leave without a throws clause.
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
		this.mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final Object clone() {
		return (app.messages.DataBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return app.messages.EmptyMessage.defaultInstance;
	}

	@Override
	public final H3.S0_2 f() {
		return app.messages.EmptyMessageProto.emptyMessageDescriptor;
	}

	@Override
	public final boolean m() {
		return true;
	}

	@Override
	public final H3.a_2 n(H3.Z0_2 field, Object value) {
		super.D_4(field, value);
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
	public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
		this.mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final H3.a_2 u(H3.c_2 other) {
		// Messages of the same type take the local merge; any other type falls back to super.v,
		// the same path v uses.
		if ((other instanceof app.messages.EmptyMessage)) {
			this.mergeFromMessage(((app.messages.EmptyMessage) other));
			return this;
		}

		super.v(other);
		return this;
	}

	@Override
	public final void v(H3.c_2 other) {
		if ((other instanceof app.messages.EmptyMessage)) {
			this.mergeFromMessage(((app.messages.EmptyMessage) other));
			return;
		}

		super.v(other);
	}

	@Override
	public final H3.a_2 x(H3.l2 unknownFields) {
		this.I(unknownFields);
		return this;
	}

	public DataBuilder(H3.q1_2 parent) {
		super(parent);
	}

	/**
	 * T is inferred as RuntimeException at each call site, so the unchecked cast lets the original
	 * throwable, checked or not, pass through unchanged.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
