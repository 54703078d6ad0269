/*
 * Collects the fields of a ProjectRequest one setter at a time and builds the message from them.
 * Each setter stores its value, sets its own bit in bitField (1 name, 2 description, 4 fix type, 8
 * latitude, 16 longitude, 32 altitude, 64 error) and calls L(). l() copies every field and
 * bitField into a new ProjectRequest. mergeFrom copies only the fields whose bit is set in the
 * other message. u and t_4 route merging from another message or from parsed input.
 */
package messages;

/** Builder for ProjectRequest, holding the fields it writes. */
public final class AddProjectBuilder extends H3.p1_2 {
    /**
     * Records which fields were set; for example, setLatitude followed by setError leaves 8 | 64 =
     * 72.
     */
    public int bitField;
    /**
     * Holds whatever a setter or mergeFrom put here, and starts as the empty string.
     */
    public Object projectName = "";
    public Object description = "";
    public int fixType;
    public double latitude;
    public double longitude;
    public double altitude;
    public double error;

    public AddProjectBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return ProjectRequest.accessorTable.c(ProjectRequest.class, AddProjectBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ProjectRequest.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ProjectRequest.DEFAULT_INSTANCE;
    }

    public final void setProjectName(String value) {
        projectName = value;
        bitField |= 1;
        L();
    }

    public final void setDescription(String value) {
        description = value;
        bitField |= 2;
        L();
    }

    public final void setFixType(int value) {
        fixType = value;
        bitField |= 4;
        L();
    }

    public final void setLatitude(double value) {
        latitude = value;
        bitField |= 8;
        L();
    }

    public final void setLongitude(double value) {
        longitude = value;
        bitField |= 16;
        L();
    }

    public final void setAltitude(double value) {
        altitude = value;
        bitField |= 32;
        L();
    }

    public final void setError(double value) {
        error = value;
        bitField |= 64;
        L();
    }

    @Override
    public final ProjectRequest a() {
        return (ProjectRequest) super.a();
    }

    @Override
    public final ProjectRequest l() {
        // The bit mask is copied as well, so the message reports the same fields as set as this
        // builder does.
        ProjectRequest message = new ProjectRequest(this);
        message.projectName = projectName;
        message.description = description;
        message.fixType = fixType;
        message.latitude = latitude;
        message.longitude = longitude;
        message.altitude = altitude;
        message.error = error;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(ProjectRequest other) {
        // The default instance has no fields set, so merging it would change nothing.
        if (other == ProjectRequest.DEFAULT_INSTANCE)
            return;
        int bits = other.bitField;
        if ((bits & 1) != 0)
            projectName = other.projectName;
        if ((bits & 2) != 0)
            description = other.description;
        if ((bits & 4) != 0)
            fixType = other.fixType;
        if ((bits & 8) != 0)
            latitude = other.latitude;
        if ((bits & 16) != 0)
            longitude = other.longitude;
        if ((bits & 32) != 0)
            altitude = other.altitude;
        if ((bits & 64) != 0)
            error = other.error;
        // Bits are OR-ed in, so fields set here but not in other stay set; for example, 1 here and
        // 4 in other gives 5.
        bitField |= bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Any other message type goes to v instead of mergeFrom.
        if (other instanceof ProjectRequest)
            mergeFrom((ProjectRequest) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ProjectRequest.PARSER, input, extensionRegistry);
    }
}
