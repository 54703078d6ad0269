package app.messages;

/** Builder for DeviceInfo, holding the fields it writes. */
public final class DeviceInfoBuilder extends H3.p1_2 {
    public java.io.Serializable name = "";
    public java.io.Serializable title = "";
    public java.io.Serializable url = "";
    public java.io.Serializable note = "";

    public DeviceInfoBuilder() {
        super(null);
    }

    public DeviceInfoBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ServiceDescriptors.copyProjectFields.c(DeviceInfo.class, DeviceInfoBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.copyProjectService;
    }

    @Override
    public final H3.c_2 d() {
        return DeviceInfo.defaultInstance;
    }

    @Override
    public final DeviceInfo a() {
        return (DeviceInfo) super.a();
    }

    @Override
    public final DeviceInfo l() {
        DeviceInfo message = new DeviceInfo(this);
        message.memoizedIsInitialized = -1;
        message.name = name;
        message.title = title;
        message.url = url;
        message.note = note;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(DeviceInfo other) {
        if (other == DeviceInfo.defaultInstance) {
            return;
        }
        if (!other.name.toString().isEmpty()) {
            name = other.name;
        }
        if (!other.title.toString().isEmpty()) {
            title = other.title;
        }
        if (!other.url.toString().isEmpty()) {
            url = other.url;
        }
        if (!other.note.toString().isEmpty()) {
            note = other.note;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof DeviceInfo) {
            mergeFrom((DeviceInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(DeviceInfo.parser, input, extensionRegistry);
    }
}
