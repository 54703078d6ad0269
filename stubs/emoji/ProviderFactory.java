// Stands in for emoji2's FontRequestEmojiCompatConfig loader under the used name: where the emoji font comes from.
package emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;

/** Loads the emoji font from a font provider. */
public final class ProviderFactory {
    public final Context context;
    public final FontRequest request;

    public ProviderFactory(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
