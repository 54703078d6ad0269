// Stands in for material's ClearTextEndIconDelegate (package-private there), as the R8-merged ActionClickListener (kind 2) reads it.
package textfield;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearTextEndIconDelegate {
    public TextInputLayout textInputLayout;
}
