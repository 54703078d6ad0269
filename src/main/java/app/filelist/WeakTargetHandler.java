/*
 * Delivers main-thread messages to one of many screens, views, services or helpers, and holds that
 * receiver through a weak reference so a queued message does not keep it reachable. Each
 * constructor stores its argument and fixes targetType. handleMessage switches on targetType, then
 * usually on msg.what, msg.arg1 or an int stored under "msg code" in the message Bundle, and reads
 * the receiver's public fields to update its widgets. Several branches compare the current GPS
 * status with the last one seen, and treat an unchanged status as a data message. The
 * task-notifier branch fans out new messages to progress views, using the arg1 codes that
 * updateProgress handles.
 */
package app.filelist;

import app.geometry.Alignment;
import app.geometry.AreaInfo;
import app.geometry.Benchmark;
import app.geometry.ElevationData;
import app.geometry.LinkedFeature;
import app.geometry.Point3;
import app.geometry.Polygon;
import app.geometry.PolygonBase;
import app.geometry.PolylineVertex;
import app.geometry.SampleBuffer;
import app.geometry.TimedGeoPoint;
import app.geometry.Vertex;

import app.alignment.Binder;
import app.alignment.SurveyAlignmentController;
import app.conx.DialogDismissHandler;
import app.deferred.DeferredJob;
import app.design.DesignProjectController;
import app.design.LayerOptions;
import app.elevation.ElevationFragment;
import app.maptasks.ProjectSurfaceTask;
import app.survey.SurveyTracker;
import app.survey3.SurveyActivity;
import app.ui.tree.TreeAdapter;
import app.navigation.BaseFragment;

import dialog.FloatEntry;
import app.project.ProjectState;
import app.core.RendererHolder;
import app.util.CategoryResolver;
import app.util.Strings;
import format.DistanceFormat;
import panel.PanelLayout;
import discovery.DiscoveryFragment;
import app.tasks.TaskItem;
import app.tasks.TaskNotifier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dratalia.access.service.AccessService;
import com.dratalia.activity.access.SaveShareUploadActivity;
import com.dratalia.location.GPSDataStatus;
import com.dratalia.location.LocationDevice;
import com.dratalia.location.LocationManager;
import com.dratalia.location.ProviderFactory;
import com.dratalia.smartdirt.CreateBenchmarkActivity;
import com.dratalia.smartdirt.ProcessFlightActivity;
import com.dratalia.smartdirt.SetElevationActivity;
import com.dratalia.smartdirt.SmartDirtActivity;
import com.dratalia.smartdirt.SmartDirtAlignmentActivity;
import com.dratalia.smartdirt.views.CurrentLocInfoView;
import com.dratalia.smartdirt.views.MeasureEditView;
import com.dratalia.smartdirt.views.MeasureInfoView;
import com.dratalia.smartdirt.views.RTKShotInfoView;
import com.dratalia.smartdirt.views.RodHeightView;
import com.dratalia.smartdirt.views.SelectBMInfoView;
import com.dratalia.smartdirt.views.rtkCutFillView;
import com.dratalia.smartsuite.view.PointInfoView;
import com.dratalia.smartsuite.view.PointLineLabelView;
import com.dratalia.smartsuite.view.SurfaceInfoView;
import com.dratalia.view.ProgressInfoView;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * One instance serves one kind of receiver for its whole life. targetType is final and set once in
 * a constructor, so handleMessage takes the same outer branch for every message this handler gets.
 */
public final class WeakTargetHandler extends Handler {
	/**
	 * Raw reference, cast at each use to the type its constructor stored. A targetType that does
	 * not match the stored object shows up as a ClassCastException in handleMessage. The
	 * no-argument constructor leaves this null.
	 */
	public WeakReference target;

	/**
	 * Selects the case in handleMessage. The constants below only need to be distinct switch
	 * labels, which is why 11 and 12 can be declared out of numeric order.
	 */
	public final int targetType;
	private static final int DOWNLOAD_LIST_TARGET = 0;
	private static final int BASE_FRAGMENT_TARGET = 1;
	private static final int SAVE_SHARE_UPLOAD_TARGET = 2;
	private static final int CREATE_BENCHMARK_TARGET = 3;
	private static final int PROCESS_FLIGHT_ACTIVITY_TARGET = 4;
	private static final int SET_ELEVATION_ACTIVITY_TARGET = 5;
	static final int SMARTDIRT_ACTIVITY_TARGET = 6;
	static final int DIALOG_OCL_TARGET = 7;
    static final int SURVEY_ELEVATION_FRAG_TARGET = 8;
    static final int SURVEY_TRACKER_TARGET = 9;
    static final int SMARTDIRT_CUR_LOC_INFO_VIEW_TARGET = 10;
    static final int SMARTDIRT_MEASURE_INFO_VIEW_TARGET = 12;
    static final int SMARTDIRT_MEASURE_EDIT_VIEW_TARGET = 11;
    static final int SMARTDIRT_RTK_SHOT_INFO_VIEW_TARGET = 13;
    static final int SMARTDIRT_ROD_HEIGHT_VIEW_TARGET = 14;
    static final int SMARTDIRT_SELECT_BM_VIEW_TARGET = 15;
    static final int SMARTDIRT_RTK_CUTFILL_VIEW_TARGET = 16;
    static final int SMARTDIRT_ALIGNMENT_ACTIVITY_TARGET = 17;
	static final int SURVEY_ACTIVITY_UPDATE_TARGET = 18;
    static final int POINT_INFO_VIEW_TARGET = 19;
    static final int POINT_LINE_VIEW_TARGET = 20;
    static final int SURFACE_INFO_VIEW_TARGET = 21;
    static final int SURVEY_MENU_UPDATE_TARGET = 22;
    static final int PROGRESS_INFO_VIEW_TARGET = 23;
    static final int PANEL_LAYOUT_TARGET = 24;
    static final int ACCESS_SERVICE_TARGET = 25;
    static final int SURVEY_ACTIVITY_START_FAILED_TARGET = 26;
    static final int DISCOVERY_FRAGMENT_TARGET = 27;
    static final int TASK_NOTIFIER_TARGET = 28;

    /**
     * Both branches store the same weak reference. Only the caller's type value decides which
     * handleMessage case runs, for example SURVEY_ACTIVITY_UPDATE_TARGET or
     * SURVEY_ACTIVITY_START_FAILED_TARGET.
     */
    public WeakTargetHandler(SurveyActivity activity, int searchUpdateType) {
        this.targetType = searchUpdateType;
    	switch (searchUpdateType) {
    	case SURVEY_ACTIVITY_START_FAILED_TARGET:
    	    target = new WeakReference<SurveyActivity>(activity);
    	    break;
    	default:
            target = new WeakReference<SurveyActivity>(activity);
    	}
    }

    /**
     * Each single-object constructor below wraps its argument and fixes the matching constant. If
     * the object has been collected, or null was passed, get() returns null and the matching case
     * ignores the message.
     */
    public WeakTargetHandler(ProgressInfoView piv) {
    	target = new WeakReference<ProgressInfoView>(piv);
        targetType = PROGRESS_INFO_VIEW_TARGET;
    }

    public WeakTargetHandler(DownloadListAdapter downloadListAdapter) {
    	target = new WeakReference<DownloadListAdapter>(downloadListAdapter);
        targetType = DOWNLOAD_LIST_TARGET;
    }

    public WeakTargetHandler(SurveyTracker surveyTracker) {
    	target = new WeakReference<SurveyTracker>(surveyTracker);
        targetType = SURVEY_TRACKER_TARGET;
    }

    public WeakTargetHandler(BaseFragment baseFragment) {
    	target = new WeakReference<BaseFragment>(baseFragment);
        targetType = BASE_FRAGMENT_TARGET;
    }

    public WeakTargetHandler(SaveShareUploadActivity activity) {
    	target = new WeakReference<SaveShareUploadActivity>(activity);
        targetType = SAVE_SHARE_UPLOAD_TARGET;
    }

    public WeakTargetHandler(CreateBenchmarkActivity activity) {
    	target = new WeakReference<CreateBenchmarkActivity>(activity);
        targetType = CREATE_BENCHMARK_TARGET;
    }

    public WeakTargetHandler(ProcessFlightActivity activity) {
    	target = new WeakReference<ProcessFlightActivity>(activity);
        targetType = PROCESS_FLIGHT_ACTIVITY_TARGET;
    }

    public WeakTargetHandler(SetElevationActivity activity) {
    	target = new WeakReference<SetElevationActivity>(activity);
        targetType = SET_ELEVATION_ACTIVITY_TARGET;
    }

    public WeakTargetHandler(SmartDirtActivity activity) {
    	target = new WeakReference<SmartDirtActivity>(activity);
        targetType = SMARTDIRT_ACTIVITY_TARGET;
    }
    
    public WeakTargetHandler(CurrentLocInfoView view) {
        this.target = new WeakReference<CurrentLocInfoView>(view);
        this.targetType = SMARTDIRT_CUR_LOC_INFO_VIEW_TARGET;
    }
    
    public WeakTargetHandler(MeasureEditView view) {
        this.target = new WeakReference<MeasureEditView>(view);
        this.targetType = SMARTDIRT_MEASURE_EDIT_VIEW_TARGET;
    }
    
    public WeakTargetHandler(MeasureInfoView view) {
        this.target = new WeakReference<MeasureInfoView>(view);
        this.targetType = SMARTDIRT_MEASURE_INFO_VIEW_TARGET;
    }
    
    public WeakTargetHandler(RTKShotInfoView view) {
        this.target = new WeakReference<RTKShotInfoView>(view);
        this.targetType = SMARTDIRT_RTK_SHOT_INFO_VIEW_TARGET;
    }
    
    public WeakTargetHandler(RodHeightView view) {
        this.target = new WeakReference<RodHeightView>(view);
        this.targetType = SMARTDIRT_ROD_HEIGHT_VIEW_TARGET;
    }
    
    public WeakTargetHandler(SelectBMInfoView view) {
        this.target = new WeakReference<SelectBMInfoView>(view);
        this.targetType = SMARTDIRT_SELECT_BM_VIEW_TARGET;
    }
    
    public WeakTargetHandler(rtkCutFillView view) {
        this.target = new WeakReference<rtkCutFillView>(view);
        this.targetType = SMARTDIRT_RTK_CUTFILL_VIEW_TARGET;
    }

    public WeakTargetHandler(SmartDirtAlignmentActivity activity) {
        this.target = new WeakReference<SmartDirtAlignmentActivity>(activity);
        this.targetType = SMARTDIRT_ALIGNMENT_ACTIVITY_TARGET;
    }

    public WeakTargetHandler(PointLineLabelView view) {
        this.target = new WeakReference<PointLineLabelView>(view);
        this.targetType = POINT_LINE_VIEW_TARGET;
    }

    public WeakTargetHandler(PointInfoView view) {
        this.target = new WeakReference<PointInfoView>(view);
        this.targetType = POINT_INFO_VIEW_TARGET;
    }

    public WeakTargetHandler(SurfaceInfoView view) {
        this.target = new WeakReference<SurfaceInfoView>(view);
        this.targetType = SURFACE_INFO_VIEW_TARGET;
    }

    /**
     * No weak reference is stored here. The dialog case reads the listener, or the dialog to
     * dismiss, from msg.obj.
     */
    public WeakTargetHandler() {
		this.targetType = DIALOG_OCL_TARGET;
	}

    public WeakTargetHandler(TreeAdapter treeAdapter) {
        this.target = new WeakReference<TreeAdapter>(treeAdapter);
        targetType = SURVEY_MENU_UPDATE_TARGET;
    }

    public WeakTargetHandler(DiscoveryFragment fragment) {
        this.target = new WeakReference<DiscoveryFragment>(fragment);
        targetType = DISCOVERY_FRAGMENT_TARGET;
    }

	public WeakTargetHandler(PanelLayout panel) {
		target = new WeakReference<>(panel);
        targetType = PANEL_LAYOUT_TARGET;
	}

	public WeakTargetHandler(TaskNotifier taskNotifier) {
		target = new WeakReference<>(taskNotifier);
		targetType = TASK_NOTIFIER_TARGET;
	}

	public WeakTargetHandler(AccessService s) {
        this.target = new WeakReference<>(s);
        this.targetType = ACCESS_SERVICE_TARGET;
    }

    public WeakTargetHandler(ElevationFragment frag) {
        this.target = new WeakReference<>(frag);
        this.targetType = SURVEY_ELEVATION_FRAG_TARGET;
    }

	/**
	 * Shows the name of the first selected point and the label of the first selected path on a
	 * point/line label view, and hides empty rows. The view's point field must hold a
	 * DesignProjectController, because it is cast to that type. Traced outcomes: with both values
	 * empty, rows 1 and 2 are hidden and rows 3 and 4 stay visible with empty text. With only a
	 * path label, all four rows are visible. With both set, all four rows are visible.
	 */
	private void updateLabels(Message msg) {
		PointLineLabelView plLabelView = (PointLineLabelView)target.get();
		if (plLabelView == null)
			return;

		// Empty defaults let a missing selection, or a null name or label, fall through to the
		// length checks below as "absent".
		String selectedPointID = "";
		String targetPolyID = "";

		ProjectState m = (ProjectState) plLabelView.point;
		if (m != null) {
			DesignProjectController dpc = (DesignProjectController)m;

			if (dpc.selections != null) {
				// Only the first element of the selection list is read, and its item must be a
				// Point3.
				Iterator<PolylineVertex> spi = dpc.selections.iterator();
				if (spi.hasNext()) {
					Point3 aPoint3 = (Point3)spi.next().item;
					if (aPoint3.getName() != null) {
						selectedPointID = selectedPointID + aPoint3.getName();
					}
				}
			}

			if ((m == null) ? false : true) {
				DesignProjectController dpc0 = (DesignProjectController)m;

				if (dpc0.selectedPaths != null) {
					// Only the first selected path is used, and its item is cast to Polygon.
					Iterator<PolylineVertex> tpi = dpc0.selectedPaths.iterator();
					if (tpi.hasNext()) {
						PolygonBase aPoly = (Polygon)tpi.next().item;
						if (aPoly.label != null) {
							targetPolyID = targetPolyID + aPoly.label;
						}
					}
				}
			}
		}

		plLabelView.valueView3.setText(selectedPointID);
		plLabelView.valueView1.setText(targetPolyID);

		// Records that the path rows were hidden. The point rows then stay visible even when the
		// point name is empty.
		boolean plvs = false;

		if (targetPolyID.length() < 1) {
			plvs = true;
			plLabelView.valueView2.setVisibility(View.GONE);
			plLabelView.valueView1.setVisibility(View.GONE);
		}
		else {
			plLabelView.valueView2.setVisibility(View.VISIBLE);
			plLabelView.valueView1.setVisibility(View.VISIBLE);
		}

		// The point rows are hidden only when there is no point name and the path rows are still
		// shown.
		if ((selectedPointID.length() < 1) && (!plvs))  {
			plLabelView.valueView4.setVisibility(View.GONE);
			plLabelView.valueView3.setVisibility(View.GONE);
		}
		else {
			plLabelView.valueView4.setVisibility(View.VISIBLE);
			plLabelView.valueView3.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Applies a progress command carried in arg1. 1 shows the bar plus the String in msg.obj. 2
	 * shows that String without the bar. 3 shows both without changing the text. 4 makes both
	 * INVISIBLE, which keeps their layout space, unlike GONE. Any other arg1 is ignored. Cases 1
	 * and 2 need msg.obj to be a String.
	 */
	private void updateProgress(Message msg) {
		ProgressInfoView progView = (ProgressInfoView)target.get();

		if (progView != null) {
			switch (msg.arg1) {
			case 1:
				progView.messageText.setText((String)msg.obj);
				progView.progressBar.setVisibility(View.VISIBLE);
				progView.messageText.setVisibility(View.VISIBLE);
				break;
			case 2:
				progView.messageText.setText((String)msg.obj);
				progView.progressBar.setVisibility(View.GONE);
				progView.messageText.setVisibility(View.VISIBLE);
				break;
			case 3:
				progView.progressBar.setVisibility(View.VISIBLE);
				progView.messageText.setVisibility(View.VISIBLE);
				break;
			case 4:
				progView.progressBar.setVisibility(View.INVISIBLE);
				progView.messageText.setVisibility(View.INVISIBLE);
				break;
			}
		}
	}

	/**
	 * Shows or hides a side panel and moves the content next to it. what 8 hides; any other what
	 * shows. When showing, arg1 0 makes the panel a left column arg2 pixels wide and full height;
	 * any other arg1 makes it a bottom strip arg2 pixels tall. For example, arg1 0 and arg2 300
	 * give a 300-pixel-wide panel on the left, with the content placed to its right.
	 */
	private void layoutPanel(Message msg) {
		PanelLayout pl = (PanelLayout) target.get();
		if (pl == null)
			return;

		boolean msgTypeShow = true;

		if (msg.what == 8) {
			msgTypeShow = false;
		}

		if (msgTypeShow) {
			pl.getOrientation();
			if (pl.getOrientation() != pl.orientation) {
				pl.listener.getClass();
			}
			pl.panelView.setVisibility(View.VISIBLE);
			pl.panelView.bringToFront();

			RelativeLayout.LayoutParams params;
			if (msg.arg1 == 0) {
				// FILL_PARENT is the older name of MATCH_PARENT, so the column spans the parent's
				// full height.
				params = new RelativeLayout.LayoutParams(msg.arg2, RelativeLayout.LayoutParams.FILL_PARENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
				params.addRule(RelativeLayout.ALIGN_PARENT_START, 1);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
			} else {
				params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, msg.arg2);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			pl.panelView.setLayoutParams(params);
			pl.panelView.invalidate();

			// The content keeps its current measured size and is anchored by the panel's view id.
			// The panel needs a valid id for RIGHT_OF or ABOVE to resolve.
			if (pl.adjustContent) {
				params = new RelativeLayout.LayoutParams(pl.contentView.getMeasuredWidth(),
						pl.contentView.getMeasuredHeight());
				if (msg.arg1 == 0) {
					params.addRule(RelativeLayout.RIGHT_OF, pl.panelView.getId());
				} else {
					params.addRule(RelativeLayout.ABOVE, pl.panelView.getId());
				}
				pl.contentView.setLayoutParams(params);
				pl.contentView.invalidate();
			}

			// Stores the orientation as 0 or 1, for comparison on the next show.
			pl.orientation = (pl.getOrientation() == 0) ? 0 : 1;
		} else {
			pl.panelView.setVisibility(View.GONE);
			// Hiding restores the content's size from originalParams, but not its rules. Any
			// RIGHT_OF or ABOVE rule set while showing is dropped, because a fresh LayoutParams
			// object is assigned.
			if (pl.adjustContent) {
				pl.contentView.setLayoutParams(new RelativeLayout.LayoutParams(pl.originalParams.width,
						pl.originalParams.height));
				pl.contentView.invalidate();
			}
		}

		/* reset the timer */
		if (pl.timer != null) {
			// Removing before sending leaves a single pending message 2 on the timer's handler.
			// Repeated layout calls therefore restart the timer instead of queuing several
			// messages.
			Handler wth = pl.timer.handler;
			wth.removeMessages(2);
			wth.sendEmptyMessage(2);
		}
    }

	/**
	 * Single entry point for every message. It branches on targetType, then decodes the message in
	 * the way each receiver expects. A return inside a case exits the whole method, not just that
	 * case.
	 */
	@Override
	public final void handleMessage(Message msg) {
    	switch (targetType) {
    	// Any message only triggers a refresh. Its what, args and obj are ignored.
    	case SURFACE_INFO_VIEW_TARGET: {
    		SurfaceInfoView infoView = (SurfaceInfoView) target.get();
    		if (infoView != null)
    			infoView.refreshInfo();
    	}
    	break;
    	// Keeps a job list in sync with status updates. msg.obj must be a DeferredJob. The job is
    	// first placed in the list: at the top if it is absent, or in place of the object found at
    	// its position. Then the status and list mode decide whether it stays. Example: in mode 1,
    	// a job with status 4 that was not listed is inserted at 0 and then removed, so the
    	// visible list is unchanged.
    	case DOWNLOAD_LIST_TARGET: {
    		DownloadListAdapter dla = (DownloadListAdapter)target.get();
			if (dla != null) {
				DeferredJob job = (DeferredJob) msg.obj;
				// Status is read before the list edits, so the removal rules below use the value
				// this message carried.
				int status = job.status;
				int pos = dla.getPosition(job);
				
				if (pos < 0) {
					dla.insert(job, 0);
				} else {
					DeferredJob test = (DeferredJob)dla.getItem(pos);
					// Replaces a different object at the same position with the one just received,
					// so the list holds the latest instance of the job.
					if (test != job) {
						dla.remove(test);
						dla.insert(job, pos);
					}
				}
				int jobType = dla.mode;
				if (status == 4) {
					if (jobType == 1) {
						dla.remove(job);
					} else if (jobType == 2) {
						// Identity scan rather than getPosition. It skips a second insert when
						// this exact object is already listed, which the placement step above has
						// normally ensured.
						int len = dla.getCount();
						boolean found = false;
						for (int i = 0; i < len; i++) {
							if (job == dla.getItem(i)) {
								found = true;
								break;
							}
						}
						/* only add the job when it is not listed yet */
						if (!found) {
							dla.insert(job, 0);
						}
					}
				} else if (status == 3 && jobType == 2) {
					dla.remove(job);
				} else if (status == 6){
					dla.remove(job);
				}
				// A single notify after all edits lets the list redraw once per message.
				dla.notifyDataSetChanged();
			} // if (dla != null)
		} // DOWNLOAD_LIST_TARGET
		break;
		case BASE_FRAGMENT_TARGET: {
			BaseFragment bf = (BaseFragment)target.get();
			if (bf != null) {
				// what 1 reapplies the fragment's stored status message with false as the second
				// argument. what 2 opens an informational alert on the fragment's activity. Other
				// what values do nothing.
				switch (msg.what) {
				case 1:
					bf.setStatus(bf.statusMessage, false); 
				break;
				case 2:
					/* send an alert dialog */
					new AlertDialog.Builder(bf.getActivity()).setTitle("Updating")
							.setMessage("Updating the Access Server").show();
				}
			}
		}
		break;
		case SAVE_SHARE_UPLOAD_TARGET: {
			SaveShareUploadActivity su = (SaveShareUploadActivity)target.get();
			if (su != null) {
				// Same codes as the fragment case: 1 refreshes the status and 2 shows an alert,
				// here using the activity itself as the dialog context.
				switch (msg.what) {
				case 1:
					su.showStatus();
					break;
				case 2:
					/* send an alert dialog */
					new AlertDialog.Builder(su).setTitle("Updating")
							.setMessage("Updating the Access Server").show();
				}
			}
		}
		break;
		case CREATE_BENCHMARK_TARGET: {
			CreateBenchmarkActivity cba = (CreateBenchmarkActivity)target.get();
			if (cba != null) {
				GPSDataStatus dataStatus = cba.gpsStatus;
				// A change of GPS status is handled first and uses the whole message. The shot
				// button is enabled only on FIXED, and only while no collection is running. When
				// the status has changed, the message's "msg code" is not read.
				if (dataStatus != cba.lastGpsStatus) {
					cba.lastGpsStatus = dataStatus;					
					boolean fixed = (dataStatus == GPSDataStatus.FIXED);					
					if (!cba.collecting) {
						cba.shotButton.setEnabled(fixed);
					}
				} else {
					Bundle data = msg.getData();
					// getInt returns 0 for a missing key, which matches neither case, so such a
					// message does nothing here.
					int actionID = data.getInt("msg code");
					switch (actionID) {
					case 1:
						// The default of -1, and a count of 0, both leave the progress bar where
						// it was.
						int shotCount = data.getInt("shotCount", -1);
						if (shotCount > 0) {
							cba.shotProgress.setProgress(shotCount);
						}
						break;
					case 2:
						/* close the progress dialog */
						cba.shotProgress.hide();
				        // The progress view is hidden and dismissed before onShotComplete runs.
				        // shotInProgress is cleared last, after the completion callback.
				        cba.shotProgress.dismiss();
						cba.onShotComplete();
				        cba.shotInProgress = false;
				        break;
					}
				}
			}
		}
		break;

		case PROCESS_FLIGHT_ACTIVITY_TARGET: {
			ProcessFlightActivity pfa = (ProcessFlightActivity)target.get();
			if (pfa != null) {
				Bundle data = msg.getData();
				// A missing code reads as 0 and is ignored, like every code other than 2.
				int actionID = data.getInt("msg code");
				switch (actionID) {
				case 2:
					/* a completed shot cannot be handled here */
					throw new NullPointerException();
				}
			}
		}
		break;
		case SET_ELEVATION_ACTIVITY_TARGET: {
			SetElevationActivity sea = (SetElevationActivity)target.get();
			if (sea != null) {
				Bundle data = msg.getData();
				int actionID = data.getInt("msg code");
				switch (actionID) {
				case 0:
					// Code 0 carries a status update. The start button follows FIXED, but only
					// while not collecting and only when the status differs from the last one
					// recorded.
					GPSDataStatus dataStatus = sea.gpsStatus;
					if (dataStatus != sea.lastGpsStatus) {
						sea.lastGpsStatus = dataStatus;					
						boolean fixed = (dataStatus == GPSDataStatus.FIXED);					
						if (!sea.collecting) {
							sea.startButton.setEnabled(fixed);
						}
					}
					break;

				case 1:
					// shotCount defaults to -1, so a message without a count leaves the dialog's
					// progress unchanged.
					int shotCount = data.getInt("shotCount", -1);
					if (shotCount > 0) {
						sea.progressDialog.setProgress(shotCount);
					}
					break;
				case 2:
					/* close the progress dialog */
					sea.progressDialog.hide();
					sea.progressDialog.dismiss();
					// Shows the collected height offset's z value using the activity's own format
					// string. collecting is cleared last, so a later status change can re-enable
					// the start button.
					sea.firstEdit.setText(String.format(sea.elevationFormat, sea.heightOffset.z));
					sea.updateSaveButton();
					sea.collecting = false;
					break;
				}
			}
		}
		break;
		case SMARTDIRT_ACTIVITY_TARGET: {
			SmartDirtActivity sda = (SmartDirtActivity)target.get();
			if (sda != null) {
				switch (msg.what) {
				// what 30 builds an elevation entry dialog. The title, the top text and the unit
				// label come from resources. The top text is a format template that gets the
				// wording for the elevation source filled in.
				case 30: {
					String elevWindowTitle = sda.getResources().getString(2131755595);
					String topText = sda.getResources().getString(2131755304);
					String elText;
					// CategoryResolver maps the elevation source to 0, 1 or 2. Any other result
					// returns from handleMessage without creating the dialog.
					int elMode = CategoryResolver.resolve(sda.elevationSource);
					switch (elMode) {
					case 0:
						elText = sda.getResources().getString(2131755294);
						break;
					case 1:
						elText = sda.getResources().getString(2131755542);
						break;
					case 2:
						elText = sda.getResources().getString(2131755536);
						break;
					default:
						return;
					}
					topText = String.format(topText, elText);
					String rightCtlText;
					// The right-hand unit label follows the project's metric setting.
					if (sda.project.metricUnits) {
						rightCtlText = sda.getResources().getString(2131755342);
					} else {
						rightCtlText = sda.getResources().getString(2131755214);
					}
					String okButtonText = sda.getResources().getString(2131755373);
					FloatEntry fe = new FloatEntry();
			        Bundle argsBundle = new Bundle();
			        argsBundle.putString("com.dratalia.dialog.title", elevWindowTitle);
			        argsBundle.putString("com.dratalia.dialog.toptext", topText); 
			        if (rightCtlText != null) {
			        	argsBundle.putString("com.dratalia.dialog.righttext", rightCtlText);
			        }
					if (okButtonText != null) {
			        	argsBundle.putString("com.dratalia.dialog.okbtn", okButtonText);
			        }
			        // The entry field starts at 0 rather than a current elevation.
			        argsBundle.putDouble("com.dratalia.dialog.floattext", 0);
			        fe.l0(argsBundle);
			        // The dismiss handler is tied to this activity with code 1 and is attached
			        // before the last call, which also takes the tag "FloatEntry Dialog".
			        fe.dismissHandler = new DialogDismissHandler(fe, sda, 1);
			        fe.r0(sda.C(), "FloatEntry Dialog");
		        }
		        break;
				}
			}
		}
		break;
		case DIALOG_OCL_TARGET: {
			switch (msg.what) {
			// The DialogInterface button constants are negative (-1, -2, -3), so they cannot clash
			// with the code 1 used below for dismissal. msg.obj must be the OnClickListener, and
			// it receives msg.what as the button id.
			case DialogInterface.BUTTON_NEGATIVE:
			case DialogInterface.BUTTON_NEUTRAL:
			case DialogInterface.BUTTON_POSITIVE:
				/* call the onClick listener */
				DialogInterface.OnClickListener ocl = (DialogInterface.OnClickListener)msg.obj;
				ocl.onClick((DialogInterface)target.get(), msg.what);
				break;

			case 1:
				/* cancel dialog */
				DialogInterface dlg = (DialogInterface)msg.obj;
				dlg.dismiss();
				break;
			}
		}
		break;
		case SURVEY_ELEVATION_FRAG_TARGET: {
			ElevationFragment ef = (ElevationFragment)target.get();
			if (ef != null) {
				// A finish request returns the capture state to its starting values before the
				// screen is finished. This includes tab mode 1, stage 1, a new sample buffer,
				// zeroed elevations and cleared flags. The next use then does not resume a
				// half-done measurement.
				if (ef.finishRequested) {
					ef.tabMode = 1;
					ef.captureStage = 1;
					ef.sampleBuffer = new SampleBuffer();
					ef.measuredElevation = 0;
					ef.elevationOffset = 0;
					ef.enableEditing = false;
					ef.saveEnabled = false;
					ef.topValid = false;
					ef.finishRequested = false;
					ef.v().finish();

				} else {
					// Any progress dialog from a measurement is closed first, whichever of the two
					// paths follows.
					if (ef.progressDialog != null)
						ef.progressDialog.dismiss();

					GPSDataStatus dataStatus = ef.gpsStatus;
					// On a status change only the measure, reset and restart buttons are touched,
					// and they are enabled only on FIXED. The apply button and the fields are left
					// alone.
					if (dataStatus != ef.lastGpsStatus) {
						ef.lastGpsStatus = dataStatus;					
						boolean fixed = (dataStatus == GPSDataStatus.FIXED);					
						ef.measureButton.setEnabled(fixed);
						ef.resetButton.setEnabled(fixed);
						ef.restartButton.setEnabled(fixed);
					} else {
						// An unchanged status means a measurement step finished. All input
						// controls are re-enabled, and apply follows saveEnabled. Stage 5 may set
						// saveEnabled, and apply is set again there.
						ef.applyButton.setEnabled(ef.saveEnabled);
						ef.measureButton.setEnabled(true);
						ef.resetButton.setEnabled(true);
						ef.restartButton.setEnabled(true);
						ef.currentElevationField.setEnabled(true);
						ef.baselineField.setEnabled(true);
						ef.offsetField.setEnabled(true);
						int elevChoice = ef.tabMode;
						switch (elevChoice) {
						case 2:
							// Tab mode 2, stage 3: the current position's z becomes the measured
							// elevation shown to the user.
							if (ef.captureStage == 3) {
								ef.measuredElevation = ef.position.z;
								String rodTString = String.format(ef.formatString, ef.measuredElevation);
								ef.currentElevationField.setText(rodTString);
							}
							// Stage 5 completes the pair. offset = measured − current z. For
							// example, measured 102.40 and current 100.15 give an offset of 2.25.
							// Saving and confirming are then allowed.
							if (ef.captureStage == 5) {
								ef.baselineField.setText(String.format(ef.formatString, ef.position.z));
								ef.elevationOffset = ef.measuredElevation - ef.position.z;
								String tiString = String.format(ef.formatString, ef.elevationOffset);
								ef.differenceField.setText(tiString);
								ef.saveEnabled = true;
								ef.enableEditing = true;
								ef.confirmButton.setEnabled(true);
								ef.applyButton.setEnabled(ef.saveEnabled);
							}
							break;
						case 3:
							// Tab mode 3 only records the stage-3 elevation into the notes field
							// and enables the confirm-change button. Other stages and modes only
							// re-enable the controls above.
							if (ef.captureStage == 3) {
								ef.measuredElevation = ef.position.z;
								String ttText = String.format(ef.formatString, ef.measuredElevation);
								ef.notesField.setText(ttText);
								ef.confirmChangeButton.setEnabled(true);
							}
							break;
						}
					}
				}
			}
			break;
		}
		case SURVEY_TRACKER_TARGET: {
			SurveyTracker st = (SurveyTracker)target.get();
			if (st != null) {
				// Takes the oldest queued location under the same lock the queue's producer is
				// expected to hold. The message must follow an enqueue, because remove(0) on an
				// empty list throws.
				synchronized(st.pendingLock) {
					st.timedPoint = (TimedGeoPoint) st.pendingLocations.remove(0);
				}
				
				// The fix status picks which track and island pair receives the new point. Any
				// other status skips island setup but still goes on to the acceptance checks
				// below.
				switch(st.fixStatus) {
				case FIXED:
					SurveyTracker.setupIslands(st, st.fixedTrack, st.fixedIsland);
					break;
				case FLOAT:
					SurveyTracker.setupIslands(st, st.floatTrack, st.floatIsland);
					break;
				case AUTONOMOUS:
					SurveyTracker.setupIslands(st, st.autonomousTrack, st.autonomousIsland);
					break;
				case DGPS:
					SurveyTracker.setupIslands(st, st.dgpsTrack, st.dgpsIsland);
					break; 
				default:
					break;
				}
				
	   	     	// When no explicit start is pending, points are filtered. While tracking with a
	   	     	// previous point, the new point is accepted only if it is farther away than the
	   	     	// configured minimum. For example, a minimum of 2.0 and a distance of 1.5 drop it,
	   	     	// while 2.5 keeps it. A NaN distance also fails the test. Without a previous
	   	     	// point, only tracking lets the point through.
	   	     	if (!st.started) {
	    			double distToCheck = st.repository.getDouble("Minimum Collection Distance");
	    			boolean collecting = st.trackingEnabled;
	    	       	if (collecting && (st.selectedPoint != null) && (st.timedPoint != null)) {
	    	       		double dist = Point3.distance(st.selectedPoint, st.timedPoint);
	    	       		if (!(dist > distToCheck)) {
	    	       			return;
	    	       		}
	    	       	}else if (!((st.selectedPoint == null) && collecting)){
	    	       		return;
	    	       	}
	    		}
	    		
	    		// From here on the point is accepted. A pending start bypasses the distance filter
	    		// for this one point.
	    		st.activity.settingsView.settings.refresh();
	    		// A start applies to a single point and is cleared once that point is
	    		// accepted.
	    		st.started = false;
	    		
				switch(st.selectionMode) {
				// Mode 0 records the first point on its own. It becomes the selected point, it is
				// added to the track points and to the active track, and the mode advances.
				case 0:
					st.selectedPoint = st.timedPoint;
					st.trackPoints.points.add(st.timedPoint);
					st.selectionMode++;
					st.surveyApp.getClass();
					st.activeTrack.addPoint(st.timedPoint);
					st.tracksDirty = true;
					break;
				default:
					int pointIndex;
					
					// In mode 1 the lone first point is taken back out of the active track's
					// points and out of the track points. From then on it exists only as the first
					// vertex of the segment built below. A single remaining point clears the point
					// set and leaves it null.
					if (st.selectionMode == 1) {	
						if (st.activeTrack.points != null) {
			    			pointIndex = st.activeTrack.points.points.size() - 1;
	        				if (pointIndex > 0) {
	       		 				st.activeTrack.points.modified = true;
	        					st.activeTrack.points.points.remove(pointIndex);
	        					st.activeTrack.points.rebuild();
	        				} else if (pointIndex == 0) {
	        					if (st.activeTrack.points != null) {
	        						st.activeTrack.points.clear();
	        						st.activeTrack.points = null;
	        					}
	        				}
	        				
							LinkedFeature sLF = st.trackPoints;
			    			pointIndex = sLF.points.size() - 1;
	        				if (pointIndex > -1) {
	       		 				sLF.modified = true;
	        					sLF.points.remove(pointIndex);
	        					sLF.rebuild();
	        				}
						}
					}
		
					/* set the Polygon on the first point */
					if (st.selectedSegment == null) {
						// The segment is created on the second accepted point, starting at the
						// previous selected point, and is registered with the active track once.
						st.selectedSegment = new Polygon();
						st.surveyApp.getClass();
						st.selectedSegment.label = null;

						/* add the two points */
						st.selectedSegment.addVertex(st.selectedPoint);
						st.activeTrack.addPolygon(st.selectedSegment);
						st.tracksDirty = true;
					}

					// Each later point extends the same segment and becomes the selected point, so
					// the distance filter measures from it next time.
					st.selectedSegment.addVertex(st.timedPoint);
					st.trackPoints.points.add(st.timedPoint);
					st.selectionMode++;
					st.surveyApp.getClass();
					st.selectedPoint = st.timedPoint;
				}
	        	
	        	// The remaining steps run after every accepted point in the same order: recorder,
	        	// track points, display state, benchmark, tracker refresh.
	        	st.recorder.update();
	        	st.trackPoints.addPoint(st.timedPoint);
				/* reset the trigger here as well via displayCrosshairs() */
				st.surveyApp.setRubberBand(false);

				st.surveyApp.viewState.offsetActive = false;
				st.surveyApp.refreshDisplay();

				/* update the view if necessary for updated surfaces and Featurewith added points */
				st.updateBenchmark();
	        	
	        	/* see if the app should deactivate the trigger */
	        	st.refresh();
			}
		}
		break;
		case SMARTDIRT_CUR_LOC_INFO_VIEW_TARGET: {
			CurrentLocInfoView curLocInfoV = (CurrentLocInfoView)target.get();
			if (curLocInfoV != null) {
				String locString = " ";
				String amtString = "";
				int selected = CurrentLocInfoView.defaultType;

				// The view shows nothing new unless the project state exists and has a current
				// vertex. The earlier texts then stay as they were.
				ProjectState m = curLocInfoV.state;
				boolean essentialInfoOk;
				if (m == null) {
					essentialInfoOk = false;
				} else {
					essentialInfoOk = (((DesignProjectController)m).getCurrentVertex() == null) ? false : true;
				}

				if (essentialInfoOk) {
					Binder cnl = RendererHolder.binder;
					// The binder flag, combined with a non-zero alignment mode, switches the
					// labels and values from plain coordinates to station and offset.
					boolean mSirMode = cnl.getBoolean(Binder.getCategoryCLKey("Highway Choices"), false);
					String sLabelText;
					String cLabelText;

					sLabelText = curLocInfoV.getContext().getString(2131755349);
					sLabelText = sLabelText + " ";
					cLabelText = curLocInfoV.getContext().getString(2131755166);
					cLabelText = cLabelText + " ";

					if ((((DesignProjectController)curLocInfoV.state).alignmentMode != 0) && mSirMode) {
						sLabelText = curLocInfoV.getContext().getString(2131755518);
						sLabelText = sLabelText + " ";
						cLabelText = curLocInfoV.getContext().getString(2131755371);
						cLabelText = cLabelText + " ";
					}

					curLocInfoV.stationView.setText(sLabelText);
					curLocInfoV.choiceView.setText(cLabelText);

					Vertex sp = ((DesignProjectController)curLocInfoV.state).getCurrentVertex();

					// In station mode, x of the station-offset result is formatted in the
					// project's station units, and y is formatted as a one-decimal offset. Without
					// an alignment or a result, the location text stays " " and the amount becomes
					// " ".
					if ((((DesignProjectController)m).alignmentMode != 0) && mSirMode) {
						Alignment currentAlignment = ((DesignProjectController)m).selectedAlignment;
						Vertex rPoint = null;
						if (currentAlignment != null) {
							rPoint = currentAlignment.stationOffset(sp);
						}
						if (rPoint != null) {
							locString = DistanceFormat.format(rPoint.x, 
									((DesignProjectController)curLocInfoV.state).stationDisplayUnits);
							amtString = String.format(Locale.getDefault(), "%,.1f", rPoint.y);
						} else {
							amtString = " ";
						}
					} else {
						// Plain mode puts y in the location field and x in the amount field.
						// "%,.1f" groups thousands in the default locale, so 12345.67 shows as
						// "12,345.7" in a US locale.
						locString = String.format(Locale.getDefault(), "%,.1f", sp.y);
						amtString = String.format(Locale.getDefault(), "%,.1f", sp.x);
					}

					curLocInfoV.coordinateView.setText(locString);
					curLocInfoV.highwayView.setText(amtString);
				}
			}
		}
		break;
		case SMARTDIRT_MEASURE_EDIT_VIEW_TARGET:
		{
			MeasureEditView mev = (MeasureEditView)target.get();
			if (mev != null) {
				// The updating flag is raised while fields are rewritten. It is lowered only at
				// the end of the branch that has a measure.
				mev.updating = true;

				LayerOptions mlo = mev.measure;
				if (mlo == null) {
					mev.topText.setText(mev.emptyTopText);
					mev.bottomText.setText(mev.emptyBottomText);
				} else {
					String measureString = "";

					// set the measure type string
					ProjectState m = mev.state;
					Context c = mev.context;
					if (m != null) {
						SurveyAlignmentController sAlc = (SurveyAlignmentController) m;

						// Without stockpiles, the name reads start item (or slice depth) +
						// resource word + end item. With stockpiles, it reads current item + word
						// + design surface. For example, with showSeparate and a slice depth of
						// 1.5 the text starts "1.50 " followed by the word.
						if (sAlc.useStockpiles == false) // asb setting
						{
							if (sAlc.getStartItem() != null) {
								if (mev.measure.showSeparate) {
									measureString = Strings.builderWith(
											String.format("%.2f", mev.measure.sliceDepth), " ")
											.append(c.getString(2131755927)).append(" ").toString();
								} else {
									measureString = sAlc.getStartItem().name + " "
											+ c.getString(2131755927) + " ";
								}
							}

							if (sAlc.getEndItem() != null) {
								measureString = Strings.builder(measureString).
										append(sAlc.getEndItem().name).toString();
							}
						} else {
							if (sAlc.currentItem != null) {
								if (mlo.showSeparate) {
									measureString = Strings.builderWith(
											String.format("%.2f", mev.measure.sliceDepth), " ")
											.append(c.getString(2131755927)).append(" ").toString();
								} else {
									measureString = sAlc.currentItem.name + " "
											+ c.getString(2131755927) + " ";
								}
							}

							if (sAlc.getDesignSurface() != null) {
								measureString = Strings.builder(measureString).
										append(sAlc.getDesignSurface().name).toString();
							}
						}

						mev.measureNameText.setText(measureString);
					} // if (m != null)

					/**
					 * now update the edit boxes
					 */
					int mstate = msg.what;
					// msg.what 0 refreshes every field. 1 also focuses the name field and forces
					// the keyboard up. 2 only hides the keyboard. Other values update just the
					// measure name.
					if (mstate == 0 || mstate == 1) {
						/* update all the fields */
						mev.nameEdit.removeTextChangedListener(mev);
						mev.nameEdit.setText(mev.measure.name);
						mev.nameEdit.addTextChangedListener(mev);
						mev.descriptionEdit.removeTextChangedListener(mev);
						mev.descriptionEdit.setText(mev.measure.description);
						mev.descriptionEdit.addTextChangedListener(mev);

						AreaInfo toptopsoil = mev.measure.areaInfo;
						boolean highPrecision = toptopsoil.highPrecision;
						// High-precision areas show two decimals and others show one. The same
						// NumberFormat is used for depths and volumes, in the default locale.
						int decPlaces = highPrecision ? 2 : 1;
						NumberFormat nf = NumberFormat.getInstance();
						nf.setMinimumFractionDigits(decPlaces);
						nf.setMaximumFractionDigits(decPlaces);
						String toptopString = String.format(mev.topFormat, nf
								.format(toptopsoil.topDepth), mev.depthUnits);
						mev.topText.setText(toptopString);

						// subgrade values
						String botString = String.format(mev.bottomFormat, nf.format(toptopsoil.bottomDepth),
								mev.bottomUnits);
						mev.bottomText.setText(botString);

						// cut volume
						String cutString = String.format(mev.cutFormat, nf.format(toptopsoil
								.cutVolume()), mev.volumeUnits);
						mev.cutText.setText(cutString);

						// fill volume
						String fillString = String.format(mev.fillFormat, nf
								.format((toptopsoil.fillVolume()) * mev.measure.shrinkFactor),
								mev.volumeUnits);
						mev.fillText.setText(fillString);

						// The shrink box is not overwritten while the user is editing it. The flag
						// is cleared at the end, so the next refresh updates it again.
						if (!mev.shrinkEditing) {
							String adjustedTopsoil = String.format(Locale.getDefault(), "%.2f",
									mev.measure.shrinkFactor);
							mev.shrinkEdit.setText(adjustedTopsoil);
							String adjustedTopsoil1 = String.format(Locale.getDefault(), "%.2f",
									mev.measure.shrinkFactor);
							mev.shrinkText.setText(adjustedTopsoil1);
						}

						// Balance = cut − fill × shrink. For example, cut 120, fill 100 and shrink
						// 1.1 give 10. A positive value uses the first template, and zero or a
						// negative value uses the second. Both embed the magnitude only.
						double diffval = toptopsoil.cutVolume()
								- (toptopsoil.fillVolume())
								* mev.measure.shrinkFactor;
						String outS = c
								.getString(2131755070);
						outS = String.format(outS, nf.format(Math.abs(diffval)),
								mev.volumeUnits);

						if (diffval > 0) {
							outS = String.format(Locale.getDefault(), c
									.getString(2131755209),
									outS);
						} else {
							outS = String.format(Locale.getDefault(), c
									.getString(2131755268),
									outS);

						}

						mev.balanceText.setText(outS);
						mev.shrinkEditing = false;
					}

					/* handle key board display */
					if (mstate == 1) {
						mev.nameEdit.requestFocus();
						// set up the input mode
						InputMethodManager imm = (InputMethodManager) mev
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(mev.nameEdit,
								InputMethodManager.SHOW_FORCED);
					} else if (mstate == 2) {
						InputMethodManager imm = (InputMethodManager) mev
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mev.nameEdit.getWindowToken(), 0);
					}

					mev.updating = false;
				} // if (mlo == null) ... else
			} // if (mev != null)
		} // case
		break;

		case SMARTDIRT_MEASURE_INFO_VIEW_TARGET: {
			MeasureInfoView mivx = (MeasureInfoView)target.get();
			if (mivx != null) {
				LayerOptions mlo = mivx.measure;
				// With no measure, the icon and details are hidden but keep their space, and every
				// value is blanked.
				if (mlo == null) {
					mivx.iconView.setVisibility(View.INVISIBLE);
					mivx.detailsView.setVisibility(View.INVISIBLE);

					mivx.topText.setText("");
					mivx.bottomText.setText("");
					mivx.cutText.setText("");
					mivx.fillText.setText("");

				} else {
					// Only what 0 fills the view. Other what values leave a measured view
					// unchanged.
					switch (msg.what) {
					case 0:
						mivx.iconView.setVisibility(View.VISIBLE);
						mivx.iconView.setEnabled(true);

						DesignProjectController dpc = mivx.point;
						if (dpc != null) {
							SurveyAlignmentController sAC = (SurveyAlignmentController) dpc;
							if (sAC.useStockpiles != false) // asbuilt mode
							{
								ArrayList stockpiles = sAC.stockpileMeasures;
								if (stockpiles != null) {
									stockpiles.size();
								}

								ArrayList measures = ((SurveyAlignmentController) (mivx.point)).areaMeasures;
								if (measures != null) {
									measures.size();
								}
							}
						}

						mivx.detailsView.setVisibility(View.VISIBLE);

						/* set up the strings */
						AreaInfo topsoilInfo = mivx.measure.areaInfo;
						boolean highPrecision = topsoilInfo.highPrecision;
						NumberFormat nf = NumberFormat.getInstance();
						nf.setMinimumFractionDigits(highPrecision ? 2 : 1);
						nf.setMaximumFractionDigits(highPrecision ? 2 : 1);

						String toptopString = String.format(mivx.topFormat, nf
								.format(topsoilInfo.topDepth), mivx.depthUnits);
						mivx.topText.setText(toptopString);

						// subgrade values
						String botString = String.format(mivx.valueFormat, nf.format(topsoilInfo.bottomDepth),
								mivx.bottomUnits);
						mivx.bottomText.setText(botString);

						// cut volume
						String cutString = String.format(mivx.valueFormat, nf
								.format(topsoilInfo.cutVolume()), mivx.volumeUnits);
						mivx.cutText.setText(cutString);

						// fill volume
						String fillString = String.format(mivx.valueFormat, nf
								.format((topsoilInfo.fillVolume()) * mivx.measure.shrinkFactor), mivx.volumeUnits);
						mivx.fillText.setText(fillString);
						break;
					}
				}
			}
		}
		break;

		case SMARTDIRT_RTK_SHOT_INFO_VIEW_TARGET: {
			RTKShotInfoView rtkView= (RTKShotInfoView)target.get();
			if (rtkView != null) {
				int shotType = RTKShotInfoView.defaultType;
                // The view computes its own display. The message content is not used.
                rtkView.updateDisplay();
			}	    
		}
		break;
        case SMARTDIRT_SELECT_BM_VIEW_TARGET: {
			SelectBMInfoView view = (SelectBMInfoView) target.get();
			if (view != null) {
				int bmType = SelectBMInfoView.defaultType;

				ProjectState m = view.state;
				if (m != null) {
					SurveyAlignmentController sAlc = (SurveyAlignmentController) m;

					// The distance runs from the local position to the first selected item, which
					// must be a Point3. If either is missing, the status text keeps its previous
					// value.
					Vertex tp = sAlc.localPosition;
					Point3 selectedBM = null;
					ArrayList<PolylineVertex> tcl = sAlc.selections;
					if (tcl != null) {
						Iterator<PolylineVertex> tcit = tcl.iterator();
						if (tcit.hasNext()) {
							selectedBM = (Point3) tcit.next().item;
						}
					}

					if ((tp != null) && (selectedBM != null)) {
						double dist = tp.distance(selectedBM);
						String distLabel = String.format(
								Locale.getDefault(), "%.2f", dist);
						view.statusView.setText(distLabel);
					}
				}
			}
        }
        break;

        case SMARTDIRT_RTK_CUTFILL_VIEW_TARGET: {
        		rtkCutFillView rcf = (rtkCutFillView)target.get();
        		if (rcf != null) {
        			int mode = rtkCutFillView.defaultMode;
                    rcf.updateDisplay();          
        		}
        }
        break;

        case SMARTDIRT_ROD_HEIGHT_VIEW_TARGET: {
        	RodHeightView biv = (RodHeightView) target.get();
            if (biv != null) {
            	// Without a height the label is removed from the layout (GONE). Otherwise it shows
            	// the project tolerance with an explicit sign. For example, -0.35 becomes "R-
            	// 0.35", and no project state gives "R+ 0.00".
            	boolean allowsRod = biv.hasHeight;
                if (!allowsRod) {
                    biv.heightView.setVisibility(View.GONE);
                } else {
                    biv.heightView.setVisibility(View.VISIBLE);
                    double tipZ = 0;
                    ProjectState m = biv.state;
                    if (m != null) {
                        SurveyAlignmentController sAlc = (SurveyAlignmentController) m;
                        tipZ = sAlc.tolerance;
                    }
                    if (tipZ < 0) {
                        biv.heightView.setText(String.format(Locale.getDefault(), "R- %.2f", Math
                                .abs(tipZ)));
                    } else {
                        biv.heightView.setText(String.format(Locale.getDefault(), "R+ %.2f", Math
                                .abs(tipZ)));
                    }
                }
            }
        }
        break;

        case SMARTDIRT_ALIGNMENT_ACTIVITY_TARGET: {
            SmartDirtAlignmentActivity aa = (SmartDirtAlignmentActivity) target.get();
            if (aa != null) {
                int msgType = msg.arg1;
                // arg1 1601 starts a surface load. Any other arg1 is a GPS status update read from
                // the Bundle.
                if (msgType == 1601) {
                    DesignProjectController dpc = aa.project;
                    boolean allowsPauseInput = false;
                    if (dpc != null) {
                        allowsPauseInput = dpc.liveMode;
                    }

                    if (dpc != null) {
                        dpc.clearCancel();
                        ElevationData ptlFlux = aa.project.getElevationData();
                        Benchmark ptlSurf1 = null;
                        Benchmark ptlSurf2 = null;

                        if (ptlFlux != null) {
                            ptlSurf1 = ptlFlux.firstBenchmark;
                        }

                        if (ptlFlux != null) {
                            ptlSurf2 = ptlFlux.secondBenchmark;
                        }
                        // The second method is allowed only in live mode and only with two valid
                        // benchmarks at different positions. Identical positions would not define
                        // a usable pair.
                        allowsPauseInput = allowsPauseInput &&
                                (ptlSurf1 != null) && (ptlSurf2 != null) &&
                                (ptlSurf1.valid) && (ptlSurf2.valid) &&
                                (!ptlSurf1.position.sameAs(ptlSurf2.position));
                        aa.project.surfaceLoadRequested = true;
                    }

                    aa.secondMethodButton.setEnabled(allowsPauseInput);
                    // The task is registered as the current task before it starts, and it receives
                    // the project in a one-element array.
                    ProjectSurfaceTask lDefaultTask = new ProjectSurfaceTask(aa.app,
                            aa.getString(2131755424));
                    aa.app.setCurrentTask(lDefaultTask);
                    lDefaultTask.execute(new DesignProjectController[]{aa.project});
                } else {
                    Bundle data = msg.getData();
                    int quality = data.getInt("Quality");
                    String infoString = data.getString("Fix");
                    long ct = System.currentTimeMillis();
                    long tDelta = ct - aa.lastUpdate;
                    // The status colour flips at most once per 800 ms, however often updates
                    // arrive. With updates every 500 ms it flips on every second update, roughly
                    // once a second.
                    if (tDelta > 800L) {
                        aa.blinkOn = !aa.blinkOn;
                        aa.lastUpdate = ct;
                    }
                    boolean isCaution = aa.blinkOn;
                    int colorId = isCaution ? 2131099709
                            : 2131099783;
                    aa.statusView.setTextColor(aa.getResources().getColor(colorId));
                    aa.statusView.setText(infoString);
                    // Quality 0 disables the first method and 1 enables it. A missing key reads as
                    // 0, and any other value leaves the button as it was.
                    switch (quality) {
                    case 0:
                        aa.firstMethodButton.setEnabled(false);
                    	break;
                    case 1:
                        aa.firstMethodButton.setEnabled(true);
                    	break;
                    }
                }
            }
        }
        break;


        case SURVEY_ACTIVITY_UPDATE_TARGET: {
			SurveyActivity sa = (SurveyActivity) target.get();
			if (sa != null) {
                ProjectState dpc = sa.project;
                // The connecting flag is cleared on both paths, so a missing project does not
                // leave the activity waiting.
                if (dpc == null) {
                    sa.connecting = false;
                }
				else {
					LocationManager nlm = sa.locationManager;
					// Passes the activity's location manager together with the project's stored
					// provider, device name, device address and live-mode choice. The GPS state's
					// projection must be an ElevationData.
					dpc.gpsState.connect((ElevationData)dpc.gpsState.projection, nlm, dpc.providerName,
							dpc.deviceName, dpc.deviceAddress, dpc.liveMode);
					sa.connecting = false;
				}
			}
		}
		break;

        case POINT_INFO_VIEW_TARGET: {
			PointInfoView pointInfoView = (PointInfoView)target.get();
			if (pointInfoView != null)
                pointInfoView.updateLabels();
		}
		break;

        case POINT_LINE_VIEW_TARGET:
            this.updateLabels(msg);
            break;

        case SURVEY_MENU_UPDATE_TARGET: {
			TreeAdapter treeAdapter = (TreeAdapter) target.get();
			if (treeAdapter != null)
				treeAdapter.model.refresh();
		}
			break;

        case PROGRESS_INFO_VIEW_TARGET: {
			this.updateProgress(msg);
		}
			break;

        case PANEL_LAYOUT_TARGET: {
			this.layoutPanel(msg);
		}
		break;

        case TASK_NOTIFIER_TARGET:
        default: {
			TaskNotifier tn = (TaskNotifier) target.get();
			if (tn != null) {
				// All task bookkeeping runs under the notifier's class-wide lock. A null msg.obj
				// signals that a task ended. A TaskItem signals that one started.
				synchronized (TaskNotifier.lock) {
					/* see if this is a start or finish message */
					TaskItem tm = (TaskItem) msg.obj;
					if (tm == null) {
						// With nothing running, the indicators go off only when the queue is also
						// empty. With a task running, the end signal finishes that task instead.
						if (tn.currentTask == null) {
							boolean haveTasks = (tn.tasks.size() > 0) ? true : false;
							if (!haveTasks) {
								/* set all the windows to turn off their indicators */
								Iterator<ProgressInfoView> mpit = ((Vector<ProgressInfoView>) tn.views)
										.iterator();
								while (mpit.hasNext()) {
									ProgressInfoView pivObj = mpit.next();
									// Each view gets its own new Message, because a message
									// instance cannot be queued twice. arg1 4 maps to hiding both
									// indicators in updateProgress.
									Message offMsg = new Message();
									offMsg.arg1 = 4;
									pivObj.progressListener.sendMessage(offMsg);
								}
							}
						} else {
							/* remove the current thread */
							tn.finishCurrentTask();
						}

					} else {
						/* send the message to the listeners */
						String taskname = tm.name;

						Iterator<ProgressInfoView> mpit = ((Vector<ProgressInfoView>) tn.views).iterator();
						while (mpit.hasNext()) {
							ProgressInfoView pivObj = mpit.next();
							/* enable the busy bar */
							Message barMsg = new Message();
							barMsg.arg1 = 3;
							pivObj.progressListener.sendMessage(barMsg);

							Message textMsg = new Message();
							textMsg.arg1 = 1;
							textMsg.obj = taskname;
							pivObj.progressListener.sendMessage(textMsg);
						}
					}
				}

			}
		}
		break;
		case ACCESS_SERVICE_TARGET: {
			AccessService t = (AccessService) target.get();
			if (t != null) {
				// The uploader reference is dropped before the service is asked to stop.
				t.uploader = null;
				t.stopSelf();
			}
			break;
		}
        case SURVEY_ACTIVITY_START_FAILED_TARGET: {
            SurveyActivity sa = (SurveyActivity) target.get();
            if (sa != null) {
                // msg.obj must be the failure text. It is logged at info level and shown briefly
                // as a toast.
                String startFailMsg = (String) msg.obj;
                Log.i("o1.f", startFailMsg);
                Toast.makeText(sa, startFailMsg,
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
        case DISCOVERY_FRAGMENT_TARGET:
            this.handleDiscoveryMessage(msg);
            break;
    }
    }
	
	/**
	 * Handles discovery progress for a device list screen. After every message that does not
	 * return early, the Next button is re-evaluated. A null fragment, or a found device reported
	 * after discovery stopped, returns before that update.
	 */
	private void handleDiscoveryMessage(Message msg) {
        DiscoveryFragment df = (DiscoveryFragment)target.get();
        if (df == null)
            return;

        switch(msg.what) {
            case 2: {
                // A device reported after discovery ended stops the discovery and returns without
                // touching the list.
                if (!df.discovering) {
                    /* cancel the discovery process */
                    LocationManager.GetInstance().cancelDiscovery();
                    return;
                }

                LocationDevice deviceAtHand = (LocationDevice)msg.obj;
                // The array is copied into a list to test membership with equals and to append.
                // Devices already listed are ignored.
                ArrayList<LocationDevice> aList = new ArrayList<>(Arrays.asList(df.devices));
                if (!aList.contains(deviceAtHand)) {
                    String name = deviceAtHand.getName();
                    if (name == null) {
                        name = deviceAtHand.getUniqueName();
                    }
                    // Mode 2 keeps only built-in provider devices, without updating the status
                    // text. Mode 3 keeps only devices that might be a base. Mode 1 keeps every
                    // device. Other modes ignore the device.
                    switch (df.discoveryMode) {
                        case 2:
                            String temp = deviceAtHand.getProviderName();

                            if (temp.equals(ProviderFactory.PROVIDER_BUILTIN)) {
                                aList.add(deviceAtHand);
                                // toArray allocates a new array of the same runtime type when the
                                // passed array is too small, which is always the case after an
                                // add.
                                df.devices = aList.toArray(df.devices);
                                df.refreshDeviceList();
                            }
                            break;
                        case 3:
                            if (deviceAtHand.mightBeBase()) {
                                aList.add(deviceAtHand);
                                df.statusText.setText(String.format(df.foundFormat, name));
                                df.devices = aList.toArray(df.devices);
                                df.refreshDeviceList();
                            }
                            break;
                        case 1:
                            aList.add(deviceAtHand);
                            df.statusText.setText(String.format(df.foundFormat, name));
                            df.devices = aList.toArray(df.devices);
                            df.refreshDeviceList();
                            break;
                    }
                }
            }
            break;

            case 1: {
                df.progressText.setText((String) msg.obj);
                df.progressBar.setProgress(msg.arg1);

                // Each progress step counts down remainingSteps. For example, from 2 the first
                // message leaves 1, the second leaves 0, and the third finishes the screen with
                // "Do Alignment" set to 1, as long as no device is selected. With a device
                // selected, the count keeps going below zero.
                if ((df.remainingSteps == 0) && (df.selectedDevice == null)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Do Alignment", 1);
                    df.v().setResult(Activity.RESULT_OK, returnIntent);
                    df.v().finish();
                    break;
                }
                df.remainingSteps = df.remainingSteps - 1;
            }
            break;

            case 3: {
                String bdi = (String)msg.obj;
                String outString;
                // A null detail string clears the progress text instead of failing.
                if (bdi != null) {
                    outString = bdi;
                }
                else {
                    outString = "";
                }
                df.progressText.setText(outString);
                df.progressBar.setProgress(msg.arg1);
            }
            break;

            case 4: {
                // msg.obj carries the name of the device to connect.
                String name = (String)msg.obj;
                df.connectDevice(name);
            }
            break;

            case 5: {
                df.statusText.setText(" ");
            }
            break;

            default:
                // Unknown codes go to Handler's default handling, which does nothing.
                super.handleMessage(msg);
        } /* switch (msg.what) */
        // Next is enabled only while the location manager has a current provider.
        df.nextButton.setEnabled(((df.locationManager.getCurrentProvider() == null) ? false : true));
    }

}
