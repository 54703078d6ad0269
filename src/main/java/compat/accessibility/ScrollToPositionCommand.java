/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records it for scroll to
 * position.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class ScrollToPositionCommand extends LabelBuilder {
}
