/*
 * Builds IntLongMessage values from an int field and a long field, set directly, copied from
 * another message, or read from a coded input stream. Each field has its own bit in bitField0, and
 * mergeFromMessage copies only the fields whose presence is set on the source. mergeFromStream
 * parses a whole message with IntLongMessage.parser and then passes it to mergeFromMessage, so
 * both input paths share one merge rule. l() copies the set fields and bits into a new message,
 * and o() and a() also require both fields to be present.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class IntLongMessageBuilder extends H3.p1_2 {
    /**
     * Presence bits: 1 means intValue is set and 2 means longValue is set. l() copies them into
     * the built message.
     */
    public int bitField0;
    public long longValue;
    public int intValue;

    public IntLongMessageBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    public IntLongMessageBuilder() {
        super(null);
        // reading the default instance makes sure the message class is initialized
        IntLongMessage defaultInstance = IntLongMessage.defaultInstance;
    }

    @Override
    public final Object clone() {
        // Delegates to E_4 and casts the result, so clone() and E_4() give the same copy.
        return (IntLongMessageBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (IntLongMessageBuilder) super.E_4();
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object obj) {
        // n and D_4 both forward to the superclass D_4 and return this builder so calls can be
        // chained.
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = UserServiceProto.keyRequestAccessorTable;
        // Registers the message class and builder class with the shared table before returning it.
        fieldAccessorTable.c(IntLongMessage.class, IntLongMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // u and v merge an IntLongMessage field by field. Any other message type goes to the
        // superclass v.
        if (message instanceof IntLongMessage) {
            mergeFromMessage((IntLongMessage) message);
            return this;
        } else {
            super.v(message);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof IntLongMessage) {
            mergeFromMessage((IntLongMessage) message);
        } else {
            super.v(message);
        }
    }

    public final void mergeFromStream(
            H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            IntLongMessage parsedMessage = null;

            try {
                parsedMessage = (IntLongMessage) IntLongMessage.parser
                        .a(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The IntLongMessage held in the exception's j field is kept, so the finally block
                // still merges it before e.f() is thrown.
                parsedMessage = (IntLongMessage) e.j;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from the parse, checked or not, leaves unchanged through sneakyThrow
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void mergeFromMessage(IntLongMessage intLongMessage) {
        // The shared default instance is recognised by identity and skipped. An equal but distinct
        // instance still goes through the checks below.
        if (intLongMessage == IntLongMessage.defaultInstance) {
            return;
        }

        // Only fields set on the source overwrite this builder. For example, a source with only
        // intValue = 5 sets bit 1, stores 5, and leaves longValue and bit 2 as they were.
        if (intLongMessage.hasIntValue()) {
            int intValue = intLongMessage.intValue;
            this.bitField0 |= 1;
            this.intValue = intValue;
            L();
        }

        if (intLongMessage.hasLongValue()) {
            long longValue = intLongMessage.longValue;
            this.bitField0 |= 2;
            this.longValue = longValue;
            L();
        }

        I(intLongMessage.l);
        L();
    }

    @Override
    public final H3.c_2 d() {
        return IntLongMessage.defaultInstance;
    }

    @Override
    public final boolean m() {
        // Both fields are required. bitField0 = 3 passes, while 1 or 2 fails.
        int requiredFields = bitField0;
        return (requiredFields & 1) != 0 && (requiredFields & 2) != 0;
    }

    @Override
    public final H3.S0_2 f() {
        return UserServiceProto.keyRequestDescriptor;
    }

    @Override
    public final H3.c_2 o() {
        IntLongMessage message = l();

        // The message is built unchecked first, and the exception from H3.a_2.z is thrown if its
        // m() is false. p() returns l() with no check.
        if (!message.m())
            throw H3.a_2.z(message);

        return message;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.O1_2 a() {
        IntLongMessage message = l();

        if (!message.m())
            throw H3.a_2.z(message);

        return message;
    }

    @Override
    public final IntLongMessage l() {
        IntLongMessage message = new IntLongMessage(this);
        // storage rebuilds the message's presence bits from only the copied fields. For example,
        // bitField0 = 2 gives storage = 2 and a message carrying only longValue.
        int bitField = bitField0;
        int storage = 0;

        // -1 is the value the message classes here treat as a not-yet-computed initialization
        // check.
        message.memoizedIsInitialized = -1;
        if ((bitField & 1) != 0) {
            message.intValue = intValue;
            storage = 1;
        }

        if ((bitField & 2) != 0) {
            message.longValue = longValue;
            storage |= 2;
        }

        message.bitField0 = storage;
        K();
        return message;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        // Unlike x, which passes the set to I, C assigns it to field m outright and then calls
        // L().
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object obj) {
        // A and M_4 forward to the superclass M_4 and return this builder.
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the erased cast lets a checked
        // exception through. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
