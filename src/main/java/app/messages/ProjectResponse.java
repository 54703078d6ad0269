/*
 * Pairs an optional Batch2 header with an optional TextEntry body, each marked by a bit in
 * bitField0 (1 for the header, 2 for the body). Writing, sizing, equality and hashing look only at
 * fields whose bit is set, then at the unknown fields. The results of m(), c() and hashCode are
 * cached in memoizedIsInitialized, k and j. Its builder type is PageInfoBuilder, and its hash
 * starts from ProtoDescriptors.configListDescriptor.
 */
package app.messages;

import java.io.IOException;

/** A project answer: a Batch2 header (field 1) and a TextEntry body (field 2), as ResponseParser reads them. */
public final class ProjectResponse extends H3.C1_2 {
    public static final ProjectResponse DEFAULT_INSTANCE = new ProjectResponse();
    public static final ResponseParser PARSER = new ResponseParser();
    public int bitField0;
    public Batch2 header;
    public TextEntry body;
    public byte memoizedIsInitialized = -1;

    public ProjectResponse() {
    }

    public ProjectResponse(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasHeader() {
        return (bitField0 & 1) != 0;
    }

    public final Batch2 getHeader() {
        // A null header reads as Batch2.DEFAULT_INSTANCE, so callers need no null check, yet
        // hasHeader still reports false.
        return header == null ? Batch2.DEFAULT_INSTANCE : header;
    }

    public final boolean hasBody() {
        return (bitField0 & 2) != 0;
    }

    public final TextEntry getBody() {
        return body == null ? TextEntry.DEFAULT_INSTANCE : body;
    }

    @Override
    public final boolean m() {
        // The cached byte is -1 before the first check and 1 or 0 afterwards, so nested checks of
        // header and body run once.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // Only a present header is checked, and an absent one never makes the message incomplete.
        // Example: a set header that fails its own check stores 0 and returns false without the
        // body being checked.
        if (hasHeader() && !getHeader().m()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasBody() && !getBody().m()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.V(1, getHeader());
        }
        if ((bitField0 & 2) != 0) {
            output.V(2, getBody());
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasHeader()) {
            size += H3.n_2.C(1, getHeader());
        }
        if (hasBody()) {
            size += H3.n_2.C(2, getBody());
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
        if (!(obj instanceof ProjectResponse)) {
            return super.equals(obj);
        }
        ProjectResponse other = (ProjectResponse) obj;
        // Presence must match before values are compared, so a header set to its default differs
        // from an absent one.
        if (hasHeader() != other.hasHeader()) {
            return false;
        }
        if (hasHeader() && !getHeader().equals(other.getHeader())) {
            return false;
        }
        if (hasBody() != other.hasBody()) {
            return false;
        }
        if (hasBody() && !getBody().equals(other.getBody())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + ProtoDescriptors.configListDescriptor.hashCode();
        // Unlike ProjectRequestMessage, absent fields add nothing, so an empty response hashes as
        // (779 + descriptor hash) * 29 + unknown-field hash.
        if (hasHeader()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getHeader().hashCode();
        }
        if (hasBody()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getBody().hashCode();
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
    public final PageInfoBuilder e() {
        PageInfoBuilder builder = new PageInfoBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new PageInfoBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ProtoDescriptors.configListFieldTable.c(ProjectResponse.class, PageInfoBuilder.class);
    }
}
