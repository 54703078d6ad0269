/*
 * Builds RequestMessage instances from an announcement type number and an optional filter item,
 * tracking which of them were set in bitField. mergeFrom(RequestMessage) maps the incoming type
 * number through AnnouncementOperation and merges a nested filter into any existing one.
 * mergeFrom(input, registry) parses through RequestMessage.PARSER and feeds the result, or a
 * partly read message on failure, into that same merge. l() builds without checks, while a() and
 * o() throw when the built message's m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class RequestBuilder extends H3.p1_2 {
	// bit 1: announcement type, bit 2: filter
	public int bitField;
	public Item filter;
	public int announcementType;

	public RequestBuilder() {
		super(null);
		announcementType = 1;
		// reading the default instance makes sure RequestMessage is initialized
		RequestMessage defaultInstance = RequestMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.a_2 A(H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final H3.a_2 C(H3.l2 unknownFields) {
		this.m = unknownFields;
		L();
		return this;
	}

	@Override
	public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (RequestBuilder) super.E_4();
	}

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 table = RequestProto.requestMessage;
		table.c(RequestMessage.class, RequestBuilder.class);
		return table;
	}

	@Override
	public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final RequestMessage a() {
		RequestMessage result = l();
		if (!result.m()) {
			throw H3.a_2.z(result);
		}
		return result;
	}

	@Override
	public final RequestMessage l() {
		RequestMessage result = new RequestMessage(this);
		result.initializedState = -1;
		int fromBits = this.bitField;
		int presenceBits;
		// The type number is copied even when bit 1 is clear, so a message built from a fresh
		// builder carries 1 but marks it absent. The filter is copied only when bit 2 is set.
		if ((fromBits & 1) != 0) {
			presenceBits = 1;
		} else {
			presenceBits = 0;
		}
		result.announcementType = announcementType;
		if ((fromBits & 2) != 0) {
			result.filter = filter;
			presenceBits |= 2;
		}
		result.presenceBits = presenceBits;
		K();
		return result;
	}

	public final void mergeFrom(RequestMessage other) {
		if (other == RequestMessage.DEFAULT_INSTANCE) {
			return;
		}
		if (other.hasAnnouncementType()) {
			int number = other.announcementType;
			AnnouncementOperation type;
			// 1 maps to GET_ALL_ANNOUNCEMENTS and 2 to GET_FILTERED_ANNOUNCEMENTS. Any other
			// number, such as 7, gives null here.
			if (number != 1) {
				if (number != 2) {
					type = null;
				} else {
					type = AnnouncementOperation.GET_FILTERED_ANNOUNCEMENTS;
				}
			} else {
				type = AnnouncementOperation.GET_ALL_ANNOUNCEMENTS;
			}
			// unknown numbers fall back to GET_ALL_ANNOUNCEMENTS
			AnnouncementOperation resolved = type == null ? AnnouncementOperation.GET_ALL_ANNOUNCEMENTS : type;
			this.bitField = 1 | this.bitField;
			// Stores the resolved constant's value instead of the raw number, so an unknown number
			// is not kept as it is.
			announcementType = resolved.value;
			L();
		}
		if (other.hasFilter()) {
			Item value = other.getFilter();
			// Merges instead of replacing only when bit 2 is set and a non-null, non-default
			// filter is already held. The current filter is merged first and the incoming one
			// second, into a FilterBuilder from Item.DEFAULT_INSTANCE, and the built Item is
			// stored.
			if ((this.bitField & 2) != 0
					&& filter != null
					&& filter != Item.DEFAULT_INSTANCE) {
				FilterBuilder builder = (FilterBuilder) Item.DEFAULT_INSTANCE.e();
				builder.mergeFrom(filter);
				builder.mergeFrom(value);
				this.filter = builder.l();
			} else {
				this.filter = value;
			}
			L();
			this.bitField |= 2;
		}
		I(other.l);
		L();
	}

	public final void mergeFrom(H3.m_2 input, H3.l1_2 extensionRegistry) {
		try {
			RequestMessage unfinished = null;
			RequestMessage parsed;
			try {
				try {
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					parsed = (RequestMessage) RequestMessage.PARSER.a(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// e.j supplies the partially read message, which is merged below before the
					// exception propagates.
					unfinished = (RequestMessage) e.j;
					throw e.f();
				}
			} catch (Throwable e) {
				// keep whatever was read before the failure
				if (unfinished != null) {
					mergeFrom(unfinished);
				}
				throw e;
			}
			mergeFrom(parsed);
		} catch (Throwable undeclared) {
			// rethrow passes every Throwable on unchanged, so checked exceptions leave without a
			// throws clause.
			throw rethrow(undeclared);
		}
	}

	@Override
	public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
		mergeFrom(input, extensionRegistry);
		return this;
	}

	@Override
	public final Object clone() {
		return (RequestBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return RequestMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.S0_2 f() {
		return RequestProto.requestDescriptor;
	}

	@Override
	public final boolean m() {
		int bits = this.bitField;
		// Example: bitField 0 gives false and bitField 1 gives true. bitField 3 gives whatever the
		// filter's m() returns, and a null filter is checked as Item.DEFAULT_INSTANCE.
		if ((bits & 1) != 0) {
			if ((bits & 2) != 0) {
				Item value = this.filter;
				if (!(value == null ? Item.DEFAULT_INSTANCE : value).m()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public final H3.a_2 n(H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.c_2 o() {
		return a();
	}

	@Override
	public final H3.c_2 p() {
		return l();
	}

	@Override
	public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
		mergeFrom(input, extensionRegistry);
		return this;
	}

	@Override
	public final H3.a_2 u(H3.c_2 other) {
		// RequestMessage sources take the typed merge, and anything else goes to super.v.
		if (other instanceof RequestMessage) {
			mergeFrom((RequestMessage) other);
			return this;
		}
		super.v(other);
		return this;
	}

	@Override
	public final void v(H3.c_2 other) {
		if (other instanceof RequestMessage) {
			mergeFrom((RequestMessage) other);
			return;
		}
		super.v(other);
	}

	@Override
	public final H3.a_2 x(H3.l2 unknownFields) {
		I(unknownFields);
		return this;
	}

	public RequestBuilder(H3.q1_2 parent) {
		super(parent);
		// Starts announcementType at 1 like the no-argument constructor, so both ways of creating
		// a builder hold the same initial type number.
		announcementType = 1;
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to the inferred T lets the Throwable leave as it is. The return type
		// exists only so callers can write throw rethrow(...).
		throw (T) thrown;
	}
}
