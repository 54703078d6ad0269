/*
 * Fills a new ConfigWrapperMessage by handing parseFields a handler that takes tags 8, 16 and 26
 * and sets the matching presence bit.
 */
package app.messages;

/** Parser for ConfigWrapperMessage: the fields it writes; a repeated statistics field merges into the first. */
public final class ConfigWrapperMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ConfigWrapperMessage message = new ConfigWrapperMessage();
        return message.parseFields(input, tag -> {
            // 8, 16 and 26 are (field << 3) | wire type: 1 << 3 | 0, 2 << 3 | 0 and 3 << 3 | 2.
            if (tag == 8) {
                message.handle = input.o();
                message.bitField |= 1;
            } else if (tag == 16) {
                message.startTime = input.p();
                message.bitField |= 2;
            } else if (tag == 26) {
                Measurement stats = (Measurement) input.q(Measurement.PARSER, extensionRegistry);
                // hasStats is read before bit 4 is set, so only a second occurrence of the field
                // merges.
                message.stats = message.hasStats() ? (Measurement) H3.p1_2.mergedMessage(message.stats, stats) : stats;
                message.bitField |= 4;
            } else {
                // Any other tag is left to parseFields by returning false.
                return false;
            }
            return true;
        });
    }
}
