package app.maptasks;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * A photo annotation on the map whose image file is uploaded to ConX once its deferred job is
 * paused (see ImageUploadListener).
 */
public final class RenderableAnnotation {
    /** How many annotations have been made. */
    public static int counter;
    public WeakReference contextRef;
    public File imageFile;
    /** The ConX folder the image goes to. */
    public String destination;
}
