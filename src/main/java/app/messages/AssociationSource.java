package app.messages;

import java.io.IOException;

/** An association's source: title (field 1) and body (field 2), both required. */
public final class AssociationSource extends H3.C1_2 {
    public static final AssociationSource DEFAULT_INSTANCE = new AssociationSource();
    public static final TwoBytesParser PARSER = new TwoBytesParser();
    public int bitField0_;
    public volatile java.io.Serializable title;
    public volatile java.io.Serializable body;
    public byte memoizedIsInitialized = -1;

    public AssociationSource() {
        title = "";
        body = "";
    }

    public AssociationSource(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasTitle() {
        return (bitField0_ & 1) != 0;
    }

    public final String getTitle() {
        java.io.Serializable ref = title;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            title = text;
        }
        return text;
    }

    public final boolean hasBody() {
        return (bitField0_ & 2) != 0;
    }

    public final String getBody() {
        java.io.Serializable ref = body;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            body = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasTitle() || !hasBody()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, title);
        }
        if ((bitField0_ & 2) != 0) {
            H3.C1_2.B(output, 2, body);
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
        if (hasTitle()) {
            size += H3.C1_2.u(1, title);
        }
        if (hasBody()) {
            size += H3.C1_2.u(2, body);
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
        if (!(obj instanceof AssociationSource)) {
            return super.equals(obj);
        }
        AssociationSource other = (AssociationSource) obj;
        if (hasTitle() != other.hasTitle()) {
            return false;
        }
        if (hasTitle() && !getTitle().equals(other.getTitle())) {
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
        int hash = 779 + TitledBodyProto.descriptor.hashCode();
        if (hasTitle()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + getTitle().hashCode();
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
    public final TitledBodyBuilder e() {
        TitledBodyBuilder builder = new TitledBodyBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new TitledBodyBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return TitledBodyProto.table.c(AssociationSource.class, TitledBodyBuilder.class);
    }
}
