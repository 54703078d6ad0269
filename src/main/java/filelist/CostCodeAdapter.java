package filelist;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dratalia.view.CostCodeEdit;

import app.model.CostCode;

import java.util.ArrayList;

/**
 * The cost codes that a CostCodeEdit suggests while the user types, one line each.
 */
public final class CostCodeAdapter extends ArrayAdapter<CostCode> {
    public final CostCodeEdit edit;

    public CostCodeAdapter(CostCodeEdit edit, Context context, ArrayList<CostCode> codes) {
        super(context, android.R.layout.simple_dropdown_item_1line, codes);
        this.edit = edit;
    }
}
