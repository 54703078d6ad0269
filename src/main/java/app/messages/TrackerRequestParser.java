/*
 * Reads a TrackerRequest through parseFields, setting the action and the query along with their
 * presence bits.
 */
package app.messages;

/** Parser for TrackerRequest: the fields TrackerRequest writes. */
public final class TrackerRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        TrackerRequest message = new TrackerRequest();
        return message.parseFields(input, tag -> {
            // Tag 8 is field 1 as a varint (1 × 8 + 0). Tag 42 is field 5, length-delimited (5 × 8
            // + 2), and is parsed as a whole TrackerQuery. A second tag 42 replaces the query read
            // before it.
            if (tag == 8) {
                message.action = input.j();
                message.bits |= 1;
            } else if (tag == 42) {
                message.query = (TrackerQuery) input.q(TrackerQuery.PARSER, extensionRegistry);
                message.bits |= 16;
            } else {
                return false;
            }
            return true;
        });
    }
}
