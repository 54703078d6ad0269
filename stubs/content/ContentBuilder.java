// Stands in for AndroidX core's ContentInfoCompat builder (library code under a changed name).
package content;

import android.net.Uri;
import android.os.Bundle;

/** Builds a content payload. */
public interface ContentBuilder {
    ContentPayload build();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setUri(Uri uri);
}
