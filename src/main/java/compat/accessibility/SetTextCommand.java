/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records its class for set text.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class SetTextCommand extends LabelBuilder {
}
