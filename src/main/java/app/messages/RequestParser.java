/*
 * Decodes a Record3 from a protobuf input stream by switching on each tag. Fields 1, 4 and 6 are
 * varints read with input.o(), fields 2, 3 and 5 are kept as raw H3.j_2 bytes without decoding,
 * and field 7 is a varint read through input.g(), with each field setting its own bit in
 * bitField0. A repeated field simply overwrites the earlier value. Unknown tags go to an
 * unknown-field set stored in result.l, and errors carry the partial record in the exception's j
 * field before being rethrown unchecked.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class RequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            Record3 result = new Record3();
            Objects.requireNonNull(registry);
            H3.h2_2 unknown = H3.l2.n();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.A();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 8 = (1 << 3) | 0: field 1, varint.
                            case 8: {
                                result.bitField0 |= 0x00000001;
                                result.count = input.o();
                                break;
                            }
                            // 18 = (2 << 3) | 2: field 2, length-delimited; the bytes are stored
                            // as read, so any text decoding happens later.
                            case 18: {
                                H3.j_2 bytes = input.h();
                                result.bitField0 |= 0x00000002;
                                result.name = bytes;
                                break;
                            }
                            case 26: {
                                H3.j_2 bytes = input.h();
                                result.bitField0 |= 0x00000004;
                                result.title = bytes;
                                break;
                            }
                            // 32 = (4 << 3) | 0: field 4, varint, bit 0x8.
                            case 32: {
                                result.bitField0 |= 0x00000008;
                                result.size = input.o();
                                break;
                            }
                            case 42: {
                                H3.j_2 bytes = input.h();
                                result.bitField0 |= 0x00000010;
                                result.label = bytes;
                                break;
                            }
                            // 48 = field 6 and 56 = field 7, both varints, using bits 0x20 and
                            // 0x40.
                            case 48: {
                                result.bitField0 |= 0x00000020;
                                result.rank = input.o();
                                break;
                            }
                            case 56: {
                                result.bitField0 |= 0x00000040;
                                result.enabled = input.g();
                                break;
                            }
                            default: {
                                // Unmapped tags go to the unknown set; a false return stops
                                // parsing without an error, the same as tag 0.
                                if (!unknown.q(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial record rides on the exception so that a caller can merge
                        // what was read.
                        e.j = result;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = result;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Unknown fields read so far are attached before any exception leaves, so the
                    // partial record includes them.
                    result.l = unknown.a();
                    throw e;
                }
            }

            result.l = unknown.a();
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
