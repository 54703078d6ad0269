package app.messages;

/** Other name of {@link UserServiceProto}. */
public abstract class EmptyProto extends UserServiceProto {
}
