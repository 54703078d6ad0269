// Stands in for emoji2's TypefaceEmojiRasterizer under the used name: one emoji match with its flags.
package spans;

/** An emoji found in a text; flag 4 marks one the font already draws. */
public class SpanRequest {
    public final int flags;

    public SpanRequest(int flags) {
        this.flags = flags;
    }
}
