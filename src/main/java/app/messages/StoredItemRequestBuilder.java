/*
 * Builds AudienceFilter messages from a name and a folder id with presence bits, taken either from
 * another AudienceFilter or from AudienceFilter.PARSER. l() copies name, folderId and bitField
 * into a new message. Only the no-argument constructor is offered, and it always passes null to
 * the base constructor.
 */
package app.messages;

/** Builder for AudienceFilter, holding the fields it writes. */
public final class StoredItemRequestBuilder extends H3.p1_2 {
    public int bitField;
    public Object name = "";
    public int folderId;

    public StoredItemRequestBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return AudienceFilter.accessorTable.c(AudienceFilter.class, StoredItemRequestBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return AudienceFilter.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return AudienceFilter.DEFAULT_INSTANCE;
    }

    @Override
    public final AudienceFilter a() {
        return (AudienceFilter) super.a();
    }

    @Override
    public final AudienceFilter l() {
        AudienceFilter message = new AudienceFilter(this);
        message.name = name;
        message.folderId = folderId;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(AudienceFilter other) {
        if (other == AudienceFilter.DEFAULT_INSTANCE)
            return;
        // Bit 1 guards name and bit 2 guards folderId; a field whose bit is clear in other keeps
        // this builder's value.
        if ((other.bitField & 1) != 0)
            name = other.name;
        if ((other.bitField & 2) != 0)
            folderId = other.folderId;
        // All of other's bits are ORed in at once, including any above 2: an other.bitField of 2
        // copies only folderId and adds bit 2 here.
        bitField |= other.bitField;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof AudienceFilter)
            mergeFrom((AudienceFilter) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(AudienceFilter.PARSER, input, extensionRegistry);
    }
}
