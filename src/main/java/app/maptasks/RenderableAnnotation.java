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
    public final WeakReference contextRef;
    public final File imageFile;
    /** The ConX folder the image goes to. */
    public final String destination;

    public RenderableAnnotation(android.content.Context context, File imageFile, String destination) {
        counter++;
        this.contextRef = new WeakReference<>(context);
        this.imageFile = imageFile;
        this.destination = destination;
    }
}
