/*
 * Listens to a deferred job service on behalf of an annotation's image file. An error shows an
 * alert naming the file. Once a progress event arrives for a paused job whose second argument is
 * that file's name, the listener uploads the file to the annotation's destination. It then
 * unregisters itself.
 */
package app.maptasks;

import android.content.Context;
import android.util.Log;

import app.conx.AuthService;
import dialogs.AlertHelper;
import app.deferred.DeferredJob;
import app.deferred.JobListener;
import app.deferred.JobService;

public final class ImageUploadListener implements JobListener {
  public final RenderableAnnotation owner;
  public final JobService uploader;
  public final Context context;

  public ImageUploadListener(RenderableAnnotation camera, JobService deferred) {
    owner = camera;
    uploader = deferred;
    // The context is taken once here; it is null if the annotation's activity has already been
    // collected.
    context = (Context) owner.contextRef.get();
  }

  /**
   * Called when the job reports an error.
   *
   * @param job the deferred job instance that generated the event.
   * @param e   the exception generated.
   */
  @Override
  public final void onError(DeferredJob job, Exception e) {
    Context context = this.context;
    AlertHelper.showMessage(context.getString(2131755048),
      context.getString(2131755204,
        owner.imageFile.getName()));
  }

  @Override
  public final void onProgress(DeferredJob job, double progress) {
    String argument = job.arg2;
    // Only a paused job whose arg2 matches the image file name triggers the upload.
    if (argument.equals(owner.imageFile.getName()) && job.paused) {
      int count = RenderableAnnotation.counter;
      Log.d("t1.o", "uploading " + owner.imageFile.getName() + " to ConX");
      Context ctx = context;
      AuthService credentials = AuthService.getInstance(ctx);
      credentials.upload(owner.imageFile, owner.destination, ctx);
      // Removing the listener after starting the upload keeps later progress events from uploading
      // the file again.
      uploader.removeListener(this);
    }
  }
}
