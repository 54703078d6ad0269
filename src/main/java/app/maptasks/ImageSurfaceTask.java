/*
 * Chooses which image of the view's image layer to display for the view centre and builds a keep
 * list of that image plus, when zoomed out, its best scored neighbours. Selection and list
 * building run under the image layer's monitor. Unloaded images of that list are then read from
 * the project archive after the lock is released. Read failures are recorded at most once per
 * image through errorReported. Images too large for memory become an OutOfMemoryError in error.
 * cancelRequested stops loading between images.
 */
package app.maptasks;

import android.util.Log;

import com.dratalia.smartsuite.graphics.ElevationSortKey;
import com.dratalia.smartsuite.graphics.ImageBoundaryLayer;
import com.dratalia.smartsuite.graphics.ProjectGLView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.archive.ProjectArchive;
import app.project.ProjectState;
import geometry.Boundary;
import app.geometry.Polygon;
import app.geometry.Vertex;
import app.tasks.TaskNotifier;
import app.design.DesignProjectController;
import app.design.SmartSuiteApp;

public final class ImageSurfaceTask extends BackgroundTask {
  public final String logTag;
  public final TaskNotifier logger;
  public final String taskName;
  public final SmartSuiteApp project;
  public final DesignProjectController document;
  public final Boundary startImage;
  public final Vertex viewport;
  public final ImageBoundaryLayer imageSet;
  public final WeakReference viewRef;
  /**
   * Checked before each image of the load loop; an image already being read finishes first.
   */
  public boolean cancelRequested;

  /**
   * The view centre and image layer are captured here, so the task uses the view position at
   * construction time even if the view moves later.
   */
  public ImageSurfaceTask(SmartSuiteApp host, Boundary filter, ProjectGLView surface, int priority, String message) {
    super(priority);
    project = host;
    document = host.project;
    taskName = message;
    viewRef = new WeakReference(surface);
    viewport = surface.getViewCenter();
    startImage = filter;
    imageSet = surface.imageLayer;
    logger = TaskNotifier.getInstance();
    logTag = ImageSurfaceTask.class.getCanonicalName();
  }

  /**
   * The read to render background process for creating an image surface.
   */
  @Override
  public final Object doInBackground(Object[] bundle) {
    // Without a document, image layer or live view the task returns null; when the project is not
    // ready it returns the document with nothing changed.
    if (document != null && imageSet != null && viewRef.get() != null) {
      if (project.isReady()) {
        boolean unloadImages = false;

        // cull the displayed images
        synchronized (imageSet) {
          double vx = viewport.x;
          double vy = viewport.y;
          ArrayList images = imageSet.surfacePolygons;
          if (images != null) {
            if (startImage == null) {
              Boundary last = imageSet.boundary;
              int bestScore = Integer.MIN_VALUE;
              // Among images whose footprint contains the view centre, the highest priority wins,
              // and ties go to the later image unless the current one is reached first. Example:
              // A, current B and C all priority 2 and containing the centre: A is chosen, then B
              // ends the search. If no footprint contains the centre, the current image stays.
              for (Boundary image : (ArrayList<Boundary>) images) {
                if (image.priority >= bestScore) {
                  Polygon areaq = image.footprint;
                  if (areaq.containsPoint(vx, vy)) {
                    bestScore = image.priority;
                    if (image == last) {
                      imageSet.boundary = last;
                      break;
                    }
                    imageSet.boundary = image;
                  }
                }
              }
            } else {
              Boundary last = imageSet.boundary;
              if (last != null) {
                int selected = last.priority;
                // The previous image loses one point, never below zero, and the start image gains
                // one. Example: previous 1 becomes 0, start 0 becomes 1, so a later automatic pick
                // favours the start image.
                if (selected > 0) {
                  last.priority = selected - 1;
                }
              }
              imageSet.boundary = startImage;
              startImage.priority++;
            }
            Boundary displayed = imageSet.boundary;
            if (displayed != null) {
              imageSet.appendBoundary(displayed);

              // make a list of the images to keep and their neighbours sorted by score
              ArrayList keepList = new ArrayList();
              ArrayList visibleList = new ArrayList();
              // The displayed image is always first in the keep list; neighbours follow in sorted
              // order.
              keepList.add(imageSet.boundary);

              // reload the current image if its not loaded
              unloadImages = imageSet.boundary.isLoaded() == false;

              // Neighbours are only considered when zoomed out; otherwise just the displayed image
              // is kept.
              if (imageSet.isZoomedOut()) {
                ArrayList neighbors = imageSet.boundary.neighbors;
                if (neighbors != null) {
                  Iterator neighborsIterator = neighbors.iterator();
                  while (neighborsIterator.hasNext()) {
                    Boundary neighbor = (Boundary) neighborsIterator.next();
                    // Each neighbour's footprint score for the viewport becomes its sort key; the
                    // order comes from ElevationSortKey's comparison.
                    double intersectionArea = neighbor.footprint.scoreFor(viewport);
                    ElevationSortKey sortKey = new ElevationSortKey();
                    sortKey.polygon = neighbor;
                    sortKey.elevation = intersectionArea;
                    visibleList.add(sortKey);
                  }
                }
                Collections.sort(visibleList);
                Iterator tileIterator = visibleList.iterator();
                int tiles = 0;
                int memUse = 0;
                while (tileIterator.hasNext()) {
                  ElevationSortKey sortKey = (ElevationSortKey) tileIterator.next();
                  Boundary tile = sortKey.polygon;
                  keepList.add(tile);

                  // a load is needed when any kept image is not loaded
                  unloadImages = unloadImages || !tile.isLoaded();

                  // limit the number of neighbours kept
                  tiles++;
                  // Each neighbour is charged 262144 and the limit 4194304 is sixteen charges. The
                  // memory test therefore ends the loop at the sixteenth neighbour, before the
                  // count of 17 is reached. Example: of 20 neighbours, 16 are kept, 17 images in
                  // all.
                  memUse = memUse + 262144;
                  if (tiles >= 17 || memUse >= 4194304) {
                    break;
                  }
                }
              }

              // set the unused list
              imageSet.unusedList = keepList;
              // unusedList receives the keep list; pending records whether any of it still needs
              // loading.
              imageSet.pending = unloadImages;
            }
          }
        }

        // Loading runs outside the lock and reads from the list just stored in unusedList.
        if (unloadImages) {
          Boundary tile = null;
          String failure = null;
          ProjectState state = document;
          TaskNotifier logger = this.logger;
          String logTag = this.logTag;
          try {
            // read images from this set
            ImageBoundaryLayer imageSet = this.imageSet;
            // Without a project file nothing is read and the loading state is left as it was.
            if (state.projectFile != null) {
              ProjectArchive archive = new ProjectArchive(state.projectFile);

              // read the tiles into memory
              Iterator tileIterator = imageSet.unusedList.iterator();
              while (tileIterator.hasNext()) {
                tile = (Boundary) tileIterator.next();
                if (cancelRequested) {
                  break;
                }
                boolean loaded = tile.isLoaded();
                String fileName = tile.fileName;
                // Loaded images, images marked too large and images already holding data are
                // skipped, so a too-large image is not retried here.
                if (loaded || tile.tooLarge || tile.imageData != null) {
                  continue;
                }
                try {
                  logger.showStatus(logTag, taskName);
                  archive.readImage(tile);
                  logger.clearStatus(logTag);
                } catch (OutOfMemoryError e) {
                  // An out-of-memory read frees that image and marks it too large, then continues
                  // with the next; the report is made in the loop at the end.
                  tile.release();
                  tile.tooLarge = true;
                  Log.e("t1.m", "Image too big " + fileName);
                  continue;
                }

                // A read that leaves no image data counts as a failure and stops the loop; the
                // loading state is then not reset.
                if (tile.imageData != null) {
                  continue;
                }

                // the image could not be read
                failure = "Image " + fileName + " failed to load";
                break;
              }
              if (failure == null) {
                // Also reached when the loop was cancelled, since a cancel leaves failure null.
                state.setLoadingState(0);
              }
            }
          } catch (Exception e) {
            // handle unexpected error on image read
            if (tile != null && !tile.errorReported) {
              // The error is recorded only for a known image not yet reported, while the log entry
              // and one-minute (60000 ms) status appear every time.
              this.error = e;
              tile.errorReported = true;
            }
            Log.e(logTag, "Exception generating the image surface", e);
            logger.showTimedStatus(60000L, logTag, "Error: " + e.getMessage());
          } finally {
            logger.clearStatus(logTag);
          }
          if (failure != null) {
            logger.showTimedStatus(60000L, logTag, failure);
          }
        }

        // provide an error message about images that are just too BIG
        for (Boundary image : (ArrayList<Boundary>) imageSet.unusedList) {
          // Each too-large image is reported once; when several are new, error ends up holding the
          // last one's message.
          if (!image.tooLarge || image.errorReported) {
            continue;
          }

          // record the error for the task
          String errorMessage = image.getDisplayName() + " too large to read into memory";
          this.error = new OutOfMemoryError(errorMessage);
          image.errorReported = true;
        }
      }
      return document;
    }
    return null;
  }
}
