/*
 * Shows the user's projects in one list and the selected project's files in another, backed by a
 * shared AuthService session. Once the activity exists, it builds both adapters and then either
 * loads projects at once, when the session already has a user, or registers a
 * RequestFinishedListener that loads them later. Clicking a project fetches its files through a
 * ConxRequest on the session's queue, and clicking a file asks the session to open it. Adapter
 * contents are saved and restored as bundles, and the file sort order is kept in preferences.
 */
package app.conx;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.adapters.FileAdapter;
import app.adapters.ItemAdapter;
import app.data.FileItem;
import app.data.ProjectEntry;
import D0.ProjectItem;
import app.data.UserInfo;
import app.main.Globals;
import app.navigation.BaseFragment;
import com.android.volley.RequestQueue;
import app.project.ExtensionFilter;
import app.sort.SortState;
import app.ui.BaseActivity;
import app.util.Strings;

import java.util.ArrayList;

public class ProjectFragment extends BaseFragment
{
  public static final int DEFAULT_POSITION = 0;
  public AuthService session;

  public ProjectFragment()
  {
    super();
    sortState = new SortState(0);
  }

@Override
  public final void onActivityCreated(final BaseActivity activity)
  {
    super.onActivityCreated(activity);
    projectAdapter = new ItemAdapter(context, R.layout.fileListItem,
          0, new ArrayList<>());
          
    fileAdapter = new FileAdapter(context,
          new ArrayList<>());
          
    this.session = AuthService.get(activity);

    if ((UserInfo) this.session.user != null)
    {
      refreshList();
    }
    else
    {
      session.addListener(new RequestFinishedListener(this));
    }
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater,
                           final ViewGroup container,
                           final Bundle savedInstanceState)
  {
    final View v = inflater.inflate(R.layout.project_view, container, false);
    titleView = (TextView) v.findViewById(R.id.titleText);
    projectList = (ListView) v.findViewById(R.id.projectList);
    fileList = (ListView) v.findViewById(R.id.fileList);

    super.onCreateView(inflater, container, savedInstanceState);

    projectList.setAdapter(projectAdapter);
    fileList.setAdapter(fileAdapter);

    // After recreation, the earlier project is reselected and the file list's sort is restored,
    // without starting a new file request.
    if (selectedProject != null)
    {
      selectProject(((ProjectItem) selectedProject).name, true);
      restoreSelection(sortState, fileAdapter);
    }
    return v;
  }

  @Override
public final boolean onOptionsItemSelected(final MenuItem item)
  {
    super.onOptionsItemSelected(item);
    switch(item.getItemId())
    {
      case R.id.refresh:
        refreshList();
        // Files are reloaded only when a project is selected, since loadFiles reads that project's
        // id.
        if (this.selectedProject != null)
          loadFiles();
        break;
    }
    refreshMenu();
    return false;
  }

  @Override
  public final void onSaveInstanceState(final Bundle outState)
  {
    final Bundle projectsBundle = new Bundle();
    final Bundle filesBundle = new Bundle();
    ((ItemAdapter) projectAdapter).save(projectsBundle);
    ((FileAdapter) fileAdapter).save(filesBundle);
    // These keys must match the ones read back in restoreState.
    outState.putBundle("projects", projectsBundle);
    outState.putBundle("files", filesBundle);
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int pos, long id)
  {
    if (parent == projectList)
    {
      final ItemAdapter adapter = (ItemAdapter) projectAdapter;
      // Stores the clicked row on the adapter before redrawing, then loads the chosen project's
      // files.
      adapter.position = pos;
      adapter.notifyDataSetChanged();
      selectedProject = projectAdapter.getItem(pos);
      selectProject(((ProjectItem) selectedProject).name, true);
      loadFiles();
    }
    else if (parent == fileList)
    {
      final FileAdapter adapter = (FileAdapter) fileAdapter;
      adapter.position = pos;
      adapter.notifyDataSetChanged();
      selectedFile = fileAdapter.getItem(pos);
      // The file is opened within whichever project was last selected, and pickerMode is passed
      // through to the session.
      session.openFile(((ProjectItem) selectedProject),
              ((FileItem) selectedFile), pickerMode, context);
    }
  }

  @Override
  public final int sortOrder()
  {
    final String order = Globals.prefs.getString("ConXFileSort");
    // An unset or empty preference falls back to order 3; otherwise the stored text is parsed back
    // through Strings.
    if (order == null || order.equals(""))
    {
      return 3;
    }
    return Strings.parseSortOrder(order);
  }

  @SuppressWarnings("unchecked")
@Override
  public final void restoreState(final Bundle savedInstanceState)
  {
    ((ItemAdapter) projectAdapter).restore(savedInstanceState.getBundle("projects"),
        ProjectItem.class);
    ((FileAdapter) fileAdapter).restore(savedInstanceState.getBundle("files"), FileItem.class);
  }

  @Override
  public final void saveSortOrder(final int order)
  {
    // Stored as text so that sortOrder can parse it back.
    Globals.prefs.putString("ConXFileSort", Strings.formatSortOrder(order));
  }

  public final void loadFiles()
  {
    final AuthService session = this.session;
    final ProjectEntry project = (ProjectItem) this.selectedProject;
    final ExtensionFilter filter = this.extensionFilter;
    final ArrayAdapter adapter = this.fileAdapter;
    final Context context = this.context;
    // The same progress dialog goes to both the result listener and the error listener.
    final ProgressDialog dialog = AuthService.showProgress(context, context.getString(2131755031));
    final String projectId = project.id;
    // Request kind 4 takes the session's shared headers as they are, and page_size=2000 asks for
    // up to 2000 files in one page; FileListListener receives the file adapter and the current
    // extension filter.
    final ConxRequest request = new ConxRequest(session,
        Strings.concat("https://conx.leica-geosystems.com/api/one/v1/projects/", projectId,
            "/data/?page_size=2000"),
        new FileListListener(adapter, filter, dialog, 0), new RequestErrorListener(context, dialog, 0), 4);
    ((RequestQueue) session.queue).add(request);
  }

  public final void refreshList()
  {
   // Project loading is left entirely to the session, which fills projectAdapter.
   this.session.populate(projectAdapter, context);
  }
}
