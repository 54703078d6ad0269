package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.data.FileItem;
import app.main.Globals;
import app.project.ExtensionFilter;
import app.sort.SortState;
import app.ui.BaseActivity;

import com.dratalia.smartdirt.R;

import java.util.Comparator;

/**
 * Base of the cloud browsers: a list of projects and the files of the selected one, sorted by a
 * kept sort order. Subclasses bind the views before calling onCreateView and fill the adapters.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment
        implements AdapterView.OnItemClickListener {
    public Context context;
    public SortState sortState;
    public ArrayAdapter projectAdapter;
    public ArrayAdapter fileAdapter;
    public TextView titleView;
    public ListView projectList;
    public ListView fileList;
    public Object selectedProject;
    public Object selectedFile;
    /** True when the host asked for a file to be picked rather than opened. */
    public boolean pickerMode;
    /** Only files accepted by this filter are listed; null lists all. */
    public ExtensionFilter extensionFilter;
    public Bundle savedState;
    /** The status line shown above the lists (the title view). */
    public String statusMessage;

    @Override
    public void onAttach(BaseActivity activity) {
        context = activity;
        Globals.init(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        savedState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        projectList.setOnItemClickListener(this);
        fileList.setOnItemClickListener(this);
        return null;
    }

    /**
     * Shows the adapters, made once the host was created, in the lists, filled again from the
     * saved state after a re-creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (projectList.getAdapter() == null) {
            projectList.setAdapter(projectAdapter);
            fileList.setAdapter(fileAdapter);
        }
        if (savedState != null) {
            restoreState(savedState);
            savedState = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.refresh, Menu.NONE, R.string.conx_refresh);
    }

    /** The kept sort order of the file list. */
    public abstract int sortOrder();

    public abstract void saveSortOrder(int order);

    public abstract void restoreState(Bundle savedInstanceState);

    /** Shows the project's name as title and its file list when show is true. */
    public void selectProject(String name, boolean show) {
        titleView.setText(name);
        fileList.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Sorts the files by the kept order and selects the selected file again. */
    public void restoreSelection(SortState state, ArrayAdapter adapter) {
        state.order = sortOrder();
        Comparator<FileItem> comparator = state.order < 2
                ? Comparator.comparing((FileItem f) -> f.info.name.toLowerCase())
                : Comparator.comparing((FileItem f) -> f.modifiedDate);
        if (state.order % 2 == 1) {
            comparator = comparator.reversed();
        }
        adapter.sort(comparator);
        if (selectedFile != null) {
            fileList.setItemChecked(adapter.getPosition(selectedFile), true);
        }
    }

    /** Keeps the status line and shows it in the title view; busy adds an ellipsis. */
    public void setStatus(String message, boolean busy) {
        statusMessage = message;
        if (titleView != null) {
            titleView.setText(busy ? message + "\u2026" : message);
        }
    }

    /** Rebuilds the options menu. */
    public void refreshMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
