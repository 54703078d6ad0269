/*
 * Parses a UserProfile from a coded input stream tag by tag, storing each known field and setting
 * its bit in profile.presenceBits, from 1 for the first field up to 0x200 for the tenth. A zero
 * tag, or an unknown tag that q turns down, ends the loop. Unknown fields are attached to the
 * profile on both the normal path and the failure path. A failure hands the partial profile out
 * through the exception's j field and is then rethrown unchecked.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class SerialParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistryLite) {
        try {
            UserProfile profile = new UserProfile();
            // Calling getClass on a null registry throws NullPointerException before any input is
            // read.
            extensionRegistryLite.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        // Tags are the field number times eight plus the wire type: 8, 16, 64 and
                        // 80 are fields 1, 2, 8 and 10 as varints, and 26, 34, 42, 50, 58 and 74
                        // are fields 3 to 7 and 9 as length-delimited values.
                        switch (tag) {
                            case 0:
                                break;

                            case 8:
                                profile.presenceBits |= 1;
                                profile.retryCount = input.o();
                                continue;

                            case 16:
                                profile.presenceBits |= 2;
                                profile.batchSize = input.o();
                                continue;

                            // This case and the five other byte fields read with h() first and set
                            // the bit afterwards, so the bit is set only once h() has returned.
                            case 26: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 4;
                                profile.name = bytes;
                                continue;
                            }

                            case 34: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 8;
                                profile.key = bytes;
                                continue;
                            }

                            case 42: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 0x10;
                                profile.description = bytes;
                                continue;
                            }

                            case 50: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 0x20;
                                profile.owner = bytes;
                                continue;
                            }

                            case 58: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 0x40;
                                profile.region = bytes;
                                continue;
                            }

                            case 64:
                                profile.presenceBits |= 0x80;
                                profile.enabled = input.g();
                                continue;

                            case 74: {
                                H3.j_2 bytes = input.h();
                                profile.presenceBits |= 0x100;
                                profile.label = bytes;
                                continue;
                            }

                            case 80:
                                profile.presenceBits |= 0x200;
                                profile.priority = input.o();
                                continue;

                            default:
                                // A false result from q breaks out of the switch to done = 1,
                                // ending the loop just as tag 0 does.
                                if (!unknownFields.q(tag, input)) {
                                    break;
                                }
                                continue;
                        }
                        done = 1;
                    }
                    catch (InvalidProtocolBufferException e) {
                        // The partly filled profile travels with the exception so a caller can
                        // keep what was read.
                        e.j = profile;
                        throw e;
                    }
                    catch (IOException e) {
                        // Any IOException is wrapped, so callers see only
                        // InvalidProtocolBufferException, still carrying the profile.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = profile;
                        throw wrapped;
                    }
                }
                catch (Throwable e) {
                    // Unknown fields read so far are attached before rethrowing, matching the
                    // normal exit below.
                    profile.l = unknownFields.a();
                    throw e;
                }
            }
            profile.l = unknownFields.a();
            return profile;
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the original throwable passes through
     * unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
