// Stands in for material's PasswordToggleEndIconDelegate (package-private there), as the R8-merged ActionClickListener (kind 4) calls it.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordToggleEndIconDelegate {
    public TextInputLayout textInputLayout;

    /** Whether the field now hides its text as a password. */
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate delegate) {
        EditText field = delegate.textInputLayout.getEditText();
        return field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
