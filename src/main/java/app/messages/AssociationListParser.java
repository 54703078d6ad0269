package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for AssociationList: tags 10 and 16. */
public final class AssociationListParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        AssociationList message = new AssociationList();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        boolean associationsMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        if (!associationsMutable) {
                            message.associations = new ArrayList<>();
                            associationsMutable = true;
                        }
                        message.associations.add((ItemMessage) input.q(ItemMessage.PARSER, registry));
                        break;
                    case 16:
                        message.deleted = input.g();
                        message.bitField0 |= 1;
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
            if (associationsMutable) {
                message.associations = Collections.unmodifiableList(message.associations);
            }
            message.l = unknown.a();
        }
        return message;
    }
}
