// Stands in for emoji2's FontRequestEmojiCompatConfig loader under the used name: where the emoji font comes from.
package emoji;

import android.content.Context;

import fonts.FontProviderRequest;

/** Loads the emoji font from a font provider. */
public final class ProviderFactory {
    public final Context context;
    public final FontProviderRequest request;

    public ProviderFactory(Context context, FontProviderRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
