package app.messages;

/** Builder for OwnerDetails. */
public final class ConnectionException extends OpaqueBuilder<OwnerDetails> {
    public ConnectionException() {
        this(null);
    }

    public ConnectionException(H3.q1_2 parent) {
        super(parent, OwnerDetails.class, OwnerDetails.PARSER);
    }

    @Override
    protected final OwnerDetails create() {
        return new OwnerDetails(this);
    }

    @Override
    public final H3.B1_2 H() {
        return OpaqueDescriptors.administrationTable.c(OwnerDetails.class, ConnectionException.class);
    }

    @Override
    public final H3.S0_2 f() {
        return OpaqueDescriptors.administrationDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return OwnerDetails.DEFAULT_INSTANCE;
    }
}
