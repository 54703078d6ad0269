/*
 * Message with three optional fields: info (a ManyFieldRecord), number and text, sized and written
 * under the numbers 1, 2 and 3, with presence kept in bits 1, 2 and 4 of bitField. c() adds up the
 * sizes of the present fields plus l and caches the total in k, and i() writes the same fields in
 * the same order, so the two must change together. m() requires all three fields and a complete
 * info, and caches its answer in initialized. equals and hashCode compare presence bits before
 * values. e() returns a TicketBuilder holding a copy of this message's fields, or a bare builder
 * for the shared DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class Ticket extends H3.C1_2 {

	/*
	* Required Fields
	*/
	public volatile Serializable text;
	public ManyFieldRecord info;
	public int bitField;
	public int number;
	/**
	 * Cache for m(): -1 means not yet checked, 0 means incomplete, 1 means complete.
	 */
	public byte initialized;

	public Ticket() {
		this.initialized = -1;
		// text holds either a String or an H3.j_2; it starts as an empty String, and getText
		// converts the other form when it is read.
		this.text = "";
	}

	@Override
	public final H3.c_2 d() {
	  return DEFAULT_INSTANCE;
	}

	public static final Ticket DEFAULT_INSTANCE = new Ticket();

	/*
	* Message Parser
	*/
	public static final TicketMessageParser PARSER = new TicketMessageParser();

	@Override
	public final int c() {
		// -1 marks the size as not yet computed; any other cached value is returned as is.
		int size = this.k;
		if (size != -1) {
			return size;
		}

		size = 0;
		if ((this.bitField & 1) != 0) {
			size += H3.n_2.C(1, getInfo());
		}

		if ((this.bitField & 2) != 0) {
			size += H3.n_2.z(2, this.number);
		}

		if ((this.bitField & 4) != 0) {
			size += H3.C1_2.u(3, this.text);
		}

		size += this.l.c();
		this.k = size;
		return size;
	}

	@Override
	public final H3.l2 k() {
		return this.l;
	}

	@Override
	public final void i(H3.n_2 output) throws IOException {
		if ((this.bitField & 1) != 0) {
			output.V(1, getInfo());
		}

		if ((this.bitField & 2) != 0) {
			output.T(2, this.number);
		}

		if ((this.bitField & 4) != 0) {
			H3.C1_2.B(output, 3, this.text);
		}

		this.l.i(output);
	}

	/*
	* Gets the Info for this Ticket.
	*/
	public final ManyFieldRecord getInfo() {
		// A missing info reads as ManyFieldRecord.DEFAULT_INSTANCE instead of null.
		return this.info == null ? ManyFieldRecord.DEFAULT_INSTANCE : this.info;
	}

	/*
	* Gets the Text for this Ticket.
	*/
	public final String getText() {
		Object ref = this.text;
		if ((ref instanceof String)) {
			return (String) ref;
		} else {
			H3.j_2 bs = (H3.j_2) ref;
			String s = bs.n();
			// The decoded String is stored back only when bs.j() returns true, so later calls can
			// take the String branch.
			if (bs.j()) {
				this.text = s;
			}
			return s;
		}
	}

	public final boolean hasInfo() {
		return (this.bitField & 1) != 0;
	}

	public final boolean hasNumber() {
		return (this.bitField & 2) != 0;
	}

	public final boolean hasText() {
		return (this.bitField & 4) != 0;
	}

	/*
	* Verify that this message has been initialized
	*/
	@Override
	public final boolean m() {
		byte isInitialized = this.initialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0) {
			return false;
		}

		// The check stops at the first missing field and caches 0; info's own m() is consulted
		// only once all three presence bits are set.
		if (!hasInfo()) {
			this.initialized = 0;
			return false;
		}

		if (!hasNumber()) {
			this.initialized = 0;
			return false;
		}

		if (!hasText()) {
			this.initialized = 0;
			return false;
		}

		if (!getInfo().m()) {
			this.initialized = 0;
			return false;
		}

		this.initialized = 1;
		return true;
	}

	public Ticket(H3.p1_2 builder) {
		super(builder);
	}

	@Override
	public final H3.B1_2 x() {
		H3.B1_2 cell = ServiceDescriptors.licenseUserNoteFields;
		cell.c(Ticket.class, TicketBuilder.class);
		return cell;
	}

	@Override
	public final H3.a_2 p() {
		return DEFAULT_INSTANCE.e();
	}

	@Override
	public final H3.a_2 z(
			z3.c_2 parent) {
		TicketBuilder builder = new TicketBuilder(parent);
		builder.text = "";
		return builder;
	}

	@Override
	public final H3.a_2 r() {
		return e();
	}

	@Override
	public final TicketBuilder e() {
		// The default instance has nothing to copy, so it gets a bare builder.
		if (this == DEFAULT_INSTANCE) {
			return new TicketBuilder();
		}
		TicketBuilder builder = new TicketBuilder();
		builder.mergeMessage(this);
		return builder;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Ticket)) {
			// An object that is not a Ticket is passed to the superclass equals rather than
			// rejected here.
			return super.equals(obj);
		}

		Ticket other = (Ticket) obj;
		boolean result = true;
		// Presence bits are compared first, so an unset field only equals another unset field,
		// whatever values the two fields hold.
		result = result && (hasInfo() == other.hasInfo());
		if ((result) && (hasInfo())) {
			result = result && (getInfo().equals(other.getInfo()));
		}
		result = result && (hasNumber() == other.hasNumber());
		if ((result) && (hasNumber())) {
			result = result && (this.number == other.number);
		}
		result = result && (hasText() == other.hasText());
		if ((result) && (hasText())) {
			result = result && (getText()
					.equals(other.getText()));
		}

		result = result && (this.l.equals(other.l));

		return result;
	}

	@Override
	public final int hashCode() {
		int hash = this.j;
		if (hash != 0) {
			return hash;
		}

		// Example with only number set, to 5: hash becomes 779 plus the descriptor's hash, then
		// hash*37+2, then hash*53+5, then hash*29 plus l's hash. A total of exactly 0 is
		// recomputed on every call, since 0 means not cached.
		hash = 779;
		hash = hash + ServiceDescriptors.licenseUserNoteService.hashCode();
		if (hasInfo()) {
			hash = hash * 37 + 1;
			hash = hash * 53 + getInfo().hashCode();
		}

		if (hasNumber()) {
			hash = hash * 37 + 2;
			hash = hash * 53 + this.number;
		}

		if (hasText()) {
			hash = hash * 37 + 3;
			hash = hash * 53 + getText().hashCode();
		}

		hash = hash * 29 + this.l.hashCode();
		this.j = hash;
		return hash;
	}
}
