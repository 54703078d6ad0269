package app.messages;

import java.io.IOException;
import java.io.Serializable;

/**
 * The error of a refused request (DeviceStatsSnapshot field 2): a required int code (field 1) and
 * an optional message (field 2), presence bits 0x1 and 0x2.
 */
public final class AppInfo extends H3.C1_2 {
    public static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    public static final AppInfoParser PARSER = new AppInfoParser();
    public int bitField0;
    public int code;
    /** A String or the undecoded bytes read. */
    public volatile Serializable message = "";
    public byte memoizedIsInitialized = -1;

    public AppInfo() {
    }

    public AppInfo(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasCode() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasMessage() {
        return (bitField0 & 2) != 0;
    }

    public final String getMessage() {
        Serializable value = message;
        if (value instanceof String) {
            return (String) value;
        }
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        if (bytes.j()) {
            message = text;
        }
        return text;
    }

    /** The code is required. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) (hasCode() ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasCode()) {
            output.T(1, code);
        }
        if (hasMessage()) {
            B(output, 2, message);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = hasCode() ? H3.n_2.z(1, code) : 0;
            if (hasMessage()) {
                size += u(2, message);
            }
            k = size + l.c();
        }
        return k;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return super.equals(obj);
        }
        AppInfo other = (AppInfo) obj;
        return bitField0 == other.bitField0 && (!hasCode() || code == other.code)
                && (!hasMessage() || getMessage().equals(other.getMessage())) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + DeviceStatsSnapshotDescriptors.appInfoDescriptor.hashCode();
            if (hasCode()) {
                hash = util.Strings.mixHash(hash, 37, 1, 53) + code;
            }
            if (hasMessage()) {
                hash = util.Strings.mixHash(hash, 37, 2, 53) + getMessage().hashCode();
            }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final AppInfoBuilder e() {
        AppInfoBuilder builder = new AppInfoBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new AppInfoBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return DeviceStatsSnapshotDescriptors.appInfoTable.c(AppInfo.class, AppInfoBuilder.class);
    }
}
