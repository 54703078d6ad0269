/*
 * Parses one ManyFieldRecord from a protocol-buffer stream by reading tags in a loop and
 * dispatching on each value. Scalar fields set a presence bit in message.bitField and store the
 * value read; two repeated fields accept both one-value-per-tag and packed length-delimited
 * encodings, with each list created lazily and tracked in a local bit set. Unrecognised tags go to
 * an unknown-field collector, whose result is stored in message.l when parsing ends. On failure
 * the partly filled message is attached to the exception's field j, so a builder's mergeFromStream
 * can merge what was read before rethrowing.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ManyFieldRecordParser extends H3.d_2
{
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry)
    {
        try
        {
            ManyFieldRecord message = new ManyFieldRecord();
            // A null registry throws before any input is read; the registry is not passed on
            // anywhere else in this method.
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            // Local bits for which repeated lists this parse has created: 32 for firstList, 64 for
            // secondList. They are separate from message.bitField, where 32 and 64 mark thirdLong
            // and fourthInt.
            int mutable_bitField0_ = 0;
            while (!done)
            {
                try
                {
                    try
                    {
                        // Lets the checked exceptions be caught below.
                        if (false)
                        {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.A();
                        switch (tag)
                        {
                            // Tag 0 ends the loop with everything read so far.
                            case 0:
                                done = true;
                                continue;
                            // A tag is the field number shifted left three bits plus the wire
                            // type, so 8 is field 1 with wire type 0; fields 1 to 5 use tags 8 to
                            // 40 and set bits 1 to 16.
                            case 8:
                            {
                                message.bitField |= 1;
                                message.firstInt = input.o();
                                continue;
                            }
                            case 16:
                            {
                                message.bitField |= 2;
                                message.secondInt = input.o();
                                continue;
                            }
                            case 24:
                            {
                                message.bitField |= 4;
                                message.thirdInt = input.o();
                                continue;
                            }
                            case 32:
                            {
                                message.bitField |= 8;
                                message.firstLong = input.p();
                                continue;
                            }
                            case 40:
                            {
                                message.bitField |= 16;
                                message.secondLong = input.p();
                                continue;
                            }
                            case 48:
                            {
                                // The list is created on the first element, so an absent field
                                // leaves firstList as the new message had it.
                                if ((mutable_bitField0_ & 32) == 0)
                                {
                                    message.firstList = H3.C1_2.A();
                                    mutable_bitField0_ |= 32;
                                }
                                ((H3.D1_2) message.firstList).b(input.o());
                                continue;
                            }
                            // Tag 50 is field 6, the same field as tag 48, with wire type 2, so a
                            // packed block of values is read while input.c() stays positive, and
                            // the value input.f returned is handed back to input.e afterwards.
                            case 50:
                            {
                                int oldLimit = input.f(input.t());
                                // In the packed form the list is created only when the block has
                                // something left to read.
                                if ((mutable_bitField0_ & 32) == 0 && input.c() > 0)
                                {
                                    message.firstList = H3.C1_2.A();
                                    mutable_bitField0_ |= 32;
                                }
                                while (input.c() > 0)
                                {
                                    ((H3.D1_2) message.firstList).b(input.o());
                                }
                                input.e(oldLimit);
                                continue;
                            }
                            // Tags 56 and 58 repeat the same two forms for field 7 and secondList,
                            // using local bit 64.
                            case 56:
                            {
                                if ((mutable_bitField0_ & 64) == 0)
                                {
                                    message.secondList = H3.C1_2.A();
                                    mutable_bitField0_ |= 64;
                                }
                                ((H3.D1_2) message.secondList).b(input.o());
                                continue;
                            }
                            case 58:
                            {
                                int oldLimit = input.f(input.t());
                                if ((mutable_bitField0_ & 64) == 0 && input.c() > 0)
                                {
                                    message.secondList = H3.C1_2.A();
                                    mutable_bitField0_ |= 64;
                                }
                                while (input.c() > 0)
                                {
                                    ((H3.D1_2) message.secondList).b(input.o());
                                }
                                input.e(oldLimit);
                                continue;
                            }
                            // Field 8 is a scalar again and takes bit 32 in message.bitField,
                            // continuing after the five earlier scalars.
                            case 64:
                            {
                                message.bitField |= 32;
                                message.thirdLong = input.p();
                                continue;
                            }
                            case 72:
                            {
                                message.bitField |= 64;
                                message.fourthInt = input.o();
                                continue;
                            }
                            case 80:
                            {
                                message.bitField |= 128;
                                message.fifthInt = input.o();
                                continue;
                            }
                            default:
                            {
                                // When q returns false the loop stops as it does at tag 0, keeping
                                // everything read so far.
                                if (unknownFields.q(tag, input))
                                {
                                    continue;
                                }
                                done = true;
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // The partly built message rides on the exception so callers can recover
                        // it.
                        e.j = message;
                        throw e;
                    }
                    catch (IOException e2)
                    {
                        // Other I/O failures are wrapped in an InvalidProtocolBufferException
                        // carrying the same partial message.
                        InvalidProtocolBufferException exceptionProto = new InvalidProtocolBufferException(e2);
                        exceptionProto.j = message;
                        throw exceptionProto;
                    }
                }
                catch (Throwable e)
                {
                    // The failure path runs the same steps as the normal exit below: j is set to
                    // false on each list this parse created, and the collected unknown fields go
                    // into message.l before the error is rethrown.
                    if ((mutable_bitField0_ & 32) != 0)
                    {
                        ((H3.e_2) message.firstList).j = false;
                    }
                    if ((mutable_bitField0_ & 64) != 0)
                    {
                        ((H3.e_2) message.secondList).j = false;
                    }
                    message.l = unknownFields.a();
                    throw e;
                }
            }
            if ((mutable_bitField0_ & 32) != 0)
            {
                ((H3.e_2) message.firstList).j = false;
            }
            if ((mutable_bitField0_ & 64) != 0)
            {
                ((H3.e_2) message.secondList).j = false;
            }
            message.l = unknownFields.a();
            return message;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
