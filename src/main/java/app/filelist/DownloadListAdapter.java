/*
 * Lists deferred jobs in rows that show file name, size, status, and either progress or, for
 * status 4, a completion time. The adapter registers itself as a JobListener when it is built.
 * Each progress callback stores the value on the job and posts a message carrying that job to
 * progressHandler. getView then reads the stored value for both the bar and the percent text.
 */
package app.filelist;

import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.deferred.DeferredJob;
import app.deferred.JobListener;
import app.deferred.DeferredUploader;
import app.ui.BaseActivity;
import app.util.Strings;
import app.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadListAdapter extends ArrayAdapter implements JobListener {
   public final int mode;
   /**
    * Receives one message per progress callback, with the job in obj.
    */
   public final WeakTargetHandler progressHandler = new WeakTargetHandler(this);

   public DownloadListAdapter(BaseActivity context, ArrayList jobs, int mode) {
      super(context, 0);
      Iterator jobIterator = jobs.iterator();

      while (jobIterator.hasNext()) {
         DeferredJob job = (DeferredJob) jobIterator.next();
         this.add(job);
      }

      this.mode = mode;
      // Registration happens in the constructor, so every instance starts receiving progress for
      // jobs as soon as it exists.
      DeferredUploader.instance.getManager().addListener(this);
   }

   public final void onProgress(DeferredJob job, double progress) {
      Message msg = new Message();
      msg.obj = job;
      // The double progress is truncated into the job's attempts field, which getView shows as a
      // percent; 42.9 becomes 42 and is displayed as "42%".
      job.attempts = (int) progress;
      this.progressHandler.sendMessage(msg);
   }

   /**
    * Errors are ignored here; the row only changes when the job's status does.
    */
   public final void onError(DeferredJob job, Exception e) {
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
         convertView = inflater.inflate(2131492952, (ViewGroup) null);
      }

      DeferredJob job = (DeferredJob) this.getItem(position);
      TextView nameView = (TextView) convertView.findViewById(2131296400);
      nameView.setText(job.getFileName());
      TextView sizeView = (TextView) convertView.findViewById(2131296403);
      // Jobs with status 4 show an empty size.
      if (job.status == 4) {
         sizeView.setText("");
      } else {
         sizeView.setText(TextUtil.formatBytes(true, job.length()));
      }

      TextView statusView = (TextView) convertView.findViewById(2131296404);
      statusView.setText(Strings.statusToString(job.status));
      TextView resultView = (TextView) convertView.findViewById(2131296399);
      ProgressBar progressBar = (ProgressBar) convertView.findViewById(2131296401);
      progressBar.setProgress(job.attempts);
      TextView progressView = (TextView) convertView.findViewById(2131296402);
      progressView.setText(String.format("%d%%", job.attempts));
      // Status 4: show the completion time instead of the progress
      if (job.status == 4) {
         // Flags 17 combine FORMAT_SHOW_TIME (1) and FORMAT_SHOW_DATE (16), so the row shows the
         // date and time from job.when.
         String resultText = DateUtils.formatDateTime(this.getContext(), job.when, 17);
         resultView.setText(resultText);
         resultView.setVisibility(View.VISIBLE);
         progressBar.setVisibility(View.GONE);
         progressView.setVisibility(View.GONE);
      } else {
         progressBar.setProgress(job.attempts);
         resultView.setVisibility(View.GONE);
         progressBar.setVisibility(View.VISIBLE);
         progressView.setVisibility(View.VISIBLE);
      }

      return convertView;
   }
}
