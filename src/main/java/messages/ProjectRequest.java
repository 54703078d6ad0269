/*
 * Holds one project request of seven numbered fields, and turns it to and from bytes together with
 * ProjectRequestParser, which sets the fields and bitField directly. The size computation c() and
 * the writer i() handle only the fields whose bit is set, in field-number order, and finish with
 * l. c() and hashCode() keep their results in k and j and return them on later calls, so a field
 * changed afterwards is not reflected in them.
 */
package messages;

import java.io.IOException;

import util.Strings;

/**
 * A new project for the server (ServerOperations.addProject): its name (field 1), description (2), GPS fix type
 * (3) and position: latitude (4), longitude (5), altitude (6) and its error (7).
 */
public final class ProjectRequest extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    /**
     * The seven names follow field numbers 1 to 7 in order.
     */
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor,
        new String[] {"ProjectName", "Description", "FixType", "Latitude", "Longitude", "Altitude", "Error"});
    public static final ProjectRequest DEFAULT_INSTANCE = new ProjectRequest();
    public static final ProjectRequestParser PARSER = new ProjectRequestParser();

    /** Bit 1 << (n - 1) marks field n. */
    public int bitField;
    /** Strings or undecoded H3.j_2 bytes. */
    public volatile Object projectName = "";
    public volatile Object description = "";
    public int fixType;
    public double latitude;
    public double longitude;
    public double altitude;
    public double error;
    public byte memoizedIsInitialized = -1;

    public ProjectRequest() {
    }

    public ProjectRequest(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new project. */
    public static AddProjectBuilder newBuilder() {
        // Goes through e() on the default instance, which skips mergeFrom, so the builder starts
        // with nothing copied in.
        return DEFAULT_INSTANCE.e();
    }

    static String text(Object value) {
        // A value that is not a String is cast to H3.j_2 and converted by its n(); any other type
        // throws ClassCastException, and null throws NullPointerException.
        return value instanceof String ? (String) value : ((H3.j_2) value).n();
    }

    public final String getProjectName() {
        return text(projectName);
    }

    public final String getDescription() {
        return text(description);
    }

    @Override
    public final AddProjectBuilder e() {
        AddProjectBuilder builder = new AddProjectBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        // Once computed, the size stays in k and is returned while k is not -1.
        if (k != -1)
            return k;
        int size = 0;
        if ((bitField & 1) != 0)
            size += H3.C1_2.u(1, projectName);
        if ((bitField & 2) != 0)
            size += H3.C1_2.u(2, description);
        if ((bitField & 4) != 0)
            size += H3.n_2.z(3, fixType);
        // Fields 4 to 7 share one path: the bit of field n is 1 << (n - 1), so latitude (4) is 8
        // and error (7) is 64, and the size added depends only on the field number, not on the
        // value.
        for (int n = 4; n <= 7; n++)
            if ((bitField & (1 << (n - 1))) != 0)
                size += H3.n_2.x(n);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            H3.C1_2.B(output, 1, projectName);
        if ((bitField & 2) != 0)
            H3.C1_2.B(output, 2, description);
        if ((bitField & 4) != 0)
            output.T(3, fixType);
        // Indexed by n - 4, so n = 4 writes latitude and n = 7 writes error, matching the bits
        // tested in c().
        double[] position = {latitude, longitude, altitude, error};
        for (int n = 4; n <= 7; n++)
            if ((bitField & (1 << (n - 1))) != 0)
                output.O(position[n - 4], n);
        l.i(output);
    }

    @Override
    public final boolean m() {
        // No field is required, so the message always reports itself initialized.
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ProjectRequest))
            return super.equals(o);
        ProjectRequest other = (ProjectRequest) o;
        // All seven fields are compared whether or not their bits are set; doubles go through
        // Double.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return bitField == other.bitField && getProjectName().equals(other.getProjectName())
            && getDescription().equals(other.getDescription()) && fixType == other.fixType
            && Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0
            && Double.compare(altitude, other.altitude) == 0 && Double.compare(error, other.error) == 0
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        // Every field is mixed in, set or not, in field-number order; doubles hash by their bit
        // patterns, which agrees with the Double.compare checks in equals.
        int hash = descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + getProjectName().hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + getDescription().hashCode();
        hash = Strings.combineHash(hash, 37, 3, 53) + fixType;
        hash = Strings.combineHash(hash, 37, 4, 53) + H3.G1_2.b(Double.doubleToLongBits(latitude));
        hash = Strings.combineHash(hash, 37, 5, 53) + H3.G1_2.b(Double.doubleToLongBits(longitude));
        hash = Strings.combineHash(hash, 37, 6, 53) + H3.G1_2.b(Double.doubleToLongBits(altitude));
        hash = Strings.combineHash(hash, 37, 7, 53) + H3.G1_2.b(Double.doubleToLongBits(error));
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(ProjectRequest.class, AddProjectBuilder.class);
    }
}
