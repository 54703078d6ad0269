/*
 * Decodes a Vehicle from a coded input stream, storing each recognised field as it arrives and
 * setting one bit of vehicle.bitField per field. Unrecognised tags are collected separately and
 * stored in the Vehicle's l, both on success and before any error leaves. Parse and I/O errors
 * carry the partly built Vehicle in their j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleParser extends H3.d_2
{

	@Override
	public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite)
	{
		try {
			Vehicle vehicle = new Vehicle();
			// Fails fast with NullPointerException when the registry is null.
			extensionregistrylite.getClass();
			H3.h2_2 unknownfieldsetbuilder = H3.l2.n();
			boolean flag = false;
			while (!flag) {
				try {
					try {
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						// A tag is the field number times 8 plus the wire type. So 10, 18, 34, 42,
						// 50 and 58 are fields 1, 2, 4, 5, 6 and 7 as length-delimited bytes,
						// while 24 and 64 are fields 3 and 8 as varints. Bits 0x01 to 0x80 follow
						// field numbers 1 to 8.
						int nBits = codedinputstream.A();
						if (nBits != 0) {
							if (nBits == 10) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = 1 | vehicle.bitField;
								vehicle.name = byteString;
								continue;
							}
							if (nBits == 18) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = vehicle.bitField | 2;
								vehicle.make = byteString;
								continue;
							}
							if (nBits == 24) {
								vehicle.bitField = vehicle.bitField | 4;
								vehicle.year = codedinputstream.g();
								continue;
							}
							if (nBits == 34) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = vehicle.bitField | 8;
								vehicle.model = byteString;
								continue;
							}
							if (nBits == 42) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = vehicle.bitField | 0x10;
								vehicle.color = byteString;
								continue;
							}
							if (nBits == 50) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = vehicle.bitField | 0x20;
								vehicle.engine = byteString;
								continue;
							}
							if (nBits == 58) {
								H3.j_2 byteString = codedinputstream.h();
								vehicle.bitField = vehicle.bitField | 0x40;
								vehicle.notes = byteString;
								continue;
							}
							if (nBits == 64) {
								vehicle.bitField = vehicle.bitField | 0x80;
								vehicle.mileage = codedinputstream.o();
								continue;
							}
							// A zero tag, or an unknown one that q declines, ends decoding; a
							// repeated known tag simply overwrites the earlier value.
							if (unknownfieldsetbuilder.q(nBits, codedinputstream)) {
								continue;
							}
						}
						flag = true;
					}
					catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
						invalidprotocolbufferexception.j = vehicle;
						throw invalidprotocolbufferexception;
					} catch (IOException ioexception) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioexception);
						wrapped.j = vehicle;
						throw wrapped;
					}
				} catch (Throwable throwable) {
					vehicle.l = unknownfieldsetbuilder.a();
					throw throwable;
				}
			}
			vehicle.l = unknownfieldsetbuilder.a();
			return vehicle;
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
