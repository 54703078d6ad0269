/*
 * Links one grid row's EditText and Auto-Grid CheckBox to the item's store. Typing unchecks
 * Auto-Grid and marks the item edited; the editor action parses the text into "Grid-Increment" and
 * clears the edited mark; checking the box recalculates cut-fill and writes the new increment back
 * into the field. The updating flag and detaching the watcher keep each programmatic change from
 * being handled as user input.
 */
package app.ui.tree;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dratalia.geometry.GeometryException;
import com.dratalia.smartsuite.graphics.CutFillCalc;

import java.util.Locale;

public final class GridFieldListener implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {
    public final EditText field;
    public final CheckBox checkBox;
    public final GridEditItem item;
    public boolean updating;


    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // updating is set around the programmatic uncheck so onClick ignores any click arriving
        // meanwhile.
        this.updating = true;
        this.checkBox.setChecked(false);
        this.item.store.setBoolean("Auto-Grid", false);
        this.item.userEdited = true;
        this.updating = false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        float f;

        if (!this.item.store.getBoolean("Auto-Grid")) {
            // Clearing the mark lets the next TreeAdapter bind rewrite the field from the store.
            this.item.userEdited = false;
            EditText editText = field;
            String string = editText.getText().toString();
            try {
                // "2.5" parses, while empty text or "2,5" throws; the catch then puts the stored
                // value back, formatted to three decimals such as "2.500".
                f = Float.parseFloat(string);
                item.store.setFloat("Grid-Increment", f);
            } catch (Throwable e) {
                Log.w("v1.h", "Error parsing cutfill, not changing: " + e.getMessage());
                // setText here fires onTextChanged, so the item is marked edited again.
                field.setText(String.format(Locale.getDefault(), "%.3f", item.store.getGridIncrement("Grid-Increment")));
            }
        }
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onClick(View view) {
        if (!this.updating) {
            boolean checked = this.checkBox.isChecked();
            this.item.store.setBoolean("Auto-Grid", checked);
            if (checked) {
                try {
                    CutFillCalc.calculate(this.item.project, this.item.store);
                } catch (GeometryException geometryException) {
                    Log.e(GridEditItem.class.getName(), "Error calculating cut-fill", geometryException);
                }
                String string = String.format(Locale.getDefault(), "%.3f", this.item.store.getGridIncrement("Grid-Increment"));
                EditText editText = this.field;
                // The watcher is detached around setText so the new value does not uncheck
                // Auto-Grid or mark the item edited.
                editText.removeTextChangedListener((TextWatcher)this);
                editText.setText((CharSequence)string);
                editText.addTextChangedListener((TextWatcher)this);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public GridFieldListener(GridEditItem item, EditText editText, CheckBox checkBox) {
        this.item = item;
        this.field = editText;
        this.checkBox = checkBox;
        this.updating = false;
    }
}
