package app.update;

import android.util.Log;

import access.ops.AccessManager;
import access.ops.AccessOperation;
import access.ops.AsyncAccessTask;
import access.ops.CheckUpdateOp;
import access.ops.ErrorObserver;

import app.design.SmartSuiteApp;
import app.licensing.LicenseManager;
import app.model.SiteLicense;
import app.survey.storage.MapUtils;
import app.survey.storage.ProjectStore;
import app.survey3.SurveyActivity;

import com.dratalia.smartdirt.R;

import dialogs.ConfirmDialog;

/**
 * Asks the Access server whether a newer version of the app exists (once a day, or at once when
 * the user asks) and offers to download and install it. The answer is the new version's name and
 * its download address on one line, separated by a space; the user's choice goes to
 * ProjectStore.onDialogResult, which tells the listener and starts the download.
 */
public class UpdateChecker implements ErrorObserver {
    /** Type of the update check among the access operations. */
    public static final int CHECK_UPDATE = 6;

    public final SurveyActivity activity;
    public final SmartSuiteApp app;
    /** Told of each finished check (SurveyActivity.checkVersionUpdate). */
    public final Object listener;
    public String versionName;
    public String downloadUrl;
    /** The running check was asked for by the user. */
    public boolean manual;

    public UpdateChecker(SurveyActivity activity, SmartSuiteApp app, Object listener) {
        this.activity = activity;
        this.app = app;
        this.listener = listener;
    }

    /**
     * Runs the check for the checked-out key; a manual check does not wait for the day since
     * lastCheck to pass. Without a key the server is not asked; it is asked on the logged-in connection.
     */
    public void checkForUpdate(boolean manual, long lastCheck) {
        this.manual = manual;
        CheckUpdateOp op = new CheckUpdateOp(activity.getString(R.string.update_checking), CHECK_UPDATE);
        SiteLicense license = null;
        try {
            license = LicenseManager.getInstance().getLicense(false);
        } catch (Exception e) {
            Log.e("UpdateChecker", "No licence to check updates for", e);
        }
        op.licenseId = license == null ? -1 : license.licenseId;
        op.productVersion = MapUtils.getVersionCode(activity);
        op.lastCheckedMillis = manual ? 0L : lastCheck;
        op.connection = AccessManager.instance.connection;
        AsyncAccessTask task = new AsyncAccessTask(activity, this);
        task.quiet = !manual;
        task.execute(op);
    }

    /**
     * Offers the newer version when the server named one, else tells the listener the check is done,
     * with isAutoCall false after an automatic check: as in ProjectStore, that call goes on to the file list.
     */
    @Override
    public void onOperationComplete(AccessOperation op, Throwable error) {
        String info = error == null && op instanceof CheckUpdateOp ? ((CheckUpdateOp) op).updateInfo : null;
        int space = info == null ? -1 : info.trim().indexOf(' ');
        if (space < 0) {
            ((SurveyActivity) listener).checkVersionUpdate(manual, System.currentTimeMillis());
            return;
        }
        versionName = info.trim().substring(0, space);
        downloadUrl = info.trim().substring(space + 1).trim();
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.getString(R.string.update_title),
                String.format(activity.getString(R.string.update_offer), versionName), true);
        dialog.listener = new ProjectStore(0, this);
        dialog.show(activity.getSupportFragmentManager(), "update");
    }
}
