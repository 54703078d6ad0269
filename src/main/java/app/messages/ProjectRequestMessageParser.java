package app.messages;

import java.io.IOException;

import messages.ProjectRequest;

/** Parser for ProjectRequestMessage: the fields ProjectRequestMessage writes. */
public final class ProjectRequestMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ProjectRequestMessage message = new ProjectRequestMessage();
        H3.h2_2 unknownFields = H3.l2.n();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        message.type = input.j();
                        message.bits |= 1;
                        break;
                    case 18:
                        message.projectRequest = (ProjectRequest) input.q(ProjectRequest.PARSER, extensionRegistry);
                        message.bits |= 2;
                        break;
                    case 74:
                        message.request = (FlagsValue) input.q(FlagsValue.parser, extensionRegistry);
                        message.bits |= 256;
                        break;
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
