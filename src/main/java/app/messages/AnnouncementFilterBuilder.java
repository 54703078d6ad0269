/*
 * Builds AnnouncementFilter messages one field at a time. mergeFrom copies each field that the
 * source message reports as present into the builder and sets that field's bit in bitField. l()
 * copies those fields into a new AnnouncementFilter, along with a presence mask taken from the
 * same bits. Input parsed through AnnouncementFilter.PARSER reaches the builder through the same
 * typed mergeFrom, and so does a partly read message when parsing fails. The nested extension is
 * merged into an existing non-default value instead of replacing it.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class AnnouncementFilterBuilder extends H3.p1_2 {
    // bit 1: name, 2: flagA, 4: flagB, 8: flagC, 0x10: extension, 0x20: flagD
    public int bitField;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public Profile extension;
    public boolean flagD;
    /**
     * Starts as "" in the no-argument constructor and takes whatever other.text holds when a
     * message is merged in.
     */
    public Serializable name;

    public AnnouncementFilterBuilder() {
        super(null);
        name = "";
        // reading the default instance makes sure AnnouncementFilter is initialized
        AnnouncementFilter defaultInstance = AnnouncementFilter.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (AnnouncementFilterBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = SessionProto.loginResponseMessage;
        table.c(AnnouncementFilter.class, AnnouncementFilterBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final AnnouncementFilter l() {
        AnnouncementFilter result = new AnnouncementFilter(this);
        result.initializedState = -1;
        // Only bits 1 through 0x20 carry over. For example, bitField 0x12 gives presenceBits 0x12,
        // so flagA and extension are copied and flagB, flagC and flagD are not.
        int fromBits = this.bitField;
        int presenceBits;
        if ((fromBits & 1) != 0) {
            presenceBits = 1;
        } else {
            presenceBits = 0;
        }
        // text is assigned even when bit 1 is clear, so a name set without its bit still reaches
        // the message but is not marked present.
        result.text = name;
        if ((fromBits & 2) != 0) {
            result.active = flagA;
            presenceBits |= 2;
        }
        if ((fromBits & 4) != 0) {
            result.pinned = flagB;
            presenceBits |= 4;
        }
        if ((fromBits & 8) != 0) {
            result.urgent = flagC;
            presenceBits |= 8;
        }
        if ((fromBits & 0x10) != 0) {
            result.range = extension;
            presenceBits |= 0x10;
        }
        if ((fromBits & 0x20) != 0) {
            result.expired = flagD;
            presenceBits |= 0x20;
        }
        result.presenceBits = presenceBits;
        K();
        return result;
    }

    public final void mergeFrom(AnnouncementFilter other) {
        // Merging the shared default instance changes nothing, so the builder's bits and fields
        // stay as they were.
        if (other == AnnouncementFilter.DEFAULT_INSTANCE) {
            return;
        }
        // Each field present in other overwrites the builder's value and sets the matching bit.
        // Absent fields keep the builder's current value and bit, so merging two messages in turn
        // layers the second over the first.
        if (other.hasText()) {
            bitField |= 1;
            this.name = other.text;
            L();
        }
        if (other.hasActive()) {
            boolean value = other.active;
            bitField |= 2;
            this.flagA = value;
            L();
        }
        if (other.hasPinned()) {
            boolean value = other.pinned;
            bitField |= 4;
            this.flagB = value;
            L();
        }
        if (other.hasUrgent()) {
            boolean value = other.urgent;
            bitField |= 8;
            flagC = value;
            L();
        }
        if (other.hasRange()) {
            Profile value = other.getRange();
            // Merges instead of replacing only when bit 0x10 is set and the builder already holds
            // a non-null, non-default extension. In that case the current value is merged first
            // and the incoming one second, into a builder from Profile.DEFAULT_INSTANCE.e(), and
            // the built result is stored.
            if ((bitField & 0x10) != 0
                    && extension != null
                    && extension != Profile.DEFAULT_INSTANCE) {
                SettingsBuilder4 builder = Profile.DEFAULT_INSTANCE.e();
                builder.mergeFrom(extension);
                builder.mergeFrom(value);
                this.extension = builder.l();
            } else {
                this.extension = value;
            }
            L();
            bitField |= 0x10;
        }
        if (other.hasExpired()) {
            boolean value = other.expired;
            bitField |= 0x20;
            flagD = value;
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFrom(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            AnnouncementFilter unfinished = null;
            AnnouncementFilter parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // A successful parse yields a message that is merged after the try blocks. An
                    // InvalidProtocolBufferException instead hands over e.j as the partial message
                    // and throws e.f() in its place.
                    parsed = (AnnouncementFilter) AnnouncementFilter.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (AnnouncementFilter) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                // The failure still propagates after the partial merge, so callers see the error
                // even though the builder has already changed.
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow unchanged, which is why the
            // method needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final H3.O1_2 a() {
        AnnouncementFilter result = l();
        // Unlike p(), which returns l() directly, this refuses a message whose m() is false by
        // throwing H3.a_2.z(result). o() applies the same check.
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (AnnouncementFilterBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return AnnouncementFilter.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return SessionProto.loginResponseDescriptor;
    }

    @Override
    public final boolean m() {
        // Returns true without looking at any field or bit.
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        AnnouncementFilter result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // AnnouncementFilter sources go through the typed field-by-field merge. Any other message
        // type goes to super.v, the same path v takes.
        if (other instanceof AnnouncementFilter) {
            mergeFrom((AnnouncementFilter) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof AnnouncementFilter) {
            mergeFrom((AnnouncementFilter) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public AnnouncementFilterBuilder(H3.q1_2 parent) {
        // Passes parent on. Unlike the no-argument constructor, it does not assign name.
        super(parent);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the unchecked cast lets the original Throwable leave
        // as it is. The RuntimeException return type only lets callers write throw rethrow(...),
        // so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
