package app.messages;

/** Other name of {@link SessionProto}. */
public abstract class CheckUpdateProto extends SessionProto {
}
