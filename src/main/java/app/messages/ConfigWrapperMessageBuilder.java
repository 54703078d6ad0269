package app.messages;

/** Builder for ConfigWrapperMessage. */
public final class ConfigWrapperMessageBuilder extends H3.p1_2 {
    public int bitField;

    public ConfigWrapperMessageBuilder() {
        super(null);
    }

    public ConfigWrapperMessageBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors2.configWrapperTable.c(ConfigWrapperMessage.class, ConfigWrapperMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors2.configWrapperDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ConfigWrapperMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final ConfigWrapperMessage a() {
        return (ConfigWrapperMessage) super.a();
    }

    @Override
    public final ConfigWrapperMessage l() {
        ConfigWrapperMessage message = new ConfigWrapperMessage(this);
        message.memoizedIsInitialized = -1;
        message.bitField = bitField & 0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(ConfigWrapperMessage other) {
        if (other == ConfigWrapperMessage.DEFAULT_INSTANCE) {
            return;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ConfigWrapperMessage) {
            mergeFromMessage((ConfigWrapperMessage) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ConfigWrapperMessage.PARSER, input, extensionRegistry);
    }
}
