/*
 * Reads a ProjectRequestMessage by passing each tag to a callback inside parseFields. Tags 8, 18
 * and 74 (fields 1, 2 and 9) fill a field and set its presence bit. Any other tag makes the
 * callback return false, handing that tag back to parseFields.
 */
package app.messages;

import messages.ProjectRequest;

/** Parser for ProjectRequestMessage: the fields ProjectRequestMessage writes. */
public final class ProjectRequestMessageParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        ProjectRequestMessage message = new ProjectRequestMessage();
        return message.parseFields(input, tag -> {
            if (tag == 8) {
                message.type = input.j();
                message.bits |= 1;
            } else if (tag == 18) {
                message.projectRequest = (ProjectRequest) input.q(ProjectRequest.PARSER, extensionRegistry);
                message.bits |= 2;
            } else if (tag == 74) {
                // Tag 74 is 9 << 3 | 2, the length-delimited form of field 9, matching the bit 256
                // the writer checks.
                message.request = (FlagsValue) input.q(FlagsValue.parser, extensionRegistry);
                message.bits |= 256;
            } else {
                return false;
            }
            return true;
        });
    }
}
