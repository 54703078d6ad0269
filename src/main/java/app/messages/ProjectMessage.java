/*
 * A message with no declared fields. Writing, size, equality and hashing all rest only on the
 * unknown-field set l, so whatever bytes were read in are written back as they came. Size and hash
 * are cached in the inherited fields k and j, where -1 and 0 mean not yet computed. Builders come
 * from e(), which copies this message unless it is the default instance.
 */
package app.messages;

import java.io.IOException;

/** An orphan scan request: no fields of its own, only unknown fields. */
public final class ProjectMessage extends H3.C1_2 {
    public static final ProjectMessage DEFAULT_INSTANCE = new ProjectMessage();
    public static final EmptyMessageParser3 PARSER = new EmptyMessageParser3();
    public byte memoizedIsInitialized = -1;

    public ProjectMessage() {
    }

    public ProjectMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final boolean m() {
        // Nothing can be missing, so the first check always stores 1 and later calls return that
        // cached answer.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProjectMessage)) {
            return super.equals(obj);
        }
        ProjectMessage other = (ProjectMessage) obj;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // Example: with no unknown fields the hash is (779 + descriptor hash) * 29 + hash of the
        // empty set. A result of exactly 0 is not cached, since 0 means not yet computed.
        int hash = 779 + ServiceDescriptors.orphanScanService.hashCode();
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ProjectMessageBuilder e() {
        ProjectMessageBuilder builder = new ProjectMessageBuilder();
        // The default instance has nothing to copy, so a fresh builder is returned as it is.
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ProjectMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return ServiceDescriptors.orphanScanFields.c(ProjectMessage.class, ProjectMessageBuilder.class);
    }
}
