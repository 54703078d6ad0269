package app.messages;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;

/** Parser for DeviceStatsSnapshot: the message's own parsing constructor reads the fields. */
public final class DeviceStatsSnapshotParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        return new DeviceStatsSnapshot(input, registry);
    }
}
