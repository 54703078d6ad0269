package app.messages;

/** Builder for Quota. */
public final class QuotaBuilder extends OpaqueBuilder<Quota> {
    public QuotaBuilder() {
        this(null);
    }

    public QuotaBuilder(H3.q1_2 parent) {
        super(parent, Quota.class, Quota.PARSER);
    }

    @Override
    protected final Quota create() {
        return new Quota(this);
    }

    @Override
    public final H3.B1_2 H() {
        return OpaqueDescriptors.supportTable.c(Quota.class, QuotaBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return OpaqueDescriptors.supportDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Quota.DEFAULT_INSTANCE;
    }
}
