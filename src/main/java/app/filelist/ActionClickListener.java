/*
 * Routes a view click to one of several behaviours, chosen by the integer action code stored at
 * construction, and applies it to the stored target object. Each branch casts the target to the
 * one type that branch expects, so a code paired with the wrong target type fails with a
 * ClassCastException on the first click. Only some branches read the clicked view: its checked
 * state, its identity as a dialog button, or its tag. Any code without its own case falls through
 * to the license-release branch, which expects a FileListFragment.
 */
package app.filelist;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.view.ActionMode;

import com.dratalia.net.storage.errors.LicenseException;
import com.dratalia.view.CostCodeEdit;
import datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import dialogs.ErrorDialog;
import dialogs.FilePickerDialog;
import fragments.FileListFragment;
import app.model.SiteLicense;
import app.licensing.LicenseManager;
import androidx.appcompat.view.menu.MenuItemImpl;
import textfield.ClearTextEndIconDelegate;
import textfield.DropdownMenuEndIconDelegate;
import textfield.PasswordToggleEndIconDelegate;
import app.ui.tree.TreeAdapter;
import ui.AlertController;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; codes 0 to 11 have dedicated cases and every other value takes
    * the default branch.
    */
   public final int action;
   public final Object target;

   public ActionClickListener(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   public final void onClick(View v) {
      MenuItemImpl expandedItem = null;
      Message m = null;
      Object target = this.target;
      switch (this.action) {
         case 0: {
            // The checkbox state is copied into the FileItem so the model keeps it;
            // TrackerFileAdapter rebinds each row's checkbox from that field.
            boolean checked = ((CheckBox) v).isChecked();
            ((FileItem) target).checked = checked;
            return;
         }
         case 1: {
            FilePickerDialog filePicker = (FilePickerDialog) target;
            // The cancel callback is optional and runs before the dialog is dismissed.
            if (filePicker.listener != null) {
               filePicker.listener.onCancel();
            }

            filePicker.dismissInternal(false, false);
            return;
         }
         case 2: {
            ClearTextEndIconDelegate view = (ClearTextEndIconDelegate) target;
            Editable text = view.textInputLayout.getEditText().getText();
            if (text != null) {
               text.clear();
            }

            TextInputLayout frameLayout = view.textInputLayout;
            // After clearing, the layout refreshes its end icon state so the icon matches the now
            // empty field.
            frameLayout.refreshEndIconDrawableState();
            return;
         }
         case 3: {
            DropdownMenuEndIconDelegate view = (DropdownMenuEndIconDelegate) target;
            DropdownMenuEndIconDelegate.showHideDropdown(view, (AutoCompleteTextView) view.textInputLayout.getEditText());
            return;
         }
         case 4: {
            PasswordToggleEndIconDelegate view = (PasswordToggleEndIconDelegate) target;
            EditText editText = view.textInputLayout.getEditText();
            if (editText == null) {
               return;
            }

            // The caret position is saved before the transformation method is swapped and restored
            // afterwards, because swapping can move the caret; a negative value means there is no
            // selection and nothing is restored.
            int pos = editText.getSelectionEnd();
            // A masked field becomes plain text, and any other field becomes masked, so each click
            // flips the state.
            if (PasswordToggleEndIconDelegate.hasPasswordTransformation(view)) {
               editText.setTransformationMethod(null);
            } else {
               editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if (pos >= 0) {
               editText.setSelection(pos);
            }

            TextInputLayout frameLayout = view.textInputLayout;
            frameLayout.refreshEndIconDrawableState();
            return;
         }
         case 5: {
            MaterialCalendar datePicker = (MaterialCalendar) target;
            int current = datePicker.calendarSelector;
            // Swaps the selector between 1 and 2; any other value is left unchanged.
            if (current == 2) {
               datePicker.setSelector(1);
            } else if (current == 1) {
               datePicker.setSelector(2);
            }
            return;
         }
         case 6: {
            MaterialDatePicker selector = (MaterialDatePicker) target;
            selector.getClass();
            throw null;
         }
         case 7: {
            AlertController dialog = (AlertController) target;
            // The pressed button forwards a copy of its message, if it has one.
            if (v == dialog.buttonPositive && dialog.buttonPositiveMessage != null) {
               m = Message.obtain(dialog.buttonPositiveMessage);
            } else if (v == dialog.buttonNegative && dialog.buttonNegativeMessage != null) {
               m = Message.obtain(dialog.buttonNegativeMessage);
            } else if (v == dialog.buttonNeutral && dialog.buttonNeutralMessage != null) {
               m = Message.obtain(dialog.buttonNeutralMessage);
            }

            if (m != null) {
               m.sendToTarget();
            }

            // Message 1 carrying the dialog is posted to the handler on every button click,
            // whether or not a button message was forwarded.
            dialog.handler.obtainMessage(1, dialog.dialog).sendToTarget();
            return;
         }
         case 8: {
            ((ActionMode) target).finish();
            return;
         }
         case 9: {
            Toolbar toolbar = (Toolbar) target;
            // Collapses the expanded action view, through the toolbar's own expanded-item presenter.
            toolbar.collapseActionView();
            return;
         }
         case 10: {
            CostCodeEdit costCodeEdit = (CostCodeEdit) target;
            // Focus is requested before showSoftInput because the keyboard attaches to the focused
            // view; flag 2 is InputMethodManager.SHOW_FORCED.
            costCodeEdit.codeInput.setVisibility(View.VISIBLE);
            costCodeEdit.codeInput.requestFocus();
            ((InputMethodManager) costCodeEdit.getContext()
                    .getSystemService("input_method"))
                    .showSoftInput(costCodeEdit.codeInput, 2);
            return;
         }
         case 11: {
            // The clicked view's tag must hold the node that the adapter should expand or
            // collapse.
            Object node = v.getTag();
            ((TreeAdapter) target).toggleExpand(node);
            return;
         }
         default: {
            FileListFragment fileListFragment = (FileListFragment) target;

            try {
               // A LicenseException from these calls skips the result and finish and shows an
               // error dialog instead, so the activity stays open.
               LicenseManager mgr = LicenseManager.getInstance();
               SiteLicense license = mgr.getLicense(false);
               // Only a license with status 4 has its settings file deleted; if the delete fails,
               // the failure is only logged and the activity still finishes.
               if (license != null && license.status == 4) {
                  Log.d("R0.a", "Forcing key release");
                  File licenseFile = new File(mgr.directory, "lm.settings");
                  if (!licenseFile.delete()) {
                     Log.w("R0.a", "Unable to delete licensekey (force release)");
                  }
               }

               // The result code is set before finish so that it reaches the calling activity.
               fileListFragment.requireActivity().setResult(-42);
               fileListFragment.requireActivity().finish();
            } catch (LicenseException e) {
               ErrorDialog.newInstance(
                       fileListFragment.getString(2131755184), fileListFragment.getString(2131755299))
                       .show(fileListFragment.requireActivity().getSupportFragmentManager(), "Error");
            }

         }
      }
   }
}
