package app.messages;

/** The administration part of a request envelope (its field 3); the app sets none of its fields. */
public final class OwnerDetails extends OpaqueMessage {
    public static final OwnerDetails DEFAULT_INSTANCE = new OwnerDetails();
    public static final OpaqueParser PARSER = new OpaqueParser(OwnerDetails::new);

    public OwnerDetails() {
    }

    public OwnerDetails(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return OpaqueDescriptors.administrationDescriptor;
    }

    @Override
    public final ConnectionException e() {
        ConnectionException builder = new ConnectionException();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return OpaqueDescriptors.administrationTable.c(OwnerDetails.class, ConnectionException.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ConnectionException(parent);
    }
}
