package filelist;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.dialog.SettingsFragment;

/**
 * Switch listener chosen by kind; kind 2 (any kind here) is the alignment switch of the
 * reference-layer dialog: it keeps the switch state for the confirm button and shows the layer
 * choice only while alignment is on.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public ToggleListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        SettingsFragment fragment = (SettingsFragment) owner;
        fragment.checkedState = checked;
        fragment.panel.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
