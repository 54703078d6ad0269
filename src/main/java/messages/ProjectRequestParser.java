/*
 * Reads a ProjectRequest through parseFields: each tag is matched to a field, the value is stored
 * straight into the message and that field's bit is set.
 */
package messages;

/** Parser for ProjectRequest: the fields ProjectRequest writes. */
public final class ProjectRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ProjectRequest message = new ProjectRequest();
        return message.parseFields(input, tag -> {
            // The field number is the tag without its low three bits: tag 33 gives 33 >>> 3 = 4
            // and 33 & 7 = 1, so it is read as latitude.
            int field = tag >>> 3;
            if (tag == 10) {
                message.projectName = input.h();
            } else if (tag == 18) {
                message.description = input.h();
            } else if (tag == 24) {
                message.fixType = input.o();
            } else if (field >= 4 && field <= 7 && (tag & 7) == 1) {
                double value = input.i();
                if (field == 4)
                    message.latitude = value;
                else if (field == 5)
                    message.longitude = value;
                else if (field == 6)
                    message.altitude = value;
                else
                    message.error = value;
            } else {
                return false;
            }
            // Reached only for a matched tag, so tag 10 sets bit 1 and field 7 sets bit 64;
            // unmatched tags return false first and leave bitField unchanged.
            message.bitField |= 1 << (field - 1);
            return true;
        });
    }
}
