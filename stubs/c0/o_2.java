// Stands in for androidx Fragment under its obfuscated name: T is onCreateView, a0 onResume,
// Y onPause, D getString, v getActivity, A the fragment manager, N the "called super" flag.
package c0;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.BaseFragment;
import app.fragment.FragmentManager;
import app.ui.h_2;

/** A page fragment as ElevationFragment extends it. */
public class o_2 extends BaseFragment {
    public FragmentManager A;
    public boolean N;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        A = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        callThrough(this::a0, "a0");
    }

    public void a0() {
        N = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        callThrough(this::Y, "Y");
    }

    public void Y() {
        N = true;
    }

    /** Runs a callback whose override must set N (the base does), as the library demands. */
    public void callThrough(Runnable callback, String method) {
        N = false;
        callback.run();
        if (!N) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
        }
    }

    public String D(int resId) {
        return getString(resId);
    }

    public h_2 v() {
        return (h_2) getActivity();
    }
}
