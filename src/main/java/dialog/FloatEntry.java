package dialog;

import dialogs.ValueState;

/** The number entry dialog, as dialogs.ValueState. */
public class FloatEntry extends ValueState {
}
