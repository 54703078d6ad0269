/*
 * Holds one protobuf message of eighteen optional fields: an enum kind number, an int64 timestamp
 * and sixteen nested messages, each with its own presence bit in bitField0. The stream constructor
 * turns wire tags into field values and sets those bits. writeTo and getSerializedSize emit only
 * fields whose bits are set, and equals and hashCode likewise look only at present fields, so the
 * mask is the presence record they all share. isInitialized, getSerializedSize and hashCode each
 * cache their first result in a memo field and return it on later calls. Builders come from
 * toBuilder, which merges this message into a fresh builder unless it is the shared
 * DEFAULT_INSTANCE.
 */
package app.messages;

import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import H3.InvalidProtocolBufferException;
import protobuf.Message;
import protobuf.UnknownFieldSet;
import util.HashMath;

import java.io.IOException;

public final class DeviceStatsSnapshot extends GeneratedMessageV3 {
    /**
     * Shared empty message with no presence bits set; newBuilderForType() goes through it, and
     * toBuilder checks for it by identity so that it hands back a blank builder without merging.
     */
    public static final DeviceStatsSnapshot DEFAULT_INSTANCE = new DeviceStatsSnapshot();
    public static final DeviceStatsSnapshotParser PARSER = new DeviceStatsSnapshotParser();
    /**
     * Presence mask. Bit 1 is the kind (field 1) and bit 2 the timestamp (field 18). From bit 4
     * upward there is one bit per nested message in field-number order, e.g. 4 appInfo (field 2),
     * 8 deviceInfo (3), 2048 networkStats (11), 4096 memoryStats (13), up to 131072 sourceInfo
     * (19). A set bit, not a non-null reference, is what makes a field count as present in every
     * method here.
     */
    public int bitField0;
    /**
     * Raw number of enum field 1. Parsing stores only numbers that MessageKind.forNumber accepts,
     * and the value stays 0 until one arrives.
     */
    public int typeValue;
    public AppInfo appInfo;
    public BatteryInfo batteryInfo;
    public RecordMessage networkStats;
    public DeferredJob cpuStats;
    public NameMessage deviceInfo;
    public Envelope2 diskStats;
    public ListMessage memoryStats;
    public StreamParserState processInfo;
    public ItemList2 sessionState;
    public OptionalPairMessage sourceInfo;
    public SessionConfig statsSummary;
    public AccountHeaderType systemStats;
    public Bundle2 threadInfo;
    /**
     * Value of int64 field 18, tracked by bit 2. It is 0 when absent, so only hasTimestamp can
     * tell an unset timestamp from a real zero.
     */
    public long timestamp;
    public Listing timing;
    public VehicleListResponse lockInfo;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means the last check failed, 1 means
     * it passed.
     */
    public byte memoizedIsInitialized;
    public ProjectResponse counters;

    /**
     * Never returns null; when the field was not read it falls back to the shared empty
     * NameMessage, so presence must be checked with hasDeviceInfo, not by comparing against null.
     */
    public final NameMessage getDeviceInfo() {
        return this.deviceInfo == null ? NameMessage.DEFAULT_INSTANCE : this.deviceInfo;
    }

    /**
     * Empty-message constructor: the -1 makes the first isInitialized call do the full check, and
     * the kind starts at 0 with no presence bit.
     */
    public DeviceStatsSnapshot() {
        this.memoizedIsInitialized = (byte) -1;
        this.typeValue = 0;
    }

    /**
     * Decodes a message from the stream. It reads tags until tag 0 or an end-group marker, stores
     * each known field and sets its bit, and keeps everything else as unknown fields. On failure
     * the thrown exception carries this partly filled message.
     */
    public DeviceStatsSnapshot(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Runs the empty constructor first so that the memo and the kind start from their reset
        // values before any field is read.
        this();
        boolean done = false;
        // Calling getClass on a null reference throws NullPointerException, so a null registry is
        // rejected before any input is read.
        extensionRegistry.getClass();
        // Gathers fields this class has no case for, plus unrecognized kind numbers, so that
        // writeTo can emit them again unchanged.
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                RecordMessageBuilder subBuilder2;
                try {
                    // A tag is the field number shifted left three bits, or-ed with the wire type.
                    // For example, 8 is field 1 as a varint, 18 is field 2 length-delimited, and
                    // 144 is field 18 as a varint. readTag returns 0 at the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of the input and stops the loop.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            // A null result means the number is not a known MessageKind. Such a
                            // value is kept in the unknown fields under field 1 as a varint, and
                            // typeValue and bit 1 are left as they were. If no accepted number
                            // ever arrives, hasTypeValue stays false and isInitialized fails.
                            if (MessageKind.forNumber(rawValue) != null) {
                                this.bitField0 |= 1;
                                this.typeValue = rawValue;
                                break;
                            }
                            unknownFieldsBuilder.mergeVarintField(1, rawValue);
                            break;
                        case 18:
                            // If field 2 was already read (bit 4 set), its old value is turned
                            // into a builder before readMessage overwrites the field, and the new
                            // value is then merged into it. A second occurrence therefore merges
                            // with the first instead of replacing it. Capturing the builder after
                            // readMessage would lose the first value. Every nested-message case
                            // below follows the same steps with its own bit.
                            AppInfoBuilder subBuilder4 = (this.bitField0 & 4) != 0 ? this.appInfo.toBuilder() : null;
                            this.appInfo = input.readMessage(AppInfo.PARSER, extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.appInfo);
                                // buildPartial is used so that a merged sub-message missing
                                // required parts is still stored; isInitialized checks it later.
                                this.appInfo = subBuilder4.buildPartial();
                            }
                            // The bit is set only after the value, merged or not, is in place.
                            this.bitField0 |= 4;
                            break;
                        case 26:
                            // Tag 26 is field 3; bit 8 marks deviceInfo, which getDeviceInfo and
                            // writeTo read.
                            TrackRecordBuilder subBuilder5 = (this.bitField0 & 8) != 0 ? this.deviceInfo.toBuilder() : null;
                            this.deviceInfo = input.readMessage(NameMessage.PARSER, extensionRegistry);
                            if (subBuilder5 != null) {
                                subBuilder5.mergeFrom(this.deviceInfo);
                                this.deviceInfo = subBuilder5.buildPartial();
                            }
                            this.bitField0 |= 8;
                            break;
                        case 34:
                            BatteryInfoBuilder subBuilder6 = (this.bitField0 & 16) != 0 ? this.batteryInfo.toBuilder() : null;
                            this.batteryInfo = input.readMessage(BatteryInfo.PARSER, extensionRegistry);
                            if (subBuilder6 != null) {
                                subBuilder6.mergeFrom(this.batteryInfo);
                                this.batteryInfo = subBuilder6.buildPartial();
                            }
                            this.bitField0 |= 16;
                            break;
                        case 42:
                            // Tag 42 is field 5; cpuStats uses bit 32, and a repeated occurrence
                            // is merged as above.
                            RecordBuilder6 subBuilder7 = (this.bitField0 & 32) != 0 ? this.cpuStats.toBuilder() : null;
                            this.cpuStats = input.readMessage(DeferredJob.PARSER, extensionRegistry);
                            if (subBuilder7 != null) {
                                subBuilder7.mergeFrom(this.cpuStats);
                                this.cpuStats = subBuilder7.buildPartial();
                            }
                            this.bitField0 |= 32;
                            break;
                        case 50:
                            StreamParserStateBuilder subBuilder8 = (this.bitField0 & 64) != 0 ? this.processInfo.toBuilder() : null;
                            this.processInfo = input.readMessage(StreamParserState.PARSER, extensionRegistry);
                            if (subBuilder8 != null) {
                                subBuilder8.mergeFrom(this.processInfo);
                                this.processInfo = subBuilder8.buildPartial();
                            }
                            this.bitField0 |= 64;
                            break;
                        case 58:
                            CompositeBuilder subBuilder9 = (this.bitField0 & 128) != 0 ? this.statsSummary.toBuilder() : null;
                            this.statsSummary = input.readMessage(SessionConfig.PARSER, extensionRegistry);
                            if (subBuilder9 != null) {
                                subBuilder9.mergeFrom(this.statsSummary);
                                this.statsSummary = subBuilder9.buildPartial();
                            }
                            this.bitField0 |= 128;
                            break;
                        case 66:
                            BundleBuilder subBuilder10 = (this.bitField0 & 256) != 0 ? this.threadInfo.toBuilder() : null;
                            this.threadInfo = input.readMessage(Bundle2.PARSER, extensionRegistry);
                            if (subBuilder10 != null) {
                                subBuilder10.mergeFrom(this.threadInfo);
                                this.threadInfo = subBuilder10.buildPartial();
                            }
                            this.bitField0 |= 256;
                            break;
                        case 74:
                            ResultBuilder subBuilder11 = (this.bitField0 & 512) != 0 ? this.systemStats.toBuilder() : null;
                            // The parser here is reached through the lowercase static parser of
                            // AccountHeaderType, unlike the PARSER constants used by the other
                            // cases.
                            this.systemStats = input.readMessage(AccountHeaderType.parser, extensionRegistry);
                            if (subBuilder11 != null) {
                                subBuilder11.mergeFrom(this.systemStats);
                                this.systemStats = subBuilder11.buildPartial();
                            }
                            this.bitField0 |= 512;
                            break;
                        case 82:
                            ConfigBuilder subBuilder12 = (this.bitField0 & 1024) != 0 ? this.diskStats.toBuilder() : null;
                            this.diskStats = input.readMessage(Envelope2.PARSER, extensionRegistry);
                            if (subBuilder12 != null) {
                                subBuilder12.mergeFrom(this.diskStats);
                                this.diskStats = subBuilder12.buildPartial();
                            }
                            this.bitField0 |= 1024;
                            break;
                        case 90:
                            // subBuilder2 is declared at the top of the loop body rather than
                            // inside this case; it is used only here.
                            subBuilder2 = (this.bitField0 & 2048) != 0 ? this.networkStats.toBuilder() : null;
                            this.networkStats = input.readMessage(RecordMessage.PARSER, extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.networkStats);
                                this.networkStats = subBuilder2.buildPartial();
                            }
                            this.bitField0 |= 2048;
                            break;
                        // Tag 106 is field 13 (13 shifted by three, or 2). No case handles field
                        // 12, so a field-12 tag falls through to default and is kept as an unknown
                        // field.
                        case 106:
                            ListMessageBuilder subBuilder13 = (this.bitField0 & 4096) != 0 ? this.memoryStats.toBuilder() : null;
                            this.memoryStats = input.readMessage(ListMessage.PARSER, extensionRegistry);
                            if (subBuilder13 != null) {
                                subBuilder13.mergeFrom(this.memoryStats);
                                this.memoryStats = subBuilder13.buildPartial();
                            }
                            this.bitField0 |= 4096;
                            break;
                        case 114:
                            ItemListBuilder subBuilder14 = (this.bitField0 & 8192) != 0 ? this.sessionState.toBuilder() : null;
                            this.sessionState = input.readMessage(ItemList2.PARSER, extensionRegistry);
                            if (subBuilder14 != null) {
                                subBuilder14.mergeFrom(this.sessionState);
                                this.sessionState = subBuilder14.buildPartial();
                            }
                            this.bitField0 |= 8192;
                            break;
                        case 122:
                            VehicleListResponseBuilder subBuilder15 = (this.bitField0 & 16384) != 0 ? this.lockInfo.toBuilder() : null;
                            this.lockInfo = input.readMessage(VehicleListResponse.PARSER, extensionRegistry);
                            if (subBuilder15 != null) {
                                subBuilder15.mergeFrom(this.lockInfo);
                                this.lockInfo = subBuilder15.buildPartial();
                            }
                            this.bitField0 |= 16384;
                            break;
                        // Tag 130 is field 16 length-delimited. It takes two bytes on the wire,
                        // but readTag returns the whole decoded number, so it matches here like
                        // any other case.
                        case 130:
                            ListRecordBuilder subBuilder16 = (this.bitField0 & 32768) != 0 ? this.timing.toBuilder() : null;
                            this.timing = input.readMessage(Listing.PARSER, extensionRegistry);
                            if (subBuilder16 != null) {
                                subBuilder16.mergeFrom(this.timing);
                                this.timing = subBuilder16.buildPartial();
                            }
                            this.bitField0 |= 32768;
                            break;
                        case 138:
                            PageInfoBuilder subBuilder17 = (this.bitField0 & 65536) != 0 ? this.counters.toBuilder() : null;
                            this.counters = input.readMessage(ProjectResponse.PARSER, extensionRegistry);
                            if (subBuilder17 != null) {
                                subBuilder17.mergeFrom(this.counters);
                                this.counters = subBuilder17.buildPartial();
                            }
                            this.bitField0 |= 65536;
                            break;
                        // Tag 144 is field 18 as a varint. Because this is a scalar, a later
                        // occurrence simply replaces the earlier timestamp; nothing is merged.
                        case 144:
                            this.bitField0 |= 2;
                            this.timestamp = input.readInt64();
                            break;
                        // Tag 154 is field 19, the highest field handled; its presence bit is
                        // 131072.
                        case 154:
                            VehicleDetailBuilder subBuilder18 = (this.bitField0 & 131072) != 0 ? this.sourceInfo.toBuilder() : null;
                            this.sourceInfo = input.readMessage(OptionalPairMessage.PARSER, extensionRegistry);
                            if (subBuilder18 != null) {
                                subBuilder18.mergeFrom(this.sourceInfo);
                                this.sourceInfo = subBuilder18.buildPartial();
                            }
                            this.bitField0 |= 131072;
                            break;
                        default:
                            // mergeFieldFrom stores the unrecognized field and returns true. It
                            // returns false on an end-group tag, which ends parsing the same way
                            // tag 0 does.
                            if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly parsed message to the exception, so that a caller
                    // catching it can still see which fields were read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Any other I/O error is wrapped, so this constructor only ever throws
                    // InvalidProtocolBufferException, and the partial message is attached there
                    // too.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs whether parsing succeeded or threw, so the unfinished message attached above
            // still carries the unknown fields gathered so far.
            this.unknownFields = unknownFieldsBuilder.build();
        }
    }

    /**
     * Builder-backed constructor. It resets the initialization memo to -1 so that the first
     * isInitialized call on the built message computes its result afresh.
     */
    public DeviceStatsSnapshot(H3.p1_2 builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public final Message getDefaultInstanceForType() {
        // Returns the shared empty instance, regardless of which fields this message has.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // A new table is built on every call from the shared descriptor table. Its accessors are
        // then bound to both the message class and the builder class, and reflective field access
        // needs both.
        GeneratedMessageV3.FieldAccessorTable table = new GeneratedMessageV3.FieldAccessorTable(DeviceStatsSnapshotDescriptors.fieldAccessorTable);
        table.ensureFieldAccessorsInitialized(DeviceStatsSnapshot.class, DeviceStatsSnapshotBuilder.class);
        return table;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds whatever the stream constructor gathered in its finally block: unrecognized tags
        // and rejected kind numbers.
        return this.unknownFields;
    }

    @Override
    public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // The builder is tied to the given parent. Its presence mask is cleared so that it starts
        // with no fields marked present.
        DeviceStatsSnapshotBuilder builder = new DeviceStatsSnapshotBuilder(parent);
        builder.bitField0 = 0;
        return builder;
    }

    public final boolean hasTypeValue() {
        // Also false when the stream held only kind numbers that MessageKind rejected, since those
        // go to the unknown fields and leave bit 1 clear.
        return (this.bitField0 & 1) != 0;
    }

    /** The response kind, a MessageKind number. */
    public final int getType() {
        // Returns 0 when the kind is absent, so hasTypeValue is needed to tell an unset kind from
        // a stored 0.
        return this.typeValue;
    }

    public final boolean hasAppInfo() {
        return (this.bitField0 & 4) != 0;
    }

    public final AppInfo getAppInfo() {
        // Like every getter below, this substitutes the type's empty instance for null, so callers
        // never get null back even when hasAppInfo is false.
        return this.appInfo == null ? AppInfo.DEFAULT_INSTANCE : this.appInfo;
    }

    public final boolean hasBatteryInfo() {
        return (this.bitField0 & 16) != 0;
    }

    public final BatteryInfo getBatteryInfo() {
        return this.batteryInfo == null ? BatteryInfo.DEFAULT_INSTANCE : this.batteryInfo;
    }

    public final boolean hasNetworkStats() {
        // The bits for nested messages rise with field number; field 11 uses 2048, while field 13
        // uses the next bit, 4096.
        return (this.bitField0 & 2048) != 0;
    }

    public final RecordMessage getNetworkStats() {
        return this.networkStats == null ? RecordMessage.DEFAULT_INSTANCE : this.networkStats;
    }

    public final boolean hasCpuStats() {
        return (this.bitField0 & 32) != 0;
    }

    public final DeferredJob getCpuStats() {
        return this.cpuStats == null ? DeferredJob.DEFAULT_INSTANCE : this.cpuStats;
    }

    public final boolean hasDeviceInfo() {
        // Bit 8 is set only by tag 26 during parsing, so an unread deviceInfo reports false here
        // even though getDeviceInfo returns a non-null empty message.
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasDiskStats() {
        return (this.bitField0 & 1024) != 0;
    }

    public final Envelope2 getDiskStats() {
        return this.diskStats == null ? Envelope2.DEFAULT_INSTANCE : this.diskStats;
    }

    public final boolean hasMemoryStats() {
        return (this.bitField0 & 4096) != 0;
    }

    public final ListMessage getMemoryStats() {
        return this.memoryStats == null ? ListMessage.DEFAULT_INSTANCE : this.memoryStats;
    }

    public final boolean hasProcessInfo() {
        return (this.bitField0 & 64) != 0;
    }

    public final StreamParserState getProcessInfo() {
        return this.processInfo == null ? StreamParserState.DEFAULT_INSTANCE : this.processInfo;
    }

    public final boolean hasSessionState() {
        return (this.bitField0 & 8192) != 0;
    }

    public final ItemList2 getSessionState() {
        return this.sessionState == null ? ItemList2.DEFAULT_INSTANCE : this.sessionState;
    }

    public final boolean hasSourceInfo() {
        // Field 19 uses bit 131072, the highest bit in the mask.
        return (this.bitField0 & 131072) != 0;
    }

    public final OptionalPairMessage getSourceInfo() {
        return this.sourceInfo == null ? OptionalPairMessage.DEFAULT_INSTANCE : this.sourceInfo;
    }

    public final boolean hasStatsSummary() {
        return (this.bitField0 & 128) != 0;
    }

    public final SessionConfig getStatsSummary() {
        return this.statsSummary == null ? SessionConfig.DEFAULT_INSTANCE : this.statsSummary;
    }

    /** The answer to a tracking request (field 7). */
    public final SessionConfig parse() {
        // Returns the same object as getStatsSummary, so it gives the empty SessionConfig when
        // field 7 is absent; call hasStatsSummary to tell the two apart.
        return getStatsSummary();
    }

    public final boolean hasSystemStats() {
        return (this.bitField0 & 512) != 0;
    }

    public final AccountHeaderType getSystemStats() {
        // The fallback is the type's lowercase defaultInstance field, matching the lowercase
        // parser used in the stream constructor.
        return this.systemStats == null ? AccountHeaderType.defaultInstance : this.systemStats;
    }

    /** The answer to a vehicle request (field 9). */
    public final AccountHeaderType getVehicleResponse() {
        // Delegates to getSystemStats, so field 9 presence is still read through hasSystemStats.
        return getSystemStats();
    }

    public final boolean hasThreadInfo() {
        return (this.bitField0 & 256) != 0;
    }

    public final Bundle2 getThreadInfo() {
        return this.threadInfo == null ? Bundle2.DEFAULT_INSTANCE : this.threadInfo;
    }

    public final boolean hasTimestamp() {
        // The timestamp uses bit 2 although it is field 18, because the two scalars take the
        // lowest bits ahead of all nested messages.
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasLockInfo() {
        return (this.bitField0 & 16384) != 0;
    }

    public final VehicleListResponse getLockInfo() {
        return this.lockInfo == null ? VehicleListResponse.DEFAULT_INSTANCE : this.lockInfo;
    }

    public final boolean hasTiming() {
        return (this.bitField0 & 32768) != 0;
    }

    public final Listing getTiming() {
        return this.timing == null ? Listing.DEFAULT_INSTANCE : this.timing;
    }

    public final boolean hasCounters() {
        return (this.bitField0 & 65536) != 0;
    }

    public final ProjectResponse getCounters() {
        return this.counters == null ? ProjectResponse.DEFAULT_INSTANCE : this.counters;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when the memo holds 1 or 0; only -1 leads to the full walk
        // below.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        // The kind is the one field that must be present; without it the result is false whatever
        // the other fields hold, and the failure is cached.
        if (!hasTypeValue()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasAppInfo() || getAppInfo().isInitialized()) {
            if (hasCpuStats() && !getCpuStats().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasProcessInfo() || getProcessInfo().isInitialized()) {
                if (hasStatsSummary() && !getStatsSummary().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasThreadInfo() || getThreadInfo().isInitialized()) {
                    if (hasSystemStats() && !getSystemStats().isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    } else if (!hasDiskStats() || getDiskStats().isInitialized()) {
                        if (hasNetworkStats() && !getNetworkStats().isInitialized()) {
                            this.memoizedIsInitialized = (byte) 0;
                            return false;
                        } else if (!hasMemoryStats() || getMemoryStats().isInitialized()) {
                            if (hasSessionState() && !getSessionState().isInitialized()) {
                                this.memoizedIsInitialized = (byte) 0;
                                return false;
                            } else if (!hasLockInfo() || getLockInfo().isInitialized()) {
                                if (hasTiming() && !getTiming().isInitialized()) {
                                    this.memoizedIsInitialized = (byte) 0;
                                    return false;
                                } else if (!hasCounters() || getCounters().isInitialized()) {
                                    if (hasSourceInfo() && !getSourceInfo().isInitialized()) {
                                        this.memoizedIsInitialized = (byte) 0;
                                        return false;
                                    }
                                    // Reached only when the kind is present and every checked
                                    // sub-message passed; the cached 1 makes later calls return at
                                    // once.
                                    this.memoizedIsInitialized = (byte) 1;
                                    return true;
                                } else {
                                    this.memoizedIsInitialized = (byte) 0;
                                    return false;
                                }
                            } else {
                                this.memoizedIsInitialized = (byte) 0;
                                return false;
                            }
                        } else {
                            this.memoizedIsInitialized = (byte) 0;
                            return false;
                        }
                    } else {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in rising field number, not in bit order. That is why the timestamp
        // (bit 2, field 18) is written after counters (field 17) and before sourceInfo (field 19).
        if ((this.bitField0 & 1) != 0) {
            // The raw stored number is written, and it is always one that MessageKind accepted
            // during parsing.
            output.writeEnum(1, this.typeValue);
        }
        if ((this.bitField0 & 4) != 0) {
            // Goes through the getter rather than the field, so even if the bit were set with a
            // null reference, an empty message would be written instead of failing.
            output.writeMessage(2, getAppInfo());
        }
        if ((this.bitField0 & 8) != 0) {
            output.writeMessage(3, getDeviceInfo());
        }
        if ((this.bitField0 & 16) != 0) {
            output.writeMessage(4, getBatteryInfo());
        }
        if ((this.bitField0 & 32) != 0) {
            output.writeMessage(5, getCpuStats());
        }
        if ((this.bitField0 & 64) != 0) {
            output.writeMessage(6, getProcessInfo());
        }
        if ((this.bitField0 & 128) != 0) {
            output.writeMessage(7, getStatsSummary());
        }
        if ((this.bitField0 & 256) != 0) {
            output.writeMessage(8, getThreadInfo());
        }
        if ((this.bitField0 & 512) != 0) {
            output.writeMessage(9, getSystemStats());
        }
        if ((this.bitField0 & 1024) != 0) {
            output.writeMessage(10, getDiskStats());
        }
        if ((this.bitField0 & 2048) != 0) {
            output.writeMessage(11, getNetworkStats());
        }
        if ((this.bitField0 & 4096) != 0) {
            // Field numbers jump from 11 to 13 here, matching the parser, which has no field-12
            // case.
            output.writeMessage(13, getMemoryStats());
        }
        if ((this.bitField0 & 8192) != 0) {
            output.writeMessage(14, getSessionState());
        }
        if ((this.bitField0 & 16384) != 0) {
            output.writeMessage(15, getLockInfo());
        }
        if ((this.bitField0 & 32768) != 0) {
            output.writeMessage(16, getTiming());
        }
        if ((this.bitField0 & 65536) != 0) {
            output.writeMessage(17, getCounters());
        }
        if ((this.bitField0 & 2) != 0) {
            output.writeInt64(18, this.timestamp);
        }
        if ((this.bitField0 & 131072) != 0) {
            output.writeMessage(19, getSourceInfo());
        }
        // Unknown fields go last: unrecognized tags and rejected kind numbers are emitted after
        // all known fields.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // memoizedSize holds -1 until the first computation; after that the stored total is
        // returned without walking the fields again.
        int size2 = this.memoizedSize;
        if (size2 == -1) {
            if ((this.bitField0 & 1) != 0) {
                // Each term is the tag size plus the value size. For example, kind 3 costs one tag
                // byte and one varint byte, so size starts at 2.
                size = CodedOutputStream.computeEnumSize(1, this.typeValue) + 0;
            } else {
                size = 0;
            }
            if ((this.bitField0 & 4) != 0) {
                // A nested message costs its tag, a varint length prefix and its own serialized
                // size; the sub-message's size is computed through its own getSerializedSize.
                size += CodedOutputStream.computeMessageSize(2, getAppInfo());
            }
            if ((this.bitField0 & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getDeviceInfo());
            }
            if ((this.bitField0 & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(4, getBatteryInfo());
            }
            if ((this.bitField0 & 32) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getCpuStats());
            }
            if ((this.bitField0 & 64) != 0) {
                size += CodedOutputStream.computeMessageSize(6, getProcessInfo());
            }
            if ((this.bitField0 & 128) != 0) {
                size += CodedOutputStream.computeMessageSize(7, getStatsSummary());
            }
            if ((this.bitField0 & 256) != 0) {
                size += CodedOutputStream.computeMessageSize(8, getThreadInfo());
            }
            if ((this.bitField0 & 512) != 0) {
                size += CodedOutputStream.computeMessageSize(9, getSystemStats());
            }
            if ((this.bitField0 & 1024) != 0) {
                size += CodedOutputStream.computeMessageSize(10, getDiskStats());
            }
            if ((this.bitField0 & 2048) != 0) {
                size += CodedOutputStream.computeMessageSize(11, getNetworkStats());
            }
            if ((this.bitField0 & 4096) != 0) {
                size += CodedOutputStream.computeMessageSize(13, getMemoryStats());
            }
            if ((this.bitField0 & 8192) != 0) {
                size += CodedOutputStream.computeMessageSize(14, getSessionState());
            }
            if ((this.bitField0 & 16384) != 0) {
                size += CodedOutputStream.computeMessageSize(15, getLockInfo());
            }
            if ((this.bitField0 & 32768) != 0) {
                size += CodedOutputStream.computeMessageSize(16, getTiming());
            }
            if ((this.bitField0 & 65536) != 0) {
                size += CodedOutputStream.computeMessageSize(17, getCounters());
            }
            if ((this.bitField0 & 2) != 0) {
                // Field 18's tag is 144, which needs two varint bytes, so a timestamp of 5 costs 3
                // bytes. A negative int64 is encoded in ten bytes, so it costs 12.
                size += CodedOutputStream.computeInt64Size(18, this.timestamp);
            }
            if ((this.bitField0 & 131072) != 0) {
                size += CodedOutputStream.computeMessageSize(19, getSourceInfo());
            }
            // Unknown fields are added last, the same order writeTo uses, and the total is cached
            // before it is returned.
            size2 = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = size2;
        }
        return size2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference: equal without comparing any field.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceStatsSnapshot)) {
            // Objects of any other type are handed to the superclass comparison instead of simply
            // returning false.
            return super.equals(obj);
        }
        boolean result;
        DeviceStatsSnapshot other = (DeviceStatsSnapshot) obj;
        // Presence must match before values are compared, and values are compared only when
        // present. Two messages that both lack a field are therefore equal on it, whatever their
        // backing fields hold.
        if (hasTypeValue() != other.hasTypeValue()) {
            return false;
        }
        // The kind is compared as a plain int, since only accepted enum numbers are ever stored.
        if (hasTypeValue() && this.typeValue != other.typeValue) {
            return false;
        }
        // The timestamp is checked right after the kind, before any nested message, mirroring the
        // order used in hashCode.
        if (hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if (hasTimestamp() && this.timestamp != other.timestamp) {
            return false;
        }
        if (hasAppInfo() != other.hasAppInfo()) {
            return false;
        }
        // Nested messages are compared with their own equals through the non-null getters.
        if (hasAppInfo() && !getAppInfo().equals(other.getAppInfo())) {
            return false;
        }
        if (hasDeviceInfo() != other.hasDeviceInfo()) {
            return false;
        }
        if (hasDeviceInfo() && !getDeviceInfo().equals(other.getDeviceInfo())) {
            return false;
        }
        if (hasBatteryInfo() != other.hasBatteryInfo()) {
            return false;
        }
        if (hasBatteryInfo() && !getBatteryInfo().equals(other.getBatteryInfo())) {
            return false;
        }
        if (hasCpuStats() != other.hasCpuStats()) {
            return false;
        }
        if (hasCpuStats() && !getCpuStats().equals(other.getCpuStats())) {
            return false;
        }
        if (hasProcessInfo() != other.hasProcessInfo()) {
            return false;
        }
        if (hasProcessInfo() && !getProcessInfo().equals(other.getProcessInfo())) {
            return false;
        }
        if (hasStatsSummary() != other.hasStatsSummary()) {
            return false;
        }
        if (hasStatsSummary() && !getStatsSummary().equals(other.getStatsSummary())) {
            return false;
        }
        if (hasThreadInfo() != other.hasThreadInfo()) {
            return false;
        }
        if (hasThreadInfo() && !getThreadInfo().equals(other.getThreadInfo())) {
            return false;
        }
        if (hasSystemStats() != other.hasSystemStats()) {
            return false;
        }
        if (hasSystemStats() && !getSystemStats().equals(other.getSystemStats())) {
            return false;
        }
        if (hasDiskStats() != other.hasDiskStats()) {
            return false;
        }
        if (hasDiskStats() && !getDiskStats().equals(other.getDiskStats())) {
            return false;
        }
        if (hasNetworkStats() != other.hasNetworkStats()) {
            return false;
        }
        if (hasNetworkStats() && !getNetworkStats().equals(other.getNetworkStats())) {
            return false;
        }
        if (hasMemoryStats() != other.hasMemoryStats()) {
            return false;
        }
        if (hasMemoryStats() && !getMemoryStats().equals(other.getMemoryStats())) {
            return false;
        }
        if (hasSessionState() != other.hasSessionState()) {
            return false;
        }
        if (hasSessionState() && !getSessionState().equals(other.getSessionState())) {
            return false;
        }
        if (hasLockInfo() != other.hasLockInfo()) {
            return false;
        }
        if (hasLockInfo() && !getLockInfo().equals(other.getLockInfo())) {
            return false;
        }
        if (hasTiming() != other.hasTiming()) {
            return false;
        }
        if (hasTiming() && !getTiming().equals(other.getTiming())) {
            return false;
        }
        if (hasCounters() != other.hasCounters()) {
            return false;
        }
        if (hasCounters() && !getCounters().equals(other.getCounters())) {
            return false;
        }
        if (hasSourceInfo() != other.hasSourceInfo()) {
            return false;
        }
        if (hasSourceInfo() && !getSourceInfo().equals(other.getSourceInfo())) {
            return false;
        }
        // Unknown fields must also match, so two messages that differ only in an unrecognized tag
        // or a rejected kind number are not equal.
        if (this.unknownFields.equals(other.unknownFields)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int hash;
        // memoizedHashCode is 0 until the first computation. A hash that really comes out as 0 is
        // simply recomputed on each call, and it gives the same value each time.
        int hash2 = this.memoizedHashCode;
        if (hash2 != 0) {
            return hash2;
        }
        // Seeding with the descriptor's hash lets two different message types with the same field
        // values start from different values.
        hash2 = DeviceStatsSnapshotDescriptors.descriptor.hashCode() + 779;
        if (hasTypeValue()) {
            // Each present field passes the running hash, its field number and the constants 37
            // and 53 to HashMath.mix, then adds its own value hash. An absent field adds nothing,
            // which keeps hashing consistent with equals, where absent fields are ignored.
            hash = HashMath.mix(hash2, 37, 1, 53) + this.typeValue;
        } else {
            hash = hash2;
        }
        if (hasTimestamp()) {
            // Internal.hashLong folds the 64-bit timestamp into an int; it uses field number 18
            // even though it runs second in this sequence.
            hash = HashMath.mix(hash, 37, 18, 53) + Internal.hashLong(this.timestamp);
        }
        if (hasAppInfo()) {
            hash = HashMath.mix(hash, 37, 2, 53) + getAppInfo().hashCode();
        }
        if (hasDeviceInfo()) {
            hash = HashMath.mix(hash, 37, 3, 53) + getDeviceInfo().hashCode();
        }
        if (hasBatteryInfo()) {
            hash = HashMath.mix(hash, 37, 4, 53) + getBatteryInfo().hashCode();
        }
        if (hasCpuStats()) {
            hash = HashMath.mix(hash, 37, 5, 53) + getCpuStats().hashCode();
        }
        if (hasProcessInfo()) {
            hash = HashMath.mix(hash, 37, 6, 53) + getProcessInfo().hashCode();
        }
        if (hasStatsSummary()) {
            hash = HashMath.mix(hash, 37, 7, 53) + getStatsSummary().hashCode();
        }
        if (hasThreadInfo()) {
            hash = HashMath.mix(hash, 37, 8, 53) + getThreadInfo().hashCode();
        }
        if (hasSystemStats()) {
            hash = HashMath.mix(hash, 37, 9, 53) + getSystemStats().hashCode();
        }
        if (hasDiskStats()) {
            hash = HashMath.mix(hash, 37, 10, 53) + getDiskStats().hashCode();
        }
        if (hasNetworkStats()) {
            hash = HashMath.mix(hash, 37, 11, 53) + getNetworkStats().hashCode();
        }
        if (hasMemoryStats()) {
            hash = HashMath.mix(hash, 37, 13, 53) + getMemoryStats().hashCode();
        }
        if (hasSessionState()) {
            hash = HashMath.mix(hash, 37, 14, 53) + getSessionState().hashCode();
        }
        if (hasLockInfo()) {
            hash = HashMath.mix(hash, 37, 15, 53) + getLockInfo().hashCode();
        }
        if (hasTiming()) {
            hash = HashMath.mix(hash, 37, 16, 53) + getTiming().hashCode();
        }
        if (hasCounters()) {
            hash = HashMath.mix(hash, 37, 17, 53) + getCounters().hashCode();
        }
        if (hasSourceInfo()) {
            hash = HashMath.mix(hash, 37, 19, 53) + getSourceInfo().hashCode();
        }
        // Unknown fields are folded in last, with a multiplier of 29, and the result is cached for
        // later calls.
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final Message.Builder newBuilderForType() {
        // Routes through the empty instance's toBuilder, so the result is always a blank builder
        // with no fields set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final DeviceStatsSnapshotBuilder toBuilder() {
        // The shared empty instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new DeviceStatsSnapshotBuilder();
        }
        DeviceStatsSnapshotBuilder builder = new DeviceStatsSnapshotBuilder();
        // mergeFrom copies this message's present fields into the new builder; this message itself
        // is left as it is.
        builder.mergeFrom(this);
        return builder;
    }
}
