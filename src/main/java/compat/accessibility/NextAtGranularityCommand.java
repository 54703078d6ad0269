/*
 * Empty abstract LabelBuilder subclass; AccessibilityActionCompat records it for granularity
 * movement.
 */
package compat.accessibility;

import support.LabelBuilder;

public abstract class NextAtGranularityCommand extends LabelBuilder {
}
