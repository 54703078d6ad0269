/*
 * Fills an AccountHeaderType one tag at a time: create() makes the empty message, and field()
 * stores each known tag's value and sets its presence bit. It returns false for any other tag.
 */
package app.messages;

import java.io.IOException;

/** Parser for AccountHeaderType: tags 10, 18 and 24. */
public final class AccountHeaderTypeParser extends MessageParser<AccountHeaderType> {
    @Override
    protected final AccountHeaderType create() {
        return new AccountHeaderType();
    }

    @Override
    protected final boolean field(AccountHeaderType message, int tag, H3.m_2 input, H3.l1_2 registry, H3.h2_2 unknown)
            throws IOException {
        // Each tag is the field number times 8 plus its low three bits: 10 = 1*8+2, 18 = 2*8+2, 24
        // = 3*8+0.
        switch (tag) {
            case 10:
                VehicleBatch headerRead = (VehicleBatch) input.q(VehicleBatch.PARSER, registry);
                // When a header was already read, the new one is merged over it through the old
                // one's builder instead of replacing it, so fields set only in the earlier one
                // survive.
                if ((message.bitField & 1) != 0 && message.header != null) {
                    FirstNestedBuilder builder = message.header.e();
                    builder.mergeFrom(headerRead);
                    headerRead = builder.l();
                }
                message.header = headerRead;
                message.bitField |= 1;
                return true;
            case 18:
                ItemPayload bodyRead = (ItemPayload) input.q(ItemPayload.PARSER, registry);
                if ((message.bitField & 2) != 0 && message.body != null) {
                    ItemPayloadBuilder builder = message.body.e();
                    builder.mergeFrom(bodyRead);
                    bodyRead = builder.l();
                }
                message.body = bodyRead;
                message.bitField |= 2;
                return true;
            case 24:
                // A repeated status simply overwrites the earlier value.
                message.status = input.o();
                message.bitField |= 4;
                return true;
            default:
                return false;
        }
    }
}
