/*
 * Message describing a vehicle with six text fields, a boolean year and an int mileage. Each field
 * has a presence bit in bitField, from 1 for name to 128 for mileage. The text fields hold a
 * String or undecoded bytes, and their getters decode on demand. i() writes and c() sizes only the
 * present fields, in field-number order. equals and hashCode both ignore absent fields, so two
 * vehicles with the same present values match whatever the rest hold. e() and z() hand out
 * VehicleRecordBuilders.
 */
package app.messages;

import java.io.IOException;

/** A vehicle: name, make, a year flag, model, colour, engine, notes (fields 1 to 7) and mileage (field 8). */
public final class Vehicle extends H3.C1_2 {
    public static final Vehicle DEFAULT_INSTANCE = new Vehicle();
    public static final VehicleParser PARSER = new VehicleParser();
    /**
     * Presence bits: 1 name, 2 make, 4 year, 8 model, 16 color, 32 engine, 64 notes, 128 mileage.
     * Example: 129 means only name and mileage are set.
     */
    public int bitField;
    /**
     * Each text field holds a String or H3.j_2 bytes. They are volatile so a String cached by a
     * getter is visible to other threads.
     */
    public volatile java.io.Serializable name;
    public volatile java.io.Serializable make;
    /**
     * Written as a boolean in field 3.
     */
    public boolean year;
    public volatile java.io.Serializable model;
    public volatile java.io.Serializable color;
    public volatile java.io.Serializable engine;
    public volatile java.io.Serializable notes;
    public int mileage;
    /**
     * -1 until m() first runs, then 1.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Only this constructor sets the text fields to "". The builder constructor leaves them to be
     * assigned.
     */
    public Vehicle() {
        name = "";
        make = "";
        model = "";
        color = "";
        engine = "";
        notes = "";
    }

    public Vehicle(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasName() {
        return (bitField & 1) != 0;
    }

    /**
     * Returns a String as it is. Bytes are decoded, and the result replaces name only when
     * bytes.j() is true; otherwise each call decodes again. The other text getters below follow
     * the same steps on their own fields.
     */
    public final String getName() {
        java.io.Serializable ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            name = text;
        }
        return text;
    }

    public final boolean hasMake() {
        return (bitField & 2) != 0;
    }

    public final String getMake() {
        java.io.Serializable ref = make;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            make = text;
        }
        return text;
    }

    /**
     * year and mileage have only has-methods here; their values are read from the public fields.
     */
    public final boolean hasYear() {
        return (bitField & 4) != 0;
    }

    public final boolean hasModel() {
        return (bitField & 8) != 0;
    }

    public final String getModel() {
        java.io.Serializable ref = model;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            model = text;
        }
        return text;
    }

    public final boolean hasColor() {
        return (bitField & 16) != 0;
    }

    public final String getColor() {
        java.io.Serializable ref = color;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            color = text;
        }
        return text;
    }

    public final boolean hasEngine() {
        return (bitField & 32) != 0;
    }

    public final String getEngine() {
        java.io.Serializable ref = engine;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            engine = text;
        }
        return text;
    }

    public final boolean hasNotes() {
        return (bitField & 64) != 0;
    }

    public final String getNotes() {
        java.io.Serializable ref = notes;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            notes = text;
        }
        return text;
    }

    public final boolean hasMileage() {
        return (bitField & 128) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Fields go out in order 1 to 8, each only when its bit is set, and l.i(output) comes
        // last.
        if ((bitField & 1) != 0) {
            H3.C1_2.B(output, 1, name);
        }
        if ((bitField & 2) != 0) {
            H3.C1_2.B(output, 2, make);
        }
        if ((bitField & 4) != 0) {
            // Written with L, where mileage uses T.
            output.L(3, year);
        }
        if ((bitField & 8) != 0) {
            H3.C1_2.B(output, 4, model);
        }
        if ((bitField & 16) != 0) {
            H3.C1_2.B(output, 5, color);
        }
        if ((bitField & 32) != 0) {
            H3.C1_2.B(output, 6, engine);
        }
        if ((bitField & 64) != 0) {
            H3.C1_2.B(output, 7, notes);
        }
        if ((bitField & 128) != 0) {
            output.T(8, mileage);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        // Returns the cached k unless it is -1; otherwise the sum below is stored in k.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasName()) {
            size += H3.C1_2.u(1, name);
        }
        if (hasMake()) {
            size += H3.C1_2.u(2, make);
        }
        if (hasYear()) {
            // Only the field number is passed, so the year's size does not depend on its value.
            size += H3.n_2.v(3);
        }
        if (hasModel()) {
            size += H3.C1_2.u(4, model);
        }
        if (hasColor()) {
            size += H3.C1_2.u(5, color);
        }
        if (hasEngine()) {
            size += H3.C1_2.u(6, engine);
        }
        if (hasNotes()) {
            size += H3.C1_2.u(7, notes);
        }
        if (hasMileage()) {
            // mileage's size, unlike the year's, depends on its value as well as field number 8.
            size += H3.n_2.z(8, mileage);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Vehicle)) {
            return super.equals(obj);
        }
        Vehicle other = (Vehicle) obj;
        // Each field is checked for presence first and, only when present, for value. Example: a
        // vehicle with color "" set differs from one with color unset, though both hold "".
        if (hasName() != other.hasName()) {
            return false;
        }
        // Text goes through the decoding getters, so a String and bytes holding the same text
        // compare equal.
        if (hasName() && !getName().equals(other.getName())) {
            return false;
        }
        if (hasMake() != other.hasMake()) {
            return false;
        }
        if (hasMake() && !getMake().equals(other.getMake())) {
            return false;
        }
        if (hasYear() != other.hasYear()) {
            return false;
        }
        // Booleans and ints compare with ==.
        if (hasYear() && year != other.year) {
            return false;
        }
        if (hasModel() != other.hasModel()) {
            return false;
        }
        if (hasModel() && !getModel().equals(other.getModel())) {
            return false;
        }
        if (hasColor() != other.hasColor()) {
            return false;
        }
        if (hasColor() && !getColor().equals(other.getColor())) {
            return false;
        }
        if (hasEngine() != other.hasEngine()) {
            return false;
        }
        if (hasEngine() && !getEngine().equals(other.getEngine())) {
            return false;
        }
        if (hasNotes() != other.hasNotes()) {
            return false;
        }
        if (hasNotes() && !getNotes().equals(other.getNotes())) {
            return false;
        }
        if (hasMileage() != other.hasMileage()) {
            return false;
        }
        if (hasMileage() && mileage != other.mileage) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Starts from 779 plus the vehicle descriptor's hash. Each present field mixes in its
        // field number (1 to 8) and then adds its value's hash, while absent fields add nothing,
        // as in equals. The result is cached in j with 0 meaning not computed.
        int hash = 779 + VehicleDescriptors.vehicleDescriptor.hashCode();
        if (hasName()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getName().hashCode();
        }
        if (hasMake()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getMake().hashCode();
        }
        if (hasYear()) {
            // The boolean is turned into an int by H3.G1_2.a before it is added.
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.a(year);
        }
        if (hasModel()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + getModel().hashCode();
        }
        if (hasColor()) {
            hash = util.Strings.mixHash(hash, 37, 5, 53) + getColor().hashCode();
        }
        if (hasEngine()) {
            hash = util.Strings.mixHash(hash, 37, 6, 53) + getEngine().hashCode();
        }
        if (hasNotes()) {
            hash = util.Strings.mixHash(hash, 37, 7, 53) + getNotes().hashCode();
        }
        if (hasMileage()) {
            // mileage is added as its plain int value.
            hash = util.Strings.mixHash(hash, 37, 8, 53) + mileage;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final VehicleRecordBuilder e() {
        // Returns a builder prefilled from this vehicle. For the default instance the merge is
        // skipped, so the builder is empty.
        VehicleRecordBuilder builder = new VehicleRecordBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Only the parent is passed, not this vehicle's values.
        return new VehicleRecordBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        // The accessor table is keyed by the Vehicle and VehicleRecordBuilder classes.
        return VehicleDescriptors.vehicleAccessor.c(Vehicle.class, VehicleRecordBuilder.class);
    }
}
