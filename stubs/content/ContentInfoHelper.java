// Stands in for AndroidX core's ContentInfoCompat platform helpers (library code under a changed name); hands on to android.view.ContentInfo.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds platform content info. */
public final class ContentInfoHelper {
    private ContentInfoHelper() {
    }

    public static ContentInfo.Builder fromClipData(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void applyUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
