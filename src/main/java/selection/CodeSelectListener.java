package selection;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.dratalia.view.CostCodeEdit;

import app.model.CostCode;

/**
 * Takes the cost code picked from a CostCodeEdit's suggestion list: shows it as the selection and
 * hides the input again.
 */
public final class CodeSelectListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final CostCodeEdit edit;

    public CodeSelectListener(int kind, CostCodeEdit edit) {
        this.kind = kind;
        this.edit = edit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        edit.setSelectedCode((CostCode) parent.getItemAtPosition(position));
        edit.codeInput.setVisibility(View.GONE);
        ((InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(edit.codeInput.getWindowToken(), 0);
    }
}
