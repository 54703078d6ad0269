/*
 * Decodes one ConfigMessage from the input a field at a time, until a zero tag or a false return
 * from unknown.q ends the loop. Field 1 is an enum number, kept only when ConfigKind.forNumber
 * accepts it. Fields 2 through 10 are nested messages, each read with its own type's parser and
 * merged onto any earlier occurrence of the same field. Each stored field sets one bit in
 * bitField, 1 for field 1 up to 512 for field 10. On failure, the partly filled message leaves
 * with the thrown InvalidProtocolBufferException, and the unknown fields are attached in either
 * case.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ConfigParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            // A fresh message for each call. Parsing fills it in place, and the same object is the
            // partial result attached to any thrown exception.
            ConfigMessage result = new ConfigMessage();
            // Fails fast on a null registry.
            extensionRegistry.getClass();
            // Unknown-field set passed to unknown.q in the default branch and to unknown.s for
            // rejected enum numbers. The finally block stores its a() result in result.l.
            H3.h2_2 unknown = H3.l2.n();
            boolean done = false;
            try {
                while (!done) {
                    // Lets the compiler accept the catch clauses below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.A();
                    // A tag packs the field number and wire type as field << 3 | type, so 8 is
                    // field 1 as a varint and 18 is field 2 length-delimited. Tag 0 is treated as
                    // the end of input.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            int value = input.j();
                            // An enum number that forNumber does not know, say 99, is passed to
                            // unknown.s as field 1. Kind and bit 1 stay untouched, so a later
                            // valid occurrence can still set them.
                            if (ConfigKind.forNumber(value) == null) {
                                unknown.s(1, value);
                                break;
                            }
                            result.bitField |= 1;
                            result.kind = value;
                            break;
                        }
                        case 18: {
                            // If field 2 was already read (bit 2 set), a builder is taken from the
                            // earlier value, so a repeated occurrence merges onto it instead of
                            // replacing it. Fields 3 through 10 repeat this pattern with bits 4
                            // through 512.
                            PositionBuilder builder = (result.bitField & 2) != 0 ? result.value.e() : null;
                            Position parsed = (Position) input.q(Position.parser, extensionRegistry);
                            result.value = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                // Until this point result.value holds only the newly parsed part;
                                // the message built from the merged builder replaces it with the
                                // combined one.
                                result.value = builder.l();
                            }
                            result.bitField |= 2;
                            break;
                        }
                        case 26: {
                            ResponseBuilder builder = (result.bitField & 4) != 0 ? result.location.e() : null;
                            ResponseMessage parsed = (ResponseMessage) input.q(ResponseMessage.parser, extensionRegistry);
                            result.location = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.location = builder.l();
                            }
                            result.bitField |= 4;
                            break;
                        }
                        case 34: {
                            UContentBuilder builder = (result.bitField & 8) != 0 ? result.content.e() : null;
                            RequestMessage parsed = (RequestMessage) input.q(RequestMessage.parser, extensionRegistry);
                            result.content = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.content = builder.l();
                            }
                            result.bitField |= 8;
                            break;
                        }
                        case 42: {
                            HandleBuilder builder = (result.bitField & 16) != 0 ? result.handle.e() : null;
                            HandleMessage parsed = (HandleMessage) input.q(HandleMessage.parser, extensionRegistry);
                            result.handle = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.handle = builder.l();
                            }
                            result.bitField |= 16;
                            break;
                        }
                        // Tag 50 is field 6, length-delimited (6 << 3 | 2 = 50). Its presence bit
                        // is 32, following bit = 1 << (field - 1).
                        case 50: {
                            MeasurementBuilder builder = (result.bitField & 32) != 0 ? result.network.e() : null;
                            NetworkConfig parsed = (NetworkConfig) input.q(NetworkConfig.parser, extensionRegistry);
                            result.network = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.network = builder.l();
                            }
                            result.bitField |= 32;
                            break;
                        }
                        case 58: {
                            OrderBuilder builder = (result.bitField & 64) != 0 ? result.audit.e() : null;
                            Order parsed = (Order) input.q(Order.parser, extensionRegistry);
                            result.audit = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.audit = builder.l();
                            }
                            result.bitField |= 64;
                            break;
                        }
                        case 66: {
                            PointBuilder builder = (result.bitField & 128) != 0 ? result.order.e() : null;
                            Point parsed = (Point) input.q(Point.parser, extensionRegistry);
                            result.order = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.order = builder.l();
                            }
                            result.bitField |= 128;
                            break;
                        }
                        case 74: {
                            LedgerBuilder builder = (result.bitField & 256) != 0 ? result.ledger.e() : null;
                            LedgerMessage parsed = (LedgerMessage) input.q(LedgerMessage.parser, extensionRegistry);
                            result.ledger = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.ledger = builder.l();
                            }
                            result.bitField |= 256;
                            break;
                        }
                        // Field 10, tag 82 = 10 << 3 | 2, is the last handled field and uses bit
                        // 512.
                        case 82: {
                            ValueBuilder builder = (result.bitField & 512) != 0 ? result.identity.e() : null;
                            IdentityMessage parsed = (IdentityMessage) input.q(IdentityMessage.parser, extensionRegistry);
                            result.identity = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                result.identity = builder.l();
                            }
                            result.bitField |= 512;
                            break;
                        }
                        default:
                            // A false return stops the loop just as tag 0 does, keeping what was
                            // read so far.
                            if (!unknown.q(tag, input)) done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException invalid) {
                // Attaching the partial message lets callers, such as the builders' stream
                // mergeFrom, recover the fields decoded before the error.
                invalid.j = result;
                throw invalid;
            } catch (IOException io) {
                // Plain I/O errors are wrapped so callers see one exception type that carries the
                // partial result.
                InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(io);
                invalid.j = result;
                throw invalid;
            } finally {
                // Runs on success and on failure, so a partial message carried by an exception
                // also holds the unknown fields gathered up to that point.
                result.l = unknown.a();
            }
            return result;
        } catch (Throwable thrown) {
            // Both exceptions built above reach the caller unchanged, although a() declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
