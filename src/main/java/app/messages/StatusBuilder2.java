/*
 * Collects the two fields of a Settings2 message, an int code and a boolean active, and builds the
 * immutable message. Bit 1 of bitField marks code and bit 2 marks active. mergeFrom sets these
 * bits and l() copies the marked fields into the message as count and enabled. m() requires code,
 * so a() and o() fail on a builder where code was never set, while p() returns the build without
 * that check.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class StatusBuilder2
        extends H3.p1_2 {
    /**
     * Bit 1 marks code and bit 2 marks active.
     */
    public int bitField;
    public int code;
    public boolean active;

    public StatusBuilder2() {
        super(null);
        Settings2 settings2 = Settings2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (StatusBuilder2)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = StorageProto.treeRequestType;
        fieldAccessorTable.c(Settings2.class, StatusBuilder2.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final Settings2 a() {
        Settings2 settings2 = this.l();
        if (settings2.m()) {
            return settings2;
        }
        throw H3.a_2.z(settings2);
    }

    @Override
    public final Settings2 l() {
        Settings2 settings2 = new Settings2(this);
        settings2.memoizedIsInitialized = -1;
        int n = this.bitField;
        int bits = 0;
        if ((n & 1) != 0) {
            settings2.count = this.code;
            bits = 0 | 1;
        }
        if ((n & 2) != 0) {
            settings2.enabled = this.active;
            bits |= 2;
        }
        settings2.bitField0 = bits;
        this.K();
        return settings2;
    }

    public final void mergeFrom(Settings2 settings2) {
        // There is nothing to merge from the default instance, so the method returns early.
        if (settings2 == Settings2.DEFAULT_INSTANCE) {
            return;
        }
        // Fields present in the source overwrite the builder's values and set their bits. Absent
        // fields leave the builder as it was.
        if (settings2.hasCount()) {
            int count = settings2.count;
            this.bitField |= 1;
            this.code = count;
            this.L();
        }
        if (settings2.hasEnabled()) {
            boolean enabled = settings2.enabled;
            this.bitField |= 2;
            this.active = enabled;
            this.L();
        }
        // The source's unknown fields are passed to I() last, after both known fields.
        this.I(settings2.l);
        this.L();
    }

    /**
     * Parses a whole Settings2 and merges it. If parsing fails, the partial message carried by the
     * exception is merged before rethrowing, so fields decoded before the error remain. The error
     * then propagates unchecked.
     */
    public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            Settings2 partial = null;
            Settings2 parsed;
            try {
                try {
                    // Lets the compiler accept the catch below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Settings2)Settings2.PARSER.a(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    partial = (Settings2)invalidProtocolBufferException.j;
                    throw invalidProtocolBufferException.f();
                }
            } catch (Throwable throwable) {
                if (partial != null) {
                    this.mergeFrom(partial);
                }
                throw throwable;
            }
            this.mergeFrom(parsed);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Object clone() {
        return (StatusBuilder2)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Settings2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return StorageProto.treeRequestDescriptor;
    }

    @Override
    public final boolean m() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        return this.a();
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messageLite) {
        if (messageLite instanceof Settings2) {
            this.mergeFrom((Settings2)messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageLite) {
        if (messageLite instanceof Settings2) {
            this.mergeFrom((Settings2)messageLite);
            return;
        }
        super.v(messageLite);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        this.I(unknownFieldSet);
        return this;
    }

    public StatusBuilder2(H3.q1_2 builderParent) {
        super(builderParent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
