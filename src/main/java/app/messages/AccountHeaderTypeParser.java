package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

/** Parser for AccountHeaderType: tags 10, 18 and 24. */
public final class AccountHeaderTypeParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        AccountHeaderType message = new AccountHeaderType();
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
                    case 10:
                        {
                            VehicleBatch read = (VehicleBatch) input.q(VehicleBatch.PARSER, registry);
                            if ((message.bitField & 1) != 0 && message.header != null) {
                                FirstNestedBuilder builder = message.header.e();
                                builder.mergeFrom(read);
                                read = builder.l();
                            }
                            message.header = read;
                            message.bitField |= 1;
                        }
                        break;
                    case 18:
                        {
                            Vehicle read = (Vehicle) input.q(Vehicle.PARSER, registry);
                            if ((message.bitField & 2) != 0 && message.body != null) {
                                VehicleRecordBuilder builder = message.body.e();
                                builder.mergeFrom(read);
                                read = builder.l();
                            }
                            message.body = read;
                            message.bitField |= 2;
                        }
                        break;
                    case 24:
                        message.status = input.o();
                        message.bitField |= 4;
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
