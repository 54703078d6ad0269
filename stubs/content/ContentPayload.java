// Stands in for androidx.core's ContentInfoCompat.Compat under the used name: the content a view receives.
package content;

import android.content.ClipData;

/** The received clip, where it came from (2 = drag and drop) and its flags (1 = as plain text). */
public interface ContentPayload {
    ClipData getClip();

    int getSource();

    int getFlags();
}
