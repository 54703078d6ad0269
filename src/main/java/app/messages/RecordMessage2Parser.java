package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** Parser for RecordMessage2: fields 1 to 16 in the order of RequestBuilder2. */
public final class RecordMessage2Parser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        RecordMessage2 message = new RecordMessage2();
        registry.getClass();
        H3.h2_2 unknown = H3.l2.n();
        boolean items_Mutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.A();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        message.name_ = input.h();
                        message.bitField0_ |= 1;
                        break;
                    case 18:
                        message.label_ = input.h();
                        message.bitField0_ |= 2;
                        break;
                    case 24:
                        message.count_ = input.o();
                        message.bitField0_ |= 4;
                        break;
                    case 32:
                        message.timestamp_ = input.p();
                        message.bitField0_ |= 8;
                        break;
                    case 40:
                        message.sequence_ = input.p();
                        message.bitField0_ |= 16;
                        break;
                    case 49:
                        message.weight_ = input.i();
                        message.bitField0_ |= 32;
                        break;
                    case 57:
                        message.scale_ = input.i();
                        message.bitField0_ |= 64;
                        break;
                    case 65:
                        message.offset_ = input.i();
                        message.bitField0_ |= 128;
                        break;
                    case 72:
                        message.startTimestamp_ = input.p();
                        message.bitField0_ |= 256;
                        break;
                    case 82:
                        message.category_ = input.h();
                        message.bitField0_ |= 512;
                        break;
                    case 88:
                        message.endTimestamp_ = input.p();
                        message.bitField0_ |= 1024;
                        break;
                    case 97:
                        message.rating_ = input.i();
                        message.bitField0_ |= 2048;
                        break;
                    case 106:
                        if (!items_Mutable) {
                            message.items_ = new ArrayList<>();
                            items_Mutable = true;
                        }
                        message.items_.add((RecordItem) input.q(RecordItem.PARSER, registry));
                        break;
                    case 114:
                        message.state_ = input.h();
                        message.bitField0_ |= 4096;
                        break;
                    case 122:
                        message.owner_ = input.h();
                        message.bitField0_ |= 8192;
                        break;
                    case 130:
                        message.detail_ = input.h();
                        message.bitField0_ |= 16384;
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
            if (items_Mutable) {
                message.items_ = Collections.unmodifiableList(message.items_);
            }
            message.l = unknown.a();
        }
        return message;
    }
}
