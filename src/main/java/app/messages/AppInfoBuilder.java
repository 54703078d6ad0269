package app.messages;

import java.io.Serializable;

/** Builder for AppInfo, holding its fields and presence bits. */
public final class AppInfoBuilder extends H3.p1_2 {
    public int bitField0;
    public int code;
    public Serializable message = "";

    public AppInfoBuilder() {
        super(null);
    }

    public AppInfoBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return DeviceStatsSnapshotDescriptors.appInfoTable.c(AppInfo.class, AppInfoBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return DeviceStatsSnapshotDescriptors.appInfoDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return AppInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final AppInfo a() {
        return (AppInfo) super.a();
    }

    @Override
    public final AppInfo l() {
        AppInfo message = new AppInfo(this);
        message.bitField0 = bitField0;
        message.code = code;
        message.message = this.message;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(AppInfo other) {
        if (other == AppInfo.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasCode()) {
            code = other.code;
        }
        if (other.hasMessage()) {
            message = other.message;
        }
        bitField0 |= other.bitField0;
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof AppInfo) {
            mergeFrom((AppInfo) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(AppInfo.PARSER, input, extensionRegistry);
    }
}
