// Stands in for androidx ExifInterface's internal ExifAttribute (a tag value in its encoded form).
package exif;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** A tag value: its bytes, EXIF format (1 byte ... 12 double) and number of components. */
public final class ExifValue {
    public final byte[] bytes;
    public final int format;
    public final int numberOfComponents;

    public ExifValue(byte[] bytes, int format, int numberOfComponents) {
        this.bytes = bytes;
        this.format = format;
        this.numberOfComponents = numberOfComponents;
    }

    /**
     * Unlike androidx ExifInterface, where a one-character value "0" or "1" becomes the single
     * byte 0 or 1, this stub always stores the ASCII characters, so "1" is kept as the byte for
     * the character '1'.
     */
    public static ExifValue createByte(String value) {
        byte[] b = value.getBytes(StandardCharsets.US_ASCII);
        return new ExifValue(b, 1, b.length);
    }

    public static ExifValue createString(String value) {
        byte[] b = (value + '\0').getBytes(StandardCharsets.US_ASCII);
        return new ExifValue(b, 2, b.length);
    }

    public static ExifValue createIntArray(int[] values, ByteOrder order) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(order);
        for (int v : values) {
            buffer.putShort((short) v);
        }
        return new ExifValue(buffer.array(), 3, values.length);
    }

    public static ExifValue createLongArray(long[] values, ByteOrder order) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(order);
        for (long v : values) {
            buffer.putInt((int) v);
        }
        return new ExifValue(buffer.array(), 4, values.length);
    }

    public static ExifValue createRationalArray(Rational[] values, ByteOrder order) {
        ByteBuffer buffer = ByteBuffer.allocate(8 * values.length).order(order);
        for (Rational v : values) {
            buffer.putInt((int) v.numerator);
            buffer.putInt((int) v.denominator);
        }
        return new ExifValue(buffer.array(), 5, values.length);
    }

    /** The first component as an int; text is parsed (NumberFormatException when it is no number). */
    public int getIntValue(ByteOrder order) {
        String text = getStringValue(order);
        int comma = text.indexOf(',');
        return Integer.parseInt(comma < 0 ? text : text.substring(0, comma));
    }

    /** The value as ExifInterface.setAttribute takes it: text, or components joined by commas. */
    public String getStringValue(ByteOrder order) {
        if (format == 1 || format == 2 || format == 7) {
            int end = bytes.length;
            while (end > 0 && bytes[end - 1] == 0) {
                end--;
            }
            return new String(bytes, 0, end, StandardCharsets.US_ASCII);
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(order);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < numberOfComponents; i++) {
            if (i > 0) {
                text.append(',');
            }
            switch (format) {
                case 3: text.append(buffer.getShort() & 0xffff); break;
                case 4: text.append(buffer.getInt() & 0xffffffffL); break;
                case 5: text.append(buffer.getInt() & 0xffffffffL).append('/').append(buffer.getInt() & 0xffffffffL); break;
                case 6: text.append(buffer.get()); break;
                case 8: text.append(buffer.getShort()); break;
                case 9: text.append(buffer.getInt()); break;
                case 10: text.append(buffer.getInt()).append('/').append(buffer.getInt()); break;
                case 11: text.append(buffer.getFloat()); break;
                default: text.append(buffer.getDouble()); break;
            }
        }
        return text.toString();
    }
}
