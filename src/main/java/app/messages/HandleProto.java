package app.messages;

/** Other name of {@link TrackerProto}. */
public abstract class HandleProto extends TrackerProto {
}
