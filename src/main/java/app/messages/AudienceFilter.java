package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * The filter of a stored file or folder look-up (the file request's audienceFilter): a name pattern (field 1) and
 * a folder id (field 2).
 */
public final class AudienceFilter extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Name", "FolderId"});
    public static final AudienceFilter DEFAULT_INSTANCE = new AudienceFilter();
    public static final AudienceFilterParser PARSER = new AudienceFilterParser();

    /** Bit 1 marks the name, bit 2 the folder id. */
    public int bitField;
    /** A String or undecoded H3.j_2 bytes. */
    public volatile Object name = "";
    public int folderId;
    public byte memoizedIsInitialized = -1;

    public AudienceFilter() {
    }

    public AudienceFilter(H3.p1_2 builder) {
        super(builder);
    }

    public final String getName() {
        Object value = name;
        if (value instanceof String)
            return (String) value;
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j())
            name = text;
        return text;
    }

    @Override
    public final StoredItemRequestBuilder e() {
        StoredItemRequestBuilder builder = new StoredItemRequestBuilder();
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
        if (k != -1)
            return k;
        int size = 0;
        if ((bitField & 1) != 0)
            size += H3.C1_2.u(1, name);
        if ((bitField & 2) != 0)
            size += H3.n_2.z(2, folderId);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            H3.C1_2.B(output, 1, name);
        if ((bitField & 2) != 0)
            output.T(2, folderId);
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
        if (!(o instanceof AudienceFilter))
            return super.equals(o);
        AudienceFilter other = (AudienceFilter) o;
        return bitField == other.bitField && getName().equals(other.getName()) && folderId == other.folderId
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + getName().hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + folderId;
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(AudienceFilter.class, StoredItemRequestBuilder.class);
    }
}
