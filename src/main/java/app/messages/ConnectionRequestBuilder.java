/*
 * Accumulates the fields of a UserSettings message and builds it. Values arrive through setType
 * and through mergeFromRequest, which is also reached from u, v and the stream parse in
 * mergeFromStream; each stored field is recorded in bits. l() copies the stored fields and the
 * presence mask into a new UserSettings. a() and o() do the same but throw when the built message
 * fails m(), while p() returns it unchecked. Sub-message fields that are already set are combined
 * with incoming values rather than overwritten.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ConnectionRequestBuilder extends H3.p1_2 {

    /**
     * Presence mask: 0x1 type, 0x2 header, 0x4 body, 0x8 footer, 0x10 extra, 0x20 trailer, 0x40
     * meta, 0x80 payload. l() copies the same bit positions into the message's bitField0, and m()
     * and mergeFromRequest test them to decide whether a field counts as set.
     */
    public int bits;

    /**
     * Holds the numeric value of a ConnectionType, not the enum itself. It starts at 0 and is
     * written to the message's version field.
     */
    public int type;
    public Option header;
    public NameMessage2 body;
    public Settings footer;
    public NameOption extra;
    public TextRecord trailer;
    public UserLicenseRequest meta;
    public FileInfo payload;

    /**
     * Parses one UserSettings from the stream and merges it into this builder. Because the merge
     * sits in finally, fields read before a parse error are merged before the rethrown exception
     * leaves. An IOException of any other type leaves request null, so nothing is merged.
     */
    public final void mergeFromStream(final H3.m_2 codedInputStream, final H3.l1_2 extensionRegistryLite) throws IOException {
        UserSettings request = null;
        try {
            try {
                request = (UserSettings) UserSettings.PARSER.a(codedInputStream, extensionRegistryLite);
            } catch (final InvalidProtocolBufferException ex) {
                // Keep whatever was parsed before the failure
                request = (UserSettings) ex.j;
                throw ex.f();
            }
        } finally {
            if (request != null) {
                mergeFromRequest(request);
            }
        }
    }

    /**
     * Leaves every presence bit clear and type at 0.
     */
    public ConnectionRequestBuilder() {
        super(null);
        this.type = 0;
        final UserSettings defaultInstance = UserSettings.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (ConnectionRequestBuilder) super.E_4();
    }

    /**
     * Merges another message and returns this builder. A UserSettings takes the typed path through
     * mergeFromRequest, which combines sub-messages; anything else goes to the superclass v.
     */
    @Override
    public final H3.a_2 u(final H3.c_2 messageLite) {
        if (messageLite instanceof UserSettings) {
            mergeFromRequest((UserSettings) messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    /**
     * Marks the type as present and stores o.number. A null argument fails with a
     * NullPointerException at o.number.
     */
    public final void setType(final ConnectionType o) {
        this.bits |= 0x1;
        this.type = o.number;
        this.L();
    }

    /**
     * Builds a UserSettings without checking m(). It copies each stored field whose bit is set and
     * rebuilds the presence mask in n and n2, which take turns as the running value. Example: bits
     * 0x5 copies body into proxy, skips header, and ends with bitField0 set to 0x5.
     */
    @Override
    public final UserSettings l() {
        final UserSettings userSettings = new UserSettings(this);
        userSettings.memoizedIsInitialized = -1;
        int bits = this.bits;
        int n = 0;
        if ((bits & 0x1) != 0x0) {
            n = 1;
        }
        // This copy is unconditional, so an unset type still puts 0 into version. Only the bit in
        // n shows whether version counts as present.
        userSettings.version = this.type;
        int n2 = n;
        if ((this.bits & 0x2) != 0x0) {
            userSettings.address = this.header;
            n2 = (n | 0x2);
        }
        n = n2;
        if ((this.bits & 0x4) != 0x0) {
            userSettings.proxy = this.body;
            n = (n2 | 0x4);
        }
        n2 = n;
        if ((this.bits & 0x8) != 0x0) {
            userSettings.timeout = this.footer;
            n2 = (n | 0x8);
        }
        n = n2;
        if ((this.bits & 0x10) != 0x0) {
            userSettings.retry = this.extra;
            n = (n2 | 0x10);
        }
        n2 = n;
        if ((this.bits & 0x20) != 0x0) {
            userSettings.cache = this.trailer;
            n2 = (n | 0x20);
        }
        n = n2;
        if ((this.bits & 0x40) != 0x0) {
            userSettings.logging = this.meta;
            n = (n2 | 0x40);
        }
        n2 = n;
        if ((this.bits & 0x80) != 0x0) {
            userSettings.storage = this.payload;
            n2 = (n | 0x80);
        }
        // Only the eight bits tested above can reach bitField0.
        userSettings.bitField0 = n2;
        this.K();
        return userSettings;
    }

    @Override
    public final H3.c_2 d() {
        return UserSettings.DEFAULT_INSTANCE;
    }

    /**
     * Hands the set to I, whereas C below stores it directly into m.
     */
    @Override
    public final H3.a_2 x(final H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    public final void mergeFromRequest(final UserSettings timeout) {
        if (timeout == UserSettings.DEFAULT_INSTANCE) {
            return;
        }
        if (timeout.hasVersion()) {
            // When forNumber returns null for the source's version number, CONNECT's number is
            // stored instead, so an unrecognized value is replaced rather than copied.
            final ConnectionType forNumber = ConnectionType.forNumber(timeout.version);
            this.setType((forNumber == null) ? ConnectionType.CONNECT : forNumber);
        }
        // Sub-messages already set are merged field by field instead of replaced
        if (timeout.hasAddress()) {
            final Option address = timeout.getAddress();
            // Combining happens only when header is present, non-null and not the default
            // instance. In that case a fresh Option builder receives the current header first and
            // then address, and the built result replaces header.
            if ((this.bits & 0x2) != 0x0 && this.header != null && this.header != Option.DEFAULT_INSTANCE) {
                final CountedTagBuilder builder = Option.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.header);
                builder.mergeFrom(address);
                this.header = builder.l();
            } else {
                // Otherwise the incoming message is stored as is, replacing a null or default
                // header.
                this.header = address;
            }
            this.L();
            this.bits |= 0x2;
        }
        if (timeout.hasProxy()) {
            final NameMessage2 proxy = timeout.getProxy();
            // The same combine-or-replace rule applies to body and to each later sub-message; only
            // the builder type and its merge method names differ.
            if ((this.bits & 0x4) != 0x0 && this.body != null && this.body != NameMessage2.DEFAULT_INSTANCE) {
                final NameBuilder2 builder = NameMessage2.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.body);
                builder.mergeFrom(proxy);
                this.body = builder.l();
            } else {
                this.body = proxy;
            }
            this.L();
            this.bits |= 0x4;
        }
        if (timeout.hasTimeout()) {
            final Settings timeout2 = timeout.getTimeout();
            if ((this.bits & 0x8) != 0x0 && this.footer != null && this.footer != Settings.DEFAULT_INSTANCE) {
                // The footer path casts the builder returned by e() and finishes with buildPartial
                // rather than l().
                final SessionConfigBuilder builder = (SessionConfigBuilder) Settings.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.footer);
                builder.mergeFrom(timeout2);
                this.footer = builder.buildPartial();
            } else {
                this.footer = timeout2;
            }
            this.L();
            this.bits |= 0x8;
        }
        if (timeout.hasRetry()) {
            final NameOption retry = timeout.getRetry();
            if ((this.bits & 0x10) != 0x0 && this.extra != null && this.extra != NameOption.DEFAULT_INSTANCE) {
                final InfoBuilder builder = NameOption.DEFAULT_INSTANCE.e();
                builder.mergeMessage(this.extra);
                builder.mergeMessage(retry);
                this.extra = builder.l();
            } else {
                this.extra = retry;
            }
            this.L();
            this.bits |= 0x10;
        }
        if (timeout.hasCache()) {
            final TextRecord cache = timeout.getCache();
            if ((this.bits & 0x20) != 0x0 && this.trailer != null && this.trailer != TextRecord.defaultInstance) {
                final TextEntryBuilder builder = TextRecord.defaultInstance.e();
                builder.mergeFrom(this.trailer);
                builder.mergeFrom(cache);
                this.trailer = builder.l();
            } else {
                this.trailer = cache;
            }
            this.L();
            this.bits |= 0x20;
        }
        if (timeout.hasLogging()) {
            final UserLicenseRequest logging = timeout.getLogging();
            if ((this.bits & 0x40) != 0x0 && this.meta != null && this.meta != UserLicenseRequest.DEFAULT_INSTANCE) {
                final PairBuilder builder = UserLicenseRequest.DEFAULT_INSTANCE.e();
                builder.mergeFromMessage(this.meta);
                builder.mergeFromMessage(logging);
                this.meta = builder.l();
            } else {
                this.meta = logging;
            }
            this.L();
            this.bits |= 0x40;
        }
        if (timeout.hasStorage()) {
            final FileInfo storage = timeout.getStorage();
            if ((this.bits & 0x80) != 0x0 && this.payload != null && this.payload != FileInfo.DEFAULT_INSTANCE) {
                final RecordBuilder5 builder = FileInfo.DEFAULT_INSTANCE.e();
                builder.mergeFromMessage(this.payload);
                builder.mergeFromMessage(storage);
                this.payload = builder.l();
            } else {
                this.payload = storage;
            }
            this.L();
            this.bits |= 0x80;
        }
        this.I(timeout.l);
        this.L();
    }

    @Override
    public final H3.S0_2 f() {
        return SessionProto.typeDescriptor;
    }

    /**
     * The builder counts as complete only when type is set. Header, extra and meta, when their
     * bits are set, must also pass their own m(); a null value is checked as that type's default
     * instance. Body, footer, trailer and payload are not checked here.
     */
    @Override
    public final boolean m() {
        final int bits = this.bits;
        if ((bits & 0x1) == 0x0) {
            return false;
        }
        if ((bits & 0x2) != 0x0) {
            Option header;
            if (this.header == null) {
                header = Option.DEFAULT_INSTANCE;
            } else {
                header = this.header;
            }
            if (!header.m()) {
                return false;
            }
        }
        if ((this.bits & 0x10) != 0x0) {
            NameOption extra;
            if (this.extra == null) {
                extra = NameOption.DEFAULT_INSTANCE;
            } else {
                extra = this.extra;
            }
            if (!extra.m()) {
                return false;
            }
        }
        if ((this.bits & 0x40) != 0x0) {
            UserLicenseRequest meta;
            if (this.meta == null) {
                meta = UserLicenseRequest.DEFAULT_INSTANCE;
            } else {
                meta = this.meta;
            }
            if (!meta.m()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds through l() and then checks the built message's m(), not the builder's. A failing
     * result goes to H3.a_2.z, whose return value is thrown.
     */
    @Override
    public final UserSettings a() {
        final UserSettings partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    /**
     * Uses the same build-then-check as a(), under the c_2 return type.
     */
    @Override
    public final H3.c_2 o() {
        final UserSettings partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    /**
     * Returns l()'s result with no m() check, so an incomplete message can come out of here.
     */
    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ConnectionRequestBuilder) super.E_4();
    }

    /**
     * b and t_4 both parse from the stream via mergeFromStream and return this builder for
     * chaining.
     */
    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) throws IOException {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 t_4(final H3.m_2 codedInputStream, final H3.l1_2 extensionRegistryLite) throws IOException {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    /**
     * Uses the same type dispatch as u, with no return value.
     */
    @Override
    public final void v(final H3.c_2 messageLite) {
        if (messageLite instanceof UserSettings) {
            mergeFromRequest((UserSettings) messageLite);
            return;
        }
        super.v(messageLite);
    }

    /**
     * Registers UserSettings and this builder class with the static table through c on every call,
     * then returns that same table object.
     */
    @Override
    public final H3.B1_2 H() {
        final H3.B1_2 table = SessionProto.typeMessage;
        table.c(UserSettings.class, ConnectionRequestBuilder.class);
        return table;
    }

    /**
     * A and M_4 both forward to the superclass M_4; n and D_4 both forward to the superclass D_4.
     */
    @Override
    public final H3.a_2 A(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.M_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final H3.a_2 C(final H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final H3.a_2 n(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.M_4(fieldDescriptor, o);
        return this;
    }

    /**
     * Passes the given parent to the superclass. Type is not assigned here and stays at its Java
     * default of 0.
     */
    public ConnectionRequestBuilder(final H3.q1_2 builderParent) {
        super(builderParent);
    }
}
