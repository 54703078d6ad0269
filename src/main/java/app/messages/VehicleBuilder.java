/*
 * Builds EmptyMessage5, a message with no fields of its own, so building and merging involve only
 * state held by the base class. Merging another instance passes along just its l value. Descriptor
 * and accessor lookups come from VehicleProto.
 */
package app.messages;

/** Builder for EmptyMessage5, holding the fields it writes. */
public final class VehicleBuilder extends H3.p1_2 {

    public VehicleBuilder() {
        super(null);
    }

    public VehicleBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return VehicleProto.clientMethods.c(EmptyMessage5.class, VehicleBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleProto.clientService;
    }

    @Override
    public final H3.c_2 d() {
        return EmptyMessage5.DEFAULT_INSTANCE;
    }

    @Override
    public final EmptyMessage5 a() {
        return (EmptyMessage5) super.a();
    }

    @Override
    public final EmptyMessage5 l() {
        // Resetting memoizedIsInitialized to -1 makes the new message compute its check afresh.
        EmptyMessage5 message = new EmptyMessage5(this);
        message.memoizedIsInitialized = -1;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(EmptyMessage5 other) {
        // Merging the default instance does nothing and skips even the base-class calls below.
        if (other == EmptyMessage5.DEFAULT_INSTANCE) {
            return;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof EmptyMessage5) {
            mergeFrom((EmptyMessage5) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(EmptyMessage5.PARSER, input, extensionRegistry);
    }
}
