package app.messages;

/** Other name of {@link AssociationProto}. */
public abstract class EnvelopeDescriptors extends AssociationProto {
}
