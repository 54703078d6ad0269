/*
 * Collects the seven fields of a VehicleDetails message and builds the immutable message from
 * them. Each field owns one bit in bitField, from 1 for name through 0x40 for enabled. mergeFrom
 * sets these bits and l() copies the marked fields into the message. Stream input is parsed into a
 * full VehicleDetails and then merged. m() treats the builder as complete only when name,
 * timestamp and quantity are all present, and a() and o() enforce this before returning a message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class LicenseBuilder
        extends H3.p1_2 {
    /**
     * Bits are 1 name, 2 timestamp, 4 quantity, 8 size, 0x10 offset, 0x20 ratio and 0x40 enabled.
     */
    public int bitField;
    public long timestamp;
    public int quantity;
    public int size;
    public long offset;
    public double ratio;
    public boolean enabled;
    /**
     * Held as Object and starts as the empty string. mergeFrom copies the source's stored value as
     * it is.
     */
    public Object name;

    public LicenseBuilder() {
        super(null);
        // Name starts empty rather than null, because l() copies it whether or not its bit is set.
        this.name = "";
        VehicleDetails vehicleDetails = VehicleDetails.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (LicenseBuilder)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = TrackSchema.sampleMessage;
        fieldAccessorTable.c(VehicleDetails.class, LicenseBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final VehicleDetails l() {
        VehicleDetails details = new VehicleDetails(this);
        details.memoizedIsInitialized = -1;
        int n = this.bitField;
        int bits = 0;
        if ((n & 1) != 0) {
            bits = 0 | 1;
        }
        // Unlike the other fields, name is copied unconditionally and only its presence bit
        // depends on bit 1. An unset name therefore still carries its current value, which is the
        // empty string by default.
        details.name = this.name;
        if ((n & 2) != 0) {
            details.timestamp = this.timestamp;
            bits |= 2;
        }
        if ((n & 4) != 0) {
            details.capacity = this.quantity;
            bits |= 4;
        }
        if ((n & 8) != 0) {
            details.seats = this.size;
            bits |= 8;
        }
        if ((n & 0x10) != 0) {
            details.mileage = this.offset;
            bits |= 0x10;
        }
        if ((n & 0x20) != 0) {
            details.weight = this.ratio;
            bits |= 0x20;
        }
        if ((n & 0x40) != 0) {
            details.active = this.enabled;
            bits |= 0x40;
        }
        // With bitField 0x07, for example, the message gets name, timestamp and capacity, and
        // bitField0_ is 0x07.
        details.bitField0_ = bits;
        this.K();
        return details;
    }

    public final void mergeFrom(VehicleDetails vehicleDetails) {
        if (vehicleDetails == VehicleDetails.DEFAULT_INSTANCE) {
            return;
        }
        // Each field present in the source overwrites the builder's value and sets its bit. Fields
        // absent from the source leave the builder unchanged.
        if (vehicleDetails.hasName()) {
            this.bitField |= 1;
            this.name = vehicleDetails.name;
            this.L();
        }
        if (vehicleDetails.hasTimestamp()) {
            long timestamp = vehicleDetails.timestamp;
            this.bitField |= 2;
            this.timestamp = timestamp;
            this.L();
        }
        if (vehicleDetails.hasCapacity()) {
            int capacity = vehicleDetails.capacity;
            this.bitField |= 4;
            this.quantity = capacity;
            this.L();
        }
        if (vehicleDetails.hasSeats()) {
            int seats = vehicleDetails.seats;
            this.bitField |= 8;
            this.size = seats;
            this.L();
        }
        if (vehicleDetails.hasMileage()) {
            long mileage = vehicleDetails.mileage;
            this.bitField |= 0x10;
            this.offset = mileage;
            this.L();
        }
        if (vehicleDetails.hasWeight()) {
            double weight = vehicleDetails.weight;
            this.bitField |= 0x20;
            this.ratio = weight;
            this.L();
        }
        if (vehicleDetails.hasActive()) {
            boolean active = vehicleDetails.active;
            this.bitField |= 0x40;
            this.enabled = active;
            this.L();
        }
        this.I(vehicleDetails.l);
        this.L();
    }

    /**
     * Parses a whole VehicleDetails and merges it. When parsing fails, the partial message
     * attached to the exception is merged before the error is rethrown unchecked, so whatever was
     * read is kept.
     */
    public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            VehicleDetails partial = null;
            VehicleDetails parsed;
            try {
                try {
                    // Lets the compiler accept the catch below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (VehicleDetails)VehicleDetails.PARSER.a(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    partial = (VehicleDetails)invalidProtocolBufferException.j;
                    throw invalidProtocolBufferException.f();
                }
            } catch (Throwable throwable) {
                if (partial != null) {
                    this.mergeFrom(partial);
                }
                throw throwable;
            }
            this.mergeFrom(parsed);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final H3.O1_2 a() {
        VehicleDetails vehicleDetails = this.l();
        if (vehicleDetails.m()) {
            return vehicleDetails;
        }
        throw H3.a_2.z(vehicleDetails);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Object clone() {
        return (LicenseBuilder)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return VehicleDetails.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackSchema.sampleType;
    }

    @Override
    public final boolean m() {
        int n = this.bitField;
        if ((n & 1) != 0 && (n & 2) != 0 && (n & 4) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        VehicleDetails vehicleDetails = this.l();
        if (vehicleDetails.m()) {
            return vehicleDetails;
        }
        throw H3.a_2.z(vehicleDetails);
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messageLite) {
        if (messageLite instanceof VehicleDetails) {
            this.mergeFrom((VehicleDetails)messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageLite) {
        if (messageLite instanceof VehicleDetails) {
            this.mergeFrom((VehicleDetails)messageLite);
            return;
        }
        super.v(messageLite);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        this.I(unknownFieldSet);
        return this;
    }

    public LicenseBuilder(H3.q1_2 builderParent) {
        super(builderParent);
        // Uses the same starting name as the no-argument constructor, so a builder created with a
        // parent also begins with an empty name.
        this.name = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
