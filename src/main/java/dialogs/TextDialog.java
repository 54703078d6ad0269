package dialogs;

import fragments.OwnerRef;

/** A dialog asking for one line of text, such as a benchmark name; text holds what was entered. */
public class TextDialog extends OwnerRef {
    public String text;
}
