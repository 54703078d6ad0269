/*
 * Parses a Response2 from a stream one tag at a time, setting presence bits in message.bitField0_
 * as fields arrive. A nested message field that appears more than once is merged with the earlier
 * value rather than replaced. The two repeated fields collect into lists that are made
 * unmodifiable once parsing ends. Any failure attaches the partial message to the exception, after
 * the same list and unknown-field finishing steps have run.
 */
package app.messages;

import H3.d_2;
import H3.h2_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ResponseParser2 extends d_2 {
    @Override
    public final Object a(m_2 input, l1_2 extensionRegistry) throws InvalidProtocolBufferException {
        Response2 message = new Response2();
        extensionRegistry.getClass();
        h2_2 unknownFields = l2.n();
        boolean done = false;
        // Tracks which repeated lists this parse has allocated: 128 for field10_ and 512 for
        // field12_. These differ from message.bitField0_, where 128 and 512 mark field11_ and
        // field14_.
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.A();
                    // Each case is a standard protobuf tag, field number times 8 plus wire type.
                    // For example, 8 is field 1 as a varint, 18 is field 2 length-delimited, 82 is
                    // field 10, and 104 is field 13 as a varint.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.j();
                            ResponseType value = ResponseType.forNumber(rawValue);
                            // A number that ResponseType does not define is kept as unknown field
                            // 1 with its raw value, and the type's presence bit is left unset.
                            if (value == null) {
                                unknownFields.s(1, rawValue);
                                break;
                            } else {
                                message.bitField0_ |= 1;
                                message.type_ = rawValue;
                                break;
                            }
                        case 18:
                            ResponseField2Builder subBuilder = null;
                            // A repeated occurrence of field 2 is merged: the earlier value is
                            // loaded into a builder, the newly parsed value is merged over it, and
                            // the result is rebuilt. With two field-2 entries in the stream, the
                            // second overrides only the fields it sets.
                            if ((message.bitField0_ & 2) != 0) {
                                subBuilder = message.field2_.e();
                            }
                            message.field2_ = (ResponseField2) input.q(ResponseField2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(message.field2_);
                                message.field2_ = subBuilder.l();
                            }
                            message.bitField0_ |= 2;
                            break;
                        case 26:
                            ResponseField3Builder subBuilder2 = null;
                            if ((message.bitField0_ & 4) != 0) {
                                subBuilder2 = message.field3_.e();
                            }
                            message.field3_ = (ResponseField3) input.q(ResponseField3.PARSER, extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(message.field3_);
                                message.field3_ = subBuilder2.l();
                            }
                            message.bitField0_ |= 4;
                            break;
                        case 34:
                            ResponseField4Builder subBuilder3 = null;
                            if ((message.bitField0_ & 8) != 0) {
                                subBuilder3 = message.field4_.e();
                            }
                            message.field4_ = (ResponseField4) input.q(ResponseField4.PARSER, extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(message.field4_);
                                message.field4_ = subBuilder3.l();
                            }
                            message.bitField0_ |= 8;
                            break;
                        case 42:
                            ResponseField5Builder subBuilder4 = null;
                            if ((message.bitField0_ & 16) != 0) {
                                subBuilder4 = message.field5_.e();
                            }
                            message.field5_ = (ResponseField5) input.q(ResponseField5.PARSER, extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(message.field5_);
                                message.field5_ = subBuilder4.l();
                            }
                            message.bitField0_ |= 16;
                            break;
                        case 50:
                            ResponseField6Builder subBuilder5 = null;
                            if ((message.bitField0_ & 32) != 0) {
                                subBuilder5 = message.field6_.e();
                            }
                            message.field6_ = (ResponseField6) input.q(ResponseField6.PARSER, extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom(message.field6_);
                                message.field6_ = subBuilder5.l();
                            }
                            message.bitField0_ |= 32;
                            break;
                        case 58:
                            ResponseField7Builder subBuilder6 = null;
                            if ((message.bitField0_ & 64) != 0) {
                                subBuilder6 = message.field7_.e();
                            }
                            message.field7_ = (ResponseField7) input.q(ResponseField7.PARSER, extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(message.field7_);
                                message.field7_ = subBuilder6.l();
                            }
                            message.bitField0_ |= 64;
                            break;
                        case 82:
                            // The first element of field 10 allocates a fresh list; later elements
                            // are appended to that same list.
                            if ((mutable_bitField0_ & 128) == 0) {
                                message.field10_ = new ArrayList<>();
                                mutable_bitField0_ |= 128;
                            }
                            message.field10_.add((ResponseField10) input.q(ResponseField10.PARSER, extensionRegistry));
                            break;
                        case 90:
                            ResponseField11Builder subBuilder7 = null;
                            if ((message.bitField0_ & 128) != 0) {
                                subBuilder7 = message.field11_.e();
                            }
                            message.field11_ = (ResponseField11) input.q(ResponseField11.PARSER, extensionRegistry);
                            if (subBuilder7 != null) {
                                // field11_ is merged through mergeFromMessage, where the other
                                // nested fields use mergeFrom.
                                subBuilder7.mergeFromMessage(message.field11_);
                                message.field11_ = subBuilder7.l();
                            }
                            message.bitField0_ |= 128;
                            break;
                        case 98:
                            if ((mutable_bitField0_ & 512) == 0) {
                                message.field12_ = new ArrayList<>();
                                mutable_bitField0_ |= 512;
                            }
                            message.field12_.add((ResponseField12) input.q(ResponseField12.PARSER, extensionRegistry));
                            break;
                        case 104:
                            // field13_ is a plain value, so a later occurrence simply overwrites
                            // the earlier one.
                            message.bitField0_ |= 256;
                            message.field13_ = input.o();
                            break;
                        case 114:
                            ResponseField14Builder subBuilder8 = null;
                            if ((message.bitField0_ & 512) != 0) {
                                subBuilder8 = message.field14_.e();
                            }
                            message.field14_ = (ResponseField14) input.q(ResponseField14.PARSER, extensionRegistry);
                            if (subBuilder8 != null) {
                                subBuilder8.mergeFrom(message.field14_);
                                message.field14_ = subBuilder8.l();
                            }
                            message.bitField0_ |= 512;
                            break;
                        default:
                            // Unrecognized tags are kept as unknown fields; parsing stops when q
                            // returns false.
                            if (!unknownFields.q(tag, input)) {
                                done = true;
                                break;
                            }
                            else break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Gives the caller the partly parsed message through the exception.
                    e.j = message;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                    wrapped.j = message;
                    throw wrapped;
                }
            } catch (Throwable e) {
                // Runs on any failure, so the partial message attached to the exception already
                // has unmodifiable lists and its unknown fields.
                if ((mutable_bitField0_ & 128) != 0) {
                    message.field10_ = Collections.unmodifiableList(message.field10_);
                }
                if ((mutable_bitField0_ & 512) != 0) {
                    message.field12_ = Collections.unmodifiableList(message.field12_);
                }
                message.l = unknownFields.a();
                throw e;
            }
        }
        // Only lists this parse allocated are wrapped; a repeated field that never appeared is
        // left as the message had it.
        if ((mutable_bitField0_ & 128) != 0) {
            message.field10_ = Collections.unmodifiableList(message.field10_);
        }
        if ((mutable_bitField0_ & 512) != 0) {
            message.field12_ = Collections.unmodifiableList(message.field12_);
        }
        message.l = unknownFields.a();
        return message;
    }
}
