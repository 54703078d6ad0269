// Stands in for emoji2's EmojiEditableFactory under the used names: the shared factory of an edit text's editables.
package editing;

import android.text.Editable;

/** Makes the editables of emoji-aware edit texts; one instance is shared. */
public final class ChangeWatcherFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile ChangeWatcherFactory instance;
    /** The platform's DynamicLayout change watcher class, when it could be found. */
    public static Class changeWatcherClass;
}
