/*
 * Lists the site licenses that the current user belongs to. onResume shows the loading state and
 * starts a login on the shared AccessManager, passing this fragment as the Connection. When
 * onConnectionError arrives with no error, it queues a login op and a GetAnnouncementsOp on an
 * AsyncAccessTask. onOperationComplete then hands the returned licenses to displayLicenses, which
 * filters them and installs the adapter. Failures along this path are shown in a ProgressDialog2
 * and logged.
 */
package app.license;

import app.project.DocumentUris;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.fragment.AccessFragment;

import java.util.ArrayList;

import access.ops.AccessOperation;
import access.ops.AsyncAccessTask;
import access.ops.Connection;
import access.ops.ErrorObserver;
import access.ops.GetAnnouncementsOp;
import access.ops.LoginOp;
import access.ops.AccessManager;

import app.licensing.ServerConnection;
import app.ui.BaseActivity;

import app.licensing.LicenseManager;
import app.model.LicenseUser;
import app.model.SiteLicense;

import app.dialogs.ProgressDialog2;
import app.util.ErrorFormatter;
import app.adapters.LicenseAdapter;

public class InUseKeysFragment extends AccessFragment
implements ErrorObserver,  DialogInterface.OnDismissListener,
					Connection {
	
	@Override
	public final void onDismiss(DialogInterface arg0) {
		
	}
	
    /**
     * Licenses last kept by displayLicenses and given to the adapter; null until the first load.
     */
    public ArrayList licenses;
    public AccessManager client;
    public String errorMessage = ""; //TODO: is this still needed?
    /**
     * Read from the launching intent's showLogin extra, defaulting to true, and passed to the
     * login started in onResume.
     */
    public boolean showLogin = true;
    
	public InUseKeysFragment() {
		
	}
	
	@Override
	public final void onCreate(Bundle inState) {
		super.onCreate(inState);
		client = AccessManager.instance;
		Intent intent = getActivity().getIntent();
		showLogin = intent.getBooleanExtra("com.dratalia.activity.license.showLogin", true);
	}
	
	@Override
	public final void onResume() {
		// Get and display list of licenses
		super.onResume();
		// onResume runs each time the fragment comes back to the foreground, so the login and the
		// list load repeat on every resume.
		setLoading(true, true);
		
		client.login(getActivity(), this, showLogin);
	}

	@Override
	public final void onOperationComplete(access.ops.AccessOperation op, Throwable result) {
		try {
			if (result != null) {
				// Rethrowing a reported error sends it to the catch below, the same path taken by
				// a failure inside the switch.
				throw result;
			}
			
			switch (op.type) {
			case 2: // licenses and announcements loaded
				GetAnnouncementsOp announceOp = (GetAnnouncementsOp) op;
				displayLicenses(announceOp.licenses);
				break;
			
			// Any other operation type is ignored.
			default:
				return;
			}
		} catch (Throwable e) {
			errorMessage = ErrorFormatter.format("Error checking out key: ", e);
			ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
			Log.e("B0.e", getString(R.string.error_analysis_details) + e.getMessage());
		}
	}
	
	public final void displayLicenses(ArrayList $licenses) {
		LicenseUser activeUser = LicenseManager.getInstance().user;
		ArrayList authorisedLicenses = new ArrayList();
		licenseLoop:
		for (Object item : $licenses) {
			SiteLicense lic = (SiteLicense) item;
			// A license passes this test if it is valid or its status is anything but -1; the user
			// check below then decides. For example, an invalid license with status -1 is dropped
			// without scanning its users.
			if (lic.isValid(false) || lic.status != -1) {
				// Direct users are scanned first. A match adds the license and jumps to the next
				// one, so getAllUsers is scanned only when there is no direct match, and a license
				// is never added twice.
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
		}
		// The field is replaced rather than appended to, so each load shows exactly the filtered
		// result.
		licenses = authorisedLicenses;
		LicenseAdapter adapter = new LicenseAdapter(getActivity(), licenses);
		setAdapter(adapter);
	}

	@Override
	public final void onConnectionError(ServerConnection conn, Throwable error) {
		try {
			if (error != null) {
				// A non-null error is rethrown into the catch below instead of starting the
				// queries.
				throw error;
			}

			// Get other site licenses assigned to this user, along with all announcements for the project
			LicenseManager mgr = LicenseManager.getInstance();
			LoginOp op = client.createLoginOp(getActivity());
			// The query takes the project id, a query string resource and the logged-in user's id.
			// A null user makes this throw, and the error is shown like any other.
			GetAnnouncementsOp licensesOp = new GetAnnouncementsOp(DocumentUris.getProjectId(), getString(R.string.get_all_user_licenses), mgr.user.id);
			BaseActivity a = (BaseActivity) getActivity();
			AsyncAccessTask oper = new AsyncAccessTask(a, this);
			// The login op is passed ahead of the announcements op. Both run on a task bound to
			// this fragment, whose onOperationComplete handles the type 2 result.
			oper.executeOperations(op, licensesOp);
			
			return;
		} catch (Throwable e) {
			errorMessage = ErrorFormatter.format("Getting in-use key ", e);
			ProgressDialog2.newInstance(getString(R.string.errorTitle), errorMessage).show(fragmentManager, "Error dialog");
			Log.e("B0.e", "Error getting keys and announcements", e);
		}
	}
}
