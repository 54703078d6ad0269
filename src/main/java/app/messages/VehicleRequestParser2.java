package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleRequestParser2 extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) throws InvalidProtocolBufferException {
        Profile profile = new Profile();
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
                    switch (i) {
                        case 0:
                            flag = true;
                            break;
                        case 8:
                            profile.bitField0_ |= 1;
                            profile.kind_ = codedinputstream.o();
                            break;
                        case 16:
                            profile.bitField0_ |= 2;
                            profile.level_ = codedinputstream.o();
                            break;
                        case 26:
                            profile.firstName_ = codedinputstream.h();
                            profile.bitField0_ |= 4;
                            break;
                        case 34:
                            profile.lastName_ = codedinputstream.h();
                            profile.bitField0_ |= 8;
                            break;
                        case 42:
                            profile.email_ = codedinputstream.h();
                            profile.bitField0_ |= 0x10;
                            break;
                        case 50:
                            profile.phone_ = codedinputstream.h();
                            profile.bitField0_ |= 0x20;
                            break;
                        case 58:
                            profile.address_ = codedinputstream.h();
                            profile.bitField0_ |= 0x40;
                            break;
                        case 64:
                            profile.bitField0_ |= 0x80;
                            profile.enabled_ = codedinputstream.g();
                            break;
                        case 74:
                            profile.city_ = codedinputstream.h();
                            profile.bitField0_ |= 0x100;
                            break;
                        case 82:
                            profile.country_ = codedinputstream.h();
                            profile.bitField0_ |= 0x200;
                            break;
                        case 88:
                            profile.bitField0_ |= 0x400;
                            profile.score_ = codedinputstream.o();
                            break;
                        case 96:
                            profile.bitField0_ |= 0x800;
                            profile.active_ = codedinputstream.g();
                            break;
                        case 104:
                            profile.bitField0_ |= 0x1000;
                            profile.count_ = codedinputstream.o();
                            break;
                        case 114:
                            profile.zipCode_ = codedinputstream.h();
                            profile.bitField0_ |= 0x2000;
                            break;
                        default:
                            if (unknownfieldsetbuilder.q(i, codedinputstream)) {
                                break;
                            }
                            flag = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    invalidprotocolbufferexception.unfinishedMessage = profile;
                    throw invalidprotocolbufferexception;
                } catch (IOException ioexception) {
                    InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception);
                    invalidprotocolbufferexception1.unfinishedMessage = profile;
                    throw invalidprotocolbufferexception1;
                }
            } catch (Throwable throwable) {
                // keep the unknown fields read so far on the partial message
                profile.l = unknownfieldsetbuilder.a();
                throw throwable;
            }

        }
        profile.l = unknownfieldsetbuilder.a();
        return profile;
    }

}
