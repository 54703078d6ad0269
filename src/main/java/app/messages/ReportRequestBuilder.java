/*
 * Mutable builder for ReportRequest messages. It holds a type number and an optional TaggedBlob
 * detail, each guarded by a bit in bitField, and l() copies them into a new record. Data enters
 * through mergeMessage, either from another ReportRequest or from mergeFromStream. mergeFromStream
 * parses with ReportRequest.PARSER and merges even a partly read message before it rethrows the
 * parse error. a() and o() build and then throw for records whose m() check fails, while p()
 * builds without that check. Both constructors start type at 1, the same number mergeMessage falls
 * back to for unrecognised values.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ReportRequestBuilder extends H3.p1_2 {

	public ReportRequestBuilder() {
		  super(null);
		  this.type = 1;
		  // loads the message class with its default instance
		  ReportRequest defaultInstance = ReportRequest.DEFAULT_INSTANCE;
	}

	/**
	 * Bit 1 marks type as set and bit 2 marks detail as set; l() copies exactly these two bits
	 * into the record.
	 */
	public int bitField;
	public int type;
	public TaggedBlob detail;

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 table = ListRecordProto.reportRequestTable;
		table.c(ReportRequest.class, ReportRequestBuilder.class);
		return table;
	}

	@Override
	public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final H3.a_2 A(H3.Z0_2 field,
			Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final ReportRequest l() {
		ReportRequest record = new ReportRequest(this);
		record.initialized = -1;
		int from_bitField = this.bitField;
		int to_bitField = 0;
		if ((from_bitField & 1) != 0) {
			to_bitField |= 1;
		}

		// type is copied whether or not bit 1 is set, so an unset builder hands over its default
		// of 1 while the record's bit 1 stays clear.
		record.type = this.type;
		// detail is copied only when bit 2 is set; otherwise the record's payload is left as the
		// record's constructor made it.
		if ((from_bitField & 2) != 0) {
			record.payload = this.detail;
			to_bitField |= 2;
		}

		record.bitField = to_bitField;
		K();

		return record;
	}

	@Override
	public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
		try {
			ReportRequest parsedMessage = null;
			try {
				try {
					// lets the checked exception handler below compile
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					// On a parse error the partly read message travels in the exception's j field,
					// as TicketParser shows. It is taken out here so the finally block can merge
					// whatever was read before the error is rethrown.
					parsedMessage = (ReportRequest) ReportRequest.PARSER.a(input, extensionRegistry);
				} catch (InvalidProtocolBufferException ibpe) {
					parsedMessage = (ReportRequest) ibpe.j;
					throw ibpe.f();
				}
			} finally {
				if (parsedMessage != null) {
					mergeMessage(parsedMessage);
				}
			}
		} catch (Throwable thrown) {
			// rethrow lets a checked exception leave this method without a throws clause; the same
			// object is thrown again.
			throw rethrow(thrown);
		}
	}

	public final void mergeMessage(ReportRequest o) {
		// Merging the shared default instance changes nothing, and returning early also skips the
		// unknown-field merge at the end.
		if (o == ReportRequest.DEFAULT_INSTANCE) {
			return;
		}
		if (o.hasType()) {
			ReportRequestType v;
			// Numbers 1 to 3 map to named values. Any other number, say 7, reaches default and
			// becomes null, then GET_REPORT_LIST replaces it, so the builder stores 1 rather than
			// 7.
			switch (o.type) {
			default:
				v = null;
				break;
			case 1:
				v = ReportRequestType.GET_REPORT_LIST;
				break;
			case 2:
				v = ReportRequestType.RUN_REPORT;
				break;
			case 3:
				v = ReportRequestType.GET_ACTIVE_PRODUCT_CODES;
			}
			if (v == null) {
				v = ReportRequestType.GET_REPORT_LIST;
			}
			this.bitField |= 1;
			this.type = v.number;
			L();
		}
		if (o.hasDetail()) {
			TaggedBlob value = o.getDetail();
			// When the builder already holds a non-default detail, the two are combined through a
			// fresh TaggedBlob builder with the incoming value merged last; otherwise the incoming
			// detail simply replaces the current one.
			if (((this.bitField & 2) != 0)
					&& (this.detail != null)
					&& (this.detail != TaggedBlob.DEFAULT_INSTANCE)) {
				TaggedBlobBuilder record = TaggedBlob.DEFAULT_INSTANCE.e();
				record.mergeFrom(this.detail);
				record.mergeFrom(value);
				this.detail = record.l();
			} else {
				this.detail = value;
			}
			L();

			this.bitField |= 2;
		}
		I(o.l);
		L();
	}

	@Override
	public final H3.O1_2 a() {
		ReportRequest result = l();
		if (!result.m()) {
			throw H3.a_2.z(result);
		}
		return result;
	}

	@Override
	public final H3.c_2 o() {
		ReportRequest result = l();
		if (!result.m()) {
			throw H3.a_2.z(result);
		}
		return result;
	}

	@Override
	public final boolean m() {
		int from_bitField = this.bitField;
		// A builder whose bit 1 is clear reports incomplete even though type still holds 1 from
		// the constructor, because only the bit counts.
		if ((from_bitField & 1) == 0) {
			return false;
		}
		if ((from_bitField & 2) != 0) {
			// A null detail with bit 2 set is checked as the TaggedBlob default instance.
			TaggedBlob current = this.detail == null ? TaggedBlob.DEFAULT_INSTANCE
					: this.detail;
			if (!current.m()) {
				return false;
			}
		}
		return true;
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
		return (ReportRequestBuilder) super.E_4();
	}

	@Override
	public final Object clone() {
		return (ReportRequestBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return ReportRequest.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.S0_2 f() {
		return ListRecordProto.reportRequestDescriptor;
	}

	@Override
	public final H3.a_2 n(H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.c_2 p() {
		return l();
	}

	@Override
	public final H3.a_2 u(H3.c_2 other) {
		// Another ReportRequest goes through mergeMessage, and any other message goes to the
		// superclass v(); v below follows the same rule.
		if (other instanceof ReportRequest) {
			mergeMessage((ReportRequest) other);
			return this;
		}
		super.v(other);
		return this;
	}

	@Override
	public final void v(H3.c_2 other) {
		if (other instanceof ReportRequest) {
			mergeMessage((ReportRequest) other);
			return;
		}
		super.v(other);
	}

	@Override
	public final H3.a_2 x(H3.l2 unknownFields) {
		I(unknownFields);
		return this;
	}

	/**
	 * Unlike the no-argument constructor, this one does not touch ReportRequest.DEFAULT_INSTANCE.
	 */
	public ReportRequestBuilder(H3.q1_2 parent) {
		super(parent);
		this.type = 1;
	}

	/**
	 * T is inferred as an unchecked type at each call site and the cast is erased at run time, so
	 * the compiler accepts throwing any Throwable from here.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
