/*
 * Parses one PairRecord from a protocol-buffer stream with the same loop, unknown-field handling
 * and partial-result error path as the other parsers. Only two tags are recognised: 8 (field 1)
 * stores start and 16 (field 2) stores end, each also setting its presence bit, 1 or 2, in
 * message.bitField.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class PairRecordParser extends H3.d_2
{
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry)
    {
        try
        {
            PairRecord message = new PairRecord();
            // A null registry throws before any input is read.
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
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
                        // Checks run in order 0, 8, 16, then the unknown-field collector; tag 0
                        // ends the input.
                        if (tag == 0)
                        {
                            done = true;
                            continue;
                        }
                        if (tag == 8)
                        {
                            message.bitField |= 1;
                            message.start = input.o();
                            continue;
                        }
                        if (tag == 16)
                        {
                            message.bitField |= 2;
                            message.end = input.o();
                            continue;
                        }
                        if (unknownFields.q(tag, input))
                        {
                            continue;
                        }
                        // q returning false stops parsing with what has been read so far.
                        done = true;
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // The partly built message is attached so a builder can merge it before
                        // rethrowing.
                        e.j = message;
                        throw e;
                    }
                    catch (IOException e2)
                    {
                        InvalidProtocolBufferException exceptionProto = new InvalidProtocolBufferException(e2);
                        exceptionProto.j = message;
                        throw exceptionProto;
                    }
                }
                catch (Throwable e)
                {
                    // Unknown fields collected before the failure are stored in message.l even on
                    // the error path.
                    message.l = unknownFields.a();
                    throw e;
                }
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
