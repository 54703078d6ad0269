// Stands in for androidx.core's ContentInfoCompat under the used name: the content a view receives, on its Compat.
package content;

import android.content.ClipData;

/** The received clip, where it came from (2 = drag and drop) and its flags (1 = as plain text). */
public final class ContentPayload {
    /** The platform side that holds the content (ContentInfoCompat.Compat). */
    public interface Compat {
        ClipData getClip();

        int getSource();

        int getFlags();
    }

    public final Compat compat;

    public ContentPayload(Compat compat) {
        this.compat = compat;
    }

    public ClipData getClip() {
        return compat.getClip();
    }

    public int getSource() {
        return compat.getSource();
    }

    public int getFlags() {
        return compat.getFlags();
    }
}
