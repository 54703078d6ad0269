/*
 * Drives the tracker screen over the map: it places info views, rebuilds a five-slot button bar on
 * each resume, and turns button presses and map taps into tracks, notes, photos and edits of area
 * or stockpile measures. Button clicks and some location updates send message 0 through
 * messageHandler, and handleMessage for code 0 enables buttons from the project's selections and
 * the tracker's recording state. Editing goes through showEditDialog, which makes this fragment
 * the dialog's dismiss listener. onDismiss then writes the entered name and description into the
 * selected track, photo, note or measure, clears the selections and saves the tracker.
 * bindProject, called from onResume, registers the info views with the project, and onPause
 * unregisters some of them.
 */
package app.elevation;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.controls.ButtonBar;
import app.tasks.TaskNotifier;
import app.core.RendererHolder;
import app.design.LayerOptions;
import app.dialogs.EditTextDialog;
import app.dialogs.ProgressDialog2;
import app.geometry.ContourSource;
import app.geometry.Coordinate3;
import app.geometry.ElevationData;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolylineVertex;
import app.geometry.Vertex;
import layers.LayerManager;
import app.measure.overlay.Canvas2;
import app.measure.overlay.Drawable2;
import app.measure.overlay.PolylineOverlay;
import app.geometry.Feature;
import app.project.Note;
import app.project.Photo;
import app.project.ProjectState;
import app.render.RenderUtils;
import app.tracker.MeasurementTracker;
import app.ui.BaseActivity;
import app.util.ErrorFormatter;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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
import com.dratalia.location.core.BuiltInGPSDevice;
import com.dratalia.smartdirt.R;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.views.CurrentLocInfoView;
import com.dratalia.smartsuite.graphics.MapRenderer;
import com.dratalia.smartsuite.graphics.ProjectGLView;
import com.dratalia.smartsuite.view.PointInfoView;
import com.dratalia.smartsuite.view.PointLineLabelView;
import com.dratalia.smartsuite.view.SurfaceInfoView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each listener role is used here: clicks from the track, note and camera buttons, long clicks
 * from the track and camera buttons, the edit dialog's dismissal, and location updates registered
 * at the end of onResume.
 */
public class TrackerFragment extends SettingsScreen
  implements View.OnClickListener, View.OnLongClickListener, DialogInterface.OnDismissListener, LocationListener {

  public static final int NO_MODE = 0;

  /**
   * Set in onAttach by casting the activity, so an activity that does not implement TrackerHost
   * fails there with a ClassCastException; cleared in onDestroyView.
   */
  public TrackerHost host;
  /**
   * Label last written to a track in onDismiss; used as the dialog's name when the chosen track
   * has no label.
   */
  public String lastName;
  public CurrentLocInfoView locationInfoView;
  public PointLineLabelView labelView;
  public SurfaceInfoView surfaceInfoView;


  @Override
  public void onAttach(BaseActivity a) {
    super.onAttach(a);
    locationManager = LocationManager.GetInstance(activity);
    host = (TrackerHost) a;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.service_fragment, container, false);
    pointInfoView = (PointInfoView) v.findViewById(R.id.point_info_view);
    labelView = (PointLineLabelView) v.findViewById(R.id.labelView);
    locationInfoView = (CurrentLocInfoView) v.findViewById(R.id.loc_info_view);
    surfaceInfoView = (SurfaceInfoView) v.findViewById(R.id.surface_info_view);

    // Looked up in the container rather than the inflated view, so the map view must already exist
    // in the parent hierarchy, or the renderer access on the next line throws.
    mapView = (ProjectGLView) container.findViewById(R.id.map_view);
    MapRenderer renderer = mapView.renderer;
    renderer.primaryScene.setShowUserLocation(true);
    renderer.secondaryScene.setShowUserLocation(true);

    RendererHolder.binder.bind(pointInfoView);
    RendererHolder.binder.bind(locationInfoView);
    // forward clicks on the info views
    pointInfoView.setOnClickListener(new PointInfoToggleListener(this, 0));
    labelView.setOnClickListener(new PointInfoToggleListener(this, 1));
    surfaceInfoView.setOnClickListener(new PointInfoToggleListener(this, 2));

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The menu reference is dropped with the view; handleMessage and onDismiss check optionsMenu
    // for null before touching it.
    host = null;
    optionsMenu = null;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();
    inflater.inflate(R.menu.tracker_menu, menu);

    // The tracker item shows only in 3D and the measure item only in 2D; without a map view both
    // cases fall back to 2D.
    boolean editMode = mapView != null ? mapView.renderer.is3d : false;
    MenuItem item = menu.findItem(R.id.menu_tracker);
    if (item != null) item.setVisible(editMode);
    item = menu.findItem(R.id.menu_measure);
    if (item != null) item.setVisible(!editMode);
    // Kept so handleMessage and onDismiss can enable the edit-track item later.
    optionsMenu = menu;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every branch returns false, so the selection is not consumed and normal menu processing
    // continues.
    switch (item.getItemId()) {
      case R.id.menu_measure:
        // enter measure mode, hide point info
        pointInfoView.setVisibility(View.GONE);
        locationInfoView.setVisibility(View.VISIBLE);
        // hide the note and settings buttons
        if (noteButton != null) noteButton.setVisibility(View.INVISIBLE);
        if (settingsButton != null) settingsButton.setVisibility(View.INVISIBLE);
        return false;

      case R.id.menu_tracker:
      case R.id.menu_settings:
        pointInfoView.setVisibility(View.VISIBLE);
        pointInfoView.update(null, 4);
        locationInfoView.setVisibility(View.GONE);
        // change to tracker mode buttons
        if (noteButton != null) noteButton.setVisibility(View.VISIBLE);
        if (settingsButton != null) settingsButton.setVisibility(View.VISIBLE);
        return false;
    }
    return false;
  }


  @Override
  public void onPause() {
    super.onPause();
    // Updates are re-registered at the end of onResume, so onLocationChanged runs only while the
    // fragment is resumed.
    locationManager.removeUpdates(this);
    paused = true;
    // Detaches the surface, point and label views from the project; bindProject re-registers views
    // on the next resume.
    if (project != null) {
      project.removeListener(surfaceInfoView);
      project.listeners.remove(pointInfoView);
      project.removeListener(labelView);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mapView != null) {
      // Same split as the menu: 3D shows the current-location view, 2D shows the point view.
      pointInfoView.setVisibility(mapView.renderer.is3d ? View.GONE : View.VISIBLE);
      locationInfoView.setVisibility(mapView.renderer.is3d ? View.VISIBLE : View.GONE);
    }

    // With no active provider, the built-in GPS device is connected so location updates can
    // arrive.
    if (locationManager.getCurrentProvider() == null) {
      activity.connectGps(new BuiltInGPSDevice());
    }

    bindProject(project);
    SmartDirtActivity activity = this.activity;
    int mode = activity.displayMode;

    boolean hasCamera = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    Binder binder = RendererHolder.binder;

    MapRenderer renderer = mapView.renderer;

    ButtonBar bb = mapView.buttonBar;
    // The bar is cleared and refilled on every resume. Each of the slots 1000 to 1004 gets either
    // a live button or a lock placeholder, so five buttons are always added, and a field is null
    // exactly when its slot holds a placeholder.
    bb.clear();

    // The camera button needs both the camera hardware feature and the Control-Camera setting,
    // which defaults to true. It starts disabled until handleMessage sees a selection.
    if (hasCamera && binder.getBoolean("Control-Camera", true)) {
      cameraButton = bb.addButton(activity, R.drawable.track_new, 1000);
      cameraButton.setOnClickListener(this);
      cameraButton.setOnLongClickListener(this);
      cameraButton.setEnabled(false);
    } else {
      bb.addButton(activity, R.drawable.lock512, 1000);
      cameraButton = null;
    }

    // The settings button exists only in 2D, and its listeners are the activity, so its clicks
    // never reach onClick here.
    if (!renderer.is3d) {
      settingsButton = bb.addButton(activity, R.drawable.settings_btn, 1003);
      settingsButton.setOnClickListener(activity);
      settingsButton.setOnLongClickListener(activity);
      settingsButton.setEnabled(true);
    } else {
      bb.addButton(activity, R.drawable.lock512, 1003);
      settingsButton = null;
    }

    // Needs the Control-Note setting and 2D; updateSaveButton decides when it becomes enabled.
    if (binder.getBoolean("Control-Note", true) && !renderer.is3d) {
      noteButton = bb.addButton(activity, R.drawable.note_btn, 1002);
      noteButton.setOnClickListener(this);
      noteButton.setEnabled(false);
    } else {
      bb.addButton(activity, R.drawable.lock512, 1002);
      noteButton = null;
    }

    // Slot 1004 always holds a placeholder, so extraButton stays null.
    bb.addButton(activity, R.drawable.lock512, 1004);
    extraButton = null;

    if (binder.getBoolean("Control-Track", true)) {
      trackButton = bb.addButton(activity, R.drawable.new_tab, 1001);
      trackButton.setOnClickListener(this);
      trackButton.setOnLongClickListener(this);
      trackButton.setEnabled(false);
    } else {
      bb.addButton(activity, R.drawable.lock512, 1001);
      trackButton = null;
    }

    // Registered after the buttons exist, because onLocationChanged reads their enabled state.
    locationManager.addLocationListener(this);
  }


  @Override
  public boolean handleMessage(Message msg) {
    // With no project bound, every message is consumed without effect.
    if (project == null) {
      return true;
    }
    switch (msg.what) {
      case 0:
        // Camera and track buttons are usable only while the project has at least one selected
        // vertex.
        boolean hasSelection = !project.selections.isEmpty();

        if (cameraButton != null) {
          cameraButton.setEnabled(hasSelection);
        }

        if (trackButton != null) {
          if (trackButton != null) {
            MeasurementTracker t = activity.surveyTracker;
            if (t != null) {
              // The pressed image marks a recording in progress.
              trackButton.setImageResource(t.recording ? R.drawable.new_tab_pressed : R.drawable.new_tab);
            }
          }
          trackButton.setEnabled(hasSelection);
        }

        if (project != null && activity != null && activity.surveyTracker != null) {
          Feature t = activity.surveyTracker;
          // The flag is reused with a new meaning: the tracker has unsaved changes or at least one
          // area measure exists, and it governs the edit-track menu item.
          hasSelection = t.dirty || project.areaMeasures.size() > 0;
          if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.menu_editTrack);
            item.setEnabled(hasSelection);
          }
        }

        break;
      // Code 200000 disables the settings button and 200001 enables it. When the button is null,
      // 200000 falls through to 200001, whose own null check makes it do nothing.
      case 200000:
        if (settingsButton != null) {
          settingsButton.setEnabled(false);
          break;
        }
      // $FALL-THROUGH$
      case 200001:
        if (settingsButton != null) settingsButton.setEnabled(true);
        break;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    if (v == trackButton) {
      // Returning here also skips the tracker save and the refresh message at the end.
      if (project == null) return;
      MeasurementTracker tracker = activity.surveyTracker;
      // Tapping while recording closes the track: the tracker is reset and the track sent to the
      // project on the Access server. Otherwise a new track starts under a name that
      // is not already taken.
      if (tracker.recording) {
        tracker.reset();
        tracker.sendTrack(tracker.currentTrack);
      } else {
        // create new track
        tracker.recording = false;
        tracker.trackerCount = 0;
        tracker.currentTrack = new ContourSource();
        // The track number is advanced until "prefix N" matches no existing label. For example,
        // with "Track 3" present and trackCount at 2, the loop skips 3 and uses "Track 4".
        while (true) {
          String currentName = tracker.defaultTrackName + " " + ++tracker.trackCount;
          ArrayList<ContourSource> tracks = tracker.tracks;
          for (ContourSource pl : tracks) {
            if (currentName.equals(pl.label)) {
              currentName = null;
              break;
            }
          }
          // A taken name restarts the loop with the next number, so the loop ends only once a free
          // name is found.
          if (currentName == null) continue;
          tracker.currentTrack.label = currentName;
          // The tracks group layer is created on the first track. The new track then gets its own
          // keyed overlay, placed at the project origin and drawn at once.
          LayerManager lm = tracker.layerManager;
          Canvas2 layer = lm.getGroupLayer("com.dratalia.key.tracks");
          if (layer == null) layer = lm.addGroupLayer("com.dratalia.key.tracks", tracker.tracksLayerName);
          PolylineOverlay overlay;
          overlay = lm.addKeyedLayer(tracker.currentTrack, layer, tracker.currentTrack);
          tracker.trackLayer = overlay;
          ProjectState state = tracker.project;
          overlay.origin = state.origin;
          overlay.draw(state.drawContext, 0.0);
          // Recording is switched on only after the overlay is in place.
          tracker.recording = true;
          break;
        }
        // Marks the tracker as changed; onLocationChanged and handleMessage read this flag.
        tracker.dirty = true;
      }

      // The image is refreshed right away so it follows the toggle.
      if (trackButton != null) {
        MeasurementTracker t = activity.surveyTracker;
        if (t != null) {
          trackButton.setImageResource(t.recording ? R.drawable.new_tab_pressed : R.drawable.new_tab);
        }
      }
    } else if (v == noteButton && project != null) {
      // The note is placed at the first selected vertex, or else at the project's local position
      // with zero height. With neither, the method returns before saving.
      ArrayList<PolylineVertex> sel = project.selections;
      Point3 point = null;
      if (sel.size() > 0) {
        Iterator<PolylineVertex> it = sel.iterator();
        PolylineVertex pv = it.next();
        point = (Point3) pv.point;
      } else {
        Vertex lpv = project.localPosition;
        if (lpv == null) {
          return;
        } else {
          point = new Point3(lpv.x, lpv.y, 0);
        }
      }

      if (point == null) return;
      SmartDirtActivity activity = this.activity;
      MeasurementTracker tracker = activity.surveyTracker;
      Coordinate3 coordinate = new Coordinate3();

      // Elevation is sampled from the alignment when buildAlignment returns ready data. If that
      // data is null or not ready, or buildAlignment throws GeometryException, the project's own
      // elevation data is used instead.
      try {
        ElevationData ed = activity.buildAlignment();
        if (ed != null && ed.ready) {
          ed.sample(new Point3(point), coordinate);
        } else {
          ((ElevationData) project.getElevationData()).sample(new Point3(point), coordinate);
        }
      } catch (GeometryException e) {
        ((ElevationData) project.getElevationData()).sample(new Point3(point), coordinate);
      }

      // Selecting the new note makes onDismiss write the dialog result into it. The dialog opens
      // with an empty name and the note's description.
      Note note = tracker.addNote(point, coordinate);
      tracker.selectNote(note);
      String name = note.description;
      showEditDialog(getString(R.string.note_kw), "", name);
    } else if (v == cameraButton) {
      activity.takePhoto();
    }
    // Every click path that did not return early saves the tracker. Any Throwable is shown in an
    // error dialog instead of being propagated.
    try {
      activity.surveyTracker.save();
    } catch (Throwable e) {
      Log.e("i1.o", "Error saving tracker state");
      final String errMsg = ErrorFormatter.format(getString(R.string.error_saving_tracker_fmt), e);
      ProgressDialog2.newInstance(getString(R.string.error), errMsg)
          .show(activity.getSupportFragmentManager(), "Error");
    }

    // Message 0 makes handleMessage refresh the button states.
    messageHandler.sendEmptyMessage(0);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    FragmentManager fm = activity.getFragmentManager();
    // The dialog is found by the tag that showEditDialog uses. Only a non-null name is applied.
    EditTextDialog dialog = (EditTextDialog) fm.findFragmentByTag("Edit Text");
    String name = dialog.name;
    String description = dialog.description;
    if (name != null) {
      MeasurementTracker tracker = activity.surveyTracker;
      ContourSource track = tracker.selectedTrack;
      Photo photo = tracker.selectedPhoto;
      Note note = tracker.selectedNote;

      // Targets are tried in order: track, then photo, then note, then selected measures. A track
      // edit marks the project dirty, while photo and note edits mark the tracker dirty.
      if (track != null) {
        project.dirty = true;
        track.label = name;
        track.description = description;
        track.timestamp = System.currentTimeMillis();
        lastName = name;
      } else if (photo != null) {
        tracker.dirty = true;
        photo.name = name;
        photo.description = description;
        photo.modified = System.currentTimeMillis();
      } else if (note != null) {
        tracker.dirty = true;
        note.name = name;
        note.description = description;
        note.modified = System.currentTimeMillis();
      } else {
        // In each measure list, only the first selected drawable is renamed, deselected and saved.
        // Both lists are scanned, so one area and one stockpile measure can take the same result.
        for (LayerOptions area : project.areaMeasures) {
          Drawable2 drawable = (Drawable2) project.layerManager.getLayer(area);
          if (drawable == null || !drawable.selected) continue;
          drawable.setSelected(false);
          area.name = name;
          area.description = description;
          area.timestamp = System.currentTimeMillis();
          activity.saveAreaMeasures();
          break;
        }
        for (LayerOptions line : project.stockpileMeasures) {
          Drawable2 drawable = (Drawable2) project.layerManager.getLayer(line);
          if (drawable == null || !drawable.selected) continue;
          drawable.setSelected(false);
          line.name = name;
          line.description = description;
          line.timestamp = System.currentTimeMillis();
          activity.saveLineMeasures();
          break;
        }

      }
      Menu menu = optionsMenu;
      if (menu != null) {
        // After any applied edit the edit-track item is enabled, whatever the target was.
        boolean hasSelection = true;
        MenuItem item = menu.findItem(R.id.menu_editTrack);
        item.setEnabled(hasSelection);
      }
      // Selections are cleared before saving, so a later dismissal cannot write into the same item
      // again.
      activity.surveyTracker.selectTrack(null);
      activity.surveyTracker.selectPhoto(null);
      activity.surveyTracker.selectNote(null);
      MeasurementTracker t = activity.surveyTracker;
      t.save();
    }
  }


  @Override
  public void onLocationChanged(Location location) {
    boolean hasSelection;
    Feature tracker = activity.surveyTracker;
    // A refresh is sent only when some existing button is disabled or the tracker has unsaved
    // changes. For example, with both buttons enabled and a clean tracker the method returns; with
    // the track button disabled it sends message 0.
    hasSelection = tracker != null ? tracker.dirty : false;
    if ((trackButton == null || trackButton.isEnabled())
        && (cameraButton == null || cameraButton.isEnabled()) && !hasSelection) {
      return;
    }
    messageHandler.sendEmptyMessage(0);
  }

  @Override
  public void onProviderDisabled(String provider) {}

  @Override
  public void onProviderEnabled(String provider) {}

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {}


  @Override
  public boolean onLongClick(View anchor) {
    // A long press on the track button edits the last track in the list, and on the camera button
    // the last photo. Both return true even with an empty list, so the press is consumed either
    // way.
    if (anchor == trackButton) {
      MeasurementTracker tracker = activity.surveyTracker;
      ArrayList<ContourSource> list = tracker.tracks;
      if (list != null && list.size() > 0) {
        ContourSource[] array = list.toArray(new ContourSource[list.size()]);
        ContourSource track = array[list.size() - 1];
        activity.surveyTracker.selectTrack(track);
        String name = track.label;
        String description = track.description;
        if (name == null) name = lastName;
        showEditDialog(getString(R.string.track_kw), name, description);
        return true;
      }
      return true;
    }

    if (anchor == cameraButton) {
      MeasurementTracker tracker = activity.surveyTracker;
      ArrayList<Photo> list = tracker.photos;
      if (list != null && list.size() > 0) {
        Photo photo = list.get(list.size() - 1);
        activity.surveyTracker.selectPhoto(photo);
        String name = photo.name;
        String description = photo.description;
        showEditDialog(getString(R.string.capture_kw), name, description);
        return true;
      }
      return true;
    }
    return false;
  }


  @Override
  public void bindProject(SurveyAlignmentController p) {
    // The field is replaced even with null, but views are bound only to a non-null project.
    project = p;
    if (p != null && pointInfoView != null) {
      pointInfoView.setPoint(p);
      p.addListener(pointInfoView);
    }
    if (p != null && locationInfoView != null) {
      locationInfoView.bind(p);
      p.addListener(locationInfoView);
    }
    if (p != null && surfaceInfoView != null) {
      // move the surface view's registration over to the new project
      synchronized (surfaceInfoView) {
        ProjectState current = surfaceInfoView.point;
        if (current != null && current != p) {
          current.removeListener(surfaceInfoView);
        }
        surfaceInfoView.point = p;
        p.addProjectListener(surfaceInfoView);
        surfaceInfoView.refreshInfo();
      }
    }

    if (p != null) {
      String name = p.getProjectKey();
      // The last four characters of the key are dropped for the notifier title, so "Quarry1.xyz"
      // becomes "Quarry1". A key shorter than four characters throws
      // StringIndexOutOfBoundsException.
      name = name.substring(0, name.length() - 4);
      TaskNotifier notifier = TaskNotifier.getInstance();
      notifier.title = name;
      notifier.notifyChanged(null);
    }
  }


  @Override
  public boolean onMapTouch(MotionEvent event) {
    Object item;
    MapRenderer renderer = mapView.renderer;
    // Taps are handled only in 2D; the screen position is picked to a map vertex first.
    if (renderer != null && !renderer.is3d) {
      Vertex lpv = renderer.pick(event.getX(), event.getY());
      if (lpv != null) {
        // A track, photo or note found under the tap opens the edit dialog with its current name
        // and description, after selecting it so onDismiss knows the target.
        item = findItemsAt(lpv);
        if (item != null) {
          if (item instanceof ContourSource) {
            ContourSource track = (ContourSource) item;
            activity.surveyTracker.selectTrack(track);
            String name = track.label;
            String description = track.description;
            if (name == null) name = lastName;
            showEditDialog(getString(R.string.track_kw), name, description);
            return true;
          }
          if (item instanceof Photo) {
            Photo photo = (Photo) item;
            activity.surveyTracker.selectPhoto(photo);
            String name = photo.name;
            String description = photo.description;
            showEditDialog(getString(R.string.capture_kw), name, description);
            return true;
          }
          if (item instanceof Note) {
            Note note = (Note) item;
            activity.surveyTracker.selectNote(note);
            String name = note.name;
            String description = note.description;
            showEditDialog(getString(R.string.note_kw), name, description);
            return true;
          }
        } else {
          // With no item found, area measures and then stockpile measures are hit-tested. Each
          // polygon is closed only for the containment test and reopened on every path. The first
          // selectable measure that contains the point is selected and edited.
          for (LayerOptions area : project.areaMeasures) {
            Polygon polygon = area.shape.polygon;
            polygon.close();
            if (polygon.containsPoint(lpv.x, lpv.y)) {
              Drawable2 drawable = (Drawable2) project.layerManager.getLayer(area);
              if (drawable.isSelectable()) {
                drawable.setSelected(true);
                String name = area.name;
                String description = area.description;
                showEditDialog(getString(R.string.area_measure_kwc), name, description);
                polygon.removeClosing();
                return true;
              }
            }
            polygon.removeClosing();
          }

          for (LayerOptions line : project.stockpileMeasures) {
            Polygon polygon = line.shape.polygon;
            polygon.close();
            if (polygon.containsPoint(lpv.x, lpv.y)) {
              Drawable2 drawable = (Drawable2) project.layerManager.getLayer(line);
              if (drawable.isSelectable()) {
                drawable.setSelected(true);
                String name = line.name;
                String description = line.description;
                showEditDialog(getString(R.string.area_measure_kwc), name, description);
                polygon.removeClosing();
                return true;
              }
            }
            polygon.removeClosing();
          }

          // As a last resort, vertices are picked within a 60 dp radius converted to pixels,
          // together with the current units per pixel. A successful pick fires change 4 and
          // refreshes the picks. The touch is always consumed.
          SurveyAlignmentController controller = project;
          double otherRadius = controller.drawContext.unitsPerPixel;
          int pointPickRadius = (int) RenderUtils.dpToPx(activity, 60.0F);
          if (controller.pick(lpv, pointPickRadius, otherRadius)) {
            project.fireChange(4);
            refreshPicks();
          }
        }
      }
    }
    return true;
  }

  @Override
  public void updateSaveButton() {
    if (noteButton != null) {
      if (project != null) {
        int size = project.selections.size();
        if (project != null && project.isNotSelectedMode() && size > 0) {
          noteButton.setEnabled(true);
          return;
        }
        noteButton.setEnabled(false);
      }
    }
  }


  /**
   * The tag "Edit Text" must match the lookup in onDismiss. Making this fragment the dismiss
   * listener is what routes the result there.
   */
  public void showEditDialog(String surveyDataType, String currentName, String currentDescription) {
    final EditTextDialog dialog = EditTextDialog.newInstance(surveyDataType, currentName, currentDescription);
    dialog.projectController = project;
    FragmentManager fm = activity.getFragmentManager();
    dialog.dismissListener = this;
    dialog.show(fm, "Edit Text");
  }

}
