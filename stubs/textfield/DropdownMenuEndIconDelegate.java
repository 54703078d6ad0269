// Stands in for material's DropdownMenuEndIconDelegate (package-private there), as the R8-merged ActionClickListener (kind 3) calls it.
package textfield;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class DropdownMenuEndIconDelegate {
    public TextInputLayout textInputLayout;

    /** Opens the field's drop-down list, or closes it when it is showing. */
    public static void showHideDropdown(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView field) {
        if (field == null) {
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
