package app.messages;

/** A session configuration element (an ItemList element; field 3 of SessionConfig). No code reads or sets any of its fields, so what it is sent is kept as unknown fields and written back. */
public final class ConfigWrapperMessage extends OpaqueMessage {
    static final OpaqueKind KIND = new OpaqueKind(MessageDescriptors2.configWrapperDescriptor, MessageDescriptors2.configWrapperTable,
            ConfigWrapperMessage.class, ConfigWrapperMessageBuilder.class, ConfigWrapperMessageBuilder::new, ConfigWrapperMessage::new);
    public static final ConfigWrapperMessage DEFAULT_INSTANCE = KIND.first(new ConfigWrapperMessage());
    public static final OpaqueParser PARSER = KIND.parser;

    public ConfigWrapperMessage() {
        super(KIND);
    }

    public ConfigWrapperMessage(H3.p1_2 builder) {
        super(KIND, builder);
    }

    @Override
    public final ConfigWrapperMessageBuilder e() {
        return into(new ConfigWrapperMessageBuilder());
    }
}
