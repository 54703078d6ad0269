package app.messages;

/** Builder for Quota. */
public final class QuotaBuilder extends OpaqueBuilder<Quota> {
    public QuotaBuilder() {
        this(null);
    }

    public QuotaBuilder(H3.q1_2 parent) {
        super(parent, Quota.KIND);
    }

    @Override
    protected final Quota create() {
        return new Quota(this);
    }
}
