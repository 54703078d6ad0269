/*
 * Holds a vehicle reference's id and index, each with a presence bit (1 for id, 2 for index), and
 * l() copies them into a new VehicleRef. mergeFrom overwrites only the fields the source marks
 * present, and u() sends VehicleRef sources to mergeFrom and any other message to v().
 */
package app.messages;

/** Builder for VehicleRef, holding the fields it writes. */
public final class VehicleRefBuilder extends H3.p1_2 {
    public int bitField;
    public int id;
    public int index;

    public VehicleRefBuilder() {
        super(null);
    }

    public VehicleRefBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.vehicleRefTable.c(VehicleRef.class, VehicleRefBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.vehicleRefDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return VehicleRef.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Builds a full message from the current fields and asks it, so each call allocates a new
        // VehicleRef.
        return l().m();
    }

    @Override
    public final VehicleRef a() {
        return (VehicleRef) super.a();
    }

    @Override
    public final VehicleRef l() {
        VehicleRef message = new VehicleRef(this);
        message.memoizedIsInitialized = -1;
        message.id = id;
        message.index = index;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(VehicleRef other) {
        if (other == VehicleRef.DEFAULT_INSTANCE) {
            return;
        }
        // Example: other.bitField 2 copies only index; id and bit 1 keep their values.
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            id = other.id;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            index = other.index;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof VehicleRef) {
            mergeFrom((VehicleRef) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(VehicleRef.PARSER, input, extensionRegistry);
    }
}
