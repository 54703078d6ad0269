// Stands in for androidx DialogFragment under a changed name: createView is its onCreateView,
// getStringResource its getString.
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.DialogFragment;

/** A dialog fragment whose subclasses build their content view in createView. */
public class OwnerRef extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /** The content view; none unless a subclass builds one. */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public String getStringResource(int resId) {
        return getString(resId);
    }
}
