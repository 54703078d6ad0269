/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records it for HTML element
 * movement.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class NextHtmlElementCommand extends LabelBuilder {
}
