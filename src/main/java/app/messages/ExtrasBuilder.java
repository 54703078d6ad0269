package app.messages;

/** Builder for Extras. */
public final class ExtrasBuilder extends OpaqueBuilder<Extras> {
    public ExtrasBuilder() {
        this(null);
    }

    public ExtrasBuilder(H3.q1_2 parent) {
        super(parent, Extras.class, Extras.PARSER);
    }

    @Override
    protected final Extras create() {
        return new Extras(this);
    }

    @Override
    public final H3.B1_2 H() {
        return OpaqueDescriptors.trackerTable.c(Extras.class, ExtrasBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return OpaqueDescriptors.trackerDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Extras.DEFAULT_INSTANCE;
    }
}
