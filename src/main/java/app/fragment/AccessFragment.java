package app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list screen: a ListView that gives way to a progress indicator while loading, and is shown
 * again when an adapter is set.
 */
public class AccessFragment extends BaseFragment {
    public FrameLayout root;
    public ProgressBar progress;
    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        clearListState();
        return root;
    }

    /** Makes sure the list and the progress indicator exist, so that field listView can be used. */
    public void clearListState() {
        if (listView != null) {
            return;
        }
        root = new FrameLayout(getActivity());
        progress = new ProgressBar(getActivity());
        progress.setVisibility(View.GONE);
        listView = new ListView(getActivity());
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        root.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    /** Shows the progress indicator instead of the list while loading; fades them if animate. */
    public void setLoading(boolean loading, boolean animate) {
        clearListState();
        View shown = loading ? progress : listView;
        View hidden = loading ? listView : progress;
        if (animate && shown.getVisibility() != View.VISIBLE) {
            shown.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            hidden.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
        }
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    /** Puts the adapter on the list and shows the list. */
    public void setAdapter(ListAdapter adapter) {
        clearListState();
        listView.setAdapter(adapter);
        setLoading(false, isResumed());
    }
}
