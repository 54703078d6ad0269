package app.elevation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageButton;

import java.util.ArrayList;

import app.alignment.SurveyAlignmentController;
import app.design.DesignProjectController;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Vertex;
import app.project.Note;
import app.project.Photo;
import app.tracker.MeasurementTracker;
import app.ui.BaseActivity;
import app.geometry.ContourSource;

import com.dratalia.location.LocationManager;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartsuite.graphics.ProjectGLView;

/**
 * A tool panel of the main screen (MapPointFragment, TrackerFragment): it keeps the main screen
 * it is attached to, the survey it works on, its control-bar buttons and a handler for its own
 * messages. The main screen hands it the survey and the map touches.
 */
public abstract class SettingsScreen extends PointInfoFragment implements Handler.Callback {
    /** Distance in map units within which a touch picks a track, photo or note. */
    public static final double PICK_DISTANCE = 2.0;

    public SmartDirtActivity activity;
    public SurveyAlignmentController controller;
    public SurveyAlignmentController project;
    public SurveyAlignmentController alignmentController;
    public DesignProjectController designController;
    public Layer surfaceLayer;
    public LocationManager locationManager;
    public ProjectGLView glView;
    public ProjectGLView mapView;
    public Menu optionsMenu;
    public ImageButton cameraButton, photoButton, noteButton, trackButton, startButton, settingsButton, extraButton;
    public boolean paused;
    /** Set on pause: the panel's views are rebuilt when it shows again. */
    public boolean stale;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public final Handler messageHandler = handler;

    @Override
    public void onAttach(BaseActivity activity) {
        super.onAttach(activity);
        this.activity = (SmartDirtActivity) activity;
        // the panel's own menu (map_point, tracker_menu) joins the main screen's
        setHasOptionsMenu(true);
        if (this.activity.controller instanceof SurveyAlignmentController) {
            keep((SurveyAlignmentController) this.activity.controller);
        }
    }

    /** Hands the panel the main screen's survey: kept under each name, then setSurvey. */
    public final void showSurvey(SurveyAlignmentController survey) {
        keep(survey);
        setSurvey(survey);
    }

    private void keep(SurveyAlignmentController survey) {
        controller = survey;
        project = survey;
        alignmentController = survey;
        designController = survey;
        surfaceLayer = survey == null ? null : survey.getReferenceAnnotation();
    }

    /** Keeps the survey the panel works on. */
    public void bindProject(SurveyAlignmentController survey) {
        keep(survey);
    }

    /** Called when the main screen's survey changes. */
    public void setSurvey(SurveyAlignmentController survey) {
        bindProject(survey);
    }

    /** Called when the survey has finished loading. */
    public void onSurveyLoaded(SurveyAlignmentController survey) {
        keep(survey);
    }

    /** A touch on the map; true when the panel used it. */
    public abstract boolean onMapTouch(MotionEvent event);

    @Override
    public abstract boolean handleMessage(Message msg);

    /** Panels with a note button enable it for the current survey; others have none. */
    public void updateNoteButton() {
    }

    /** Panels with a save button enable it for the current tracker; others have none. */
    public void updateSaveButton() {
    }

    /** The track, photo or note of the main screen's tracker nearest to the point, or null. */
    public Object findItemsAt(Vertex point) {
        MeasurementTracker tracker = activity.surveyTracker;
        if (tracker == null) {
            return null;
        }
        Object found = null;
        double best = PICK_DISTANCE;
        for (Photo photo : tracker.photos) {
            double d = distance(photo.position, point);
            if (d <= best) { best = d; found = photo; }
        }
        for (Note note : tracker.notes) {
            double d = distance(note.position, point);
            if (d <= best) { best = d; found = note; }
        }
        for (ContourSource track : tracker.tracks) {
            for (Point3 vertex : (ArrayList<Point3>) track.vertices) {
                double d = distance(vertex, point);
                if (d <= best) { best = d; found = track; }
            }
        }
        return found;
    }

    public Object findRecordAt(Vertex point) {
        return findItemsAt(point);
    }

    /** Shows the survey's new picks on the map. */
    public void refreshPicks() {
        if (project != null) {
            // 4: the selection changed, as the controller's own picks announce it.
            project.fireChange(4);
        }
        requestRender();
    }

    public void requestRender() {
        ProjectGLView view = glView != null ? glView : mapView;
        if (view != null) {
            view.requestRender();
        }
    }

    static double distance(Point3 p, Vertex v) {
        return p == null ? Double.MAX_VALUE : Math.hypot(p.x - v.x, p.y - v.y);
    }
}
