package app.messages;

/** Builder for ConfigWrapperMessage. */
public final class ConfigWrapperMessageBuilder extends OpaqueBuilder<ConfigWrapperMessage> {
    public ConfigWrapperMessageBuilder() {
        this(null);
    }

    public ConfigWrapperMessageBuilder(H3.q1_2 parent) {
        super(parent, ConfigWrapperMessage.KIND);
    }

    @Override
    protected final ConfigWrapperMessage create() {
        return new ConfigWrapperMessage(this);
    }
}
