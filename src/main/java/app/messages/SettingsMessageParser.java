/*
 * Reads a Settings message by handing parseFields a callback that takes each tag, reads fields 1
 * to 4 with readBytes into keyName, valueName, labelName and hintName, and sets the matching
 * presence bit. Any other tag makes the callback return false.
 */
package app.messages;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;

/** Parser for Settings: string fields 1 to 4 (key, value, label, hint), field n setting presence bit n - 1. */
public final class SettingsMessageParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        Settings message = new Settings();
        return message.parseFields(input, tag -> {
            switch (tag) {
                case 10:
                    message.keyName = input.readBytes();
                    break;
                case 18:
                    message.valueName = input.readBytes();
                    break;
                case 26:
                    message.labelName = input.readBytes();
                    break;
                case 34:
                    message.hintName = input.readBytes();
                    break;
                default:
                    return false;
            }
            // tag >>> 3 drops the three wire-type bits and leaves the field number, so tag 26
            // gives field 3 and sets bit 1 << 2, the value 4.
            message.bitField0 |= 1 << ((tag >>> 3) - 1);
            return true;
        });
    }
}
