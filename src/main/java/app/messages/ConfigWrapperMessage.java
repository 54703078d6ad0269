package app.messages;

import java.io.IOException;

/**
 * A session configuration element (an ItemList element; field 3 of SessionConfig). No code reads or sets any of
 * its fields, so it holds none: what it is sent is kept as unknown fields and written back.
 */
public final class ConfigWrapperMessage extends H3.C1_2 {
    public static final ConfigWrapperMessage DEFAULT_INSTANCE = new ConfigWrapperMessage();
    public static final ConfigWrapperMessageParser PARSER = new ConfigWrapperMessageParser();
    public int bitField;
    public byte memoizedIsInitialized = -1;

    public ConfigWrapperMessage() {
    }

    public ConfigWrapperMessage(H3.p1_2 builder) {
        super(builder);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfigWrapperMessage)) {
            return super.equals(obj);
        }
        ConfigWrapperMessage other = (ConfigWrapperMessage) obj;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors2.configWrapperDescriptor.hashCode();
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final ConfigWrapperMessageBuilder e() {
        ConfigWrapperMessageBuilder builder = new ConfigWrapperMessageBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new ConfigWrapperMessageBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors2.configWrapperTable.c(ConfigWrapperMessage.class, ConfigWrapperMessageBuilder.class);
    }
}
