package app.messages;

/** The tracker part of a request envelope (its field 14); the app sets none of its fields. */
public final class Extras extends OpaqueMessage {
    public static final Extras DEFAULT_INSTANCE = new Extras();
    public static final OpaqueParser PARSER = new OpaqueParser(Extras::new);

    public Extras() {
    }

    public Extras(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final H3.S0_2 descriptor() {
        return OpaqueDescriptors.trackerDescriptor;
    }

    @Override
    public final ExtrasBuilder e() {
        ExtrasBuilder builder = new ExtrasBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return OpaqueDescriptors.trackerTable.c(Extras.class, ExtrasBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ExtrasBuilder(parent);
    }
}
