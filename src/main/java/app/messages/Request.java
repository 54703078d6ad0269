/*
 * Holds a single int value with a presence bit, and computes size, encoding, equality and hashing
 * over it. m() passes only when the value is present. Builders are SingleValueBuilder instances
 * from e(), r(), p() and z(), and e() and r() copy this message's content.
 */
package app.messages;

import java.io.IOException;
import k0.Strings;

public final class Request extends H3.C1_2 {
	public static final Request DEFAULT_INSTANCE = new Request();
	public static final RequestMeta PARSER = new RequestMeta();

	// bit 1: value
	public int presenceBits;
	public int value;
	/**
	 * Stays -1 until m() runs, then holds 0 or 1. Once set, m() returns the stored answer without
	 * checking presenceBits again.
	 */
	public byte memoizedIsInitialized;

	public Request() {
		memoizedIsInitialized = -1;
	}

	public final boolean hasValue() {
		return (presenceBits & 1) != 0;
	}

	@Override
	public final SingleValueBuilder e() {
		if (this == DEFAULT_INSTANCE) {
			return new SingleValueBuilder();
		}
		SingleValueBuilder builder = new SingleValueBuilder();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final int c() {
		int serializedSize = this.k;
		if (serializedSize != -1) {
			return serializedSize;
		}
		// Example: with bit 1 clear the field size is 0, so the total is just l.c().
		int size = (presenceBits & 1) != 0 ? H3.n_2.z(1, value) : 0;
		return this.k = l.c() + size;
	}

	@Override
	public final H3.c_2 d() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Request)) {
			return super.equals(obj);
		}
		Request other = (Request) obj;
		// Presence must match before values are compared, so an unset value of 0 and a set value
		// of 0 are not equal.
		if (hasValue() != other.hasValue()) {
			return false;
		}
		if (hasValue() && value != other.value) {
			return false;
		}
		if (!l.equals(other.l)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int memoized = this.j;
		if (memoized != 0) {
			return memoized;
		}
		int hash = UserServiceProto.handleRequestDescriptor.hashCode() + 779;
		// Field 1 contributes only when present, and the result is multiplied by 29 before l's
		// hash is added.
		int result = (hasValue() ? Strings.combineHash(hash, 37, 1, 53) + value : hash) * 29;
		return this.j = l.hashCode() + result;
	}

	@Override
	public final void i(H3.n_2 output) throws IOException {
		if ((presenceBits & 1) != 0) {
			output.T(1, value);
		}
		l.i(output);
	}

	@Override
	public final H3.l2 k() {
		return l;
	}

	@Override
	public final boolean m() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		if (!hasValue()) {
			this.memoizedIsInitialized = 0;
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final H3.a_2 p() {
		return DEFAULT_INSTANCE.e();
	}

	@Override
	public final H3.a_2 r() {
		return e();
	}

	@Override
	public final H3.B1_2 x() {
		H3.B1_2 table = UserServiceProto.handleRequestFieldAccessorTable;
		table.c(Request.class, SingleValueBuilder.class);
		return table;
	}

	@Override
	public final H3.a_2 z(z3.c_2 parent) {
		return new SingleValueBuilder(parent);
	}

	public Request(H3.p1_2 builder) {
		super(builder);
	}
}
