package app.fragment;

import android.app.Activity;
import android.os.Bundle;

import app.ui.BaseActivity;

/**
 * Base of the app's fragments, on the platform dialog fragment so that DialogFragment can extend
 * it: added to a container it is a plain fragment, shown with show() it is a dialog. It keeps its
 * arguments and fragment manager in fields and passes attach and activity-created on to the
 * BaseActivity overloads.
 */
public class BaseFragment extends android.app.DialogFragment {
    public FragmentManager fragmentManager;
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        fragmentManager = new FragmentManager(getFragmentManager());
        if (activity instanceof BaseActivity) {
            onAttach((BaseActivity) activity);
        }
    }

    /** Called on attaching to a BaseActivity. */
    public void onAttach(BaseActivity activity) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            onActivityCreated((BaseActivity) getActivity());
        }
    }

    /** Called once the BaseActivity host has been created. */
    public void onActivityCreated(BaseActivity activity) {
    }

    /** Sets the arguments (obfuscated name). */
    public void l0(Bundle args) {
        setArguments(args);
    }
}
