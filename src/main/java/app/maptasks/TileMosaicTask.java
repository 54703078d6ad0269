/*
 * Downloads a window of map tiles around a region's centre at the region's zoom and joins them
 * into one bitmap. Each fetched tile is filed into a row group of tileSet. The groups are then
 * drawn into a single image, and bounds is derived from the first and last groups. mapType must be
 * set before execution because it selects the layer or disables fetching. A tile that cannot be
 * fetched or decoded ends the task with a null result.
 */
package app.maptasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.dratalia.smartsuite.graphics.MapRegion;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import tiles.TileSet;

public final class TileMosaicTask extends BackgroundTask {
  /** Where tiles come from; the system property tiles.url points it at another server. */
  public static String tileSource = System.getProperty("tiles.url", "http://mt1.google.com/vt/");
  /**
   * Rebuilt on each run.
   */
  public TileSet tileSet;
  public Bitmap mosaic;
  public LatLngBounds bounds;
  /**
   * 1 fetches nothing, so the task returns null; 3 requests the other layer parameter.
   */
  public int mapType;

  public TileMosaicTask(int priority) {
    super(priority);
  }

  @Override
  public final Object doInBackground(Object[] bundle) {
    MapRegion region = ((MapRegion[]) bundle)[0];
    Bitmap result = null;
    if (region != null) {
      LatLng ref = region.center;
      // Standard Web Mercator tile indices: x comes from the longitude fraction and y from the
      // Mercator projection of latitude, each scaled by 2^zoom tiles per axis. Example: zoom 2,
      // longitude 0, latitude 0 gives length 4, xfraction 0.5 so xTile 2, and log 0 so yTile
      // floor(4 * 1 / 2) = 2.
      final double xfraction = (ref.longitude + 180.0) / 360.0;
      final int scale = region.zoom;
      int length = 1 << scale;
      int xTile = (int) Math.floor(length * xfraction);
      final double latitude = Math.toRadians(ref.latitude);
      final double log = Math.log(1.0 / Math.cos(latitude) + Math.tan(latitude));
      int yTile = (int) Math.floor(length * (1.0 - (log / Math.PI)) / 2.0);
      // Clamping keeps the centre tile on the map; at latitude 90 the log is infinite and yTile is
      // clamped to 0.
      if (xTile < 0) {
        xTile = 0;
      }
      if (xTile >= length) {
        xTile = length - 1;
      }
      if (yTile < 0) {
        yTile = 0;
      }
      if (yTile >= length) {
        yTile = length - 1;
      }
      // Two tiles on each side of the centre tile; near the map edge these indices are kept
      // inside 0..length-1.
      int xLo = Math.max(0, xTile - 2);
      // Example: zoom 2 with centre (2,2) gives x and y from 0 to 3, 16 tiles; a centre away from
      // the edges gives 25.
      int yLo = Math.max(0, yTile - 2);
      int xHi = Math.min(length - 1, xTile + 2);
      int yHi = Math.min(length - 1, yTile + 2);
      tileSet = new TileSet();
      tileSet.maxColumns = 0;
      // Columns are the outer loop, so tiles arrive column by column and each one joins the group
      // for its row.
      for (int tx = xLo; tx <= xHi; tx++) {
        for (int ty = yLo; ty <= yHi; ty++) {
          Bitmap tileImage = null;
          // A zoom above 21 or mapType 1 leaves tileImage null.
          if (mapType != 1 && scale <= 21) {
            try {
              URL url = new URL(String.format(Locale.US, tileSource + "lyrs=m&x=%d&y=%d&z=%d", tx, ty, scale));
              if (mapType == 3) {
                url = new URL(String.format(Locale.US, tileSource + "lyrs=s&x=%d&y=%d&z=%d", tx, ty, scale));
              }

              // The stream is closed and the connection disconnected in finally blocks, even when
              // decoding throws.
              HttpURLConnection connection = (HttpURLConnection) url.openConnection();
              try {
                connection.setDoInput(true);
                connection.connect();

                // Decode the bitmap image
                InputStream inputStream = connection.getInputStream();
                try {
                  tileImage = BitmapFactory.decodeStream(inputStream);
                } finally {
                  inputStream.close();
                }
              } finally {
                connection.disconnect();
              }
            } catch (IOException e) {
              // A network failure is only logged; the null tile ends the task just below.
              Log.d("t1.i", "exception when retrieving bitmap from internet" + e.toString());
            }
          }
          // One missing tile, including a stream that decodes to null, returns null before any
          // mosaic is made; bounds keeps its previous value.
          if (tileImage == null) {
            return result;
          }
          Tile tile = new Tile();
          tile.bitmap = tileImage;
          tile.x = tx;
          tile.y = ty;
          tile.zoom = scale;
          ArrayList groups = tileSet.groups;
          if (groups != null) {
            // find the group holding this row of tiles
            TileGroup row = null;
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
              TileGroup candidate = (TileGroup) iterator.next();
              // A group is matched by its minTileY equalling the tile's y; an unmatched tile
              // starts a new group.
              if (candidate.minTileY == tile.y) {
                row = candidate;
                break;
              }
            }
            if (row == null) {
              row = new TileGroup();
              tileSet.groups.add(row);
            }
            TileGroup.addTile(row, tile);
            // maxColumns tracks the longest row and sets the mosaic width; groups are re-sorted
            // after every addition, so their order comes from TileGroup's comparison.
            tileSet.maxColumns = Math.max(tileSet.maxColumns, row.tiles.size());
            Collections.sort(tileSet.groups);
          } else {
            // The first tile creates the group list without updating maxColumns.
            TileGroup row = new TileGroup();
            TileGroup.addTile(row, tile);
            tileSet.groups = new ArrayList();
            tileSet.groups.add(row);
          }
        }
      }

      // Now build the mosaic
      int rows = tileSet.maxColumns;
      // Each tile takes 256 pixels: a full 5 by 5 window gives a 1280 by 1280 ARGB_8888 bitmap.
      int totalWidth = rows * 256;
      int columns = tileSet.groups.size();
      int totalHeight = columns * 256;
      result = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();

      // step through each tile group, assumed to be on the y axis
      int yPos = 0;
      // Groups are drawn top to bottom in list order, each group's tiles left to right in list
      // order.
      for (TileGroup group : (ArrayList<TileGroup>) tileSet.groups) {
        // step through each tile in the group, assumed to be on the x axis
        int xPos = 0;
        for (Tile tile : (ArrayList<Tile>) group.tiles) {
          canvas.drawBitmap(tile.bitmap, xPos, yPos, null);
          xPos += 256;
        }
        yPos += 256;
      }
      // Bounds is built from the first group's maxLat and minLng and the last group's minLat and
      // maxLng.
      TileGroup first = (TileGroup) tileSet.groups.get(0);
      LatLng sw = new LatLng(first.maxLat, first.minLng);
      TileGroup last = (TileGroup) tileSet.groups.get(tileSet.groups.size() - 1);
      LatLng ne = new LatLng(last.minLat, last.maxLng);
      bounds = LatLngBounds.builder().include(sw).include(ne).build();
    }
    return result;
  }

  @Override
  public final void onPostExecute(Object bitmap) {
    // The result is kept in mosaic before being passed on.
    mosaic = (Bitmap) bitmap;
    super.onPostExecute(mosaic);
  }
}
