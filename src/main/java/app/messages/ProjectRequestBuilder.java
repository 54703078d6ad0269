/*
 * Collects a project request before it becomes a ProjectRequestMessage. Each setter stores a value
 * and sets its presence bit: 1 for the type, 2 for the project and 256 for the query. l() copies
 * the values and bits into a new message. mergeFrom copies only the fields another message marks
 * present. u() sends ProjectRequestMessage instances to mergeFrom and hands other messages to v,
 * while t_4 merges fields read through ProjectRequestMessage.PARSER.
 */
package app.messages;

import messages.AddProjectBuilder;
import messages.ProjectRequest;

/** Builder for ProjectRequestMessage, holding the fields it writes. */
public final class ProjectRequestBuilder extends H3.p1_2 {
    public int bits;
    public int type;
    public ProjectRequest projectRequest;
    public FlagsValue request;

    public ProjectRequestBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return ProjectRequestMessage.accessorTable.c(ProjectRequestMessage.class, ProjectRequestBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ProjectRequestMessage.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ProjectRequestMessage.DEFAULT_INSTANCE;
    }

    public final void setType(ProjectRequestType value) {
        // Only the wire number is kept (ADD_PROJECT stores 1), so the field holds the same plain
        // int the message writes.
        type = value.number;
        bits |= 1;
        L();
    }

    /** The project to add. */
    public final void setProjectRequest(AddProjectBuilder builder) {
        projectRequest = builder.a();
        bits |= 2;
        L();
    }

    /** The query of a project list. */
    public final void setProjectsQuery(MixedFlagsMessageBuilder builder) {
        request = builder.a();
        // Mask 256 is the bit the message checks before writing field 9. The builder, the message
        // and its parser must all use the same value.
        bits |= 256;
        L();
    }

    @Override
    public final ProjectRequestMessage a() {
        return (ProjectRequestMessage) super.a();
    }

    @Override
    public final ProjectRequestMessage l() {
        ProjectRequestMessage message = new ProjectRequestMessage(this);
        message.type = type;
        message.projectRequest = projectRequest;
        message.request = request;
        message.bits = bits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(ProjectRequestMessage other) {
        if (other == ProjectRequestMessage.DEFAULT_INSTANCE)
            return;
        // The presence bit, not a non-default value, decides each copy, so a type explicitly set
        // to 0 (GET_PROJECTS) still overwrites.
        if ((other.bits & 1) != 0)
            type = other.type;
        if ((other.bits & 2) != 0)
            projectRequest = other.projectRequest;
        if ((other.bits & 256) != 0)
            request = other.request;
        // Bits only accumulate, so a field already set here stays marked even when other lacks it.
        bits |= other.bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ProjectRequestMessage)
            mergeFrom((ProjectRequestMessage) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ProjectRequestMessage.PARSER, input, extensionRegistry);
    }
}
