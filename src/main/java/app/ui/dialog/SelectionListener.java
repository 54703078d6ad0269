/*
 * Dispatches item-selection events to one of two owners, chosen by kind. Kind 0 stores the
 * selected item's text in a SettingsFragment, where the confirm button later reads it. Other kinds
 * clear the listSelectionHidden flag on a ListPopup's list when a real position is selected.
 * onNothingSelected has no effect for any kind.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import widget.ListPopup;
import widget.PopupListView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public SelectionListener(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }

    private final void ignoreEmptySelection(AdapterView adapterView) {
        int n = this.kind;
        if (n == 0) {
            return;
        }
        if (n != 1) return;
        return;
    }

    private final void ignoreFirstSelection(AdapterView adapterView) {
        int n = this.kind;
        if (n == 0) {
            return;
        }
        if (n != 1) return;
        return;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int n, long l) {
        switch (this.kind) {
            default: {
                // Position -1 means no valid item, so the flag is left unchanged; a popup without
                // a list is also ignored.
                if (n == -1) return;
                PopupListView popupList = ((ListPopup) this.owner).popupList;
                if (popupList == null) return;
                popupList.listSelectionHidden = false;
                return;
            }
            case 0:
        }
        // The item's toString() becomes selectedName, which DialogButtonListener uses to match a
        // layer by name.
        String selected = adapterView.getItemAtPosition(n).toString();
        ((SettingsFragment) this.owner).selectedName = selected;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int n = this.kind;
        if (n == 0) return;
        if (n != 1) return;
    }
}
