package fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.filelist.ActionClickListener;
import app.filelist.FileItem;
import app.filelist.TrackerFileAdapter;
import app.fragment.AccessFragment;
import app.project.CacheFile;
import app.project.ExtensionFilter;
import app.project.ProjectManager;
import app.ui.BaseActivity;

import com.dratalia.smartdirt.R;

import java.io.File;

/**
 * The project files on this device (loose files in the project root, then the cached files of
 * each project). Choosing one finishes the screen with its path in the extra "Choice" and records
 * it as the last file used, unless the caller passes "*param*saveLastFile" false. Exit finishes
 * with -42 (ActionClickListener). Started with the extra "New" true, it also takes the name of a
 * new project and finishes with a job file of that name in the project root, not yet written.
 */
public class FileListFragment extends AccessFragment implements AdapterView.OnItemClickListener {
    public FileItem[] items;
    public EditText newName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = (FrameLayout) inflater.inflate(R.layout.file_list, container, false);
        listView = root.findViewById(R.id.file_list);
        progress = root.findViewById(R.id.file_list_progress);
        listView.setOnItemClickListener(this);
        root.findViewById(R.id.file_list_exit).setOnClickListener(new ActionClickListener(12, this));
        if (getActivity().getIntent().getBooleanExtra("New", false)) {
            newName = root.findViewById(R.id.file_list_new_name);
            newName.setVisibility(View.VISIBLE);
            View create = root.findViewById(R.id.file_list_new);
            create.setVisibility(View.VISIBLE);
            create.setOnClickListener(v -> createProject());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(BaseActivity activity) {
        ExtensionFilter filter = new ExtensionFilter();
        filter.extensions = new String[]{".adf"};
        CacheFile[] files = ProjectManager.getInstance(activity).getFilesFiltered(filter);
        items = new FileItem[files.length];
        for (int i = 0; i < files.length; i++) {
            items[i] = new FileItem(files[i]);
        }
        setAdapter(new TrackerFileAdapter(activity, items, false));
    }

    /** The host screen (ActionClickListener finishes it); the fragment must be attached. */
    public BaseActivity requireActivity() {
        return (BaseActivity) getActivity();
    }

    /** Finishes with the new project's file, unless the name is empty. */
    public void createProject() {
        String name = newName.getText().toString().trim();
        if (name.isEmpty()) {
            newName.setError(getString(R.string.dialog_name_required));
            return;
        }
        File file = new File(ProjectManager.getInstance(getActivity()).rootDir, name + ".adf");
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("Choice", file.getAbsolutePath()));
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CacheFile file = items[position].file;
        Activity activity = getActivity();
        if (activity.getIntent().getBooleanExtra("*param*saveLastFile", true)) {
            ProjectManager.getInstance(activity).saveLastFileUsed(file);
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("Choice", file.getAbsolutePath()));
        activity.finish();
    }
}
