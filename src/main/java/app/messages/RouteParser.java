/*
 * Reads an AnnouncementFilter from a coded stream, switching on each tag to fill text, several
 * fields read through stream.g() and a nested Profile range. Each read sets a matching presence
 * bit. Tag 0 or a false return from unknownFields.q ends the loop. On failure the partial message,
 * with unknown fields attached, is thrown inside an InvalidProtocolBufferException so a caller can
 * still use what was read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class RouteParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 stream, H3.l1_2 registryLite) {
        try {
            AnnouncementFilter messenge = new AnnouncementFilter();
            // Fails with NullPointerException at once when no registry is given.
            registryLite.getClass();
            H3.h2_2 unknownFields = H3.l2.n();

            boolean mutable_bitField0_ = false;

            while (!mutable_bitField0_) {
                try {
                    try {
                        int tag = stream.A();
                        // Tags are field number*8 plus wire type: 10 and 42 are fields 1 and 5,
                        // length-delimited (type 2), while 16, 24, 32 and 48 are fields 2, 3, 4
                        // and 6 as varints (type 0). Example: 48 = 6*8 + 0.
                        switch (tag) {
                            case 0:
                                mutable_bitField0_ = true;
                                break;
                            case 10:
                                H3.j_2 bytes = stream.h();
                                messenge.presenceBits |= 1;
                                messenge.text = bytes;
                                break;
                            case 16:
                                messenge.presenceBits |= 2;
                                messenge.active = stream.g();
                                break;
                            case 24:
                                messenge.presenceBits |= 4;
                                messenge.pinned = stream.g();
                                break;
                            case 32:
                                messenge.presenceBits |= 8;
                                messenge.urgent = stream.g();
                                break;
                            case 42:
                                SettingsBuilder4 builder2 = null;
                                // When field 5 was already read, the earlier range is first turned
                                // into builder2; the newly parsed Profile is then passed to
                                // builder2.mergeFrom, and range becomes builder2.l() rather than
                                // the new Profile alone.
                                if ((messenge.presenceBits & 16) != 0) {
                                    builder2 = messenge.range.e();
                                }

                                // The nested message is parsed with Profile.PARSER and the same
                                // registry.
                                Profile messenge2 = messenge.range = (Profile) stream.q(Profile.PARSER, registryLite);
                                if (builder2 != null) {
                                    builder2.mergeFrom(messenge2);
                                    messenge.range = builder2.l();
                                }

                                messenge.presenceBits |= 16;
                                break;
                            case 48:
                                messenge.presenceBits |= 32;
                                messenge.expired = stream.g();
                                break;
                            // Other tags are kept in unknownFields; a false return from q ends
                            // reading just like tag 0.
                            default:
                                if (unknownFields.q(tag, stream)) {
                                    break;
                                }

                                mutable_bitField0_ = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message so builders can merge what was read before
                        // the error.
                        e.j = messenge;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = messenge;
                        throw wrapped;
                    }
                } catch (Throwable t) {
                    // Unknown fields are set before rethrowing so the partial message keeps them.
                    messenge.l = unknownFields.a();
                    throw t;
                }
            }

            messenge.l = unknownFields.a();
            return messenge;
        } catch (Throwable x) {
            throw RouteParser.rethrow(x);
        }

    }

    // Throws a checked exception without declaring it.
    private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
