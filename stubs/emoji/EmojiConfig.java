// Stands in for emoji2's EmojiCompat.Config under the used name: how the emoji font is loaded.
package emoji;

/** Emoji support configuration. */
public final class EmojiConfig {
    public final ProviderFactory loader;

    public EmojiConfig(ProviderFactory loader) {
        this.loader = loader;
    }
}
