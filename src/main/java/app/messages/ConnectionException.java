/*
 * Builds OwnerDetails through OpaqueBuilder, passing OwnerDetails.KIND and creating each message
 * from this builder.
 */
package app.messages;

/** Builder for OwnerDetails. */
public final class ConnectionException extends OpaqueBuilder<OwnerDetails> {
    public ConnectionException() {
        this(null);
    }

    public ConnectionException(H3.q1_2 parent) {
        super(parent, OwnerDetails.KIND);
    }

    @Override
    protected final OwnerDetails create() {
        return new OwnerDetails(this);
    }
}
