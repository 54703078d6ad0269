package app.messages;

import java.io.IOException;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageV3;
import protobuf.Message;

/**
 * Builder of DeviceStatsSnapshot, with its fields and presence bits: 0x1 typeValue, 0x2 timestamp,
 * then 0x4 to 0x20000 the nested messages in the message's order.
 */
public final class DeviceStatsSnapshotBuilder extends GeneratedMessageV3.Builder<DeviceStatsSnapshotBuilder> {
    public int bitField0;
    public int typeValue;
    public long timestamp;
    public AppInfo appInfo;
    public NameMessage deviceInfo;
    public BatteryInfo batteryInfo;
    public DeferredJob cpuStats;
    public StreamParserState processInfo;
    public SessionConfig statsSummary;
    public Bundle2 threadInfo;
    public AccountHeaderType systemStats;
    public Envelope2 diskStats;
    public RecordMessage networkStats;
    public ListMessage memoryStats;
    public ItemList2 sessionState;
    public VehicleListResponse lockInfo;
    public Listing timing;
    public ProjectResponse counters;
    public OptionalPairMessage sourceInfo;

    public DeviceStatsSnapshotBuilder() {
        super(null);
    }

    public DeviceStatsSnapshotBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return new GeneratedMessageV3.FieldAccessorTable(DeviceStatsSnapshotDescriptors.fieldAccessorTable)
                .ensureFieldAccessorsInitialized(DeviceStatsSnapshot.class, DeviceStatsSnapshotBuilder.class);
    }

    @Override
    public final H3.S0_2 getDescriptorForType() {
        return DeviceStatsSnapshotDescriptors.descriptor;
    }

    @Override
    public final DeviceStatsSnapshot getDefaultInstanceForType() {
        return DeviceStatsSnapshot.DEFAULT_INSTANCE;
    }

    /** The message's own rule: typeValue set, and every checked nested message that is set initialized. */
    @Override
    public final boolean isInitialized() {
        return buildPartial().isInitialized();
    }

    @Override
    public final DeviceStatsSnapshot build() {
        DeviceStatsSnapshot result = buildPartial();
        if (!result.isInitialized()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final DeviceStatsSnapshot buildPartial() {
        DeviceStatsSnapshot result = new DeviceStatsSnapshot(this);
        result.bitField0 = bitField0;
        result.typeValue = typeValue;
        result.timestamp = timestamp;
        result.appInfo = appInfo;
        result.deviceInfo = deviceInfo;
        result.batteryInfo = batteryInfo;
        result.cpuStats = cpuStats;
        result.processInfo = processInfo;
        result.statsSummary = statsSummary;
        result.threadInfo = threadInfo;
        result.systemStats = systemStats;
        result.diskStats = diskStats;
        result.networkStats = networkStats;
        result.memoryStats = memoryStats;
        result.sessionState = sessionState;
        result.lockInfo = lockInfo;
        result.timing = timing;
        result.counters = counters;
        result.sourceInfo = sourceInfo;
        onBuilt();
        return result;
    }

    @Override
    public final DeviceStatsSnapshotBuilder mergeFrom(Message other) {
        if (other instanceof DeviceStatsSnapshot) {
            mergeFrom((DeviceStatsSnapshot) other);
            return this;
        }
        return super.mergeFrom(other);
    }

    /** Present scalars overwrite; present nested messages merge into the ones held. */
    public final void mergeFrom(DeviceStatsSnapshot other) {
        if (other == DeviceStatsSnapshot.DEFAULT_INSTANCE) {
            return;
        }
        int set = other.bitField0;
        if ((set & 0x1) != 0) {
            typeValue = other.typeValue;
        }
        if ((set & 0x2) != 0) {
            timestamp = other.timestamp;
        }
        appInfo = (AppInfo) merged(0x4, appInfo, other.appInfo, set);
        deviceInfo = (NameMessage) merged(0x8, deviceInfo, other.deviceInfo, set);
        batteryInfo = (BatteryInfo) merged(0x10, batteryInfo, other.batteryInfo, set);
        cpuStats = (DeferredJob) merged(0x20, cpuStats, other.cpuStats, set);
        processInfo = (StreamParserState) merged(0x40, processInfo, other.processInfo, set);
        statsSummary = (SessionConfig) merged(0x80, statsSummary, other.statsSummary, set);
        threadInfo = (Bundle2) merged(0x100, threadInfo, other.threadInfo, set);
        systemStats = (AccountHeaderType) merged(0x200, systemStats, other.systemStats, set);
        diskStats = (Envelope2) merged(0x400, diskStats, other.diskStats, set);
        networkStats = (RecordMessage) merged(0x800, networkStats, other.networkStats, set);
        memoryStats = (ListMessage) merged(0x1000, memoryStats, other.memoryStats, set);
        sessionState = (ItemList2) merged(0x2000, sessionState, other.sessionState, set);
        lockInfo = (VehicleListResponse) merged(0x4000, lockInfo, other.lockInfo, set);
        timing = (Listing) merged(0x8000, timing, other.timing, set);
        counters = (ProjectResponse) merged(0x10000, counters, other.counters, set);
        sourceInfo = (OptionalPairMessage) merged(0x20000, sourceInfo, other.sourceInfo, set);
        bitField0 |= set;
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
    }

    /** The field after a merge: unchanged when the other lacks it, else merged into the one held. */
    private H3.c_2 merged(int bit, H3.C1_2 held, H3.C1_2 other, int otherBits) {
        if ((otherBits & bit) == 0) {
            return held;
        }
        return mergedMessage((bitField0 & bit) != 0 ? held : null, other);
    }

    @Override
    public final DeviceStatsSnapshotBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
            throws IOException {
        mergeFromParser(DeviceStatsSnapshot.PARSER, input, registry);
        return this;
    }
}
