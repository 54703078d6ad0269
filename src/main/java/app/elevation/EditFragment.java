package app.elevation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.fragment.BaseFragment;

/** A fragment of one text entry, inputView, whose keyboard closes on Enter, Search or Done. */
public class EditFragment extends BaseFragment {
    public EditText inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inputView = new EditText(getActivity());
        inputView.setOnEditorActionListener(new KeyboardDismissListener(this));
        return inputView;
    }
}
