package app.messages;

import java.io.IOException;

/** A single required handle (field 1). */
public final class EventPartial extends H3.C1_2 {
    public static final EventPartial DEFAULT_INSTANCE = new EventPartial();
    public static final EventPartialParser PARSER = new EventPartialParser();
    public int bitField0;
    public int handle;
    public byte memoizedIsInitialized = -1;

    public EventPartial() {
    }

    public EventPartial(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasHandle() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (!hasHandle()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0 & 1) != 0) {
            output.T(1, handle);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasHandle()) {
            size += H3.n_2.z(1, handle);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventPartial)) {
            return super.equals(obj);
        }
        EventPartial other = (EventPartial) obj;
        if (hasHandle() != other.hasHandle()) {
            return false;
        }
        if (hasHandle() && handle != other.handle) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + UserServiceProto.handleDescriptor.hashCode();
        if (hasHandle()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + handle;
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final HandleBuilder e() {
        HandleBuilder builder = new HandleBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new HandleBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return UserServiceProto.handleFieldAccessorTable.c(EventPartial.class, HandleBuilder.class);
    }
}
