package app.messages;

/** The support part of a request envelope (its field 4); the app sets none of its fields. */
public final class Quota extends OpaqueMessage {
    public static final Quota DEFAULT_INSTANCE = new Quota();
    public static final OpaqueParser PARSER = new OpaqueParser(Quota::new);

    public Quota() {
    }

    public Quota(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return OpaqueDescriptors.supportDescriptor;
    }

    @Override
    public final QuotaBuilder e() {
        QuotaBuilder builder = new QuotaBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return OpaqueDescriptors.supportTable.c(Quota.class, QuotaBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new QuotaBuilder(parent);
    }
}
