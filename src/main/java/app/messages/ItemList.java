/*
 * Holds an optional value, an optional count and a list of elements, with presence tracked in
 * presenceBits. c() and i() walk the fields in the same order: 1, 2, each element as 3, and then
 * l. c(), hashCode() and m() each cache their result after the first call. Builders are
 * RouteBuilder instances from e(), r(), p() and z(), and only e() and r() fill them from this
 * message.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import k0.Strings;

public final class ItemList extends H3.C1_2 {
	public static final ItemList DEFAULT_INSTANCE = new ItemList();
	public static final ItemListMeta PARSER = new ItemListMeta();

	// bit 1: value, bit 2: count
	public int presenceBits;
	public int value;
	public int count;
	/**
	 * -1 means not yet checked, 0 a failed check and 1 a passed one, as m() reads and stores them.
	 */
	public byte memoizedIsInitialized;
	public List elements;

	public ItemList() {
		memoizedIsInitialized = -1;
		elements = Collections.EMPTY_LIST;
	}

	public final boolean hasCount() {
		return (presenceBits & 2) != 0;
	}

	@Override
	public final RouteBuilder e() {
		// The default instance has nothing to copy, so it skips the merge.
		if (this == DEFAULT_INSTANCE) {
			return new RouteBuilder();
		}
		RouteBuilder builder = new RouteBuilder();
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final int c() {
		// k caches the size. -1 means it has not been computed yet, and any other value is
		// returned as it is.
		int serializedSize = this.k;
		if (serializedSize != -1) {
			return serializedSize;
		}
		int hasValue = presenceBits & 1;
		int i = 0;
		int size;
		if (hasValue != 0) {
			size = H3.n_2.z(1, value);
		} else {
			size = 0;
		}
		if ((presenceBits & 2) != 0) {
			size += H3.n_2.z(2, count);
		}
		// Each element adds the size H3.n_2.C gives for field 3, so an empty list adds nothing.
		for (; i < elements.size(); i++) {
			size += H3.n_2.C(3, (H3.O1_2) elements.get(i));
		}
		return this.k = l.c() + size;
	}

	@Override
	public final H3.c_2 d() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj != this) {
			if (!(obj instanceof ItemList)) {
				return super.equals(obj);
			}
			ItemList other = (ItemList) obj;
			int bits = this.presenceBits;
			// A field is compared only when present in both messages. For example, two messages
			// with value unset but different value fields are still equal if the rest matches.
			if (((bits & 1) != 0 ? 1 : 0) != ((other.presenceBits & 1) != 0 ? 1 : 0)
					|| (bits & 1) != 0 && value != other.value
					|| hasCount() != other.hasCount()
					|| hasCount() && this.count != other.count
					|| !elements.equals(other.elements)
					|| !l.equals(other.l)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int memoized = this.j;
		if (memoized != 0) {
			return memoized;
		}
		int hash = NameProto.batchTrackType.hashCode() + 779;
		if ((presenceBits & 1) != 0) {
			hash = Strings.combineHash(hash, 37, 1, 53) + value;
		}
		if (hasCount()) {
			hash = Strings.combineHash(hash, 37, 2, 53) + count;
		}
		int result = (elements.size() > 0 ? Strings.combineHash(hash, 37, 3, 53) + elements.hashCode() : hash) * 29;
		return this.j = l.hashCode() + result;
	}

	@Override
	public final void i(H3.n_2 output) throws IOException {
		if ((presenceBits & 1) != 0) {
			output.T(1, value);
		}
		if ((presenceBits & 2) != 0) {
			output.T(2, count);
		}
		for (int i = 0; i < elements.size(); i++) {
			output.V(3, (H3.O1_2) elements.get(i));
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
		// Fails at the first element whose own m() is false and caches 0. An empty list passes.
		for (int i = 0; i < elements.size(); i++) {
			if (!((ConfigWrapperMessage) elements.get(i)).m()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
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
		H3.B1_2 table = NameProto.batchTrackMessage;
		table.c(ItemList.class, RouteBuilder.class);
		return table;
	}

	@Override
	public final H3.a_2 z(z3.c_2 parent) {
		RouteBuilder builder = new RouteBuilder(parent);
		builder.steps = Collections.EMPTY_LIST;
		return builder;
	}

	public ItemList(H3.p1_2 builder) {
		super(builder);
	}
}
