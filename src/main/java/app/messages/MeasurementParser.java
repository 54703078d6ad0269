/*
 * Reads a Measurement from a stream: parseFields passes each tag to the lambda, which decodes the
 * value with the reader that matches the field's wire type and then sets that field's presence
 * bit. A tag the lambda does not know makes it return false, and no bit is set for it; the
 * handling of such tags is left to parseFields.
 */
package app.messages;

/** Parser for Measurement: eleven scalar fields, tags 1 to 11, field n setting presence bit n - 1. */
public final class MeasurementParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        Measurement message = new Measurement();
        return message.parseFields(input, tag -> {
            switch (tag) {
                // Each tag is the field number shifted left by three, ORed with the wire type. For
                // example, 8 is field 1 as a varint, and 81 is field 10 with wire type 1, which is
                // read by input.i(), the reader used for both double fields.
                case 8:
                    message.count = input.o();
                    break;
                case 16:
                    message.offset = input.o();
                    break;
                case 24:
                    message.startTime = input.p();
                    break;
                case 32:
                    message.endTime = input.p();
                    break;
                case 40:
                    message.minValue = input.p();
                    break;
                case 48:
                    message.maxValue = input.p();
                    break;
                case 56:
                    message.sumValue = input.p();
                    break;
                case 64:
                    message.kind = input.o();
                    break;
                case 72:
                    message.enabled = input.g();
                    break;
                case 81:
                    message.ratio = input.i();
                    break;
                case 89:
                    message.scale = input.i();
                    break;
                default:
                    // Returning here skips the bit update below, so an unknown tag never marks a
                    // field as set.
                    return false;
            }
            // For tag 89: 89 >>> 3 gives 11, minus 1 gives 10, so 1 << 10 is 0x0400. That is the
            // bit the builder uses for scale, so parser and builder agree on the layout.
            message.bitField |= 1 << ((tag >>> 3) - 1);
            return true;
        });
    }
}
