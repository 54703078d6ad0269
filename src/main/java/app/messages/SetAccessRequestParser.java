/*
 * Fills a new SetAccessRequest through its parseFields, passing a handler that claims tag 8 (field
 * 1) and tag 16 (field 2), both varints. The handler sets bits 1 and 2 respectively and returns
 * false for any other tag.
 */
package app.messages;

/** Parser for SetAccessRequest: the handle (field 1) and the public flag (field 2). */
public final class SetAccessRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        SetAccessRequest message = new SetAccessRequest();
        return message.parseFields(input, tag -> {
            if (tag == 8) {
                message.value = input.o();
                message.bitField |= 1;
            } else if (tag == 16) {
                message.enabled = input.g();
                message.bitField |= 2;
            } else {
                return false;
            }
            return true;
        });
    }
}
