/*
 * Parses a Projecttions from a coded input stream one tag at a time, filling id, name, fieldThree
 * and fieldFour and setting bits 1, 2, 4 and 8 of its bitField as each is seen. Tags it does not
 * recognise go to a separate builder. That builder's result is stored in l both on success and
 * before any exception escapes, so partial results keep those tags too.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleInfoParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        try {
            Projecttions trackentry = new Projecttions();
            // Throws NullPointerException at once if no registry is passed.
            extensionregistrylite.getClass();
            H3.h2_2 unknownfieldsetbuilder = H3.l2.n();
            boolean flag = false;
            while (!flag) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tags follow the protocol buffer wire format, field number times 8 plus
                        // wire type. So 8 is field 1 as a varint, 18 is field 2 length-delimited,
                        // and 24 and 32 are fields 3 and 4 as varints. A repeated field overwrites
                        // the earlier value.
                        int tag = codedinputstream.A();
                        if (tag != 0) {
                            if (tag == 8) {
                                trackentry.bitField |= 1;
                                trackentry.id = codedinputstream.o();
                                continue;
                            }
                            if (tag == 18) {
                                H3.j_2 bytes = codedinputstream.h();
                                trackentry.bitField |= 2;
                                trackentry.name = bytes;
                                continue;
                            }
                            if (tag == 24) {
                                trackentry.bitField |= 4;
                                trackentry.fieldThree = codedinputstream.p();
                                continue;
                            }
                            if (tag == 32) {
                                trackentry.bitField |= 8;
                                trackentry.fieldFour = codedinputstream.p();
                                continue;
                            }
                            // A zero tag, or an unknown one that q declines, ends the loop.
                            if (unknownfieldsetbuilder.q(tag, codedinputstream)) {
                                continue;
                            }
                        }
                        flag = true;
                    } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                        // Attaching the partly filled entry lets a caller recover what was read
                        // before the error; an IOException is wrapped and tagged the same way.
                        invalidprotocolbufferexception.j = trackentry;
                        throw invalidprotocolbufferexception;
                    } catch (IOException ioexception) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ioexception);
                        wrapped.j = trackentry;
                        throw wrapped;
                    }
                } catch (Throwable throwable) {
                    trackentry.l = unknownfieldsetbuilder.a();
                    throw throwable;
                }
            }
            trackentry.l = unknownfieldsetbuilder.a();
            return trackentry;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
