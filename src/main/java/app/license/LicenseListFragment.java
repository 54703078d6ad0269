/*
 * Drives license checkout: it loads the licenses and announcements for the current user, shows
 * them in a list and checks out the one tapped. onResume starts a login, and onConnectionError
 * then queues a login op with a GetAnnouncementsOp. onOperationComplete handles type 2 by showing
 * the first announcement and the filtered list. It handles type 3 by warning of near expiry or by
 * finishing the host activity with a result. The host must implement LicenseSelectionListener and
 * is cast to TabbedLicenseActivity to finish. When the warning is shown, finishing waits for its
 * OK button, which reaches DismissAction kind 0 through DialogClickListener.
 */
package app.license;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.fragment.AccessFragment;

import com.dratalia.activity.license.TabbedLicenseActivity;
import com.dratalia.net.storage.errors.LicenseException;

import app.ui.BaseActivity;

import app.licensing.ServerConnection;
import app.project.DocumentUris;
import access.ops.AccessOperation;
import access.ops.AsyncAccessTask;
import access.ops.CheckoutLicenseOp;
import access.ops.Connection;
import access.ops.ErrorObserver;
import access.ops.GetAnnouncementsOp;
import access.ops.LoginOp;
import access.ops.AccessManager;

import app.licensing.LicenseManager;
import app.data.Announcement;
import app.model.LicenseUser;
import app.model.SiteLicense;

import app.dialogs.ProgressDialog2;
import app.util.ErrorFormatter;
import app.adapters.LicenseAdapter;

import java.util.ArrayList;

/**
 * The fragment class handling the license management activity.
 */
public class LicenseListFragment extends AccessFragment
implements AdapterView.OnItemClickListener,
					ErrorObserver,  DialogInterface.OnDismissListener, Connection {
	/**
	 * Licenses shown by the adapter. onItemClick indexes this list by list position, so it must be
	 * the same list the adapter was built from.
	 */
	public ArrayList licenses;
	/**
	 * Set after a checkout completes; DismissAction kind 0 reads it to choose the activity result.
	 */
	public SiteLicense activeLicense;
	public LicenseSelectionListener listener;
	public AccessManager client;
	public String errorMessage = ""; //TODO: is this still needed?
	/**
	 * Whole days left on the active license, computed on checkout; Long.MAX_VALUE until then.
	 */
	public long daysRemaining = Long.MAX_VALUE;
	public boolean showLogin = true;
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			listener = (LicenseSelectionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity + " must implement OnLicenseSelectedListener");
		}
	}
	
	@Override
	public final void onAttach(BaseActivity activity) {
		super.onAttach(activity);
		// This overload checks with instanceof instead of catching the failed cast; both overloads
		// leave listener set to the host.
		if (!(activity instanceof LicenseSelectionListener)) {
			throw new ClassCastException(activity + " must implement OnLicenseSelectedListener");
		}
		listener = (LicenseSelectionListener) activity;
	}
	
	@Override
	public final void onCreate(Bundle inState) {
		super.onCreate(inState);
		client = AccessManager.instance;
		Intent intent = getActivity().getIntent();
		// Defaults to true when the launching intent lacks the extra.
		showLogin = intent.getBooleanExtra("com.dratalia.activity.license.showLogin", true);
	}
	
	public static final int DEFAULT_MODE = 0;
	
	@Override
	public final void onResume() {
		// Get and display list of licenses
		super.onResume();
		// This runs on every resume, so returning to this screen repeats the login and reloads the
		// list.
		setLoading(true, true);
		
		client.login(getActivity(), this, showLogin);
	}
	
	public LicenseListFragment() {
		
	}
	
	@Override
	public final void onDismiss(DialogInterface arg0) {
		
	}
	

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		AsyncAccessTask op = new AsyncAccessTask(getActivity(), this);
		op.cancelable = false;
		
		// pos maps straight into licenses because displayLicenses builds the adapter from this
		// same list.
		AccessOperation checkout = new CheckoutLicenseOp( (SiteLicense) licenses.get(pos) );
		
		try {
			LoginOp login = client.createLoginOp(getActivity());
            // The checkout is given the client's current connection before it runs, and the login
            // op is queued ahead of it.
            checkout.connection = client.connection;
			op.executeOperations(login, checkout);
		} catch (Exception exc) {
			errorMessage = exc.getMessage();
			// Only failures while starting the task are caught here. Failures during the run
			// arrive later in onOperationComplete.
			ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
			Log.e("B0.d", "Error attempting to start the checkout process", exc);
		}
	}

	@Override
	public final void onOperationComplete(access.ops.AccessOperation op, Throwable error) {
		try {
			if (error != null) {
				// A reported error is rethrown so that LicenseException and other failures reach
				// their catch blocks below.
				throw error;
			}
			switch (op.type) {
			case 2: // licenses and announcements loaded
				GetAnnouncementsOp announceOp = (GetAnnouncementsOp) op;
				displayLicenses(announceOp.licenses, announceOp.announcements);
				break;
			
			case 3: // license checked out
				// Operation complete, quit now. However, check if the license is about to expire.
				activeLicense = LicenseManager.getInstance().getActiveLicense(false);
				if (activeLicense == null) {//TODO: need to pop up an error here
					return;
				}
				
				// The new license has been chosen, now check the expiration date
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
				long lastExpireWarning = pref.getLong("*pref*lastExpireWarning", 0);
				long now = System.currentTimeMillis();
				// Integer division truncates toward zero. For example, 10 days and 5 hours left is
				// 882,000,000 ms, which gives 245 hours and then 10 days; a license that expired
				// 36 hours ago gives -1.
				daysRemaining = (activeLicense.expiration - now)/3600000/24;
				// With no stored warning the preference defaults to 0, so the days since the last
				// warning are huge and the first near-expiry checkout always warns.
				long daysSinceWarning = (now - lastExpireWarning)/3600000/24;
				// For example, 9 days left with the last warning 30 hours ago (1 day) shows the
				// warning. The same license checked out again 20 hours later (0 days) skips it.
				if (daysRemaining < 15 && daysSinceWarning >= 1) {
					SharedPreferences.Editor edit = pref.edit();
					// The time is stored before the dialog is shown, so the next warning waits at
					// least a day even if this one never appears.
					edit.putLong("*pref*lastExpireWarning", now);
					edit.apply();
					// Less than 15 days until expiration, it's been at least a day since last warning
					ExpireWarningDialog dialog = new ExpireWarningDialog();
					Bundle args = new Bundle();
					args.putLong("expire", daysRemaining);
					dialog.setArguments(args);
					// Finishing is left to the dialog: its OK button calls this DismissAction,
					// which sets the result and finishes the activity.
					dialog.dismissListener = new DismissAction(0, this);
					// Returning here skips the finish below until the warning is acknowledged.
					dialog.show(fragmentManager, "Expire dialog");
					return;
				}
				
                // When no warning is needed, the host finishes at once with RESULT_OK, since
                // activeLicense is non-null at this point.
                if (listener != null) {
                    Activity activity = (TabbedLicenseActivity) listener;
                    activity.setResult((activeLicense == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK), new Intent());
                    activity.finish();
                }
				return;
				
			default:
				return;
			}
		} catch (LicenseException e) {
			// Error code 445 means the license is held by another user. The error dialog names the
			// site and the owner of the active license, else of the key tapped.
			if (e.errorCode == 445) { // license is held by someone else
				String message = "";
				try {
					SiteLicense license = LicenseManager.getInstance().getActiveLicense(false);
					if (license == null) // a refused checkout holds none: the key tapped
						license = (SiteLicense) ((CheckoutLicenseOp) op).argument;
					String org = license.siteName;
					String owner = license.ownerName;
					message = String.format(getString(R.string.licenseTaken), org, owner);
				} catch (LicenseException exc) {
					message = exc.getMessage();
				}
				
				// The error is shown before the session is dropped, so the dialog appears even if
				// disconnect fails.
				ProgressDialog2.newInstance(getString(R.string.errorTitle), message).show(fragmentManager, "Error dialog");
				// Drop the current session
				AccessManager storage = AccessManager.instance;
				// A failing disconnect is only logged, so the session, credentials and connection
				// fields are still cleared below.
				try {
					ServerConnection conn = storage.connection;
					if (conn != null) {
						conn.disconnect();
					}
				} catch (Throwable exc) {
					Log.w("w0.e", "StorageClient.disconnect() threw exception, old session might not be properly terminated: " + exc.getMessage());
				}
				// This leaves no session, credentials, connection or last result on the shared
				// AccessManager. Both storage and current are AccessManager.instance, read at
				// different moments.
				storage.session = null;
				storage.credentials = null;
				storage.connection = null;
				AccessManager current = AccessManager.instance;
				current.connection = null;
				current.lastResult = null;
			} else {
				// Other license errors get the same message format and logging as non-license
				// failures.
				errorMessage = ErrorFormatter.format("Error checking out key: ", e);
				ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
				Log.e("B0.d", getString(R.string.error_analysis_details), e);
			}
		} catch (Throwable e) {
			errorMessage = ErrorFormatter.format("Error checking out key: ", e);
			ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
			Log.e("B0.d", getString(R.string.error_analysis_details), e);
		}

	}
	
	public final void displayLicenses(ArrayList $licenses, ArrayList announcements) {	
		LicenseUser activeUser = LicenseManager.getInstance().user;
		// A null announcements list skips the announcement step entirely.
		if (announcements != null) {
			try {
				// Only the first announcement is shown
				for (Object item : announcements) {
					Announcement announcement = (Announcement) item;
					// The announcement is marked seen before its dialog is shown, so it counts as
					// seen even if show fails.
					DocumentUris.markSeen(announcement.id);
					ErrorDialogFragment dialog = new ErrorDialogFragment();
					Bundle args = new Bundle();
					args.putString("title", getString(R.string.announcement));
					args.putString("msg", announcement.message);
					dialog.setArguments(args);
					dialog.show(fragmentManager, "Error dialog");
					break;
				}
			} catch (Exception exc) {
 				// Announcement failures are reported but do not stop the license list from being
 				// built.
 				errorMessage = ErrorFormatter.format("Error processing announcements", exc);
 				ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
				Log.e("B0.d", "Error processing announcements", exc);
			}
		}
		ArrayList authorisedLicenses = new ArrayList();
		licenseLoop:
		for (Object item : $licenses) {
			SiteLicense lic = (SiteLicense) item;
			// Only licenses that are not valid and have status -1 go on to the user check. For
			// example, a valid license, or an invalid one with status 0, is skipped.
			if (lic.isValid(false))			continue;
			if (lic.status != -1) {
				continue;
			}
				
			// Direct users are scanned first, and a match skips the getAllUsers scan, so each
			// license is added at most once.
			for (Object obj : lic.users) {
				LicenseUser user = (LicenseUser) obj;
				if (user.equals(activeUser)) {
					authorisedLicenses.add(lic);
					continue licenseLoop;
				}
			}
			for (Object obj : lic.getAllUsers()) {
				LicenseUser user = (LicenseUser) obj;
				if (user.equals(activeUser)) {
					authorisedLicenses.add(lic);
					break;
				}
			}
		}
		licenses = authorisedLicenses;
		// The old list state is cleared before the new adapter is installed.
		clearListState();
		// Create the Adapter that will display the list of keys.
		AdapterView listView = this.listView;  
		LicenseAdapter adapter = new LicenseAdapter(getActivity(), licenses);
		setAdapter(adapter);

		// The click listener is attached after the adapter, so taps index into the new licenses
		// list.
		listView.setOnItemClickListener(this);
	}
	

	@Override
	public final void onConnectionError(ServerConnection conn, Throwable error) {
		try {
			if (error != null) {
				throw error;
			}
			
			// A null connection with no error finishes the activity without loading any licenses.
			if (conn == null) {
				this.getActivity().finish();
				return;
			}
			
			// Get other site licenses assigned to this user, along with all announcements for the project
			LicenseManager mgr = LicenseManager.getInstance();
			LoginOp op = client.createLoginOp(getActivity());
			// mgr.user must be set by now; a null user throws and is reported by the catch below.
			GetAnnouncementsOp licensesOp = new GetAnnouncementsOp(DocumentUris.getProjectId(), getString(R.string.get_all_user_licenses), mgr.user.id);
			BaseActivity a = (BaseActivity) getActivity();
			AsyncAccessTask oper = new AsyncAccessTask(a, this);
			// The task reports to this fragment, whose onOperationComplete receives the type 2
			// result.
			oper.executeOperations(op, licensesOp);
			return;
		} catch (Throwable e) {
			// Any failure while queuing is shown in an error dialog and logged, and no list is
			// loaded.
			errorMessage = ErrorFormatter.format("Getting available key ", e);
			ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
			Log.e("B0.d", "Error getting licenses", e);
		}
	}
}
