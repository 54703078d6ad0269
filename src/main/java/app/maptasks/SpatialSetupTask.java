/*
 * Does one of two setup jobs in the background, chosen by which constructor built the task. Mode 0
 * makes sure the four files of a projection shape set exist in a base directory, copying each
 * missing one from the app assets. The other mode builds a native projection for a position, finds
 * the matching zone in the loaded zone list and returns an EPSG code as text. Both modes read
 * their inputs from the shared contextRef and payload fields.
 */
package app.maptasks;

import app.geometry.Coordinate3;
import app.geometry.ZoneInfo;

import data.DataFlow;

import android.content.Context;
import android.content.res.AssetManager;

import com.dratalia.geometry.NativeProj4;
import com.dratalia.smartdirt.SmartDirtActivity;

import app.design.DesignProjectController;
import app.project.DocumentUris;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class SpatialSetupTask extends BackgroundTask {
    // 0: copy the projection shape files from the assets, otherwise: look up the datum of a position
    public final int mode;
    public WeakReference contextRef;
    public Object payload;
    public String datum;

    /**
     * Leaves contextRef, payload and datum unset, so the caller must assign contextRef and a
     * DesignProjectController payload before execution, because doInBackground dereferences both.
     */
    public SpatialSetupTask(int priority) {
        super(priority);
        this.mode = 1;
    }

    public SpatialSetupTask(SmartDirtActivity mainActivity, String baseDirectoryStr) {
        super(303);
        this.mode = 0;
        this.contextRef = new WeakReference<>(mainActivity);
        // Asset names are joined to this path without a separator, so the path must end with one.
        this.payload = baseDirectoryStr;
        this.datum = "spcszn83";
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                String[] args = (String[]) params;
                String baseDirectory = (String) this.payload;

                String datum = this.datum;

                Reference reference = this.contextRef;
                String[] suffixes = new String[]{".dbf", ".sbx", ".shp", ".shx"};
                byte[] buffer = new byte[4198];

                Context context = (Context) reference.get();
                if (context == null) {
                    return Boolean.FALSE;
                }
                AssetManager assetManager = context.getAssets();

                for (int index = 0; index < 4; index++) {
                    try {
                        final String shapeSuffix = suffixes[index];
                        final String projectionAssetName = datum + shapeSuffix;
                        final String expectedFilePath = baseDirectory + projectionAssetName;

                        // Only the final name is checked, so a file already in place is never
                        // overwritten. A leftover .part file from an interrupted copy is truncated
                        // and written again.
                        final boolean shouldCopyFile = (!new File(expectedFilePath).exists());

                        if (shouldCopyFile) {
                            // The asset is written under a temporary name and renamed afterwards,
                            // so the final name appears only once the whole asset has been copied.
                            final String tempFilePath = expectedFilePath + ".part";
                            final RandomAccessFile randomAccessFile = new RandomAccessFile(tempFilePath, "rw");
                            randomAccessFile.setLength(0);
                            InputStream inputStream = assetManager.open(projectionAssetName);
                            int read = inputStream.read(buffer);
                            while (read > 0) {
                                randomAccessFile.write(buffer, 0, read);
                                read = inputStream.read(buffer);
                            }
                            randomAccessFile.close();
                            if (!new File(tempFilePath).renameTo(new File(expectedFilePath))) {
                                throw new IOException("Could not move " + tempFilePath);
                            }
                        }
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;

            default:
                Coordinate3[] points = (Coordinate3[]) params;
                int zone = 0;

                Coordinate3 location = points[0];

                ArrayList zoneList = DataFlow.loadZones((Context) this.contextRef.get());

                // The coordinate is read as radians, and the projection is initialized with
                // degrees, x passed before y.
                double degreesX = Math.toDegrees(location.x);
                double degreesY = Math.toDegrees(location.y);

                String shapeDirectory;

                try {
                    shapeDirectory = DocumentUris.getDataDirectory().getCanonicalPath();
                } catch (IOException ioException1) {
                    ioException1.printStackTrace();
                    shapeDirectory = null;
                }

                DesignProjectController designProjectController = (DesignProjectController) this.payload;
                String shapeFilePath = shapeDirectory + "/spcszn83.shp";

                // A new projection object is stored on the project even when Initialize does not
                // return a positive value. Only a positive result leads to the zone lookup.
                if ((designProjectController.projection = new NativeProj4()).Initialize(degreesX, degreesY, shapeFilePath) > 0) {
                    NativeProj4 nativeProj4 = ((DesignProjectController) this.payload).projection;

                    if (nativeProj4 != null) {
                        zone = nativeProj4.zoneID;
                    }

                    ZoneInfo zoneInfo = null;

                    Iterator iterator = zoneList.iterator();
                    while (iterator.hasNext()) {
                        ZoneInfo candidate = (ZoneInfo) iterator.next();
                        // The first zone whose id equals the projection's zoneID wins. If none
                        // matches, datum keeps its earlier value, which is null for the
                        // one-argument constructor.
                        if (zone == candidate.zoneId) {
                            zoneInfo = candidate;
                            break;
                        }
                    }

                    if (zoneInfo != null) {
                        // useUsFeet picks usEpsgCode over epsgCode, and String.valueOf turns the
                        // chosen code into the returned datum text.
                        this.datum = String.valueOf(((DesignProjectController) this.payload).useUsFeet
                                ? zoneInfo.usEpsgCode : zoneInfo.epsgCode);
                    }
                }

                // The zone list, project and context are released once the lookup is done. A
                // second run in this mode would then find payload and contextRef null.
                zoneList.clear();
                this.payload = null;
                this.contextRef = null;
                return this.datum;
        }
    }

    @Override
    public void onPostExecute(Object object) {
        switch (this.mode) {
            default:
                super.onPostExecute(object);
                return;
            case 0:
                super.onPostExecute((Boolean) object);
                // Mode 0 drops its context reference after the base post-execute step, so the
                // finished task does not hold the activity.
                this.contextRef = null;
                return;
        }
    }
}
