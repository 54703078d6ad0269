/*
 * Holds a project request and converts it to and from bytes. c() sums the sizes of the fields
 * whose presence bits are set, plus the unknown fields, and caches the total in k. i() writes the
 * same fields in field-number order. equals and hashCode compare the bits and values. Getters
 * return default instances in place of null, so the writer, the size and the comparisons never
 * receive null. Builders come from e(), which copies this message unless it is the default.
 */
package app.messages;

import java.io.IOException;

import messages.ProjectRequest;

import util.Strings;

/**
 * A project request (the request envelope's windows field): the operation (field 1, a ProjectRequestType number),
 * the project to add (field 2) and the query of a project or cost-code list (field 9).
 */
public final class ProjectRequestMessage extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Type", "ProjectRequest", "Request"});
    public static final ProjectRequestMessage DEFAULT_INSTANCE = new ProjectRequestMessage();
    public static final ProjectRequestMessageParser PARSER = new ProjectRequestMessageParser();

    /** Bit 1 marks the type, bit 2 the project, bit 256 the query. */
    public int bits;
    public int type;
    public ProjectRequest projectRequest;
    public FlagsValue request;
    public byte memoizedIsInitialized = -1;

    public ProjectRequestMessage() {
    }

    public ProjectRequestMessage(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new request. */
    public static ProjectRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    public final ProjectRequest getProjectRequest() {
        return projectRequest == null ? ProjectRequest.DEFAULT_INSTANCE : projectRequest;
    }

    public final FlagsValue getRequest() {
        return request == null ? FlagsValue.defaultInstance : request;
    }

    @Override
    public final ProjectRequestBuilder e() {
        ProjectRequestBuilder builder = new ProjectRequestBuilder();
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
        // -1 marks an uncomputed size. The size is computed once, so the message must not change
        // after the first call.
        if (k != -1)
            return k;
        int size = 0;
        // Example: with only type ADD_PROJECT set, this adds H3.n_2.y(1, 1) and the other two
        // branches add nothing.
        if ((bits & 1) != 0)
            size += H3.n_2.y(1, type);
        if ((bits & 2) != 0)
            size += H3.n_2.C(2, getProjectRequest());
        if ((bits & 256) != 0)
            size += H3.n_2.C(9, getRequest());
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bits & 1) != 0)
            output.T(1, type);
        if ((bits & 2) != 0)
            output.V(2, getProjectRequest());
        if ((bits & 256) != 0)
            output.V(9, getRequest());
        l.i(output);
    }

    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ProjectRequestMessage))
            return super.equals(o);
        ProjectRequestMessage other = (ProjectRequestMessage) o;
        // Bits are compared first, so a field set to its default differs from one left unset. The
        // getters make null and a default instance compare equal.
        return bits == other.bits && type == other.type && getProjectRequest().equals(other.getProjectRequest())
            && getRequest().equals(other.getRequest()) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        // Each field number is mixed in through Strings.combineHash before its value is added. The
        // chain ends with * 29 plus the unknown-field hash, and a result of 0 is not kept as
        // cached.
        int hash = descriptor.hashCode() + 779;
        // Unlike ProjectResponse, every field is hashed whether it is set or not, with null fields
        // hashed as their default instances.
        hash = Strings.combineHash(hash, 37, 1, 53) + type;
        hash = Strings.combineHash(hash, 37, 2, 53) + getProjectRequest().hashCode();
        hash = Strings.combineHash(hash, 37, 9, 53) + getRequest().hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(ProjectRequestMessage.class, ProjectRequestBuilder.class);
    }
}
