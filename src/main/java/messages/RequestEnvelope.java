/*
 * Holds one request envelope, a status int and thirteen sub-messages, and sizes, writes, checks,
 * compares and hashes them with the same loop over messages(). messages() puts fields 2 to 14 at
 * indexes 0 to 12, and the bit of index n is 2 << n, so each loop touches only set sub-messages.
 * RequestEnvelopeParser sets fields and bitField directly, and e() gives a Settings4 builder. c(),
 * m() and hashCode() keep their results in k, memoizedIsInitialized and j and reuse them, so later
 * changes to fields are not reflected in those results.
 */
package messages;

import app.messages.AssociationRequest;
import app.messages.Limits;
import app.messages.OwnerDetails;
import app.messages.ProjectRequestMessage;
import app.messages.Quota;
import app.messages.Record4;
import app.messages.ReportRequest;
import app.messages.ParserImpl;
import app.messages.RequestMessage;
import app.messages.ResourceInfo;
import app.messages.Settings4;
import app.messages.TrackerRequest;
import app.messages.UserSettings;
import app.messages.VehicleRequest;

import java.io.IOException;

import util.Strings;

/**
 * The request envelope every Access request is sent in (built by Settings4): the request's kind (status, field 1,
 * a MessageKind number) and the one request of that kind, fields 2 to 14 in the order of Settings4's bits
 * (ownerInfo is the connection request, storage the licence request, windows the project request, schedule the
 * vehicle request, network the file request, security the announcement request, monitoring the report request,
 * extras the tracker request).
 */
public final class RequestEnvelope extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    /**
     * Names run in field order, Status for field 1 through Extras for field 14.
     */
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Status", "OwnerInfo",
        "OwnerDetails", "Quota", "Limits", "Windows", "Schedule", "Routing", "Network", "Storage", "Security",
        "Monitoring", "Owner", "Extras"});
    public static final RequestEnvelope DEFAULT_INSTANCE = new RequestEnvelope();
    public static final RequestEnvelopeParser PARSER = new RequestEnvelopeParser();

    /** Bit 1 marks status, bit 2 << (n - 2) marks field n. */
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
    /**
     * -1 until m() first runs, then 1 for initialized or 0 for not.
     */
    public byte memoizedIsInitialized = -1;

    public RequestEnvelope() {
    }

    public RequestEnvelope(H3.p1_2 builder) {
        super(builder);
    }

    /** A builder for a new envelope. */
    public static Settings4 newBuilder() {
        return DEFAULT_INSTANCE.e();
    }

    /** The sub-messages, fields 2 to 14 in order (null where unset). */
    public final H3.O1_2[] messages() {
        // Builds a new array on each call; index n holds field n + 2, so windows at index 4 is
        // field 6.
        return new H3.O1_2[] {ownerInfo, ownerDetails, quota, limits, windows, schedule, routing, network, storage,
            security, monitoring, owner, extras};
    }

    public final int getType() {
        // Returns status even when hasStatus() is false, which for a new envelope is 0.
        return status;
    }

    public final boolean hasStatus() {
        return (bitField & 1) != 0;
    }

    public final boolean hasOwnerInfo() {
        // Each has-method tests 2 << (n - 2) for its field n: ownerInfo (2) is 2, windows (6) is
        // 32, extras (14) is 8192.
        return (bitField & 2) != 0;
    }

    public final UserSettings getOwnerInfo() {
        // Each getter gives its type's default instance in place of null.
        return ownerInfo == null ? UserSettings.DEFAULT_INSTANCE : ownerInfo;
    }

    public final boolean hasOwnerDetails() {
        return (bitField & 4) != 0;
    }

    public final OwnerDetails getOwnerDetails() {
        return ownerDetails == null ? OwnerDetails.DEFAULT_INSTANCE : ownerDetails;
    }

    public final boolean hasQuota() {
        return (bitField & 8) != 0;
    }

    public final Quota getQuota() {
        return quota == null ? Quota.DEFAULT_INSTANCE : quota;
    }

    public final boolean hasLimits() {
        return (bitField & 16) != 0;
    }

    public final Limits getLimits() {
        return limits == null ? Limits.DEFAULT_INSTANCE : limits;
    }

    public final boolean hasWindows() {
        return (bitField & 32) != 0;
    }

    public final ProjectRequestMessage getWindows() {
        return windows == null ? ProjectRequestMessage.DEFAULT_INSTANCE : windows;
    }

    public final boolean hasSchedule() {
        return (bitField & 64) != 0;
    }

    public final VehicleRequest getSchedule() {
        return schedule == null ? VehicleRequest.DEFAULT_INSTANCE : schedule;
    }

    public final boolean hasRouting() {
        return (bitField & 128) != 0;
    }

    public final AssociationRequest getRouting() {
        return routing == null ? AssociationRequest.DEFAULT_INSTANCE : routing;
    }

    public final boolean hasNetwork() {
        return (bitField & 256) != 0;
    }

    public final ParserImpl getNetwork() {
        return network == null ? ParserImpl.DEFAULT_INSTANCE : network;
    }

    public final boolean hasStorage() {
        return (bitField & 512) != 0;
    }

    public final Record4 getStorage() {
        return storage == null ? Record4.DEFAULT_INSTANCE : storage;
    }

    public final boolean hasSecurity() {
        return (bitField & 1024) != 0;
    }

    public final RequestMessage getSecurity() {
        return security == null ? RequestMessage.DEFAULT_INSTANCE : security;
    }

    public final boolean hasMonitoring() {
        return (bitField & 2048) != 0;
    }

    public final ReportRequest getMonitoring() {
        return monitoring == null ? ReportRequest.DEFAULT_INSTANCE : monitoring;
    }

    public final boolean hasOwner() {
        return (bitField & 4096) != 0;
    }

    public final ResourceInfo getOwner() {
        return owner == null ? ResourceInfo.defaultInstance : owner;
    }

    public final boolean hasExtras() {
        return (bitField & 8192) != 0;
    }

    public final TrackerRequest getExtras() {
        return extras == null ? TrackerRequest.DEFAULT_INSTANCE : extras;
    }

    @Override
    public final Settings4 e() {
        Settings4 builder = new Settings4();
        // Only envelopes other than the default one are copied into the builder.
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        // Status adds to the size only when bit 1 is set.
        int size = (bitField & 1) != 0 ? H3.n_2.y(1, status) : 0;
        H3.O1_2[] fields = messages();
        for (int n = 0; n < fields.length; n++)
            if ((bitField & (2 << n)) != 0)
                size += H3.n_2.C(n + 2, fields[n]);
        // Stored in k, which is returned while it is not -1.
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0)
            output.T(1, status);
        H3.O1_2[] fields = messages();
        // Writes status first, then the set sub-messages in field-number order, then l.
        for (int n = 0; n < fields.length; n++)
            if ((bitField & (2 << n)) != 0)
                output.V(n + 2, fields[n]);
        l.i(output);
    }

    /** Initialized when every sub-message that is set is. */
    @Override
    public final boolean m() {
        // A stored answer is reused: 1 means true, 0 false.
        if (memoizedIsInitialized != -1)
            return memoizedIsInitialized == 1;
        H3.O1_2[] fields = messages();
        for (int n = 0; n < fields.length; n++)
            if ((bitField & (2 << n)) != 0 && !fields[n].m()) {
                memoizedIsInitialized = 0;
                return false;
            }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RequestEnvelope))
            return super.equals(o);
        RequestEnvelope other = (RequestEnvelope) o;
        // Equal bitFields mean the same fields are set; status is compared only when it is set.
        if (bitField != other.bitField || ((bitField & 1) != 0 && status != other.status))
            return false;
        H3.O1_2[] mine = messages();
        H3.O1_2[] theirs = other.messages();
        for (int n = 0; n < mine.length; n++)
            if ((bitField & (2 << n)) != 0 && !mine[n].equals(theirs[n]))
                return false;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        // Starts from the descriptor's hash; each set field then mixes in its number and value,
        // and unset ones are skipped as in equals, so envelopes that are equal hash alike.
        int hash = descriptor.hashCode() + 779;
        if ((bitField & 1) != 0)
            hash = Strings.combineHash(hash, 37, 1, 53) + status;
        H3.O1_2[] fields = messages();
        for (int n = 0; n < fields.length; n++)
            if ((bitField & (2 << n)) != 0)
                hash = Strings.combineHash(hash, 37, n + 2, 53) + fields[n].hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(RequestEnvelope.class, Settings4.class);
    }
}
