/*
 * Builds an HTML diagnostic report into this text view each time it is made visible. The report
 * covers the user position with magnetic declination, app and device details, counts and
 * coordinate ranges from the current design, progress counters and timings, and license status.
 * The project field must be set beforehand. When it is null, the position block is skipped and the
 * design section only notes that no file was read. Html.fromHtml renders the assembled markup, so
 * line breaks in the report are written as br tags.
 */
package com.dratalia.view;

import app.design.DesignProjectController;

import app.geometry.BoundingBox;
import app.geometry.Coordinate3;
import app.geometry.FeatureGroup;
import app.geometry.Grid;
import app.geometry.Layer;
import app.geometry.Point3;
import app.geometry.Vertex;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.survey.storage.MapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import app.licensing.LicenseManager;

import app.model.SiteLicense;

import app.util.TextUtil;
import app.progress.ProgressTask;

public class StatisticsView extends TextView {

    public DesignProjectController project;
    
    public StatisticsView(Context context, AttributeSet attrs) {
        super (context, attrs);
        // Padding is given in pixels, 10 on each side, whatever the screen density.
        setPadding(10,10,10,10);
    }
    
    // Builds the report text when the view becomes visible
    @Override
    public final void setVisibility (int visibility) {
        // Only a change to VISIBLE rebuilds the text; INVISIBLE and GONE pass straight through to
        // the superclass call at the end.
        if (visibility == View.VISIBLE) {
            StringBuffer buf = new StringBuffer();
            
            buf.append("------------<br>");
            if (project != null) {
                Vertex pos = project.getCurrentPosition();
                Coordinate3 geoCoord = project.getUserGeoPosition();
                // The alignment rotation is stored in radians; with no alignment the report shows
                // 0.0.
                double rotationDegrees = project.alignment != null ? Math.toDegrees(project.alignment.rotation) : 0.0;
                
                // The whole location block is left out unless both the grid position and the
                // geographic position are known.
                if (pos != null && geoCoord != null) {
                    // geoCoord holds latitude and longitude in radians, which are converted to
                    // degrees for GeomagneticField. For example, x = 0.7854 becomes about 45
                    // degrees. z is passed unchanged as the altitude, which the API takes in
                    // meters, and the current time selects the field model's date.
                    GeomagneticField field = new GeomagneticField(new Double(Math.toDegrees(geoCoord.x)).floatValue(),new Double(Math.toDegrees(geoCoord.y)).floatValue(),new Double(geoCoord.z).floatValue(),System.currentTimeMillis());
                    float declination = field.getDeclination();
                    
                    // Northing comes from pos.y and easting from pos.x, truncated toward zero by
                    // the int cast, so 1234.9 shows as 1234.
                    buf.append("<b>User Location:</b> <br>N: ");
                    buf.append((int)pos.y);
                    buf.append(", E: ");
                    buf.append ((int)pos.x);
                    
                    buf.append("<br>Lat: ");
                    // Lat and Lon print the raw radian values, not the degrees passed to the field
                    // model above.
                    buf.append (geoCoord.x);
                    buf.append(", Lon: ");
                    buf.append (geoCoord.y);
                    buf.append("<br>Decl: ");
                    buf.append (declination);
                    buf.append(", Rot: ");
                    buf.append (rotationDegrees);
                    buf.append("<br>------------<br>");
                }
            }
            buf.append("<b>Environment:</b> <br>");
            buf.append("  APP version: "+MapUtils.getVersionName(this.getContext()));
            buf.append("<br>");
            buf.append("  android SN: "+MapUtils.getSerialNumber());
            buf.append("<br>");
            buf.append ("  android version: "+android.os.Build.VERSION.RELEASE);
            buf.append("<br>");
            buf.append("  model: "+android.os.Build.MODEL);
            buf.append("<br>");
            buf.append("  processors available: "+Runtime.getRuntime().availableProcessors());
            buf.append("<br>");
            buf.append("  native heap size: ");
            buf.append(TextUtil.formatBytes(false, android.os.Debug.getNativeHeapSize()));
            buf.append("<br>");
            buf.append("  native heap free: ");
            buf.append(TextUtil.formatBytes(false, android.os.Debug.getNativeHeapFreeSize()));
            buf.append("<br>");
            
            
            buf.append("<br><b>Design:</b> ");
            
            if (project == null) {
                buf.append ("No design file read\n");
            }
            else {
                File designFile = project.projectFile;
                // A project without a file prints an empty path.
                buf.append(designFile!=null?designFile.getAbsolutePath():"");
                buf.append("<br>");
                // Count the lines
                Grid design = project.currentGrid;
                
                // The Lines figure sums the item counts of each layer's keys feature group. Layers
                // with a null group add nothing, and a null grid leaves the count at 0.
                int totalPoints = 0;
                if (design != null) {
                    for (Layer layer : (ArrayList<Layer>) design.layers) {
                        FeatureGroup featureGroup = layer.keys;
                        if (featureGroup != null) {
                            totalPoints += featureGroup.items.size();
                        }
                    }
                }
                
                buf.append("    Lines: ");
                buf.append(totalPoints);
                buf.append("<br>");
                
                // Count the free design points
                try {
                    // An exception from the count drops only the Free Points line and is swallowed
                    // without any message.
                    int freePoints = project.countAllPoints();
                    buf.append("    ");
                    buf.append("Free Points: ");
                    buf.append(freePoints);
                    buf.append("<br>");
                }
                catch (Exception e) {
                }
                               
                buf.append ("    Total points: " );
                buf.append(project.countAllPoints());
                
                BoundingBox bounds = project.getBounds();
                buf.append("<br>    X Range: ");
                // Bounds min and max are cast to Point3. Each range line prints min, max and their
                // span, all truncated to int: min x 10.7 and max x 25.2 print 10, 25: 14, because
                // 14.5 truncates to 14.
                buf.append((int)((Point3) bounds.min).x);
                buf.append(", ");
                buf.append((int)((Point3) bounds.max).x);
                buf.append(": ");
                buf.append((int)(((Point3) bounds.max).x - ((Point3) bounds.min).x));
                buf.append("<br>    Y Range: ");
                buf.append((int)((Point3) bounds.min).y);
                buf.append(", ");
                buf.append((int)((Point3) bounds.max).y);
                buf.append(": ");
                buf.append((int)(((Point3) bounds.max).y - ((Point3) bounds.min).y));
                buf.append("<br>    Z Range: ");
                buf.append((int)((Point3) bounds.min).z);
                buf.append(", ");
                buf.append((int)((Point3) bounds.max).z);
                buf.append(": ");
                buf.append((int)(((Point3) bounds.max).z - ((Point3) bounds.min).z));
                buf.append("<br>");
                
            }
            
            
            // Print out the counter results
            buf.append("<br><b>Counters:</b><br>");
            Vector counterString;
            // Only the fetch of the shared vector reference is made under ProgressTask.lock; the
            // loop below iterates after the lock is released.
            synchronized (ProgressTask.lock) {
                counterString = ProgressTask.tasks;
            }
            Iterator i = counterString.iterator();
            while (i.hasNext()) {
                buf.append(i.next());
                buf.append("<br>");
            }
            
            // Print out the task timing results
            buf.append("<br><b>Timings:</b><br>");
            Vector timingInfoStrings;
            synchronized (ProgressTask.lock) {
                timingInfoStrings = ProgressTask.timings;
            }
            i = timingInfoStrings.iterator();
            while (i.hasNext()) {
                buf.append(i.next());
                buf.append("<br>");
            }
            buf.append ("------------<br>");
            try {
                // Any exception from the license lookup goes into the report as a line with its
                // message, and the report still ends normally.
                SiteLicense license = LicenseManager.getInstance().getLicense(false);
                if (license != null) {
                    buf.append ("License: ");
                    buf.append(license);
                    buf.append("<br>");
                }
                else {
                    buf.append ("No License<br> ");
                }
            }
            catch (Exception e) {
                buf.append ("Error getting license information:<br>   ");
                buf.append(e.getMessage());
            }
            buf.append ("------------<br>End of report\n");
            // The text is set before super.setVisibility, so the view shows the fresh report as
            // soon as it appears.
            this.setText(Html.fromHtml(buf.toString()));
        }
        super.setVisibility(visibility);
    }
}
