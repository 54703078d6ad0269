package app.elevation;

import android.widget.EditText;

import app.fragment.BaseFragment;

/** A fragment of one text entry, inputView, whose keyboard closes on Enter, Search or Done. */
public class EditFragment extends BaseFragment {
    public EditText inputView;
}
