/*
 * Builds EmptyRecord2 messages; the builder keeps no field values of its own beyond what the
 * H3.p1_2 base holds. Input arrives either as another EmptyRecord2, merged by mergeFromMessage, or
 * as a stream parsed by EmptyRecord2.parser inside mergeFromStream, which merges the parsed result
 * the same way. l() creates the message from the builder, and a() and o() also check m() on the
 * result before returning it. Most interface overrides forward to the base class and return this
 * so calls can be chained.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class EmptyRecordBuilder2
        extends H3.p1_2
{
    public EmptyRecordBuilder2()
    {
        // The no-argument constructor passes a null parent; the constructor near the end of the
        // class passes a given parent through instead.
        super(null);
        // Touches the default instance so its class is initialised.
        EmptyRecord2 defaultInstance = EmptyRecord2.defaultInstance;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value)
    {
        // A and M_4 both go through super.M_4, and n and D_4 both go through super.D_4, so each
        // pair differs only in its declared return type.
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet)
    {
        // C assigns the set straight to field m, unlike x, which hands it to I.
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
        return (EmptyRecordBuilder2) super.E_4();
    }

    @Override
    public final H3.B1_2 H()
    {
        // The same shared table object is given this message and builder class through c on every
        // call, then returned.
        H3.B1_2 table = ServiceDescriptors.storeListFields;
        table.c(
                EmptyRecord2.class,
                EmptyRecordBuilder2.class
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
    public final EmptyRecord2 l()
    {
        EmptyRecord2 ex = new EmptyRecord2(this);
        // The new message's cached check result is reset to -1 before K() runs.
        ex.memoizedIsInitialized = -1;
        K();
        return ex;
    }

    public final void mergeFromMessage(EmptyRecord2 other)
    {
        // A reference comparison with the default instance skips the merge; any other instance
        // contributes only its field l, which the parsers fill from unknownFields.a().
        if (other == EmptyRecord2.defaultInstance)
        {
            return;
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry)
    {
        try
        {
            EmptyRecord2 partial = null;
            EmptyRecord2 other;
            try
            {
                try
                {
                    // Lets the checked exception be caught below.
                    if (false)
                    {
                        throw (InvalidProtocolBufferException) null;
                    }
                    other = (EmptyRecord2) EmptyRecord2.parser.a(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException invalidException)
                {
                    // Parsers store the partly read message in the exception's field j before
                    // throwing, so it can be recovered here.
                    partial = (EmptyRecord2) invalidException.j;
                    throw invalidException.unwrapIOException();
                }
            }
            catch (Throwable e)
            {
                if (partial != null)
                {
                    // Whatever was read before the failure is merged first, then the error is
                    // rethrown, so the builder keeps the partial data.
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
        EmptyRecord2 message = l();
        if (message.m())
        {
            return message;
        }
        // Thrown when m() on the built message returns false; p() builds without this check.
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
        return (EmptyRecordBuilder2) super.E_4();
    }

    @Override
    public final H3.c_2 d()
    {
        return EmptyRecord2.defaultInstance;
    }

    @Override
    public final H3.S0_2 f()
    {
        return ServiceDescriptors.storeListService;
    }

    @Override
    public final boolean m()
    {
        // With no fields to check, the builder reports true unconditionally.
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
        EmptyRecord2 message = l();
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
        // An EmptyRecord2 takes the direct merge; any other message type falls back to the base
        // class's v, in both u and v.
        if (iMessage instanceof EmptyRecord2)
        {
            mergeFromMessage((EmptyRecord2) iMessage);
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
        if (iMessage instanceof EmptyRecord2)
        {
            mergeFromMessage((EmptyRecord2) iMessage);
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
        I(unknownFieldSet);
        return this;
    }

    public EmptyRecordBuilder2(H3.q1_2 parent)
    {
        super(parent);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
