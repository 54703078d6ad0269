package app.messages;

/** Other name of {@link ProjectDescriptors}. */
public abstract class WrapperDescriptors extends ProjectDescriptors {
}
