/*
 * Background task that loads a project's survey data through a RequestQueue. It copies the queue's
 * position and fix status for each of four fix types, plus its entry list, into fields. On
 * completion it hands its result on only if the activity's open project is still the job it
 * loaded. Callers read the fields through getPosition and getStatus, keyed by the same four names.
 */
package app.survey2;

import app.requests.RequestQueue;

import app.geometry.FeatureGroup;
import app.geometry.FixStatus;

import app.alignment.SurveyAlignmentController;

import app.maptasks.BackgroundTask;

import app.project.ProjectState;

import com.dratalia.smartdirt.SmartDirtActivity;

import java.io.IOException;
import java.util.ArrayList;

public final class SurveyLoadTask extends BackgroundTask {
    public FeatureGroup autonomousPosition;
    public FixStatus autonomousStatus;
    public FeatureGroup dgpsPosition;
    public FixStatus dgpsStatus;
    /**
     * Entry list taken from the queue; it stays at its previous value when the queue has none.
     */
    public ArrayList entries;
    public FeatureGroup fixedPosition;
    public FixStatus fixedStatus;
    public FeatureGroup floatPosition;
    public FixStatus floatStatus;
    /**
     * Must be set before execution, because doInBackground builds the queue from it and
     * onPostExecute compares against its application's project.
     */
    public SmartDirtActivity activity;
    /**
     * Result of the queue's load; when false, no position, status or entry field is touched.
     */
    public boolean success;
    /**
     * Project being loaded; must be set before execution. Its projectDir and getDirPath give the
     * queue its locations.
     */
    public SurveyAlignmentController job;

    /**
     * Exact, case-sensitive match on "Fixed", "Float", "Autonomous" or "DGPS"; any other name
     * returns null. A null name throws NullPointerException from equals.
     */
    public final FeatureGroup getPosition(String str) {
        if (str.equals("Fixed")) {
            return this.fixedPosition;
        }
        if (str.equals("Float")) {
            return this.floatPosition;
        }
        if (str.equals("Autonomous")) {
            return this.autonomousPosition;
        }
        if (str.equals("DGPS")) {
            return this.dgpsPosition;
        }
        return null;
    }

    /**
     * Same names, case rule and null behaviour as getPosition, but returns the stored fix status.
     */
    public final FixStatus getStatus(String str) {
        if (str.equals("Fixed")) {
            return this.fixedStatus;
        }
        if (str.equals("Float")) {
            return this.floatStatus;
        }
        if (str.equals("Autonomous")) {
            return this.autonomousStatus;
        }
        if (str.equals("DGPS")) {
            return this.dgpsStatus;
        }
        return null;
    }

    public SurveyLoadTask(int i) {
        super(i);
    }

    /** A load that ends for a job no longer open (another file opened, or the screen re-created) changes nothing. */
    @Override
    public final void onPostExecute(Object result) {
        // Reference comparison: only the very same project object counts as still open.
        if (activity.application.project == job) {
            super.onPostExecute(result);
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        ProjectState projectState = this.job;
        SmartDirtActivity smartDirtActivity = this.activity;
        try {
            RequestQueue requestQueue = new RequestQueue(smartDirtActivity, projectState.projectDir, projectState.getDirPath());
            // Runs after the queue is built and before load reads from it.
            projectState.prepare();
            boolean load = requestQueue.load();
            this.success = load;
            if (load) {
                // Each position found is wrapped in a new FeatureGroup built from the queue's. A
                // missing one leaves the field at its earlier value, which is null on a fresh
                // task.
                FeatureGroup position = requestQueue.getPosition("Fixed");
                if (position != null) {
                    this.fixedPosition = new FeatureGroup(position);
                }
                FeatureGroup position2 = requestQueue.getPosition("Float");
                if (position2 != null) {
                    this.floatPosition = new FeatureGroup(position2);
                }
                FeatureGroup position3 = requestQueue.getPosition("Autonomous");
                if (position3 != null) {
                    this.autonomousPosition = new FeatureGroup(position3);
                }
                FeatureGroup position4 = requestQueue.getPosition("DGPS");
                if (position4 != null) {
                    this.dgpsPosition = new FeatureGroup(position4);
                }
                // Statuses are stored as the same objects the queue returns, not wrapped as the
                // positions are.
                FixStatus status = requestQueue.getStatus("Fixed");
                if (status != null) {
                    this.fixedStatus = status;
                }
                FixStatus status2 = requestQueue.getStatus("Float");
                if (status2 != null) {
                    this.floatStatus = status2;
                }
                FixStatus status3 = requestQueue.getStatus("Autonomous");
                if (status3 != null) {
                    this.autonomousStatus = status3;
                }
                FixStatus status4 = requestQueue.getStatus("DGPS");
                if (status4 != null) {
                    this.dgpsStatus = status4;
                }
                ArrayList arrayList = requestQueue.entries;
                if (arrayList != null) {
                    this.entries = arrayList;
                }
            }
            // The activity comes back even when load returned false; success tells the two apart.
            // Only an IOException gives null.
            return smartDirtActivity;
        } catch (IOException e) {
            return null;
        }
    }
}
