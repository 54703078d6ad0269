/*
 * Decodes one TrackStats message from input. A loop reads tag values with input.A() and sends each
 * known tag to the field it fills, marking that field's bit in bitField0. The loop ends on tag 0,
 * or when _ufs.q returns false for a tag passed to it. In every outcome _ufs.a() is stored into
 * message.l. Any parse failure carries the partly filled message in the exception's j field, so a
 * caller can keep what was read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ExtendedRecordParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            TrackStats message = new TrackStats();
            int tag;

            // Dereferences registry only as a null check: a null registry fails with
            // NullPointerException before any input is read. The registry is not otherwise used in
            // this parser.
            registry.getClass();

            // Created fresh for each call. Every unmatched tag is passed to it in the default
            // branch, and its a() result ends up in message.l.
            H3.h2_2 _ufs = H3.l2.n();
            try {
                boolean done = false;
                while (!done) {
                    try {
                        // Lets the checked catch clauses below compile
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Case labels are protobuf wire tags, equal to field number times eight
                        // plus wire type. So 8 is field 1 as a varint, 18 is field 2
                        // length-delimited, and 72 is field 9 as a varint (72 / 8 = 9, remainder
                        // 0). Field n sets bit 1 << (n - 1), so field 9 sets 256 and field 13 (tag
                        // 104) sets 4096.
                        switch (tag = input.A()) {
                            case 0:
                                // A tag of 0 cannot encode a field, because field numbers start at
                                // 1, so the loop stops here.
                                done = true;
                                break;
                            case 8:
                                message.bitField0 |= 1;
                                message.id = input.o();
                                break;
                            case 18:
                                // For fields 2 to 6, the value from input.h() is stored as
                                // returned. The bit is set only after that read succeeds.
                                H3.j_2 titleView = input.h();
                                message.bitField0 |= 2;
                                message.title = titleView;
                                break;
                            case 26:
                                H3.j_2 artistView = input.h();
                                message.bitField0 |= 4;
                                message.artist = artistView;
                                break;
                            case 34:
                                H3.j_2 albumView = input.h();
                                message.bitField0 |= 8;
                                message.album = albumView;
                                break;
                            case 42:
                                H3.j_2 pathView = input.h();
                                message.bitField0 |= 16;
                                message.path = pathView;
                                break;
                            case 50:
                                H3.j_2 commentView = input.h();
                                message.bitField0 |= 32;
                                message.comment = commentView;
                                break;
                            case 56:
                                message.bitField0 |= 64;
                                message.trackNumber = input.o();
                                break;
                            case 64:
                                message.bitField0 |= 128;
                                message.discNumber = input.o();
                                break;
                            case 72:
                                message.bitField0 |= 256;
                                message.durationMs = input.g();
                                break;
                            case 80:
                                message.bitField0 |= 512;
                                message.startMs = input.g();
                                break;
                            case 88:
                                message.bitField0 |= 1024;
                                message.endMs = input.g();
                                break;
                            case 96:
                                message.bitField0 |= 2048;
                                message.playCount = input.g();
                                break;
                            case 104:
                                message.bitField0 |= 4096;
                                message.lastPlayed = input.g();
                                break;
                            default:
                                // A false return ends parsing early, and the message built so far
                                // is still returned normally.
                                if (!_ufs.q(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partial message lets callers, such as the builders'
                        // mergeFromInput, keep the fields read before the error.
                        e.j = message;
                        throw e;
                    } catch (IOException e) {
                        // Any other I/O failure is wrapped, so callers see one exception type that
                        // also carries the partial message.
                        InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e);
                        invalid.j = message;
                        throw invalid;
                    }
                }
            } finally {
                // Runs on success and failure alike, so the message attached to a thrown exception
                // also has l set.
                message.l = _ufs.a();
            }

            return message;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, so a() needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, and the unchecked cast is not checked at run time, so
        // any throwable passes through as itself. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
