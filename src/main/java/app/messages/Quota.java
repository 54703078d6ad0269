package app.messages;

/** The support part of a request envelope (its field 4); the app sets none of its fields. */
public final class Quota extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(OpaqueDescriptors.supportDescriptor, OpaqueDescriptors.supportTable,
            Quota.class, QuotaBuilder.class, QuotaBuilder::new, Quota::new);
    public static final Quota DEFAULT_INSTANCE = KIND.first(new Quota());
    public static final OpaqueParser PARSER = KIND.parser;

    public Quota() {
        super(KIND);
    }

    public Quota(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final QuotaBuilder e() {
        return into(new QuotaBuilder());
    }
}
