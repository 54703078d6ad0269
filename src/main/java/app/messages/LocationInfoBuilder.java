/*
 * Collects name, value and count with the same presence bits as LocationInfo. l copies them into a
 * new LocationInfo, and mergeFrom takes the set fields of another LocationInfo. m answers by
 * building a message through l.
 */
package app.messages;

/** Builder for LocationInfo, holding the fields it writes. */
public final class LocationInfoBuilder extends H3.p1_2 {
    /**
     * Bit 1 is name, 2 is value, and 4 is count; the whole word is copied as it is into each built
     * message.
     */
    public int bitField0;
    public java.io.Serializable name = "";
    public java.io.Serializable value = "";
    public int count;

    public LocationInfoBuilder() {
        super(null);
    }

    public LocationInfoBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.locationInfoTable.c(LocationInfo.class, LocationInfoBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.locationInfoDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return LocationInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Builds a full message through l just to ask its m, and LocationInfo.m returns true for
        // any message.
        return l().m();
    }

    @Override
    public final LocationInfo a() {
        return (LocationInfo) super.a();
    }

    @Override
    public final LocationInfo l() {
        LocationInfo message = new LocationInfo(this);
        message.memoizedIsInitialized = -1;
        message.name = name;
        message.value = value;
        message.count = count;
        // Because bitField0 is copied whole, the message reports exactly the fields set here as
        // present.
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(LocationInfo other) {
        if (other == LocationInfo.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields set in other are taken, each also setting its bit here. For example,
        // other.bitField0 = 5 copies name and count and leaves value as it is.
        if ((other.bitField0 & 1) != 0) {
            bitField0 |= 1;
            name = other.name;
        }
        if ((other.bitField0 & 2) != 0) {
            bitField0 |= 2;
            value = other.value;
        }
        if ((other.bitField0 & 4) != 0) {
            bitField0 |= 4;
            count = other.count;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Other message types go to v.
        if (other instanceof LocationInfo) {
            mergeFrom((LocationInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(LocationInfo.PARSER, input, extensionRegistry);
    }
}
