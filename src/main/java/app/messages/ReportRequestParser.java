package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for ReportRequest: tag 8 is the action (unknown numbers are kept as unknown fields), tag 18 the detail. */
public final class ReportRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        ReportRequest message = new ReportRequest();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        {
                            int number = input.j();
                            if (ReportRequestType.forNumber(number) == null) {
                                unknown.s(1, number);
                            } else {
                                message.type = number;
                                message.bitField |= 1;
                            }
                        }
                        break;
                    case 18:
                        {
                            TaggedBlob read = (TaggedBlob) input.q(TaggedBlob.PARSER, registry);
                            if ((message.bitField & 2) != 0 && message.payload != null) {
                                TaggedBlobBuilder builder = message.payload.e();
                                builder.mergeFrom(read);
                                read = builder.l();
                            }
                            message.payload = read;
                            message.bitField |= 2;
                        }
                        break;
                    default:
                        if (!unknown.q(tag, input)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknown.a();
        }
        return message;
    }
}
