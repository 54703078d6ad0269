package app.messages;

import java.io.IOException;

/**
 * An attachment of a project answer (its repeated field 8). No code reads or sets any of its fields, so it holds
 * none: what it is sent is kept as unknown fields and written back.
 */
public final class Attachment extends H3.C1_2 {
    public static final Attachment DEFAULT_INSTANCE = new Attachment();
    public static final AttachmentParser PARSER = new AttachmentParser();
    public int bitField;
    public byte memoizedIsInitialized = -1;

    public Attachment() {
    }

    public Attachment(H3.p1_2 builder) {
        super(builder);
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
        if (!(obj instanceof Attachment)) {
            return super.equals(obj);
        }
        Attachment other = (Attachment) obj;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors2.attachmentDescriptor.hashCode();
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final AttachmentBuilder e() {
        AttachmentBuilder builder = new AttachmentBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new AttachmentBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors2.attachmentTable.c(Attachment.class, AttachmentBuilder.class);
    }
}
