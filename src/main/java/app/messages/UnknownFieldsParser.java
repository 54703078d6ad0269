package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Parser of a message with no declared fields (EmptyRecord, EmptyMessage): every nonzero tag goes
 * into the unknown fields of the message that the given factory creates.
 */
public final class UnknownFieldsParser extends H3.d_2 {
    public final java.util.function.Supplier<H3.C1_2> factory;

    public UnknownFieldsParser(java.util.function.Supplier<H3.C1_2> factory) {
        this.factory = factory;
    }

    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        H3.C1_2 message = factory.get();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            int tag = input.A();
            while (tag != 0 && unknownFields.q(tag, input)) {
                tag = input.A();
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw UnknownFieldsParser.<RuntimeException>rethrow(e);
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw UnknownFieldsParser.<RuntimeException>rethrow(wrapped);
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }

    // Rethrows a checked exception without declaring it, as the other parsers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
