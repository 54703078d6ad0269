/*
 * Parses a TicketData record from an input stream tag by tag, setting a presence bit for each
 * known field it reads. It stops at tag 0, or when unknownFieldsBuilder.q returns false for an
 * unrecognised tag. Errors carry the partly filled record in their j field, and the finally block
 * attaches the unknown fields gathered so far on every path.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class TicketParser extends H3.d_2 {

	@Override
	public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
		try {
			TicketData record = new TicketData();
			// A null registry is rejected before any input is read; the NullPointerException then
			// leaves through the outer catch unchanged.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			H3.h2_2 unknownFieldsBuilder = H3.l2.n();
			boolean done = false;
			try {
				while (!done) {
					// lets the checked exception handlers below compile
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					int tag = input.A();
					// As in protobuf's key encoding, a tag is the field number times 8 plus the
					// wire type. For example, 10 = 1*8+2 is field 1 as length-delimited bytes, and
					// 16 and 24 are fields 2 and 3 as varints.
					switch (tag) {
						case 0 :
							done = true;
							break;
						case 10 :
							H3.j_2 value = input.h();
							record.bitField |= 1;
							record.data = value;
							break;
						case 16 :
							record.bitField |= 2;
							record.firstValue = input.o();
							break;
						case 24 :
							record.bitField |= 4;
							record.secondValue = input.o();
							break;
						default :
							if (!unknownFieldsBuilder.q(tag,
									input)) {
								done = true;
							}
							break;
					}
				}
			} catch (InvalidProtocolBufferException ibpe) {
				ibpe.j = record;
				throw ibpe;
			} catch (IOException ioe) {
				// A plain I/O error is wrapped, so callers see one exception type that still
				// carries the partial record.
				final InvalidProtocolBufferException opbe = new InvalidProtocolBufferException(ioe);

				opbe.j = record;
				throw opbe;
			} finally {
				record.l = unknownFieldsBuilder.a();
			}
			return record;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
