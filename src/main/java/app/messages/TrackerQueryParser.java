/*
 * Reads a TrackerQuery from input through parseFields, setting a field and its bit for each tag
 * the lambda recognizes.
 */
package app.messages;

/** Parser for TrackerQuery: the fields TrackerQuery writes. */
public final class TrackerQueryParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        TrackerQuery message = new TrackerQuery();
        return message.parseFields(input, tag -> {
            // Tag 10 is field 1 with wire type 2 (1 × 8 + 2), a length-delimited value. Tag 16 is
            // field 2 as a varint (2 × 8 + 0). Any other tag returns false to parseFields.
            if (tag == 10) {
                message.projectId = input.h();
                message.bits |= 1;
            } else if (tag == 16) {
                message.trackerNumber = input.o();
                message.bits |= 2;
            } else {
                return false;
            }
            return true;
        });
    }
}
