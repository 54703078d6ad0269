/*
 * Lets the user pick drone flight images, reads the first image's embedded metadata to fill in a
 * capture date and start a background task that proposes a name, then checks the chosen project
 * and folder before querying a GraphQL service for an asset with the entered name. onCreate wires
 * the buttons, two lists, a login web view and text watchers, and registers a location listener
 * that onDestroy removes. Picked URIs collect in selectedUris through onActivityResult, and
 * readFlightMetadata starts a SpatialSetupTask with id 100. When that task finishes, onTaskEvent
 * fills the name field, extends the suggestion line and enables the confirm button. onClick runs a
 * chain of checks, each failing one showing its own dialog, and only when all pass does it queue
 * the query through searchManager.
 */
package com.dratalia.smartdirt;

import app.filelist.WeakTargetHandler;

import app.geometry.Coordinate3;
import app.geometry.Point3;
import app.geometry.SampleBuffer;

import app.graphql.FolderEntry;
import app.graphql.GraphqlClient;
import app.graphql.GraphqlQueryRequest;
import app.graphql.UploadSession;

import app.flow.DataFlow;

import app.conx.RequestErrorListener;

import app.scene.AuthWebViewClient;
import app.scene.DialogClickListener;
import app.scene.ProjectNameWatcher;
import app.scene.ProjectSelectConsumer;

import app.ui.ActionBarHelper;
import app.ui.BaseActivity;

import app.design.DesignProjectController;
import app.design.SmartSuiteApp;

import app.maptasks.BackgroundTask;
import app.maptasks.SpatialSetupTask;
import app.maptasks.TaskListener;

import app.conx.ChoiceListener;
import app.conx.TaskCallback;

import app.widget.ItemDividerDecoration;

import app.net.NetRequest;

import app.util.TokenResponseListener;

import app.flight.FlightListener;
import app.flight.ProjectAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ProcessFlightActivity extends BaseActivity implements View.OnClickListener, LocationListener,
                                                                   FlightListener, TaskListener {

    public EditText nameEdit;
    public EditText dateField;

    public TextView suggestionsView;
    public ProjectAdapter pointAdapter;
    public ProjectAdapter contentAdapter;
    public Button pickButton;
    public Button chooseButton;
    public Button confirmButton;
    public Button closeButton;
    public RecyclerView shotList;
    public RecyclerView contentList;

    public DesignProjectController project;
    /**
     * Final and never reassigned, so onLocationChanged compares each fix against UNKNOWN and posts
     * message 0 for every update whose fix type differs from it.
     */
    public final GPSDataStatus gpsStatus = GPSDataStatus.UNKNOWN;

    public final WeakTargetHandler handler = new WeakTargetHandler(this);
    /**
     * When a folder row is clicked, each value is handed to a ProjectSelectConsumer in mode 1.
     * pendingRequests takes the same role in mode 0 for project rows.
     */
    public HashMap pendingUploads;
    public HashMap pendingRequests;

    /**
     * onClick queries only when this is non-null and either selectedFolder is set or
     * useProjectFolder is true.
     */
    public UploadSession selectedProject;
    public FolderEntry selectedFolder;

    public GraphqlClient searchManager;
    /**
     * Holds the picked Uri objects in pick order. readFlightMetadata reads only index 0, and
     * onClick compares the size against ten.
     */
    public ArrayList selectedUris;
    /**
     * True when the folder row tagged with the empty string was clicked; the query then uses
     * selectedProject.listener.id instead of selectedFolder.id.
     */
    public boolean useProjectFolder;
    public String createDate;
    /**
     * Newest proposed names go in at the front, ahead of the "4326" entry added in onCreate, and
     * the whole list is joined into the suggestion line.
     */
    public ArrayList suggestions;
    /**
     * Assigned only after the project check in readFlightMetadata; onTaskEvent reads its datum
     * when event 100 arrives.
     */
    public SpatialSetupTask metadataTask;
    public WebView loginView;

    private final Point3 raySource = new Point3(0.0, 0.0, 0.0);
    private final SampleBuffer sampleBuffer = new SampleBuffer();
    public static String pendingMessage = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_flight_activity);

        SmartSuiteApp smartSuiteApp = (SmartSuiteApp) getApplication();
        LocationManager locMgr = LocationManager.GetInstance(this);

        // May be null; readFlightMetadata then shows a message instead of starting the task.
        project = smartSuiteApp.activeProject;

        pickButton = findViewById(R.id.pick_button);
        pickButton.setOnClickListener(this);

        chooseButton = findViewById(R.id.choose_button);
        chooseButton.setOnClickListener(this);

        confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        // Stays disabled until onTaskEvent receives a non-null proposed name.
        confirmButton.setEnabled(false);

        closeButton = findViewById(R.id.cancel_selection);
        closeButton.setOnClickListener(this);

        nameEdit = findViewById(R.id.projectName);
        dateField = findViewById(R.id.dateField);
        TextView dateLabel = findViewById(2131296868);
        suggestionsView = findViewById(R.id.suggestions);

        shotList = findViewById(R.id.pointList);
        shotList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ItemDividerDecoration divider =
                new ItemDividerDecoration(shotList.getContext() );
        shotList.addItemDecoration(divider);

        contentList = findViewById(R.id.content_list);
        contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ItemDividerDecoration div2 =
                new ItemDividerDecoration(shotList.getContext() );
        contentList.addItemDecoration(div2);

        loginView = findViewById(R.id.web_view);
        // The "flight_server" preference is stored in the static NetRequest.server before resolve
        // is called for the login page; it is null when the preference is unset.
        NetRequest.server = PreferenceManager.getDefaultSharedPreferences(this).getString("flight_server", null);
        loginView.loadUrl(NetRequest.resolve("https://userpool.auth.example/login?response_type=code&client_id=CLIENT_ID_PLACEHOLDER&redirect_uri=smartdirt://"));
        AuthWebViewClient authClient = new AuthWebViewClient();
        // The web view client is given this activity before it is installed on the view.
        authClient.activity = this;
        loginView.setWebViewClient(authClient);
        loginView.setVisibility(View.VISIBLE);

        // Watcher index 0 is for the name field and 1 for the date field.
        nameEdit.addTextChangedListener(new ProjectNameWatcher(this, 0));
        dateField.addTextChangedListener(new ProjectNameWatcher(this, 1));

        // Registered here for the activity's lifetime; onDestroy removes it.
        locMgr.addLocationListener(this);

        String title = getString(R.string.app_name);
        ActionBarHelper helper = getActionBarHelper();
        helper.enableHomeUp();
        helper.setHomeIcon( getApplicationInfo().logo );

        selectedUris = new ArrayList();
        suggestions = new ArrayList();
        // Seeded so the suggestion line always has at least one entry after a proposed name is
        // inserted.
        suggestions.add("4326");
        useProjectFolder = false;
        createDate = "";

        // ADJUST_PAN pans the window so the focused field stays visible when the soft keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public final void onActivityResult(int code, int result, Intent resultIntent) {

        super.onActivityResult(code, result, resultIntent);
        // Only request code 3, the image pick, is handled; any other code reaches only the super
        // call.
        switch (code) {
            case 3:
                // A null intent adds nothing, yet readFlightMetadata still runs and re-reads the
                // first earlier pick if there is one.
                if(resultIntent != null) {
                    // Several picks arrive as ClipData. Each gets a persistable read grant before
                    // being stored, while a single pick from getData is stored without one.
                    if(resultIntent.getClipData() != null) {
                        for(int urInd = 0; urInd < resultIntent.getClipData().getItemCount(); urInd++) {
                            Uri pickUri = resultIntent.getClipData().getItemAt(urInd).getUri();
                            getContentResolver().takePersistableUriPermission(pickUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            selectedUris.add(pickUri);
                        }
                    } else {
                        Uri pickUri = resultIntent.getData();
                        selectedUris.add(pickUri);
                    }
                }
                // An IOException from reading metadata is shown to the user.
                try {
                    readFlightMetadata();
                } catch (IOException e) {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public final void readFlightMetadata() throws IOException {
        // With an empty list the method does nothing: no date, no task.
        if (!selectedUris.isEmpty()) {
            // The reader is bound to the first URI only; with 12 images picked, only the first
            // one's metadata is read.
            TokenResponseListener metadataReader = new TokenResponseListener(getApplicationContext(), (Uri)selectedUris.get(0));
            // A missing or non-numeric tag leaves the flag at 0; the value is not used further here.
            int rtkFlag = 0;
            try {
                rtkFlag = Integer.parseInt(metadataReader.getExifAttribute("drone-dji:RtkFlag"));
            } catch (NumberFormatException e) {
                Log.w(ProcessFlightActivity.class.getName(), "RtkFlag not readable", e);
            }
            // The tag text goes into both createDate and the date field, which fires the date
            // watcher.
            createDate = metadataReader.getExifAttribute("xmp:CreateDate");
            dateField.setText(createDate);
            metadataReader = new TokenResponseListener(getApplicationContext(), (Uri)selectedUris.get(0));
            double lon = metadataReader.getDouble("drone-dji:GpsLongitude");
            // A longitude of exactly 0 is treated as missing and the second tag name is read
            // instead; a point truly on the prime meridian takes this path as well.
            if (lon == 0) {
                lon = metadataReader.getDouble("drone-dji:GpsLongtitude");
            }
            // Latitude, longitude and absolute altitude become the single coordinate handed to the
            // task.
            Coordinate3 geoCoord = Coordinate3.fromLatLonAlt(metadataReader.getDouble("drone-dji:GpsLatitude"), lon, metadataReader.getDouble("drone-dji:AbsoluteAltitude"));
            // The id 100 is the case onTaskEvent handles for this task.
            SpatialSetupTask task = new SpatialSetupTask(100);
            // The task holds the activity only weakly.
            task.contextRef = new WeakReference<>(this);
            task.payload = project;
            // The null check comes after the task is built but before it is stored or run, so no
            // task starts without a project: the screen says so instead.
            if (project == null) {
                Toast.makeText(this, R.string.flight_no_project, Toast.LENGTH_LONG).show();
                return;
            }
            metadataTask = task;
            task.setListener(this);
            // The coordinate is passed as a one-element array.
            metadataTask.execute(new Coordinate3[] {geoCoord});
        }
    }

    @Override
    public final void onTaskEvent(int task, Throwable error, BackgroundTask bt) {

        // Only task 100 is handled, and the error argument is not examined.
        switch (task) {
            case 100:
                String name = metadataTask.datum;
                // A null name leaves the field, the suggestions and the confirm button as they
                // were.
                if ( name != null) {
                    nameEdit.setText(name);
                    // Each run inserts at the front without removing duplicates, so repeated picks
                    // make the line grow.
                    suggestions.add(0, name);
                    StringBuilder builder = new StringBuilder();
                    builder.append("Suggested: ");
                    for (String nm : (ArrayList<String>) suggestions){
                        builder.append(nm);
                        builder.append(", ");
                    }
                    // The last two characters, the trailing ", ", are cut off. After the name X is
                    // proposed the builder holds "Suggested: X, 4326, " and the view shows
                    // "Suggested: X, 4326".
                    suggestionsView.setText(builder.toString().substring(0, builder.length() - 2));
                    confirmButton.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.confirm_button) {
            // One builder serves every branch below, and each branch overwrites its title, message
            // and buttons.
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.upload_prepare);
            dialogBuilder.setPositiveButton(R.string.ok, null);

            // Fewer than ten images only triggers a warning. With 7 images, 7 is formatted into
            // less_than_ten and no query is sent.
            if (selectedUris.size() < 10) {
                dialogBuilder.setMessage(String.format(getString(R.string.less_than_ten), selectedUris.size()));
                dialogBuilder.setPositiveButton(R.string.ok, new ChoiceListener(1));
                dialogBuilder.setNegativeButton(R.string.cancel, new ChoiceListener(2));
                dialogBuilder.show();
            } else {
                // The checks run in order (project, folder, name, date), and only the first one
                // that fails shows its dialog.
                boolean selectedProj = selectedProject != null ? true : false;
                boolean selectedFolds = selectedFolder != null || useProjectFolder ? true : false;
                boolean emptyBox = nameEdit.getText().toString().isEmpty() ? true : false;
                boolean noDate = dateField.getText().toString().isEmpty() ? true : false;
                if(!selectedProj) {
                    dialogBuilder.setTitle(R.string.no_project);
                    dialogBuilder.setMessage(R.string.no_project_selected);
                    dialogBuilder.setPositiveButton(R.string.ok, new ChoiceListener(3));
                    dialogBuilder.setNegativeButton(R.string.cancel, new ChoiceListener(4));
                    dialogBuilder.show();
                } else if (!selectedFolds) {
                    dialogBuilder.setTitle(R.string.no_folder);
                    dialogBuilder.setMessage(R.string.folder_selection);
                    dialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(0, this));
                    dialogBuilder.setNegativeButton(R.string.cancel, new ChoiceListener(5));
                    dialogBuilder.show();
                } else if(emptyBox){
                    dialogBuilder.setTitle(R.string.empty_name);
                    dialogBuilder.setMessage(R.string.empty_name_message);
                    dialogBuilder.setPositiveButton(R.string.ok, new ChoiceListener(6));
                    dialogBuilder.setNegativeButton(R.string.cancel, new ChoiceListener(7));
                    dialogBuilder.show();
                } else if(noDate){
                    dialogBuilder.setTitle(R.string.no_date);
                    dialogBuilder.setMessage(R.string.no_date_message);
                    dialogBuilder.setPositiveButton(R.string.ok, new ChoiceListener(8));
                    dialogBuilder.setNegativeButton(R.string.cancel, new ChoiceListener(9));
                    dialogBuilder.show();
                } else if (selectedProj && (selectedFolds || useProjectFolder) && !emptyBox && !noDate){
                    GraphqlClient client = searchManager;
                    // The asset name searched for is the date field's text.
                    String assetName = dateField.getText().toString();
                    String projectId = selectedProject.assetId;
                    // An empty-tag folder row means the project's own folder id is used.
                    String folderId = useProjectFolder ? selectedProject.listener.id : selectedFolder.id;
                    DataFlow projListener = new DataFlow(this, dialogBuilder, 8, false);
                    // These values are stored on the shared client before the request is queued.
                    client.debugEnabled = false;
                    client.assetName = assetName;
                    client.folderId = folderId;
                    // escape quotes so the name cannot break out of the query string
                    String escapedName = assetName.replace("\\", "\\\\").replace("\"", "\\\"");
                    String query = client.buildGetUrl("query{searchProjectV2(projectId: \"" + projectId
                            + "\") {... on SearchOutput {projectId assets(filter: {byAssetName: \"" + escapedName
                            + "\"}) {total contents {folder {id} name } } } } }");
                    Log.i(GraphqlClient.class.getName(), "checkForExistingAsset: " + assetName);
                    // Both the success callback (code 14) and the error listener report to the
                    // same DataFlow.
                    client.enqueue(new GraphqlQueryRequest(client, query, new TaskCallback(client, 14, projListener),
                            new RequestErrorListener(client, projListener), 2));
                }
            }
        } else if (view.getId() == R.id.cancel_selection) {
            finish();
        } else if (view.getParent() == shotList) {
            // A project row: its folders are requested.
            pendingRequests.values().forEach(new ProjectSelectConsumer(this, (String) view.getTag(), 0));
        } else if (view.getParent() == contentList) {
            // A folder row; the empty first row stands for the project's own folder.
            useProjectFolder = "".equals(view.getTag());
            pendingUploads.values().forEach(new ProjectSelectConsumer(this, (String) view.getTag(), 1));
        }
    }

    @Override
    public final void onLocationChanged(Location loc) {
        Bundle locData = loc.getExtras();
        // The fix type comes from the location's "FixType" extra.
        GPSDataStatus status = GPSDataStatus.valueOfName(locData.getString("FixType"));
        if (status != gpsStatus) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The confirm button is hidden while the activity is paused and shown again in onResume.
        confirmButton.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        confirmButton.setVisibility(View.VISIBLE);
        // Posts message 0, the same message a fix-type change sends.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in onCreate so no updates reach a destroyed activity.
        LocationManager.GetInstance(this).removeUpdates(this);
        super.onDestroy();
    }
}
