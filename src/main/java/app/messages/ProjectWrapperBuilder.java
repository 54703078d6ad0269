/*
 * Builds a ProjectWrapper. l() moves the record and presence bits into a new message. mergeFrom
 * folds in another wrapper, and when a record is already held the two records are combined rather
 * than one replacing the other. u() sends ProjectWrapper instances to mergeFrom and hands other
 * messages to v.
 */
package app.messages;

/** Builder for ProjectWrapper: its Record3 (bit 1); a second record merges into the first. */
public final class ProjectWrapperBuilder extends H3.p1_2 {
    public int bitField0;
    public Record3 record;

    public ProjectWrapperBuilder() {
        super(null);
    }

    public ProjectWrapperBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.projectWrapperTable.c(ProjectWrapper.class, ProjectWrapperBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.projectWrapperDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ProjectWrapper.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Complete unless a set, non-null record fails its own check. A null record with the bit
        // set also counts as complete.
        return (bitField0 & 1) == 0 || record == null || record.m();
    }

    @Override
    public final ProjectWrapper a() {
        return (ProjectWrapper) super.a();
    }

    @Override
    public final ProjectWrapper l() {
        ProjectWrapper message = new ProjectWrapper(this);
        message.record = record;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Takes other's record, merging it into a record already set. */
    public final void mergeFrom(ProjectWrapper other) {
        // When other has no record, only its unknown fields are taken and this builder's bit stays
        // as it was.
        if (!other.hasRecord()) {
            I(other.l);
            L();
            return;
        }
        // A record is merged only when one is set here and is not the shared default. Otherwise
        // other's record is taken as it is, so an empty builder simply adopts it.
        if ((bitField0 & 1) != 0 && record != null && record != Record3.DEFAULT_INSTANCE) {
            DimensionsBuilder builder = record.e();
            builder.mergeFrom(other.getRecord());
            record = builder.l();
        } else {
            record = other.getRecord();
        }
        bitField0 |= 1;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ProjectWrapper) {
            mergeFrom((ProjectWrapper) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ProjectWrapper.PARSER, input, extensionRegistry);
    }
}
