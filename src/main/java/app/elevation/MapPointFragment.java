/*
 * Runs the map screen's point mode: it shows point and location panels over the project's GL map
 * view, builds a row of camera, photo, note, start and track buttons on each resume, and sends
 * their clicks to the survey tracker. Location fixes and clicks post message codes 100 and 200,
 * which handleMessage handles like code 0 by enabling buttons and refreshing the options menu.
 * Edits go through a dialog tagged "Edit Text", and onDismiss writes the entered text into
 * whichever track, photo, note, area measure or point is selected. The controller is shared state
 * that setSurvey attaches the panels to. onPause and onResume must stay paired because they undo
 * each other's binder bindings, location listening and tracker pause count.
 */
package app.elevation;

import app.ui.BaseActivity;
import app.geometry.Benchmark;
import app.geometry.ContourSource;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Layer;
import geometry.LayerGroup;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;
import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.design.ExecutionMode;
import app.design.LayerOptions;
import app.survey.SurveyTracker;
import app.tracker.MeasurementTracker;
import app.measure.overlay.Drawable2;
import app.measure.overlay.Element;
import app.measure.overlay.Feature;
import app.render.RenderUtils;
import app.maptasks.FileLoadTask;
import app.conx.DismissHandler;
import app.project.Note;
import app.project.Photo;
import app.dialogs.EditTextDialog;
import dialogs.ProgressDialog2;
import dialogs.ValueState;
import app.util.ErrorFormatter;
import controls.ControlBar;
import app.tasks.TaskNotifier;
import app.core.RendererHolder;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dratalia.geometry.GeometryException;
import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.CreateBenchmarkActivity;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.views.CurrentLocInfoView;
import com.dratalia.smartdirt.views.RTKShotInfoView;
import com.dratalia.smartdirt.views.RodHeightView;
import com.dratalia.smartdirt.views.rtkCutFillView;
import com.dratalia.smartsuite.graphics.MapRenderer;
import com.dratalia.smartsuite.graphics.ProjectGLView;
import com.dratalia.smartsuite.view.PointInfoView;
import com.dratalia.smartsuite.view.PointLineLabelView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves as its own listener for button clicks and long clicks, for the edit dialog's dismissal
 * and for location updates.
 */
public class MapPointFragment extends OffsetSettingsScreen implements View.OnClickListener, View.OnLongClickListener, DialogInterface.OnDismissListener, LocationListener {

	public static final int FIRST_OPTION = 0;

	/**
	 * Set from the activity in onAttach and cleared in onDestroyView. The cast there fails with
	 * ClassCastException if the activity is not a MapPointHost.
	 */
	public MapPointHost host;
	
	/**
	 * These panels are null until onCreateView looks them up. setSurvey and updateNoteButton check
	 * them for null for that reason.
	 */
	public CurrentLocInfoView currentLocInfoView;
	public PointLineLabelView pointLineLabelView;
	public RTKShotInfoView rtkShotInfoView;
	public rtkCutFillView cutFillView;
	public RodHeightView rodHeightView;
	
	@Override
	public final void onAttach(BaseActivity activity) {
		super.onAttach(activity);
		// Reads this.activity only after super.onAttach has run.
		locationManager = LocationManager.GetInstance(this.activity);
		host = (MapPointHost) activity;
		
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first stops repeated calls from adding the same items twice and drops items
		// left by another screen.
		menu.clear();
		inflater.inflate(R.menu.map_point, menu);
		menu.findItem(2131296531).setChecked(true);
		// Kept so that updateMenu, onClick and onDismiss can change items later. onDestroyView
		// sets it back to null, and those methods skip the menu when it is null.
		optionsMenu = menu;
		updateMenu();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment framework attaches the returned
		// view itself.
		View view = inflater.inflate(2131492941, container, false);
		pointInfoView = (PointInfoView) view.findViewById(2131296483);
		pointLineLabelView = (PointLineLabelView) view.findViewById(2131296484);
		currentLocInfoView = (CurrentLocInfoView) view.findViewById(2131296335);
		cutFillView = (rtkCutFillView) view.findViewById(2131296520);
		rtkShotInfoView = (RTKShotInfoView) view.findViewById(2131296522);
		rodHeightView = (RodHeightView) view.findViewById(2131296577);
		// Marks the rod height panel as updating and posts message 0 to that panel's own handler.
		// setSurvey repeats this when a position is known.
		rodHeightView.updating = true;
		rodHeightView.handler.sendEmptyMessage(0);

		// show the user location in both scenes
		MapRenderer renderer = (glView = (ProjectGLView) container.findViewById(2131296506)).renderer;
		renderer.primaryScene.setShowUserLocation(true);
		renderer.secondaryScene.setShowUserLocation(true);
		// Both panels are bound here and again in onResume. onPause removes the same two panels
		// from the binder's listener list.
		RendererHolder.binder.bind(pointInfoView);
		RendererHolder.binder.bind(currentLocInfoView);
		pointInfoView.setOnClickListener(new PointInfoToggleListener(this, 0));
		pointLineLabelView.setOnClickListener(new PointInfoToggleListener(this, 1));
		rtkShotInfoView.setOnClickListener(new PointInfoToggleListener(this, 2));
		// Surface layers are shown only when a reference annotation exists and surfaceLayer is
		// set.
		if (controller != null && controller.getReferenceAnnotation() != null && surfaceLayer != null) {
			activity.showSurfaceLayers(controller.getReferenceAnnotation());
		}
		// The visibility work below needs both a reference annotation and an active layer. Without
		// either one, the layer tree is left as it is.
		if (controller != null && controller.getReferenceAnnotation() != null && controller.activeLayer != null) {
			Layer surface = controller.getReferenceAnnotation();
			// a surface of type 6 becomes the active layer
			if (surface.type == 6 && surface != controller.activeLayer) {
				controller.activeLayer = surface;
				// After the reference surface becomes the active layer, the controller is switched
				// to mode 0. As a result, the surface == active branch below is taken next.
				controller.setMode(0);
			}
			Layer active = controller.activeLayer;
			// make the layer visible and check its entries in the layer tree
			if (surface == active) {
				// In the matching case, only layer types 6 and 2 are made visible. Other types are
				// left untouched.
				if (active.type == 6 || active.type == 2) {
					((Drawable2) controller.layerManager.getLayer(active)).setVisible(true);
					// Searches the tree for top-level entries with Feature.NONE whose name matches
					// the active layer. It shows each such entry and its DATALINES children, and
					// treats a null child list as empty.
					for (app.measure.overlay.Layer node : controller.layerFeatures) {
						if (node.feature == Feature.NONE && node.name.contentEquals(active.name)) {
							node.visible = true;
							for (app.measure.overlay.Layer child : node.children == null ? new ArrayList<app.measure.overlay.Layer>() : (ArrayList<app.measure.overlay.Layer>) node.children) {
								if (child.feature == Feature.DATALINES) {
									child.visible = true;
								}
							}
						}
					}
				}
			} else if (surface.type == 6) {
				((Drawable2) controller.layerManager.getLayer(surface)).setVisible(true);
				// Unlike the branch above, the tree entry here is matched against a fixed resource
				// string rather than the layer's own name.
				for (app.measure.overlay.Layer node : controller.layerFeatures) {
					if (node.feature == Feature.NONE && node.name.contentEquals(getString(2131755522))) {
						node.visible = true;
						for (app.measure.overlay.Layer child : node.children == null ? new ArrayList<app.measure.overlay.Layer>() : (ArrayList<app.measure.overlay.Layer>) node.children) {
							if (child.feature == Feature.DATALINES) {
								child.visible = true;
							}
						}
					}
				}
			} else if (active.type == 2) {
				((Drawable2) controller.layerManager.getLayer(active)).setVisible(true);
				// Same steps for an active layer of type 2, matched against a different resource
				// string.
				for (app.measure.overlay.Layer node : controller.layerFeatures) {
					if (node.feature == Feature.NONE && node.name.contentEquals(getString(2131755153))) {
						node.visible = true;
						for (app.measure.overlay.Layer child : node.children == null ? new ArrayList<app.measure.overlay.Layer>() : (ArrayList<app.measure.overlay.Layer>) node.children) {
							if (child.feature == Feature.DATALINES) {
								child.visible = true;
							}
						}
					}
				}
			}
		}
		return view;
	}
	
	// This happens when the Map view is left
	@Override
	public final void onDestroyView() {
		super.onDestroyView();

		// Clearing host and optionsMenu means late callbacks find a null menu in updateMenu and
		// skip their menu work.
		host = null;
		
		optionsMenu = null;
	
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handle action buttons
		
		switch (item.getItemId()) {
		// First tries to delete the selected points. With no controller, an empty selection or a
		// failed delete, it falls back to undoing the tracker's last point. The item is consumed
		// in every case.
		case R.id.Tracker_Deletepoint:
			if (controller == null || controller.selections.size() < 1 || !deleteSelectedPoints()) {
				SurveyTracker tracker = activity.getSurveyTracker();
				if (tracker != null) {
					tracker.undoLastPoint();
					return true;
				}
			}
			return true;
		case R.id.Tracker_Details:
			// Details mode shows the point panel with update code 4, hides the location panel and
			// shows the note and photo buttons. It returns false so the selection still reaches
			// other handlers.
			pointInfoView.setVisibility(View.VISIBLE);
			pointInfoView.update(null, 4);
			currentLocInfoView.setVisibility(View.GONE);
			if (noteButton != null)
				noteButton.setVisibility(View.VISIBLE);
			if (photoButton != null)
				photoButton.setVisibility(View.VISIBLE);
			return false;
		case R.id.Tracker_Point:
			// The reverse of Details. Here the buttons become INVISIBLE rather than GONE, so they
			// keep their space in the bar.
			pointInfoView.setVisibility(View.GONE);
			currentLocInfoView.setVisibility(View.VISIBLE);
			if (noteButton != null)
				noteButton.setVisibility(View.INVISIBLE);
			if (photoButton != null)
				photoButton.setVisibility(View.INVISIBLE);
			return false;
		case 2131297155:
			// Opens the activity's device status display for the location manager's current
			// device.
			activity.showDeviceStatus(null, locationManager.getCurrentDevice());
			return true;
		case R.id.Tracker_Delete_Point:
			// Returns deleteSelectedPoints' result, which is false when nothing was selected or
			// there is no controller.
			return deleteSelectedPoints();
		case R.id.Favorites_Item:
			// the job is saved as the save dialog's Save saves it
			if (controller != null && controller.record != null)
				activity.startSaveShare(controller.record, controller.getProjectKey());
			return true;
		case R.id.Tracker_Alignment_Point:
			// Starts the benchmark activity and waits for a result under request code 7.
			startActivityForResult(new Intent(activity,
					CreateBenchmarkActivity.class), 7);
			return true;
			
		case R.id.Tracker_Undo:
			if (activity.getSurveyTracker() != null)
				activity.getSurveyTracker().refresh();
			return true;
		case R.id.Tracker_deldem:
			// the offset belongs to the open project
			if (controller == null)
				return true;
			String title = getResources().getString(R.string.FloatVal_Entry);
			String lefttext = getResources().getString(R.string.Req_Millidegree);
			double floatentry = 0;
			// The dialog opens with the stored elevation offset only when the offset is in use;
			// otherwise it opens with zero.
			if (controller.applyElevationOffset)
				floatentry = controller.elevationOffset;
			String righttext = getResources().getString(R.string.Magnetic_Declination);
			// The right-hand label depends on the controller's unit setting: the radians flag
			// picks the milliradian text instead.
			if (controller.useRadians)
				righttext = getResources().getString(R.string.Req_Millirad);
			String okbutton = getResources().getString(R.string.Delete);
			// The dialog reads its texts and starting value from these argument keys. Null texts
			// are left out instead of stored as null.
			ValueState dialog = new ValueState();
			Bundle args = new Bundle();
			args.putString("com.dratalia.dialog.title", title);
			if (lefttext != null)
				args.putString("com.dratalia.dialog.lefttext", lefttext);
			if (righttext != null)
				args.putString("com.dratalia.dialog.righttext", righttext);
			if (okbutton != null)
				args.putString("com.dratalia.dialog.okbtn", okbutton);
			args.putDouble("com.dratalia.dialog.floattext", floatentry);
			dialog.setArguments(args);

			// Dismissal is handled by a DismissHandler for this fragment with code 2.
			dialog.listener = new DismissHandler(this, dialog, 2);
			// Without a fragment manager the dialog is not shown, but the item still counts as
			// handled.
			if (fragmentManager != null) {
				dialog.show(fragmentManager, "FloatEntry Dialog");
			}
			return true;
		default:
			return false;
		}
	}
	@Override
	public final void onPause() {
		super.onPause();
		// Each pause marks the tracker inactive and increments pauseCount. onResume decrements it
		// and only reactivates the tracker once the count falls below 1. For example, two pauses
		// leave a count of 2; the first resume gives 1 and the tracker stays inactive, the second
		// gives 0 and it becomes active again.
		if (activity.getSurveyTracker() != null) {
			SurveyTracker tracker = activity.getSurveyTracker();
			tracker.active = false;
			tracker.pauseCount++;
		}
		// Stops location updates so that onLocationChanged posts nothing while the screen is
		// paused.
		locationManager.removeUpdates(this);
		
		Binder binder = RendererHolder.binder;
		// The binder's listener list is changed while holding the binder's lock, one panel at a
		// time.
		synchronized (binder) {
			binder.listeners.remove(pointInfoView);
		}
		binder = RendererHolder.binder;
		synchronized (binder) {
			binder.listeners.remove(currentLocInfoView);
		}
		// Also set by onConfigurationChanged.
		stale = true;
	}
	
	@Override
	public final void onResume() {
		super.onResume();

		// Handle visibility
		if (glView != null) {
			// Exactly one of the two panels is visible: the location panel in 3D and the point
			// panel in 2D.
			pointInfoView
					.setVisibility(glView.renderer.is3d ? View.GONE
							: View.VISIBLE);
			currentLocInfoView.setVisibility(glView.renderer.is3d ? View.VISIBLE
					: View.GONE);
		}
		
		RendererHolder.binder.bind(pointInfoView);
		RendererHolder.binder.bind(currentLocInfoView);


		// Add control buttons
		setSurvey(controller);
		int viewMode = activity.viewMode;
		boolean isCameraAvail = activity.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
		Binder leader = RendererHolder.binder;
		ControlBar controlBar = glView.buttonBar;
		// The bar is rebuilt on every resume. Slots 1000 to 1003 always get a button: a blank
		// placeholder when the feature is off, with the matching field set to null. This keeps the
		// layout fixed and makes the null checks elsewhere work.
		controlBar.clear();

		// add Camera button
		if (isCameraAvail && leader.getBoolean("Control-Camera", true)) {
			// Needs both a device camera and the "Control-Camera" setting, which defaults to true.
			// The button starts disabled until handleMessage finds a current position.
			cameraButton = controlBar.addButton(
					activity,
					R.drawable.camera,
					1000);
			cameraButton.setOnClickListener(this);
			cameraButton.setOnLongClickListener(this);
			cameraButton.setEnabled(false);

		} else {
			controlBar.addButton(
					activity,
					R.drawable.empty,
					1000);
			cameraButton = null;
		}

		// Add Take Photo button
		
		if (!glView.renderer.is3d) {
			// Exists only in 2D. Its listeners are the activity, so photo clicks never reach this
			// fragment's onClick.
			photoButton = controlBar
					.addButton(activity, 2131231078,
							1003);
			photoButton.setOnClickListener(activity);
			photoButton.setOnLongClickListener(activity);
			photoButton.setEnabled(true);
		} else {
			controlBar.addButton(
					activity,
					R.drawable.empty,
					1003);
			photoButton = null;
		}
		
		// Add note button
		
		if (leader.getBoolean("Control-Note", true)
				&& !glView.renderer.is3d) {

			// Needs the "Control-Note" setting and 2D. It starts disabled, and updateNoteButton
			// enables it once a point is selected and a position exists.
			noteButton = controlBar.addButton(
					activity,
					R.drawable.note_icon,
					1002);
			noteButton.setOnClickListener(this);
			noteButton.setEnabled(false);

		} else {
			controlBar.addButton(
					activity,
					R.drawable.empty,
					1002);
			noteButton = null;
		}
		
		// Add start button
		

		int w = (int) RenderUtils.dpToPx(activity, 40.0F);
		startButton = controlBar.addSizedButton(
				activity,
				R.drawable.start_tracking_button,
				1004,
				w,
				(2 * w) + 8);
		startButton.setOnClickListener(this);
		startButton.setEnabled(true);

		// add Track button
		if (leader.getBoolean("Control-Track", true)) {
			
			// Disabled at first, like the camera button, until a position arrives.
			trackButton = controlBar.addButton(
					activity,
					R.drawable.start_button,
					1001);
			trackButton.setOnClickListener(this);
			trackButton.setOnLongClickListener(this);
			trackButton.setEnabled(false);

		} else {
			controlBar.addButton(
					activity,
					R.drawable.empty,
					1001);
			trackButton = null;
		}

		// Matches removeUpdates in onPause.
		locationManager.addLocationListener(this);

		if (activity.getSurveyTracker() != null) {
			SurveyTracker tracker = activity.getSurveyTracker();
			// Decrements before comparing and clamps the count at 0. A resume with no matching
			// pause gives 0 - 1 = -1, which is reset to 0, and the tracker becomes active.
			if ((--tracker.pauseCount) < 1) {
				tracker.active = true;
				tracker.pauseCount = 0;
			}
		}

	}
	
	
	@Override
	public final boolean handleMessage(Message msg) {
		// Codes 0, 100 and 200 recompute button state. Camera and track are enabled only while the
		// controller has a current position.
		boolean becomesEnabled = false;
		switch (msg.what) {
		case 0:
		case 100:
		case 200:
			if (controller != null && controller.getCurrentPosition() != null)
				becomesEnabled = true;
			if (cameraButton != null) {
				cameraButton.setEnabled(becomesEnabled);
			}
			if (trackButton != null) {
				updateTrackIcon();
				trackButton.setEnabled(becomesEnabled);
			}
			// Also refreshes the menu, so the save and delete items follow every location or click
			// event.
			updateMenu();
			break;
		
		case 1:
			// The design is read again into the controller from its project file.
			FileLoadTask task = new FileLoadTask(activity, controller);
			task.setListener(activity);
			task.execute(new String[]{controller.projectFile.getPath()});
			break;
		
		case 25:
			ProgressDialog2 dialog = ProgressDialog2.newConfirmDialog(
					getString(R.string.Req_Delete),
					getString(R.string.DeleteAlignmentAlert));
			// Reply code 1 is used for the alignment delete. Case 27 reuses this dialog variable
			// with code 0 for the data point delete.
			dialog.listener = new JobListener(this, dialog, 1);
			dialog.show(fragmentManager,
					"Delete Point Dialog");
			break;
			
			
		case 27:
			dialog = ProgressDialog2.newConfirmDialog(
					getString(2131755450),
					getString(R.string.Delete_Data_Point_Alert));
			dialog.listener = new JobListener(this, dialog, 0);
			dialog.show(fragmentManager,
					"YesNo Dialog");
			break;
		}
		// Returns true for every code, including ones it does not handle.
		return true;
	}
	
	@Override
	public final void onClick(View view) {
		if (view == trackButton) {
			// the segment ends: the next one starts at the next fix, not at the cleared point
			activity.getSurveyTracker().stopSurvey();
			if (activity.getSurveyTracker().trackingEnabled) {
				SurveyTracker tracker = activity.getSurveyTracker();
				tracker.trackingEnabled = false;
				tracker.selectedPoint = null;
				tracker.refresh();
			} else {
				SurveyTracker tracker = activity.getSurveyTracker();
				tracker.trackingEnabled = true;
				tracker.selectedPoint = null;
				tracker.refresh();
			}
			updateTrackIcon();
		} else if (view == noteButton && controller != null) {
		
			// add a note when note button is pressed
			ArrayList<PolylineVertex> selectedPoints = controller.selections;
			Point3 selectedPoint;
			if (selectedPoints.size() > 0)
				selectedPoint = (Point3) selectedPoints.iterator().next().item;
			else {
				Vertex position = controller.localPosition;
				if (position == null)
					return;
				selectedPoint = new Point3(position.x, position.y, 0.0);
			}
			if (selectedPoint == null)
				return;
			SmartDirtActivity activity = this.activity;
			MeasurementTracker tracker = activity.surveyTracker;
			
			Coordinate3 location = new Coordinate3();
			try {
				ElevationData surface = activity.buildAlignment();
				// Uses the alignment from buildAlignment when it is valid. An invalid or missing
				// alignment, or a GeometryException, falls back to the controller's elevation
				// data. A new Point3 is passed each time, so selectedPoint itself is never handed
				// to transform.
				if (surface != null && surface.valid)
					surface.transform(new Point3(selectedPoint), location);
				else
					((ElevationData) controller.getElevationData()).transform(new Point3(selectedPoint), location);
			} catch (GeometryException e) {
				((ElevationData) controller.getElevationData()).transform(new Point3(selectedPoint), location);
			}
			// The new note is selected so that onDismiss writes the dialog text into it. The
			// dialog opens with an empty name and the note's description.
			Note note = tracker.addNote(selectedPoint, location);
			tracker.selectNote(note);
			showEditTextDialog(getString(R.string.Note),
					"",
					note.description);
			
			
		} else if (view == cameraButton) {
			MapPointFragment.this.activity.takePhoto();
		} else if (view == startButton) {
			// Marks the survey as started, starts the recorder's timer and enables the tracker
			// delete item, if the menu still exists.
			SurveyTracker tracker = activity.getSurveyTracker();
			if (tracker != null) {
				tracker.started = true;
				tracker.recorder.timer.start();
				MenuItem deleteVertexOption = optionsMenu == null ? null : optionsMenu.findItem(R.id.Tracker_Deletepoint);
				if (deleteVertexOption != null)
					deleteVertexOption.setEnabled(true);
			}
		} 
		// Runs after every click, including on views not matched above. A save failure is logged
		// and shown in an alert instead of being thrown.
		try {
			activity.surveyTracker.save();
		} catch (Throwable t) {
			String msg = "Error saving tracker state";
			Log.e("i1.d", msg);
			msg = ErrorFormatter.format(
					getString(R.string.alert_verbtext), t);
			ProgressDialog2.newAlertDialog(
					getString(R.string.AlertCaption),
					msg).show(
					activity.getSupportFragmentManager(),
					"Error");
		}
		// Posts code 200 so that handleMessage refreshes the buttons and the menu after the click.
		handler.sendEmptyMessage(200);
		
	}
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		stale = true;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Finds the dialog by the "Edit Text" tag under the same fragment manager that
		// showEditTextDialog uses.
		EditTextDialog editTextDialog = (EditTextDialog) activity
				.getFragmentManager().findFragmentByTag("Edit Text");
		String nameString = editTextDialog.name;
		String subString = editTextDialog.description;

		// The name is given only to the first selected vertex, because the loop breaks after one
		// pass. This also happens when the name is null.
		ArrayList<PolylineVertex> selectedPoints = controller.selections;
		if (selectedPoints != null
				&& !selectedPoints.isEmpty()) {
			for (PolylineVertex v : selectedPoints) {
				((Point3) v.item).setName(nameString);
				break;
			}
		}
		// A null name skips the rest. Otherwise the first non-null of the selected track, photo
		// and note receives the text; if there is none, the first selected area measure does.
		if (nameString != null) {
			MeasurementTracker tracker = activity.surveyTracker;
			{
				ContourSource track = tracker.selectedTrack;
				Photo photo = tracker.selectedPhoto;
				Note note = tracker.selectedNote;
				if (track != null) {
					// Editing a track marks the controller modified and remembers the name in
					// defaultName for unnamed tracks. Photos and notes mark the tracker dirty
					// instead.
					controller.modified = true;
					track.label = nameString;
					track.description = subString;
					track.timestamp = System.currentTimeMillis();
					defaultName = nameString;
				} else if (photo != null) {
					tracker.dirty = true;

					photo.name = nameString;
					photo.description = subString;
					photo.modified = System.currentTimeMillis();

				} else if (note != null) {
					tracker.dirty = true;
					note.name = nameString;
					note.description = subString;
					note.modified = System.currentTimeMillis();
				} else {
					// Only the first selected area measure with a drawable is changed. It is
					// deselected, renamed, stamped and saved, and the loop stops.
					for (LayerOptions options : controller.areaMeasures) {
						Element drawable = controller.layerManager.getLayer(options);
						if (drawable != null && ((Drawable2) drawable).selected) {
							drawable.setSelected(false);
							options.name = nameString;
							options.description = subString;
							options.timestamp = System.currentTimeMillis();
							activity.saveAreaMeasures();
							break;
						}
					}
				}
			}
			if (optionsMenu != null)
				optionsMenu.findItem(
						R.id.Favorites_Item)
						.setEnabled(true);
			// All three selections are cleared so the next dismissal does not write into the same
			// record. The tracker is then saved.
			activity.surveyTracker.selectTrack(null);
			activity.surveyTracker.selectPhoto(null);
			activity.surveyTracker.selectNote(null);
			activity.surveyTracker.save();
		}
		
	}
	/**
	 * The most recent track name entered. onLongClick and onMapTouch show it for tracks that have
	 * no label.
	 */
	public String defaultName;

	// called when location is updated.
	@Override
	public final void onLocationChanged(Location location) {
		// Only posts code 100, so all the UI work runs in handleMessage.
		handler.sendEmptyMessage(100);
	}
	@Override
	public final boolean onLongClick(View view) {
		if (view == trackButton) {
			
			// The most recent track, the last in the list, is selected and opened for editing. Its
			// label falls back to defaultName.
			ArrayList<ContourSource> tracks = activity.surveyTracker.tracks;
			if (tracks != null && tracks.size() > 0) {
				ContourSource track = (ContourSource) tracks.toArray(new ContourSource[tracks.size()])[tracks
						.size() - 1];
				activity.surveyTracker.selectTrack(track);

				String nameString = track.label;
				if (nameString == null) {
					nameString = defaultName;
				}
				showEditTextDialog(getString(R.string.Track),
						nameString,
						track.description);
				return true;
			}
		} else if (view == cameraButton) {

			// Opens the most recent photo for editing.
			ArrayList<Photo> photos = activity.surveyTracker.photos;
			if (photos != null && photos.size() > 0) {
				Photo photo = photos.get(photos.size() - 1);
				activity.surveyTracker.selectPhoto(photo);

				showEditTextDialog(getString(R.string.Photo),
						photo.name,
						photo.description);
				return true;
			}
		} else {
			// Views other than track and camera return false. Track or camera with an empty list
			// still reach the final return true, so the long click is consumed even when nothing
			// opens.
			return false;
		}

		return true;
	}
	@Override
	public final void onProviderDisabled(String provider) {}
	
	
	@Override
	public final void onProviderEnabled(String provider) {}
	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {}
	@Override
	public final void setSurvey(SurveyAlignmentController controller) {
		this.controller = controller;
		if (controller != null) {
			if (pointInfoView != null) {
				pointInfoView.setPoint(controller);
				controller.addListener(pointInfoView);
			}
			if (currentLocInfoView != null) {
				currentLocInfoView.attach(controller);
				controller.addListener(currentLocInfoView);
			}
			if (rtkShotInfoView != null) {
				// Each panel is locked while it moves from its old controller to the new one.
				// Listeners are removed only when the controller differs.
				synchronized(rtkShotInfoView) {
					if (rtkShotInfoView.shot != null
							&& rtkShotInfoView.shot != controller) {
						rtkShotInfoView.shot.removeListener(rtkShotInfoView);
					}
					rtkShotInfoView.shot = controller;
					controller.addProjectListener(rtkShotInfoView);
					rtkShotInfoView.refresh();
				}
			}
			if (cutFillView != null) {
				synchronized(cutFillView) {
					if (cutFillView.source != null
							&& cutFillView.source != controller) {
						cutFillView.source.removeListener(cutFillView);
					}
					cutFillView.source = controller;
					controller.addProjectListener(cutFillView);
					cutFillView.refresh();
				}
			}
			// The rod height refresh is posted only when the controller already has a position.
			if (rodHeightView != null) {
				rodHeightView.attach(this.controller);
				if (this.controller.getCurrentPosition() != null) {
					rodHeightView.updating = true;
					rodHeightView.handler.sendEmptyMessage(0);
				}
			}
			// Drops the key's last four characters for the notifier title, so "Road12.dat" becomes
			// "Road12". Keys need at least four characters.
			String alignmentName = controller.getProjectKey();
			alignmentName = alignmentName.substring(0,
					alignmentName.length() - 4);

			TaskNotifier notifier = TaskNotifier.getInstance();
			notifier.title = alignmentName;
			notifier.update(null);
			if (this.controller.getReferenceAnnotation() != null && surfaceLayer != null) {
				activity.showSurfaceLayers(this.controller.getReferenceAnnotation());
			}
		}
	}
	@Override
	public final boolean onMapTouch(MotionEvent event) {
		// Touches do nothing in 3D. A touch that picks no map vertex is still consumed.
		if (glView.renderer != null && !glView.renderer.is3d) {
			Vertex v = glView.renderer.pick(event.getX(), event.getY());
			if (v == null)
				return true;
			
			// look for a track, photo or note at the touched position
			Object o = findRecordAt(v);
			if (o != null) {
				
				String nameString, defaultNameString;
				
				// Each record type is selected and opened in the edit dialog, and onDismiss later
				// writes the text back into it.
				if (o instanceof ContourSource) {
					ContourSource track = (ContourSource) o;
					activity.surveyTracker.selectTrack(track);
					nameString = track.label;
					defaultNameString = defaultName;
					if (nameString == null)
						nameString = defaultNameString;
					showEditTextDialog(getString(R.string.Track),
							nameString,
							track.description);
					return true;
				} else if (o instanceof Photo) {
					Photo photo = (Photo) o;
					activity.surveyTracker.selectPhoto(photo);
					showEditTextDialog(getString(R.string.Photo),
							photo.name,
							photo.description);
					return true;
				} else if (o instanceof Note) {
					Note n = (Note) o;
					activity.surveyTracker.selectNote(n);
					showEditTextDialog(getString(R.string.Note),
							n.name,
							n.description);
					return true;
				}

			} else {
				
				
				// Each polygon is closed only for the containment test and reopened on both paths.
				// The first visible area measure that contains the point is selected and opened.
				for (LayerOptions options : controller.areaMeasures) {
					Polygon p = options.shape.polygon;
					p.close();
					if (p.containsPoint(v.x, v.y)) {
						Drawable2 drawable = (Drawable2) controller.layerManager
								.getLayer(options);
						if (drawable.isVisible()) {
							drawable.setSelected(true);
							showEditTextDialog(
									getString(R.string.AreaMesureTitle),
									options.name,
									options.description);

							p.removeClosing();
							return true;
						}
					}
					p.removeClosing();
				}


				// see if there is a data point nearby
				SurveyAlignmentController controller = this.controller;
	
				// The pick tolerance is 60 dp in pixels, passed with the current units per pixel.
				// A successful pick fires change 4 and redraws.
				double zoom = controller.drawContext.unitsPerPixel;
				int tolerance = (int) RenderUtils.dpToPx(activity, 60.0F);
				if (controller
						.pick(v,
								tolerance, zoom)) {

					this.controller.fireChange(4);
					requestRender();
				}

			}
		}
		// Returns true on every path, so map touches never go to other handlers.
		return true;
	}
	@Override
	public final void updateNoteButton() {
		// determine if there is a selected point
		if (noteButton != null) {
			// The size is read as zero when there is no controller.
			int numStates = this.controller == null ? 0 : this.controller.selections.size();
			// Enabled only when there is a controller, a current position and at least one
			// selected point.
			if (controller == null || controller.getCurrentPosition() == null || numStates < 1) {
				noteButton.setEnabled(false);
			} else {
				noteButton.setEnabled(true);
			}
		}
	}
	@Override
	public final void onSurveyLoaded(SurveyAlignmentController controller) {
		this.controller = controller;
		if (controller != null) {
			// Declination is used only when the controller has a position, that is when noPosition
			// is false.
			controller.useDeclination = !controller.noPosition;
		}
	}
	/**
	 * Deletes only the first selected point, and uses the first selected path if there is one.
	 * Returns true whenever a selection existed and false with no controller or an empty
	 * selection.
	 */
	public final boolean deleteSelectedPoints() {
		if (controller != null) {
			ArrayList<PolylineVertex> selectedPoints = controller.selections;
			ArrayList<PolylineVertex> selectedPolygons = controller.selectedPaths;
			Iterator<PolylineVertex> lc = selectedPoints.iterator();
			if (lc.hasNext()) {
				Point3 selectedPoint = (Point3) lc.next().item;
				Polygon selectedPolygon = null;
				Iterator<PolylineVertex> dc = selectedPolygons.iterator();
				if (dc.hasNext()) {
					PolylineVertex lv = dc.next();
					selectedPolygon = (Polygon) lv.item;
				}
				SurveyTracker tracker = activity.getSurveyTracker();
				// trackPoints is reloaded from the current survey before the lookup, so the index
				// matches that list.
				tracker.trackPoints = tracker.currentSurvey.points;

				// A point equal to the tracker's selected point is handled as an undo of the last
				// vertex. The removal steps and layer rebuild below are skipped.
				if (selectedPoint.sameAs(tracker.selectedPoint)) {
					// Undo last vertex added
					tracker.undoLastPoint();
				} else {
					
					int index = tracker.trackPoints.indexOf(selectedPoint);
					if (index >= 0) {

						// Replaces the selection with the list's own instance, so the polygon and
						// track removals below use the stored object.
						selectedPoint = tracker.trackPoints.pointAt(index);
						tracker.trackPoints.modified = true;
						tracker.trackPoints.points.remove(index);
						tracker.trackPoints.rebuild();
					}
					if (selectedPolygon != null) {
						// remove point from polygon
						selectedPolygon.remove(selectedPoint);
						// delete polygon if it is close to empty
						if (selectedPolygon.vertices.size() < 2) {
							// must remove live point also
							Point3 livePoint = (Point3) selectedPolygon.vertexAt(0);
							// A polygon left with fewer than 2 vertices is taken apart. Its one
							// remaining vertex is removed, the segment is dropped from the first
							// track that holds it (fixed, then float, then DGPS, otherwise
							// autonomous), and the vertex is added back to that track as a single
							// point.
							selectedPolygon.remove(livePoint);
							if (tracker.fixedTrack
									.removeSegment(selectedPolygon))
								tracker.fixedTrack
										.addPoint(livePoint);
							else if (tracker.floatTrack
									.removeSegment(selectedPolygon))
								tracker.floatTrack
										.addPoint(livePoint);
							else if (tracker.dgpsTrack
									.removeSegment(selectedPolygon))
								tracker.dgpsTrack
										.addPoint(livePoint);
							else {
								tracker.autonomousTrack
										.removeSegment(selectedPolygon);
								tracker.autonomousTrack
										.addPoint(livePoint);
							}
							
							// The segment list is reloaded from the survey's keys before the dead
							// polygon is removed from it.
							tracker.segments = tracker.currentSurvey.keys;
							tracker.segments.remove(selectedPolygon);

						}
					} else {
						// With no polygon, the point is removed from every quality track whose
						// point list exists.
						if (tracker.fixedTrack.points != null)
							tracker.fixedTrack.points.remove(selectedPoint);
						if (tracker.floatTrack.points != null)
							tracker.floatTrack.points.remove(selectedPoint);
						if (tracker.dgpsTrack.points != null)
							tracker.dgpsTrack.points.remove(selectedPoint);
						if (tracker.autonomousTrack.points != null)
							tracker.autonomousTrack.points.remove(selectedPoint);
					}
					// The selection mode steps down by one and never goes below 0.
					int mode = tracker.selectionMode;
					if (mode > 0)
						tracker.selectionMode = mode - 1;
					
					// The survey layer is removed, added back, drawn at 0.0 and refreshed so the
					// map shows the deletion.
					SurveyAlignmentController surveyApp = tracker.surveyApp;
					surveyApp.layerManager.removeLayer(tracker.currentSurvey);
					surveyApp.layerManager
							.addMainLayer(tracker.currentSurvey,
									tracker.currentSurvey)
							.draw(surveyApp.drawContext, 0.0);
					surveyApp.layerManager
							.refreshLayer(tracker.currentSurvey);
				}

				// The selection is cleared whenever a point was selected, including after an undo.
				controller.clearSelection();
				controller.refreshSelection();
				controller.layerManager.refreshLayer(ExecutionMode.SELECTED_POINTS);
			} else {
				return false;
			}
			return true;
		}
		return false;
	}
	/**
	 * The "Edit Text" tag must match the lookup in onDismiss. This fragment is set as the dismiss
	 * listener, so closing the dialog calls onDismiss.
	 */
	public final void showEditTextDialog(String title, String name, String subName) {
		EditTextDialog etd = EditTextDialog.newInstance(title,
				name,
				subName);
		etd.survey = controller;
		FragmentManager fragmentManager = activity.getFragmentManager();
		etd.dismissListener = this;
		etd.show(fragmentManager, "Edit Text");

	}
	public final void updateMenu() {
		if (optionsMenu != null) {
			// In 3D the Details item is visible and the Point item hidden; in 2D it is the other
			// way round.
			boolean is3d = glView != null && glView.renderer.is3d;
			optionsMenu.findItem(R.id.Tracker_Point).setVisible(
					!is3d);
			optionsMenu.findItem(R.id.Tracker_Details).setVisible(is3d);
			if (controller != null && controller.noPosition) {
				optionsMenu.findItem(2131297153).setVisible(true);
			} else {
				optionsMenu.findItem(2131297153).setVisible(false);
			}
			if (controller != null) {
				// The save item is enabled when anything has changed. That covers a dirty tracker
				// or any area measure, the controller flag, auxiliary groups with their surfaces
				// and layers, benchmarks, grids and the elevation data.
				boolean save = activity.surveyTracker != null
						&& (activity.surveyTracker.dirty || controller.areaMeasures
								.size() > 0);

				boolean isModified = save || controller.modified;
				ArrayList<LayerGroup> shapes = controller.auxiliaryList;
				if (shapes != null) {
					// Each group's flag, surface and layers are all checked, and the group's
					// result is ORed into the overall flag.
					for (LayerGroup co : shapes) {
						boolean ml = co.modified;
						if (co.surface != null)
							ml |= co.surface.isModified();
						for (Layer l : co.layers)
							ml |= l.isModified();
						isModified = isModified || ml;
					}
				}
				ArrayList<Benchmark> alignmentPoints = controller.benchmarks;
				if (alignmentPoints != null) {
					for (Benchmark p : alignmentPoints)
						isModified = isModified || p.modified;
				}
				for (int i = 0; i < controller.grids.size(); i++)
					isModified = isModified || controller.grids.get(i).dirty;
				isModified = isModified || ((ElevationData) controller.getElevationData()).modified;
	
				if (optionsMenu != null
						&& optionsMenu.findItem(R.id.Favorites_Item) != null)
					optionsMenu.findItem(R.id.Favorites_Item)
							.setEnabled(isModified);
				
	
				// With "Survey1" picked and a selection, only the direct delete item shows.
				// Otherwise the tracker delete shows, enabled only when selectionMode is above 0.
				// With nothing picked, it shows disabled.
				Element dataSet = controller.pickedElement;
				if (dataSet != null) {
					if ((controller.selections.size() > 0)
							&& dataSet.getName().equals("Survey1")) {
						optionsMenu.findItem(R.id.Tracker_Deletepoint)
								.setVisible(false);
						optionsMenu.findItem(R.id.Tracker_Delete_Point)
								.setVisible(true);
					} else {
						optionsMenu.findItem(R.id.Tracker_Deletepoint)
								.setVisible(true);
						optionsMenu.findItem(R.id.Tracker_Deletepoint)
								.setEnabled(
										activity.getSurveyTracker()
												.selectionMode > 0);
						optionsMenu.findItem(R.id.Tracker_Delete_Point)
								.setVisible(false);
					}
				} else {
					optionsMenu.findItem(R.id.Tracker_Deletepoint).setVisible(
							true);
					optionsMenu.findItem(R.id.Tracker_Deletepoint).setEnabled(
							false);
					optionsMenu.findItem(R.id.Tracker_Delete_Point)
							.setVisible(false);
				}
			}
		}
	}
	/**
	 * Shows the stop icon while tracking is enabled and the start icon otherwise. Nothing changes
	 * without a track button or a tracker.
	 */
	public final void updateTrackIcon() {
		if (trackButton == null || activity.getSurveyTracker() == null)
			return;
		trackButton
				.setImageResource(activity.getSurveyTracker().trackingEnabled ? R.drawable.stop_save_button
						: R.drawable.start_button);
	}
}
