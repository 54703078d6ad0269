/*
 * Shows cache files in rows with name, last-modified date and time, size, a status icon, a
 * tracker-data indicator, the project name and an optional checkbox. Each row is bound from
 * this.files by position. Its checkbox gets a listener with action 0 that writes clicks back into
 * that row's FileItem. The date format, time format and label are static: the first instance fills
 * them from its context, and every later instance reuses them.
 */
package app.filelist;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.project.ProjectRecord;
import app.project.CacheFile;
import app.project.ProjectManager;
import app.survey.storage.ProjectStore;

import java.text.DateFormat;

public final class TrackerFileAdapter extends ArrayAdapter {
   /**
    * These are set only while null, so formats taken from the first context stay in use for all
    * later instances.
    */
   public static DateFormat dateFormat;
   public static DateFormat timeFormat;
   public static String dateLabel;
   public final boolean showSource = true;
   public final Context context;
   public final FileItem[] files;
   /**
    * getCount returns this field, not the array length; it starts at files.length and must never
    * exceed it, or getView indexes past the array.
    */
   public int count;
   public final boolean checkable;

   public TrackerFileAdapter(Context context, FileItem[] files, boolean checkable) {
      // The array is also handed to the superclass, but getView reads this.files directly.
      super(context, android.R.layout.simple_list_item_1, files);
      this.context = context;
      this.files = files;
      this.count = files.length;
      this.checkable = checkable;
      if (dateFormat == null) {
         dateFormat = android.text.format.DateFormat.getDateFormat(context);
         timeFormat = android.text.format.DateFormat.getTimeFormat(context);
      }

      if (dateLabel == null) {
         dateLabel = context.getResources().getString(2131755211);
      }

   }

   public final int getCount() {
      return this.count;
   }

   /**
    * All rows share one layout, so any recycled view fits any position.
    */
   public final int getItemViewType(int position) {
      return 0;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      Context context = this.context;
      if (convertView == null) {
         LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
         convertView = inflater.inflate(2131492957, (ViewGroup) null);
      }

      FileItem tf = this.files[position];
      CacheFile cf = tf.file;
      TextView name = (TextView) convertView.findViewById(2131296415);
      name.setText(cf.getName());
      TextView dateView = (TextView) convertView.findViewById(2131296411);
      long lt = cf.lastModifiedTime;
      // Each row shows the label, then the date, then the time, all taken from the same timestamp.
      dateView.setText(dateLabel + dateFormat.format(lt) + " " + timeFormat.format(lt));
      TextView sizeView = (TextView) convertView.findViewById(2131296414);
      sizeView.setText(Formatter.formatFileSize(context, cf.length()));
      ImageView statusIcon = (ImageView) convertView.findViewById(2131296416);
      ProjectRecord pr = cf.project;
      String projectName = pr.name;
      ProjectManager prog;
      // Files with an error always show the error icon; otherwise the second icon is visible (0)
      // only when hasRecovery is set and gone (8) when it is not.
      if (cf.hasError) {
         statusIcon.setImageResource(2131230883);
         statusIcon.setVisibility(View.VISIBLE);
      } else {
         statusIcon.setImageResource(2131230900);
         statusIcon.setVisibility(cf.hasRecovery ? 0 : 8);
      }

      boolean hasTrackerFiles = false;
      ImageView indicator = (ImageView) convertView.findViewById(2131296417);

      try {
         // The file's own project is checked first; any exception here is logged, and the
         // indicator then stays hidden.
         hasTrackerFiles = ProjectStore.hasMeasureFiles(this.getContext(), pr, cf.getName());
         if (!hasTrackerFiles) {
            // Fall back to a project with the same name among handles -100..-199
            for (int i = -100; i > -200; --i) {
               prog = ProjectManager.getDefaultInstance();
               ProjectRecord progAlt = prog.getProjectByHandle(i);
               // Only the first project whose name matches case-insensitively is checked, and the
               // scan stops there even when that project has no measure files.
               if (progAlt != null && progAlt.name.equalsIgnoreCase(projectName)) {
                  hasTrackerFiles = ProjectStore.hasMeasureFiles(this.getContext(), progAlt, cf.getName());
                  break;
               }
            }
         }
      } catch (Throwable t) {
         Log.e("A0.h", "Error getting presence of tracker data", t);
      }

      // The indicator follows the same visible/gone convention as the status icon.
      indicator.setVisibility(hasTrackerFiles ? 0 : 8);
      TextView projectNameView = (TextView) convertView.findViewById(2131296419);
      projectNameView.setText(projectName);
      if (!this.showSource) {
         projectNameView.setVisibility(View.GONE);
      }

      CheckBox checkBox = (CheckBox) convertView.findViewById(2131296353);
      checkBox.setChecked(tf.checked);
      // A new listener is attached on each bind, so a recycled view reports clicks to the FileItem
      // now bound to it, not the previous one.
      checkBox.setOnClickListener(new ActionClickListener(0, tf));
      // On a non-checkable list the checkbox is hidden, but its state and listener are still set.
      if (!this.checkable) {
         checkBox.setVisibility(View.GONE);
      }

      return convertView;
   }

   public final int getViewTypeCount() {
      return 1;
   }
}
