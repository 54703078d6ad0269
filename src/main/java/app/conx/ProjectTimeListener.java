/*
 * Handles a JSON reply describing one remote file for a cached project. It closes the progress
 * dialog, builds a FileItem from the JSON, and fills the supplied dialog builder with either an
 * update offer or an already-updated notice. The dialog is shown in both cases.
 */
package app.conx;

import D0.ProjectItem;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.data.FileItem;
import app.navigation.Navigator;
import app.net.ResponseListener;
import app.project.CacheFile;

import org.json.JSONObject;

public final class ProjectTimeListener implements ResponseListener
{
  public final AuthService session;
  public final CacheFile settings;
  public final AlertDialog.Builder dialogBuilder;
  public final Context context;
  public final Navigator navigator;

  public final ProgressDialog progressDialog;
  public final String name;

  public ProjectTimeListener(final AuthService session, final ProgressDialog progressDialog,
      final CacheFile settings, final AlertDialog.Builder dialogBuilder, final Context context,
      final String name, final Navigator navigator)
  {
    this.session = session;
    this.progressDialog = progressDialog;
    this.settings = settings;
    this.dialogBuilder = dialogBuilder;
    this.context = context;
    this.name = name;
    this.navigator = navigator;
  }

  @Override
  public final void onResponse(final Object response)
  {
    final JSONObject jsonResp = (JSONObject) response;

    AuthService serviceLocalref = session;

    progressDialog.dismiss();
    final FileItem conxItem = new FileItem(jsonResp);

    // Pairs the cached project's name with the remote file's id, for use by the update action.
    final ProjectItem conxLoc = new ProjectItem(settings.project.name, conxItem.info.id);
    // Offer an update only when the remote file is newer than the cached copy
    if (conxItem.modifiedDate.getTime() > settings.lastModifiedTime)
    {
      // Times are compared in milliseconds: a remote time of 2000 against a cached 1500 offers the
      // update, while equal times count as already updated.
      dialogBuilder.setMessage(context.getString(R.string.projectTimeDialog, name));

      final DialogInterface.OnClickListener okListener =
          new UpdateClickListener(serviceLocalref, conxLoc, conxItem, navigator, context);

      dialogBuilder.setPositiveButton(R.string.projectTimeOk, okListener);

      final ChoiceListener handler = new ChoiceListener(0);

      dialogBuilder.setNegativeButton(R.string.projectTimeNo, handler);
    }
    else
    {
      // Only a message is set on this path; this listener adds no buttons here.
      dialogBuilder.setMessage(context.getString(R.string.alreadyUpdated, name));
    }

    dialogBuilder.show();
  }
}
