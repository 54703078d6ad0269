/*
 * Reads a VehicleRef from a coded input stream: tag 8 (field 1, varint) fills id and sets bit 1,
 * and tag 16 (field 2, varint) fills index and sets bit 2. Other tags go to a separate builder
 * stored in l, and a zero tag or a declined unknown tag ends the loop. Parse and I/O errors carry
 * the partial VehicleRef in j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleRefParser extends H3.d_2 {
	@Override
	public final Object a(H3.m_2 codedInputStream,
			H3.l1_2 extensionregistrylite) {
		try {
			VehicleRef vehicleref = new VehicleRef();
			// A null registry fails here with NullPointerException before any reading.
			extensionregistrylite.getClass();
			H3.h2_2 unknownfieldsetbuilder = H3.l2
					.n();
			boolean flag = false;
			while (!flag) {
				try {
					try {
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						int j_2 = codedInputStream.A();
						if (j_2 != 0) {
							if (j_2 == 8) {
								vehicleref.bitField |= 1;
								vehicleref.id = codedInputStream.o();
								continue;
							}
							if (j_2 == 16) {
								vehicleref.bitField |= 2;
								vehicleref.index = codedInputStream.o();
								continue;
							}
							if (unknownfieldsetbuilder.q(j_2, codedInputStream)) {
								continue;
							}

						}
						flag = true;
					} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
						invalidprotocolbufferexception.j = vehicleref;
						throw invalidprotocolbufferexception;
					} catch (IOException ioexception) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioexception);
						wrapped.j = vehicleref;
						throw wrapped;
					}
				} catch (Throwable throwable) {
					vehicleref.l = unknownfieldsetbuilder.a();
					throw throwable;
				}
			} 

			vehicleref.l = unknownfieldsetbuilder.a();
			return vehicleref;
		} catch (Throwable throwable) {
			// Checked exceptions get out through the sneaky cast in rethrowUnchecked, since no
			// throws clause is declared.
			throw rethrowUnchecked(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
