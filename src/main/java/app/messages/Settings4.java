package app.messages;

import H3.B1_2;
import H3.N1_2;
import H3.O1_2;
import H3.S0_2;
import H3.Z0_2;
import H3.a_2;
import H3.c_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.p1_2;
import H3.q1_2;
import H3.InvalidProtocolBufferException;
import messages.RequestEnvelope;

/**
 * Builder for Settings. Bit 1 marks status; bits 2 through 8192 mark the thirteen message fields
 * in declaration order, from ownerInfo to extras.
 */
public final class Settings4 extends p1_2 {
    public int bitField;
    public int status;
    public UserSettings ownerInfo;
    public OwnerDetails ownerDetails;
    public Quota quota;
    public Limits limits;
    public ProjectRequestMessage windows;
    public VehicleRequest schedule;
    public AssociationRequest routing;
    public ParserImpl network;
    public Record4 storage;
    public RequestMessage security;
    public ReportRequest monitoring;
    public ResourceInfo owner;
    public TrackerRequest extras;

    public Settings4() {
        super(null);
        // Status starts at 1 and is copied into every built message, even when bit 1 is clear.
        this.status = 1;
        // Touches the default instance so the message class is initialized.
        RequestEnvelope defaultInstance = RequestEnvelope.DEFAULT_INSTANCE;
    }

    @Override
    public final a_2 A(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final a_2 C(l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final p1_2 D_4(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final p1_2 E_4() {
        return (Settings4) super.E_4();
    }

    @Override
    public final B1_2 H() {
        B1_2 table = TypeDescriptors.fieldAccessorTable;
        table.c(RequestEnvelope.class, Settings4.class);
        return table;
    }

    @Override
    public final p1_2 M_4(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final RequestEnvelope l() {
        RequestEnvelope result = new RequestEnvelope(this);
        // Resets the built message's memoized initialization state to -1, so it is computed again.
        result.memoizedIsInitialized = -1;
        int bits = this.bitField;
        int to;
        if ((bits & 1) != 0) {
            // Only bit 1 records status as set; the status value itself is copied unconditionally
            // on the next line.
            to = 1;
        } else {
            to = 0;
        }
        result.status = this.status;
        // Each message field is copied only when its bit is set, and that same bit is added to the
        // result's bitField.
        if ((bits & 2) != 0) {
            result.ownerInfo = this.ownerInfo;
            to |= 2;
        }
        if ((bits & 4) != 0) {
            result.ownerDetails = this.ownerDetails;
            to |= 4;
        }
        if ((bits & 8) != 0) {
            result.quota = this.quota;
            to |= 8;
        }
        if ((bits & 16) != 0) {
            result.limits = this.limits;
            to |= 16;
        }
        if ((bits & 32) != 0) {
            result.windows = this.windows;
            to |= 32;
        }
        if ((bits & 64) != 0) {
            result.schedule = this.schedule;
            to |= 64;
        }
        if ((bits & 128) != 0) {
            result.routing = this.routing;
            to |= 128;
        }
        if ((bits & 256) != 0) {
            result.network = this.network;
            to |= 256;
        }
        if ((bits & 512) != 0) {
            result.storage = this.storage;
            to |= 512;
        }
        if ((bits & 1024) != 0) {
            result.security = this.security;
            to |= 1024;
        }
        if ((bits & 2048) != 0) {
            result.monitoring = this.monitoring;
            to |= 2048;
        }
        if ((bits & 4096) != 0) {
            result.owner = this.owner;
            to |= 4096;
        }
        if ((bits & 8192) != 0) {
            result.extras = this.extras;
            to |= 8192;
        }
        // Example: with bitField 0x0103 (status, ownerInfo and network set), the result gets
        // 0x0103, and every other reference field stays unset on the result.
        result.bitField = to;
        this.K();
        return result;
    }

    public final void mergeFrom(RequestEnvelope other) {
        // Merging the shared default instance is a no-op.
        if (other == RequestEnvelope.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasStatus()) {
            // A status number that forNumber does not recognize is stored as CONNECTION instead,
            // so this builder only ever holds a known number.
            MessageKind otherStatus = MessageKind.forNumber(other.status);
            if (otherStatus == null) {
                otherStatus = MessageKind.CONNECTION;
            }
            this.bitField |= 1;
            this.status = otherStatus.number;
            this.L();
        }
        if (other.hasOwnerInfo()) {
            UserSettings incoming = other.getOwnerInfo();
            // A nested field is merged field by field only when this builder already holds a
            // non-default value for it. Otherwise the incoming value replaces it outright.
            if ((this.bitField & 2) != 0 && this.ownerInfo != null && this.ownerInfo != UserSettings.DEFAULT_INSTANCE) {
                // Merges into a fresh builder seeded from the current value, so the incoming
                // fields win and the fields absent from it are kept.
                ConnectionRequestBuilder outerBuilder = UserSettings.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFromRequest(this.ownerInfo);
                outerBuilder.mergeFromRequest(incoming);
                this.ownerInfo = outerBuilder.l();
            } else {
                this.ownerInfo = incoming;
            }

            this.L();
            // The bit is set after the value is stored, on both paths.
            this.bitField |= 2;
        }

        if (other.hasOwnerDetails()) {
            OwnerDetails incoming = other.getOwnerDetails();
            if ((this.bitField & 4) != 0 && this.ownerDetails != null && this.ownerDetails != OwnerDetails.DEFAULT_INSTANCE) {
                ConnectionException outerBuilder = OwnerDetails.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.ownerDetails);
                outerBuilder.mergeFrom(incoming);
                this.ownerDetails = outerBuilder.l();
            } else {
                this.ownerDetails = incoming;
            }
            this.L();
            this.bitField |= 4;
        }
        if (other.hasQuota()) {
            Quota incoming = other.getQuota();
            if ((this.bitField & 8) != 0 && this.quota != null && this.quota != Quota.DEFAULT_INSTANCE) {
                QuotaBuilder outerBuilder = Quota.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.quota);
                outerBuilder.mergeFrom(incoming);
                this.quota = outerBuilder.l();
            } else {
                this.quota = incoming;
            }
            this.L();
            this.bitField |= 8;
        }

        if (other.hasLimits()) {
            Limits incoming = other.getLimits();
            if ((this.bitField & 16) != 0 && this.limits != null && this.limits != Limits.DEFAULT_INSTANCE) {
                TrackingRequestBuilder outerBuilder = Limits.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.limits);
                outerBuilder.mergeFrom(incoming);
                this.limits = outerBuilder.l();
            } else {
                this.limits = incoming;
            }
            this.L();
            this.bitField |= 16;
        }
        if (other.hasWindows()) {
            ProjectRequestMessage incoming = other.getWindows();
            if ((this.bitField & 32) != 0 && this.windows != null && this.windows != ProjectRequestMessage.DEFAULT_INSTANCE) {
                ProjectRequestBuilder outerBuilder = ProjectRequestMessage.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.windows);
                outerBuilder.mergeFrom(incoming);
                this.windows = outerBuilder.l();
            } else {
                this.windows = incoming;
            }

            this.L();
            this.bitField |= 32;
        }

        if (other.hasSchedule()) {
            VehicleRequest incoming = other.getSchedule();
            if ((this.bitField & 64) != 0 && this.schedule != null && this.schedule != VehicleRequest.DEFAULT_INSTANCE) {
                RequestBuilder3 outerBuilder = VehicleRequest.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.schedule);
                outerBuilder.mergeFrom(incoming);
                this.schedule = outerBuilder.l();
            } else {
                this.schedule = incoming;
            }
            this.L();
            this.bitField |= 64;
        }
        if (other.hasRouting()) {
            AssociationRequest incoming = other.getRouting();
            // Same merge rule as ownerInfo: combine with an existing non-default value, otherwise
            // take the incoming one.
            if ((this.bitField & 128) != 0 && this.routing != null && this.routing != AssociationRequest.DEFAULT_INSTANCE) {
                RecordBuilder4 outerBuilder = AssociationRequest.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.routing);
                outerBuilder.mergeFrom(incoming);
                this.routing = outerBuilder.l();
            } else {
                this.routing = incoming;
            }
            this.L();
            this.bitField |= 128;
        }
        if (other.hasNetwork()) {
            ParserImpl incoming = other.getNetwork();
            if ((this.bitField & 256) != 0 && this.network != null && this.network != ParserImpl.DEFAULT_INSTANCE) {
                AnnouncementRequestBuilder outerBuilder = ParserImpl.DEFAULT_INSTANCE.e();
                outerBuilder.mergeQuery(this.network);
                outerBuilder.mergeQuery(incoming);
                this.network = outerBuilder.l();
            } else {
                this.network = incoming;
            }
            this.L();
            this.bitField |= 256;
        }

        if (other.hasStorage()) {
            Record4 incoming = other.getStorage();
            if ((this.bitField & 512) != 0 && this.storage != null && this.storage != Record4.DEFAULT_INSTANCE) {
                Record4Builder outerBuilder = Record4.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.storage);
                outerBuilder.mergeFrom(incoming);
                this.storage = outerBuilder.l();
            } else {
                this.storage = incoming;
            }

            this.L();
            this.bitField |= 512;
        }

        if (other.hasSecurity()) {
            RequestMessage incoming = other.getSecurity();
            if ((this.bitField & 1024) != 0 && this.security != null && this.security != RequestMessage.DEFAULT_INSTANCE) {
                RequestBuilder outerBuilder = RequestMessage.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.security);
                outerBuilder.mergeFrom(incoming);
                this.security = outerBuilder.l();
            } else {
                this.security = incoming;
            }
            this.L();
            this.bitField |= 1024;
        }

        if (other.hasMonitoring()) {
            ReportRequest incoming = other.getMonitoring();
            if ((this.bitField & 2048) != 0 && this.monitoring != null && this.monitoring != ReportRequest.DEFAULT_INSTANCE) {
                ReportRequestBuilder outerBuilder = ReportRequest.DEFAULT_INSTANCE.e();
                outerBuilder.mergeMessage(this.monitoring);
                outerBuilder.mergeMessage(incoming);
                this.monitoring = outerBuilder.l();
            } else {
                this.monitoring = incoming;
            }

            this.L();
            this.bitField |= 2048;
        }

        if (other.hasOwner()) {
            ResourceInfo incoming = other.getOwner();
            // This type's default is named defaultInstance, not DEFAULT_INSTANCE, and it uses
            // mergeFromMessage for the field-by-field merge.
            if ((this.bitField & 4096) != 0 && this.owner != null && this.owner != ResourceInfo.defaultInstance) {
                SettingsBuilder7 outerBuilder = ResourceInfo.defaultInstance.e();
                outerBuilder.mergeFromMessage(this.owner);
                outerBuilder.mergeFromMessage(incoming);
                this.owner = outerBuilder.l();
            } else {
                this.owner = incoming;
            }

            this.L();
            this.bitField |= 4096;
        }

        if (other.hasExtras()) {
            TrackerRequest incoming = other.getExtras();
            if ((this.bitField & 8192) != 0 && this.extras != null && this.extras != TrackerRequest.DEFAULT_INSTANCE) {
                TrackerBuilder outerBuilder = TrackerRequest.DEFAULT_INSTANCE.e();
                outerBuilder.mergeFrom(this.extras);
                outerBuilder.mergeFrom(incoming);
                this.extras = outerBuilder.l();
            } else {
                this.extras = incoming;
            }

            this.L();
            this.bitField |= 8192;
        }

        this.I(other.l);
        this.L();
    }

    /**
     * Parses one Settings and merges it in. If parsing fails partway, the partial message is still
     * merged before the error is rethrown.
     */
    public final void mergeFromStream(m_2 input, l1_2 extensionRegistry) {
        try {
            RequestEnvelope message = null;

            RequestEnvelope parsed;
            try {
                try {
                    // Lets the catch below compile when the parser declares no checked exception.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (RequestEnvelope) RequestEnvelope.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly read message from the exception so the outer handler can
                    // merge it before rethrowing.
                    message = (RequestEnvelope) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (message != null) {
                    this.mergeFrom(message);
                }
                throw e;
            }
            this.mergeFrom(parsed);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Replaces ownerInfo with the message returned by the builder's a(), rather than merging it,
     * and marks bit 2 as set.
     */
    public final void setOwnerInfo(ConnectionRequestBuilder builder) {
        this.ownerInfo = builder.a();
        this.L();
        this.bitField |= 2;
    }

    /**
     * Replaces network (the FILE request) with the builder's result and marks bit 256 as set.
     */
    public final void setRequest(AnnouncementRequestBuilder builder) {
        this.network = builder.a();
        this.L();
        this.bitField |= 256;
    }

    public final void setWindows(ProjectRequestBuilder builder) {
        this.windows = builder.a();
        this.L();
        this.bitField |= 32;
    }

    public final void setStorage(Record4Builder builder) {
        this.storage = builder.a();
        this.L();
        this.bitField |= 512;
    }

    public final void setLimits(TrackingRequestBuilder builder) {
        this.limits = builder.a();
        this.L();
        this.bitField |= 16;
    }

    public final void setSchedule(RequestBuilder3 builder) {
        this.schedule = builder.a();
        this.L();
        this.bitField |= 64;
    }

    @Override
    public final O1_2 a() {
        RequestEnvelope result = this.l();
        if (!result.m()) {
            throw a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final N1_2 b(m_2 input, l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (Settings4) super.E_4();
    }

    @Override
    public final c_2 d() {
        return RequestEnvelope.DEFAULT_INSTANCE;
    }

    @Override
    public final S0_2 f() {
        return TypeDescriptors.descriptor;
    }

    @Override
    public final boolean m() {
        // Status is the only field that must be set. The message fields are optional, but any that
        // are set must be initialized themselves.
        if ((this.bitField & 1) == 0) {
            return false;
        }
        // A set but null field is checked as its type's default instance, so a null never throws
        // here.
        if ((this.bitField & 2) != 0 && !(this.ownerInfo == null ? UserSettings.DEFAULT_INSTANCE : this.ownerInfo).m()) {
            return false;
        }
        if ((this.bitField & 4) != 0 && !(this.ownerDetails == null ? OwnerDetails.DEFAULT_INSTANCE : this.ownerDetails).m()) {
            return false;
        }
        if ((this.bitField & 8) != 0 && !(this.quota == null ? Quota.DEFAULT_INSTANCE : this.quota).m()) {
            return false;
        }
        if ((this.bitField & 16) != 0 && !(this.limits == null ? Limits.DEFAULT_INSTANCE : this.limits).m()) {
            return false;
        }
        if ((this.bitField & 32) != 0 && !(this.windows == null ? ProjectRequestMessage.DEFAULT_INSTANCE : this.windows).m()) {
            return false;
        }
        if ((this.bitField & 64) != 0 && !(this.schedule == null ? VehicleRequest.DEFAULT_INSTANCE : this.schedule).m()) {
            return false;
        }
        if ((this.bitField & 128) != 0 && !(this.routing == null ? AssociationRequest.DEFAULT_INSTANCE : this.routing).m()) {
            return false;
        }
        if ((this.bitField & 256) != 0 && !(this.network == null ? ParserImpl.DEFAULT_INSTANCE : this.network).m()) {
            return false;
        }
        if ((this.bitField & 512) != 0 && !(this.storage == null ? Record4.DEFAULT_INSTANCE : this.storage).m()) {
            return false;
        }
        if ((this.bitField & 1024) != 0 && !(this.security == null ? RequestMessage.DEFAULT_INSTANCE : this.security).m()) {
            return false;
        }
        if ((this.bitField & 2048) != 0 && !(this.monitoring == null ? ReportRequest.DEFAULT_INSTANCE : this.monitoring).m()) {
            return false;
        }
        // Uses ResourceInfo.defaultInstance, consistent with the merge step for owner.
        if ((this.bitField & 4096) != 0 && !(this.owner == null ? ResourceInfo.defaultInstance : this.owner).m()) {
            return false;
        }
        if ((this.bitField & 8192) != 0 && !(this.extras == null ? TrackerRequest.DEFAULT_INSTANCE : this.extras).m()) {
            return false;
        }
        return true;
    }

    @Override
    public final a_2 n(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final c_2 o() {
        // Builds first and then rejects an uninitialized result by throwing what a_2.z returns.
        RequestEnvelope result = this.l();
        if (!result.m()) {
            throw a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final c_2 p() {
        return this.l();
    }

    @Override
    public final a_2 t_4(m_2 input, l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 u(c_2 message) {
        // Settings values go through the typed merge; any other message type is handed to super.v.
        if (message instanceof RequestEnvelope) {
            this.mergeFrom((RequestEnvelope) message);
            return this;
        } else {
            super.v(message);
            return this;
        }
    }

    @Override
    public final void v(c_2 message) {
        if (message instanceof RequestEnvelope) {
            this.mergeFrom((RequestEnvelope) message);
        } else {
            super.v(message);
        }

    }

    @Override
    public final a_2 x(l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public Settings4(q1_2 parent) {
        super(parent);
        this.status = 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
