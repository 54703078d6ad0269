package app.messages;

/** The administration part of a request envelope (its field 3); the app sets none of its fields. */
public final class OwnerDetails extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(OpaqueDescriptors.administrationDescriptor, OpaqueDescriptors.administrationTable,
            OwnerDetails.class, ConnectionException.class, ConnectionException::new, OwnerDetails::new);
    public static final OwnerDetails DEFAULT_INSTANCE = KIND.first(new OwnerDetails());
    public static final OpaqueParser PARSER = KIND.parser;

    public OwnerDetails() {
        super(KIND);
    }

    public OwnerDetails(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final ConnectionException e() {
        return into(new ConnectionException());
    }
}
