/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records its class for move
 * window.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class MoveWindowCommand extends LabelBuilder {
}
