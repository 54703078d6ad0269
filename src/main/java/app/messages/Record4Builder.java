package app.messages;

/** Builder for Record4: id (bit 1, required), level, name, title, description, priority and a nested Record2. */
public final class Record4Builder extends H3.p1_2 {
    public int bitField0;
    public int id;
    public int level;
    public Object name = "";
    public java.io.Serializable title = "";
    public java.io.Serializable description = "";
    public int priority;
    public Record2 nested;

    public Record4Builder() {
        super(null);
    }

    public Record4Builder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return RecordDescriptors.record4Accessors.c(Record4.class, Record4Builder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return RecordDescriptors.record4Descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Record4.DEFAULT_INSTANCE;
    }

    @Override
    public final Record4 a() {
        return (Record4) super.a();
    }

    @Override
    public final Record4 l() {
        Record4 message = new Record4(this);
        message.memoizedIsInitialized = -1;
        message.id = id;
        message.level = level;
        message.name = name;
        message.title = title;
        message.description = description;
        message.priority = priority;
        message.nested = nested;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** The licence operation (field 1). */
    public final void setOperation(LicenseOperation operation) {
        bitField0 |= 1;
        id = operation.number;
        L();
    }

    /** The licence id (field 2). */
    public final void setLicenseId(int licenseId) {
        bitField0 |= 2;
        level = licenseId;
        L();
    }

    /** The user handle the key is checked out for (field 3). */
    public final void setHandle(String handle) {
        bitField0 |= 4;
        name = handle;
        L();
    }

    /** The key's password (field 4). */
    public final void setPassword(String password) {
        bitField0 |= 8;
        title = password;
        L();
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Record4 other) {
        if (other == Record4.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) != 0) {
            bitField0 |= 1;
            id = other.id;
        }
        if ((other.bitField0 & 2) != 0) {
            bitField0 |= 2;
            level = other.level;
        }
        if ((other.bitField0 & 4) != 0) {
            bitField0 |= 4;
            name = other.name;
        }
        if ((other.bitField0 & 8) != 0) {
            bitField0 |= 8;
            title = other.title;
        }
        if ((other.bitField0 & 16) != 0) {
            bitField0 |= 16;
            description = other.description;
        }
        if ((other.bitField0 & 32) != 0) {
            bitField0 |= 32;
            priority = other.priority;
        }
        if ((other.bitField0 & 64) != 0) {
            bitField0 |= 64;
            nested = other.nested;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Record4) {
            mergeFrom((Record4) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Record4.PARSER, input, extensionRegistry);
    }
}
