/*
 * Reads an Item by handing Item.parseFields a callback that stores count and text for their two
 * tags and sets the matching presence bit.
 */
package app.messages;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;

/** Parser for Item: int32 count (tag 8) and string text (tag 18), presence bits 1 and 2. */
public final class FilterParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        Item message = new Item();
        return message.parseFields(input, tag -> {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited; any other tag
            // returns false, and its handling is left to parseFields.
            if (tag == 8) {
                message.count = input.readInt32();
                message.bitField0 |= 1;
            } else if (tag == 18) {
                message.text = input.readBytes();
                message.bitField0 |= 2;
            } else {
                return false;
            }
            return true;
        });
    }
}
