/*
 * Represents a message with no fields of its own, so its size, equality and serialized form depend
 * only on the inherited l field. A shared DEFAULT_INSTANCE, created in the static block, backs d()
 * and p(), and VehicleBuilder instances come either from it or from a copy of another instance.
 * Size and hash are computed once and then cached in the inherited k and j fields.
 */
package app.messages;

import java.io.IOException;

public final class EmptyMessage5 extends H3.C1_2 {
    public static final EmptyMessage5 DEFAULT_INSTANCE;
    public static final EmptyMessageParser2 PARSER = new EmptyMessageParser2();
    public byte memoizedIsInitialized;

    @Override
    public final boolean m() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 == 1)
            return true;
        if (byte0 == 0)
            return false;
        else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldaccessortable = VehicleProto.clientMethods;
        fieldaccessortable.c(EmptyMessage5.class, VehicleBuilder.class);
        return fieldaccessortable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 builderparent) {
        return new VehicleBuilder(builderparent);
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final VehicleBuilder e() {
        if (this == DEFAULT_INSTANCE)
            return new VehicleBuilder();
        VehicleBuilder vehiclebuilder = new VehicleBuilder();
        vehiclebuilder.mergeFrom(this);
        return vehiclebuilder;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final void i(H3.n_2 cos) throws IOException {
        l.i(cos);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1)
            return size;
        return k = l.c();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof EmptyMessage5))
            return super.equals(obj);
        H3.C1_2 other = (EmptyMessage5) obj;
        if (!l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = j;
        if (hash != 0) {
            return hash;
        } else {
            int result = 779 + VehicleProto.clientService.hashCode();
            result = 29 * result + l.hashCode();
            j = result;
            return result;
        }
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    static  {
        DEFAULT_INSTANCE = new EmptyMessage5();
    }

    public EmptyMessage5() {
        memoizedIsInitialized = -1;
    }

    public EmptyMessage5(H3.p1_2 builder) {
        super(builder);
    }
}
