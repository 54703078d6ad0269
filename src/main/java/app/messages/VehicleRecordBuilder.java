/*
 * Collects the eight fields of a Vehicle, with bitField recording which are set, and builds or
 * merges Vehicle messages. l() copies every field and the whole bitField into the new message
 * regardless of which bits are set. mergeFrom copies only the fields whose bits are set in the
 * other message and leaves the rest of this builder unchanged.
 */
package app.messages;

/** Builder for Vehicle, bits 1 to 128 marking its eight fields. */
public final class VehicleRecordBuilder extends H3.p1_2 {
    /**
     * Bits by field: 1 name, 2 make, 4 year, 8 model, 16 color, 32 engine, 64 notes, 128 mileage.
     */
    public int bitField;
    /**
     * The Serializable fields default to the empty string, and on merge they take whatever object
     * the other message holds.
     */
    public java.io.Serializable name = "";
    public java.io.Serializable make = "";
    public boolean year;
    public java.io.Serializable model = "";
    public java.io.Serializable color = "";
    public java.io.Serializable engine = "";
    public java.io.Serializable notes = "";
    public int mileage;

    public VehicleRecordBuilder() {
        super(null);
    }

    public VehicleRecordBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return VehicleDescriptors.vehicleAccessor.c(Vehicle.class, VehicleRecordBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleDescriptors.vehicleDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Vehicle.DEFAULT_INSTANCE;
    }

    @Override
    public final Vehicle a() {
        return (Vehicle) super.a();
    }

    @Override
    public final Vehicle l() {
        Vehicle message = new Vehicle(this);
        message.memoizedIsInitialized = -1;
        message.name = name;
        message.make = make;
        message.year = year;
        message.model = model;
        message.color = color;
        message.engine = engine;
        message.notes = notes;
        message.mileage = mileage;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Vehicle other) {
        if (other == Vehicle.DEFAULT_INSTANCE) {
            return;
        }
        // For example, other.bitField of 5 (1 | 4) copies name and year and sets those bits here.
        // A field that is set here but unset in other keeps its value.
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            name = other.name;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            make = other.make;
        }
        if ((other.bitField & 4) != 0) {
            bitField |= 4;
            year = other.year;
        }
        if ((other.bitField & 8) != 0) {
            bitField |= 8;
            model = other.model;
        }
        if ((other.bitField & 16) != 0) {
            bitField |= 16;
            color = other.color;
        }
        if ((other.bitField & 32) != 0) {
            bitField |= 32;
            engine = other.engine;
        }
        if ((other.bitField & 64) != 0) {
            bitField |= 64;
            notes = other.notes;
        }
        if ((other.bitField & 128) != 0) {
            bitField |= 128;
            mileage = other.mileage;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Another Vehicle gets the typed field-by-field merge; any other message goes to the base
        // class through v.
        if (other instanceof Vehicle) {
            mergeFrom((Vehicle) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Vehicle.PARSER, input, extensionRegistry);
    }
}
