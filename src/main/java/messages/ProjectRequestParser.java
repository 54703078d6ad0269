package messages;

import java.io.IOException;

/** Parser for ProjectRequest: the fields ProjectRequest writes. */
public final class ProjectRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ProjectRequest message = new ProjectRequest();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.projectName = input.h();
                        message.bitField |= 1;
                        break;
                    case 18:
                        message.description = input.h();
                        message.bitField |= 2;
                        break;
                    case 24:
                        message.fixType = input.o();
                        message.bitField |= 4;
                        break;
                    case 33:
                    case 41:
                    case 49:
                    case 57: {
                        int field = tag >>> 3;
                        double value = input.i();
                        if (field == 4)
                            message.latitude = value;
                        else if (field == 5)
                            message.longitude = value;
                        else if (field == 6)
                            message.altitude = value;
                        else
                            message.error = value;
                        message.bitField |= 1 << (field - 1);
                        break;
                    }
                    default:
                        // Fields this message does not know are kept, to be written back.
                        done = !unknownFields.q(tag, input);
                }
            }
        } catch (H3.InvalidProtocolBufferException e) {
            e.j = message;
            throw e;
        } catch (IOException e) {
            H3.InvalidProtocolBufferException wrapped = new H3.InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
        } finally {
            message.l = unknownFields.a();
        }
        return message;
    }
}
