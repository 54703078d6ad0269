/*
 * Collects a handle, a start time and statistics for a ConfigWrapperMessage, with presence bits 1,
 * 2 and 4 as in the message. mergeFrom copies the set values of another message, u routes any
 * message there, and t_4 parses through ConfigWrapperMessage.PARSER. l hands the fields and bits
 * to a new message.
 */
package app.messages;

/** Builder for ConfigWrapperMessage, holding the fields it writes. */
public final class ConfigWrapperMessageBuilder extends H3.p1_2 {
    public int bitField;
    public int handle;
    public long startTime;
    public Measurement stats;

    public ConfigWrapperMessageBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackAndProjectDescriptors.configWrapperTable.c(ConfigWrapperMessage.class, ConfigWrapperMessageBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackAndProjectDescriptors.configWrapperDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return ConfigWrapperMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final ConfigWrapperMessage l() {
        ConfigWrapperMessage message = new ConfigWrapperMessage(this);
        message.handle = handle;
        message.startTime = startTime;
        message.stats = stats;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the values other has set; statistics held already are merged with other's. */
    public final void mergeFrom(ConfigWrapperMessage other) {
        if (other == ConfigWrapperMessage.DEFAULT_INSTANCE)
            return;
        int bits = other.bitField;
        if ((bits & 1) != 0)
            handle = other.handle;
        if ((bits & 2) != 0)
            startTime = other.startTime;
        // The check uses the bits held before the OR below, so statistics are merged only when
        // some were already set here; otherwise other's are taken as they are.
        if ((bits & 4) != 0)
            stats = (Measurement) ((bitField & 4) != 0 ? mergedMessage(stats, other.stats) : other.stats);
        // For example, bitField 1 and other's bits 6 give 7, with handle kept and startTime and
        // stats taken from other.
        bitField |= bits;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof ConfigWrapperMessage)
            mergeFrom((ConfigWrapperMessage) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(ConfigWrapperMessage.PARSER, input, extensionRegistry);
    }
}
