/*
 * Collects up to fourteen optional profile fields and builds a Profile from them. In mergeFrom's
 * order, bits 1 to 8192 of bitField0 mark kind, level, firstName, lastName, email, phone, address,
 * enabled, city, country, score, active, count and zipCode. mergeFrom copies each field the source
 * has and sets its bit, and mergeFromStream parses a Profile with Profile.PARSER and then merges
 * it the same way. l() carries those bits over unchanged, copies the scalar fields only when their
 * bit is set, and copies all eight text fields every time.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class SettingsBuilder4 extends H3.p1_2 {
    /**
     * Presence flags in bits 1 through 8192; l() neither reads nor copies any higher bit.
     */
    public int bitField0;
    /**
     * Text fields hold a String or whatever Serializable form was merged in, and l() hands them to
     * Profile as they are, without decoding.
     */
    public Serializable firstName;
    public Serializable lastName;
    public Serializable email;
    public Serializable phone;
    public Serializable address;
    public Serializable city;
    public Serializable country;
    public Serializable zipCode;
    public int kind;
    public int level;
    public boolean enabled;
    public int score;
    public boolean active;
    public int count;

    public SettingsBuilder4() {
        super(null);
        // Empty strings rather than null, because l() copies every text field whether or not its
        // bit is set.
        this.firstName = "";
        this.lastName = "";
        this.email = "";
        this.phone = "";
        this.address = "";
        this.city = "";
        this.country = "";
        this.zipCode = "";
        Profile defaultInstance = Profile.DEFAULT_INSTANCE;
    }

    public SettingsBuilder4(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        // Registers Profile with this builder class on the shared table before returning it.
        H3.B1_2 table = CountedTagProto.userMessage;
        table.c(Profile.class, SettingsBuilder4.class);
        return table;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        // A forwards to the superclass M_4 and n forwards to D_4; both return this so calls can be
        // chained.
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (SettingsBuilder4) super.E_4();
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown fields outright, whereas x below hands them to I.
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    @Override
    public final Profile l() {
        Profile result = new Profile(this);
        // -1 is the value that ItemMessage.m treats as not yet computed.
        result.memoizedIsInitialized = -1;
        int from = this.bitField0;
        int to;
        // Bits are carried over one at a time, so to ends up equal to bitField0's low fourteen
        // bits. Example: bitField0 = 5 (kind and firstName) copies kind, sets to = 5, skips level,
        // and still copies all eight text fields, firstName included.
        if ((from & 1) != 0) {
            result.kind = this.kind;
            to = 1;
        } else {
            to = 0;
        }

        if ((from & 2) != 0) {
            to |= 2;
            result.level = this.level;
        }

        if ((from & 4) != 0) {
            to |= 4;
        }

        // Text fields are copied unconditionally, so an unset one carries the builder's current
        // value, which the no-argument constructor sets to "".
        result.firstName = this.firstName;
        if ((from & 8) != 0) {
            to |= 8;
        }

        result.lastName = this.lastName;
        if ((from & 16) != 0) {
            to |= 16;
        }

        result.email = this.email;
        if ((from & 32) != 0) {
            to |= 32;
        }

        result.phone = this.phone;
        if ((from & 64) != 0) {
            to |= 64;
        }

        result.address = this.address;
        if ((from & 128) != 0) {
            result.enabled = this.enabled;
            to |= 128;
        }

        if ((from & 256) != 0) {
            to |= 256;
        }

        result.city = this.city;
        if ((from & 512) != 0) {
            to |= 512;
        }

        result.country = this.country;
        if ((from & 1024) != 0) {
            result.score = this.score;
            to |= 1024;
        }

        if ((from & 2048) != 0) {
            result.active = this.active;
            to |= 2048;
        }

        if ((from & 4096) != 0) {
            result.count = this.count;
            to |= 4096;
        }

        if ((from & 8192) != 0) {
            to |= 8192;
        }

        result.zipCode = this.zipCode;
        result.bitField0 = to;
        // K() runs only after every field and the bits have been copied.
        this.K();
        return result;
    }

    public final void mergeFrom(Profile other) {
        // Identity check: merging the shared default instance changes nothing, so even its unknown
        // fields are skipped.
        if (other == Profile.DEFAULT_INSTANCE) {
            return;
        } else {
            // kind is tested on raw bit 1 of other.bitField0; every other field goes through
            // other's has-method. Each present field overwrites the value here and sets the
            // matching bit, and absent fields keep what this builder already held.
            if ((other.bitField0 & 1) != 0) {
                this.bitField0 |= 1;
                this.kind = other.kind;
                this.L();
            }

            if (other.hasLevel()) {
                this.bitField0 |= 2;
                this.level = other.level;
                this.L();
            }

            if (other.hasFirstName()) {
                this.bitField0 |= 4;
                this.firstName = other.firstName;
                this.L();
            }

            if (other.hasLastName()) {
                this.bitField0 |= 8;
                this.lastName = other.lastName;
                this.L();
            }

            if (other.hasEmail()) {
                this.bitField0 |= 16;
                this.email = other.email;
                this.L();
            }

            if (other.hasPhone()) {
                this.bitField0 |= 32;
                this.phone = other.phone;
                this.L();
            }

            if (other.hasAddress()) {
                this.bitField0 |= 64;
                this.address = other.address;
                this.L();
            }

            if (other.hasEnabled()) {
                this.bitField0 |= 128;
                this.enabled = other.enabled;
                this.L();
            }

            if (other.hasCity()) {
                this.bitField0 |= 256;
                this.city = other.city;
                this.L();
            }

            if (other.hasCountry()) {
                this.bitField0 |= 512;
                this.country = other.country;
                this.L();
            }

            if (other.hasScore()) {
                this.bitField0 |= 1024;
                this.score = other.score;
                this.L();
            }

            if (other.hasActive()) {
                this.bitField0 |= 2048;
                this.active = other.active;
                this.L();
            }

            if (other.hasCount()) {
                this.bitField0 |= 4096;
                this.count = other.count;
                this.L();
            }

            if (other.hasZipCode()) {
                this.bitField0 |= 8192;
                this.zipCode = other.zipCode;
                this.L();
            }

            // Unknown fields are merged last, even when other had no known field set.
            this.I(other.l);
            this.L();
        }
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            Profile unfinished = null;
            Profile parsed;
            try {
                try {
                    // lets the checked parse exception be caught below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Profile) Profile.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A failed parse can carry a partly read Profile; the outer catch merges it
                    // before rethrowing, so fields read before the failure still end up in this
                    // builder.
                    unfinished = (Profile) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw e;
            }
            // Reached only when parsing finished without throwing.
            this.mergeFrom(parsed);
        } catch (Throwable thrown) {
            // Every failure, including the parse error, leaves through sneakyThrow, so the method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder4) super.E_4();
    }

    @Override
    public final H3.O1_2 a() {
        Profile result = this.l();
        // a() and o() both reject a Profile whose own m() is false, even though this builder's m()
        // always returns true.
        if (result.m()) {
            return result;
        } else {
            throw H3.a_2.z(result);
        }
    }

    @Override
    public final H3.c_2 o() {
        Profile result = this.l();
        if (result.m()) {
            return result;
        } else {
            throw H3.a_2.z(result);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.c_2 p() {
        // Builds without checking initialization.
        return this.l();
    }

    @Override
    public final H3.c_2 d() {
        return Profile.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final boolean m() {
        // No field is checked here, so this builder always counts as initialized.
        return true;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // A Profile takes the typed merge and any other message goes to the superclass v; v below
        // does the same but returns nothing.
        if (other instanceof Profile) {
            this.mergeFrom((Profile) other);
            return this;
        } else {
            super.v(other);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Profile) {
            this.mergeFrom((Profile) other);
        } else {
            super.v(other);
        }

    }

    @Override
    public final H3.S0_2 f() {
        // Returns the descriptor this builder's fields are described by.
        return CountedTagProto.userDescriptor;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
