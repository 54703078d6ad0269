/*
 * Holds a report request: an action number and an optional TaggedBlob detail, with presence bits 1
 * and 2 in bitField. Size, writing, equality and hashing look only at present fields. The size,
 * hash and initialized results are each computed once and kept.
 */
package app.messages;

import java.io.IOException;

/** A report request: the action (field 1, required; GET_REPORT_LIST by default) and its detail (field 2). */
public final class ReportRequest extends H3.C1_2 {
    public static final ReportRequest DEFAULT_INSTANCE = new ReportRequest();
    public static final ReportRequestParser PARSER = new ReportRequestParser();
    public int bitField;
    /**
     * Defaults to 1, the number of GET_REPORT_LIST, but hasType() stays false until bit 1 is set.
     */
    public int type = 1;
    /**
     * May be null; getDetail() then returns TaggedBlob.DEFAULT_INSTANCE instead.
     */
    public TaggedBlob payload;
    public byte initialized = -1;

    public ReportRequest() {
    }

    public ReportRequest(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasType() {
        return (bitField & 1) != 0;
    }

    public final boolean hasDetail() {
        return (bitField & 2) != 0;
    }

    public final TaggedBlob getDetail() {
        return payload == null ? TaggedBlob.DEFAULT_INSTANCE : payload;
    }

    @Override
    public final ReportRequestBuilder e() {
        ReportRequestBuilder builder = new ReportRequestBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeMessage(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            if ((bitField & 1) != 0) { size += H3.n_2.z(1, type); }
            // Sizes getDetail() rather than payload, so a set bit with a null payload counts the
            // default instance.
            if ((bitField & 2) != 0) { size += H3.n_2.C(2, getDetail()); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) { output.T(1, type); }
        if ((bitField & 2) != 0) { output.V(2, getDetail()); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (initialized == -1) {
            // Valid only when the action is present and the detail, if present, is itself valid;
            // an absent detail is accepted.
            initialized = (byte) (hasType()
                    && (!hasDetail() || getDetail().m()) ? 1 : 0);
        }
        return initialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ReportRequest)) {
            return obj == this || super.equals(obj);
        }
        ReportRequest other = (ReportRequest) obj;
        return hasType() == other.hasType() && (!hasType() || type == other.type)
                && hasDetail() == other.hasDetail() && (!hasDetail() || getDetail().equals(other.getDetail()))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + ListRecordProto.reportRequestDescriptor.hashCode();
            if (hasType()) { hash = (hash * 37 + 1) * 53 + type; }
            if (hasDetail()) { hash = (hash * 37 + 2) * 53 + getDetail().hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return ListRecordProto.reportRequestTable.c(ReportRequest.class, ReportRequestBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ReportRequestBuilder(parent);
    }
}
