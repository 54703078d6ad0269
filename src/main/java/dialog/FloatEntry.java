package dialog;

import dialogs.ValueState;

/** The number entry dialog dialogs.ValueState under the name that WeakTargetHandler uses. */
public class FloatEntry extends ValueState {
}
