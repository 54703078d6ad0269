/*
 * Reads a Profile from a tag stream, one switch case per known tag, until it meets a zero tag or
 * an unknown tag the unknown-field builder declines. Each known field n sets presence bit 1 << (n
 * - 1) in bitField0: field 5 (email, tag 42) sets 0x10, and field 14 (zipCode, tag 114) sets
 * 0x2000. The unknown fields collected in the builder end up in l whether parsing succeeds or
 * fails.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleRequestParser2 extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) throws InvalidProtocolBufferException {
        Profile profile = new Profile();
        // A null registry throws NullPointerException before any read.
        extensionregistrylite.getClass();
        H3.h2_2 unknownfieldsetbuilder;
        boolean flag;
        int i;

        unknownfieldsetbuilder = H3.l2.n();
        flag = false;
        while (!flag) {
            try {
                try {
                    i = codedinputstream.A();
                    // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a
                    // varint, 26 is field 3 length-delimited, and 104 is field 13 as a varint.
                    switch (i) {
                        case 0:
                            flag = true;
                            break;
                        case 8:
                            // Varint cases set their bit before reading, so a failed read leaves
                            // the bit set in the partial message carried by the exception; string
                            // cases set the bit only after the read.
                            profile.bitField0 |= 1;
                            profile.kind = codedinputstream.o();
                            break;
                        case 16:
                            profile.bitField0 |= 2;
                            profile.level = codedinputstream.o();
                            break;
                        case 26:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            profile.firstName = codedinputstream.h();
                            profile.bitField0 |= 4;
                            break;
                        case 34:
                            profile.lastName = codedinputstream.h();
                            profile.bitField0 |= 8;
                            break;
                        case 42:
                            profile.email = codedinputstream.h();
                            profile.bitField0 |= 0x10;
                            break;
                        case 50:
                            profile.phone = codedinputstream.h();
                            profile.bitField0 |= 0x20;
                            break;
                        case 58:
                            profile.address = codedinputstream.h();
                            profile.bitField0 |= 0x40;
                            break;
                        case 64:
                            profile.bitField0 |= 0x80;
                            // Fields 8 and 12 are read with g() rather than o().
                            profile.enabled = codedinputstream.g();
                            break;
                        case 74:
                            profile.city = codedinputstream.h();
                            profile.bitField0 |= 0x100;
                            break;
                        case 82:
                            profile.country = codedinputstream.h();
                            profile.bitField0 |= 0x200;
                            break;
                        case 88:
                            profile.bitField0 |= 0x400;
                            profile.score = codedinputstream.o();
                            break;
                        case 96:
                            profile.bitField0 |= 0x800;
                            profile.active = codedinputstream.g();
                            break;
                        case 104:
                            profile.bitField0 |= 0x1000;
                            profile.count = codedinputstream.o();
                            break;
                        case 114:
                            profile.zipCode = codedinputstream.h();
                            profile.bitField0 |= 0x2000;
                            break;
                        default:
                            // Here break only leaves the switch; the loop ends only when flag is
                            // set, either here or by tag 0.
                            if (unknownfieldsetbuilder.q(i, codedinputstream)) {
                                break;
                            }
                            flag = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    // The partial profile travels on the exception as j, and I/O errors are
                    // wrapped first so callers get one exception type.
                    invalidprotocolbufferexception.j = profile;
                    throw invalidprotocolbufferexception;
                } catch (IOException ioexception) {
                    InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception);
                    invalidprotocolbufferexception1.j = profile;
                    throw invalidprotocolbufferexception1;
                }
            } catch (Throwable throwable) {
                // keep the unknown fields read so far on the partial message
                profile.l = unknownfieldsetbuilder.a();
                throw throwable;
            }

        }
        // Empty input returns a Profile with no bits set.
        profile.l = unknownfieldsetbuilder.a();
        return profile;
    }

}
