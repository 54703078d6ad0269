/*
 * Builds Record5 messages from three builder fields, label, createdAt and updatedAt, which go to
 * the message's name, offset and length. presenceBits records which were set, as bits 1, 2 and 4
 * in that order; mergeFromMessage sets a bit and copies the value for each field present in the
 * other message, and l() carries the bits into the message's bitField. mergeFromStream parses with
 * Record5.PARSER and merges the result, or the partial result on failure, through
 * mergeFromMessage.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class ValueRecordBuilder
        extends H3.p1_2
{
    /**
     * Bit 1 for label, 2 for createdAt, 4 for updatedAt.
     */
    public int presenceBits;
    /**
     * Typed Serializable; mergeFromMessage assigns other.name to it without conversion.
     */
    public Serializable label;
    public long createdAt;
    public long updatedAt;

    public ValueRecordBuilder()
    {
        super(null);
        label = "";
        // Touches the default instance so its class is initialised.
        Record5 defaultInstance = Record5.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value)
    {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet)
    {
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value)
    {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4()
    {
        return (ValueRecordBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H()
    {
        H3.B1_2 table = StorageProto.accountType;
        table.c(
                Record5.class,
                ValueRecordBuilder.class
        );
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value)
    {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Record5 l()
    {
        Record5 record = new Record5(this);
        record.memoizedIsInitialized = -1;
        // Example: presenceBits 5 gives toBits 5; name and length are copied, while offset is not
        // assigned here.
        int bits = presenceBits;
        int toBits = 0;
        if ((bits & 1) != 0)
        {
            toBits = 1;
        }
        // label is copied whether or not bit 1 is set; only the presence bit depends on it.
        record.name = label;
        if ((bits & 2) != 0)
        {
            // createdAt lands in offset, and updatedAt in length.
            record.offset = createdAt;
            toBits |= 2;
        }
        if ((bits & 4) != 0)
        {
            record.length = updatedAt;
            toBits |= 4;
        }
        record.bitField = toBits;
        K();
        return record;
    }

    public final void mergeFromMessage(Record5 other)
    {
        if (other == Record5.DEFAULT_INSTANCE)
        {
            return;
        }
        // The label bit is read from other.bitField directly, while offset and length use
        // hasOffset and hasLength.
        if ((other.bitField & 1) != 0)
        {
            presenceBits |= 1;
            label = other.name;
            L();
        }
        if (other.hasOffset())
        {
            long offset = other.offset;
            presenceBits |= 2;
            createdAt = offset;
            L();
        }
        if (other.hasLength())
        {
            long length = other.length;
            presenceBits |= 4;
            updatedAt = length;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry)
    {
        try
        {
            Record5 partial = null;
            Record5 other;
            try
            {
                try
                {
                    // Lets the checked exception be caught below.
                    if (false)
                    {
                        throw (InvalidProtocolBufferException) null;
                    }
                    other = (Record5) Record5.PARSER.a(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException invalidException)
                {
                    // Recovers the partial Record5 that Record5.PARSER attached to the exception's
                    // field j.
                    partial = (Record5) invalidException.j;
                    throw invalidException.unwrapIOException();
                }
            }
            catch (Throwable e)
            {
                if (partial != null)
                {
                    // Fields read before the failure are merged so the builder keeps them, then
                    // the error is rethrown.
                    mergeFromMessage(partial);
                }
                throw e;
            }
            mergeFromMessage(other);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a()
    {
        Record5 message = l();
        if (message.m())
        {
            return message;
        }
        throw H3.a_2.z(message);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite)
    {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Object clone()
    {
        return (ValueRecordBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d()
    {
        return Record5.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f()
    {
        return StorageProto.accountDescriptor;
    }

    @Override
    public final boolean m()
    {
        // No field needs checking, so the builder reports true unconditionally.
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value)
    {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o()
    {
        Record5 message = l();
        if (message.m())
        {
            return message;
        }
        throw H3.a_2.z(message);
    }

    @Override
    public final H3.c_2 p()
    {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite)
    {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 iMessage)
    {
        // A Record5 merges through mergeFromMessage; any other message type goes to the base
        // class's v, in both u and v.
        if (iMessage instanceof Record5)
        {
            mergeFromMessage((Record5) iMessage);
            return this;
        }
        else
        {
            super.v(iMessage);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 iMessage)
    {
        if (iMessage instanceof Record5)
        {
            mergeFromMessage((Record5) iMessage);
            return;
        }
        else
        {
            super.v(iMessage);
            return;
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet)
    {
        // x passes the set to I, while C assigns it to field m directly.
        I(unknownFieldSet);
        return this;
    }

    public ValueRecordBuilder(H3.q1_2 parent)
    {
        super(parent);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
