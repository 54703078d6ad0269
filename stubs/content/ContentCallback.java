// Stands in for AndroidX core's ContentInfoCompat wrapper (library code under a changed name).
package content;

/** A wrapper of content info, with its kind. */
public interface ContentCallback {
    Object unwrap();

    int getKind();
}
