/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records its class for set
 * progress.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class SetProgressCommand extends LabelBuilder {
}
