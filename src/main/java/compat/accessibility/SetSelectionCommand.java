/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records its class for set
 * selection.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class SetSelectionCommand extends LabelBuilder {
}
