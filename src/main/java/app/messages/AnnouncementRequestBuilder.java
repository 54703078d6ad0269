/*
 * Collects the fields of a ParserImpl request, a type number plus sixteen optional submessages,
 * and builds the message from them. Values arrive through setType, through mergeQuery from an
 * existing ParserImpl, or by parsing input in mergeFromInput, which also ends in mergeQuery. l()
 * copies the present fields into a new ParserImpl without checks, while a() also requires m() to
 * pass, and m() demands the type bit plus a passing check on each checked submessage. Each change
 * is followed by a call to L(), and the presence bits decide which fields later steps read.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

/**
 * Builder for ParserImpl. presenceBits uses bit 1 for type and bits 2 through 65536 for the
 * submessage fields, in the order they are declared.
 */
public final class AnnouncementRequestBuilder extends H3.p1_2 {

    /**
     * For example 64 marks timeRange, 16384 extraOptions and 65536 metadataFilter; a field whose
     * bit is clear is skipped by m(), mergeQuery and l() even when its reference is non-null.
     */
    public int presenceBits;
    /**
     * Raw type number, stored as given; l() copies it whether or not bit 1 is set.
     */
    public int typeValue;
    /**
     * Submessage references are stored as passed in, and m() checks a null one as that type's
     * default instance.
     */
    public Settings2 filterConfig;
    public NamedLabel pagingOptions;
    public CountMessage sortOptions;
    public GetFileRequest scopeOptions;
    public NamedValue displayOptions;
    public TimeRange3 timeRange;
    public RecipientList recipientList;
    public RecordInfo channelFilter;
    public SingleIntMessage localeFilter;
    public PairRecord statusFilter;
    public CategoryFilter categoryFilter;
    public LabeledValue2 ownerFilter;
    public SetAccessRequest tagFilter;
    public EmptyMessage3 extraOptions;
    public AudienceFilter audienceFilter;
    public Record metadataFilter;

    /**
     * No parent is passed, and typeValue starts at 0 with bit 1 clear, so a() throws until a type
     * is set.
     */
    public AnnouncementRequestBuilder() {
        super(null);
        this.typeValue = 0;
        // Reading the default instance makes sure the message class is initialized.
        ParserImpl defaultInstance = ParserImpl.DEFAULT_INSTANCE;
    }

    /**
     * Builder attached to a parent; typeValue keeps Java's default 0.
     */
    public AnnouncementRequestBuilder(H3.q1_2 parent) {
        super(parent);
    }

    /**
     * Sets bit 1 before reading value.number, so a null argument throws NullPointerException with
     * bit 1 already set and typeValue unchanged.
     */
    public void setType(AnnouncementType value) {
        this.presenceBits |= 1;
        this.typeValue = value.number;
        this.L();
    }

    @Override
    public final Object clone() {
        // Returns the superclass E_4 copy, cast to this builder type.
        return (AnnouncementRequestBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (AnnouncementRequestBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ParserImpl.DEFAULT_INSTANCE;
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
    public final H3.S0_2 f() {
        return StorageProto.requestDescriptor;
    }

    @Override
    public final H3.B1_2 H() {
        // Registers ParserImpl and this builder on the shared StorageProto.requestType table on
        // every call before returning it.
        H3.B1_2 table = StorageProto.requestType;
        table.c(ParserImpl.class, AnnouncementRequestBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final boolean m() {
        if ((this.presenceBits & 1) != 0) {
            // Each present submessage must pass its own m(), a null reference being checked as the
            // default instance, and the first failure returns false; bit 16384 (extraOptions) is
            // not consulted.
            if ((this.presenceBits & 2) != 0) {
                Settings2 filter = this.filterConfig == null ? Settings2.DEFAULT_INSTANCE : this.filterConfig;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 4) != 0) {
                NamedLabel options = this.pagingOptions == null ? NamedLabel.DEFAULT_INSTANCE : this.pagingOptions;
                if (!options.m()) return false;
            }
            if ((this.presenceBits & 8) != 0) {
                CountMessage request = this.sortOptions == null ? CountMessage.DEFAULT_INSTANCE : this.sortOptions;
                if (!request.m()) return false;
            }
            if ((this.presenceBits & 16) != 0) {
                GetFileRequest request = this.scopeOptions == null ? GetFileRequest.DEFAULT_INSTANCE : this.scopeOptions;
                if (!request.m()) return false;
            }
            if ((this.presenceBits & 32) != 0) {
                NamedValue value = this.displayOptions == null ? NamedValue.defaultInstance : this.displayOptions;
                if (!value.m()) return false;
            }
            if ((this.presenceBits & 64) != 0) {
                TimeRange3 range = this.timeRange == null ? TimeRange3.defaultInstance : this.timeRange;
                if (!range.m()) return false;
            }
            if ((this.presenceBits & 128) != 0) {
                RecipientList recipients = this.recipientList == null ? RecipientList.DEFAULT_INSTANCE : this.recipientList;
                if (!recipients.m()) return false;
            }
            if ((this.presenceBits & 256) != 0) {
                RecordInfo filter = this.channelFilter == null ? RecordInfo.DEFAULT_INSTANCE : this.channelFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 512) != 0) {
                SingleIntMessage filter = this.localeFilter == null ? SingleIntMessage.defaultInstance : this.localeFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 1024) != 0) {
                PairRecord filter = this.statusFilter == null ? PairRecord.DEFAULT_INSTANCE : this.statusFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 2048) != 0) {
                CategoryFilter filter = this.categoryFilter == null ? CategoryFilter.DEFAULT_INSTANCE : this.categoryFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 4096) != 0) {
                LabeledValue2 filter = this.ownerFilter == null ? LabeledValue2.defaultInstance : this.ownerFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 8192) != 0) {
                SetAccessRequest filter = this.tagFilter == null ? SetAccessRequest.DEFAULT_INSTANCE : this.tagFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 32768) != 0) {
                AudienceFilter filter = this.audienceFilter == null ? AudienceFilter.DEFAULT_INSTANCE : this.audienceFilter;
                if (!filter.m()) return false;
            }
            if ((this.presenceBits & 65536) != 0) {
                Record filter = this.metadataFilter == null ? Record.DEFAULT_INSTANCE : this.metadataFilter;
                // The last check returns the submessage's result directly instead of falling
                // through to true.
                return filter.m();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void v(H3.c_2 input) {
        // ParserImpl takes the field-by-field merge below. Any other message goes through the
        // superclass's generic merge.
        if (input instanceof ParserImpl) {
            this.mergeQuery((ParserImpl) input);
            return;
        }
        super.v(input);
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Same dispatch as v(), but returns this so the call can be chained.
        if (other instanceof ParserImpl) {
            this.mergeQuery((ParserImpl) other);
            return this;
        }
        super.v(other);
        return this;
    }

    public final void mergeQuery(ParserImpl query) {
        // Merging the shared default instance returns before any field, I() or L() call.
        if (query == ParserImpl.DEFAULT_INSTANCE) {
            return;
        }
        if (query.hasType()) {
            // A number that AnnouncementType.forNumber cannot map is stored as GET_TREE, and
            // setType sets bit 1 in both cases.
            AnnouncementType type = AnnouncementType.forNumber(query.type);
            this.setType(type == null ? AnnouncementType.GET_TREE : type);
        }
        if (query.hasFilterConfig()) {
            Settings2 value = query.getFilterConfig();
            // Combines only when this builder already holds a real value: bit set, non-null and
            // not the default instance. Then a temporary builder merges the current value first
            // and the incoming one second, so the incoming value lands on top. Otherwise the
            // incoming reference is stored as-is and shared with query. Every submessage block
            // below follows this pattern with its own bit and types.
            if ((this.presenceBits & 2) != 0 && this.filterConfig != null && this.filterConfig != Settings2.DEFAULT_INSTANCE) {
                StatusBuilder2 builder = Settings2.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.filterConfig);
                builder.mergeFrom(value);
                this.filterConfig = builder.l();
            } else {
                this.filterConfig = value;
            }
            this.L();
            // The bit is set whether the value was combined or simply stored, so the field reads
            // as present afterwards.
            this.presenceBits |= 2;
        }
        if (query.hasPagingOptions()) {
            NamedLabel value = query.getPagingOptions();
            if ((this.presenceBits & 4) != 0 && this.pagingOptions != null && this.pagingOptions != NamedLabel.DEFAULT_INSTANCE) {
                NamedIntBuilder builder = (NamedIntBuilder) NamedLabel.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.pagingOptions);
                builder.mergeFrom(value);
                this.pagingOptions = builder.buildPartial();
            } else {
                this.pagingOptions = value;
            }
            this.L();
            this.presenceBits |= 4;
        }
        if (query.hasSortOptions()) {
            CountMessage value = query.getSortOptions();
            if ((this.presenceBits & 8) != 0 && this.sortOptions != null && this.sortOptions != CountMessage.DEFAULT_INSTANCE) {
                // Same two-step merge under different method names: current value first, incoming
                // value second.
                MessageBuilder builder = CountMessage.DEFAULT_INSTANCE.e();
                builder.mergeMessage(this.sortOptions);
                builder.mergeMessage(value);
                this.sortOptions = builder.l();
            } else {
                this.sortOptions = value;
            }
            this.L();
            this.presenceBits |= 8;
        }
        if (query.hasScopeOptions()) {
            GetFileRequest value = query.getScopeOptions();
            if ((this.presenceBits & 16) != 0 && this.scopeOptions != null && this.scopeOptions != GetFileRequest.DEFAULT_INSTANCE) {
                ItemBuilder builder = GetFileRequest.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.scopeOptions);
                builder.mergeFrom(value);
                this.scopeOptions = builder.l();
            } else {
                this.scopeOptions = value;
            }
            this.L();
            this.presenceBits |= 16;
        }
        if (query.hasDisplayOptions()) {
            NamedValue value = query.getDisplayOptions();
            if ((this.presenceBits & 32) != 0 && this.displayOptions != null && this.displayOptions != NamedValue.defaultInstance) {
                SerialBuilder builder = NamedValue.defaultInstance.e();
                builder.mergeFromMessage(this.displayOptions);
                builder.mergeFromMessage(value);
                this.displayOptions = builder.l();
            } else {
                this.displayOptions = value;
            }
            this.L();
            this.presenceBits |= 32;
        }
        if (query.hasTimeRange()) {
            TimeRange3 value = query.getTimeRange();
            if ((this.presenceBits & 64) != 0 && this.timeRange != null && this.timeRange != TimeRange3.defaultInstance) {
                CounterBuilder2 builder = TimeRange3.defaultInstance.e();
                builder.mergeFromMessage(this.timeRange);
                builder.mergeFromMessage(value);
                this.timeRange = builder.l();
            } else {
                this.timeRange = value;
            }
            this.L();
            this.presenceBits |= 64;
        }
        if (query.hasRecipientList()) {
            RecipientList value = query.getRecipientList();
            if ((this.presenceBits & 128) != 0 && this.recipientList != null && this.recipientList != RecipientList.DEFAULT_INSTANCE) {
                RecipientListBuilder builder = RecipientList.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.recipientList);
                builder.mergeFrom(value);
                this.recipientList = builder.l();
            } else {
                this.recipientList = value;
            }
            this.L();
            this.presenceBits |= 128;
        }
        if (query.hasChannelFilter()) {
            RecordInfo value = query.getChannelFilter();
            if ((this.presenceBits & 256) != 0 && this.channelFilter != null && this.channelFilter != RecordInfo.DEFAULT_INSTANCE) {
                PageInfoBuilder2 builder = (PageInfoBuilder2) RecordInfo.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.channelFilter);
                builder.mergeFrom(value);
                this.channelFilter = builder.l();
            } else {
                this.channelFilter = value;
            }
            this.L();
            this.presenceBits |= 256;
        }
        if (query.hasLocaleFilter()) {
            SingleIntMessage value = query.getLocaleFilter();
            if ((this.presenceBits & 512) != 0 && this.localeFilter != null && this.localeFilter != SingleIntMessage.defaultInstance) {
                IntValueBuilder builder = SingleIntMessage.defaultInstance.e();
                builder.mergeFromMessage(this.localeFilter);
                builder.mergeFromMessage(value);
                this.localeFilter = builder.l();
            } else {
                this.localeFilter = value;
            }
            this.L();
            this.presenceBits |= 512;
        }
        if (query.hasStatusFilter()) {
            PairRecord value = query.getStatusFilter();
            if ((this.presenceBits & 1024) != 0 && this.statusFilter != null && this.statusFilter != PairRecord.DEFAULT_INSTANCE) {
                SpanBuilder builder = PairRecord.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.statusFilter);
                builder.mergeFrom(value);
                this.statusFilter = builder.l();
            } else {
                this.statusFilter = value;
            }
            this.L();
            this.presenceBits |= 1024;
        }
        if (query.hasCategoryFilter()) {
            CategoryFilter value = query.getCategoryFilter();
            if ((this.presenceBits & 2048) != 0 && this.categoryFilter != null && this.categoryFilter != CategoryFilter.DEFAULT_INSTANCE) {
                PairBuilder2 builder = CategoryFilter.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.categoryFilter);
                builder.mergeFrom(value);
                this.categoryFilter = builder.buildPartial();
            } else {
                this.categoryFilter = value;
            }
            this.L();
            this.presenceBits |= 2048;
        }
        if (query.hasOwnerFilter()) {
            LabeledValue2 value = query.getOwnerFilter();
            if ((this.presenceBits & 4096) != 0 && this.ownerFilter != null && this.ownerFilter != LabeledValue2.defaultInstance) {
                IntStringMessageBuilder builder = LabeledValue2.defaultInstance.e();
                builder.mergeFromMessage(this.ownerFilter);
                builder.mergeFromMessage(value);
                this.ownerFilter = builder.l();
            } else {
                this.ownerFilter = value;
            }
            this.L();
            this.presenceBits |= 4096;
        }
        if (query.hasTagFilter()) {
            SetAccessRequest value = query.getTagFilter();
            if ((this.presenceBits & 8192) != 0 && this.tagFilter != null && this.tagFilter != SetAccessRequest.DEFAULT_INSTANCE) {
                SettingsBuilder6 builder = (SettingsBuilder6) SetAccessRequest.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.tagFilter);
                builder.mergeFrom(value);
                this.tagFilter = builder.buildPartial();
            } else {
                this.tagFilter = value;
            }
            this.L();
            this.presenceBits |= 8192;
        }
        if (query.hasExtraOptions()) {
            EmptyMessage3 value = query.getExtraOptions();
            // extraOptions follows the same merge rule even though m() never checks it.
            if ((this.presenceBits & 16384) != 0 && this.extraOptions != null && this.extraOptions != EmptyMessage3.defaultInstance) {
                RecordBuilder3 builder = EmptyMessage3.defaultInstance.e();
                builder.mergeFrom(this.extraOptions);
                builder.mergeFrom(value);
                this.extraOptions = builder.l();
            } else {
                this.extraOptions = value;
            }
            this.L();
            this.presenceBits |= 16384;
        }
        if (query.hasAudienceFilter()) {
            AudienceFilter value = query.getAudienceFilter();
            if ((this.presenceBits & 32768) != 0 && this.audienceFilter != null && this.audienceFilter != AudienceFilter.DEFAULT_INSTANCE) {
                StoredItemRequestBuilder builder = AudienceFilter.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.audienceFilter);
                builder.mergeFrom(value);
                this.audienceFilter = builder.l();
            } else {
                this.audienceFilter = value;
            }
            this.L();
            this.presenceBits |= 32768;
        }
        if (query.hasMetadataFilter()) {
            Record value = query.getMetadataFilter();
            if ((this.presenceBits & 65536) != 0 && this.metadataFilter != null && this.metadataFilter != Record.DEFAULT_INSTANCE) {
                SettingsBuilder builder = Record.DEFAULT_INSTANCE.e();
                builder.mergeFrom(this.metadataFilter);
                builder.mergeFrom(value);
                this.metadataFilter = builder.buildPartial();
            } else {
                this.metadataFilter = value;
            }
            this.L();
            this.presenceBits |= 65536;
        }
        // After the fields, query's l value is passed to I() and L() is called once more; this
        // runs for every non-default query, even one with no present fields.
        this.I(query.l);
        this.L();
    }

    /**
     * Parses a ParserImpl and merges it into this builder. When a protobuf parse error occurs, the
     * partial message carried by the exception is still merged in the finally block before the
     * exception propagates. The builder can therefore hold partly parsed data after a throw. Any
     * other failure leaves parsedMessage null, so nothing is merged.
     */
    public final void mergeFromInput(H3.m_2 input, H3.l1_2 extensionRegistry) {
        // Stays null unless construction succeeds or a parse exception supplies a message, which
        // decides whether the finally block merges anything.
        ParserImpl parsedMessage = null;
        try {
            parsedMessage = new ParserImpl(input, extensionRegistry);
        } catch (Throwable e) {
            // For a parse error, the exception's j value is cast to ParserImpl and merged by the
            // finally block before the throw completes; what is thrown is the value f() returns,
            // not e itself.
            if (e instanceof InvalidProtocolBufferException) {
                // Keep whatever was parsed before the failure.
                parsedMessage = (ParserImpl) ((InvalidProtocolBufferException) e).j;
                throw sneakyThrow(((InvalidProtocolBufferException) e).f());
            }
            // Any other Throwable, checked or not, propagates unchanged without being wrapped, and
            // nothing is merged.
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                this.mergeQuery(parsedMessage);
            }
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromInput(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromInput(input, extensionRegistry);
        return this;
    }

    /**
     * Unlike l(), this throws when the built ParserImpl is not initialized; without a type it always
     * throws.
     */
    @Override
    public final ParserImpl a() {
        // The build runs first, so l() has already called K() by the time a failed check throws.
        ParserImpl result = this.l();
        if (!result.m()) {
            // The exception is whatever H3.a_2.z produces for the rejected message.
            throw H3.a_2.z(result);
        }
        return result;
    }

    /**
     * Builds a ParserImpl that shares the builder's submessage references. Only fields with their bit
     * set are copied, and each copy sets the matching bit in the result. type is copied even when
     * bit 1 is clear; in that case it reads as not present.
     */
    @Override
    public final ParserImpl l() {
        ParserImpl result = new ParserImpl(this);
        // -1 marks the result's size as not yet computed, so its c() will calculate it.
        result.memoizedSize = -1;
        int fromBits = this.presenceBits;
        // bits is rebuilt from scratch rather than copied, so only the seventeen listed bits can
        // reach bitField0; for example presenceBits 1 | 4 | 65536 gives bitField0 65541 with type,
        // pagingOptions and metadataFilter assigned.
        int bits = 0;
        if ((fromBits & 1) != 0) {
            bits = 1;
        }
        result.type = this.typeValue;
        if ((fromBits & 2) != 0) {
            result.filterConfig = this.filterConfig;
            bits |= 2;
        }
        if ((fromBits & 4) != 0) {
            result.pagingOptions = this.pagingOptions;
            bits |= 4;
        }
        if ((fromBits & 8) != 0) {
            result.sortOptions = this.sortOptions;
            bits |= 8;
        }
        if ((fromBits & 16) != 0) {
            result.scopeOptions = this.scopeOptions;
            bits |= 16;
        }
        if ((fromBits & 32) != 0) {
            result.displayOptions = this.displayOptions;
            bits |= 32;
        }
        if ((fromBits & 64) != 0) {
            result.timeRange = this.timeRange;
            bits |= 64;
        }
        if ((fromBits & 128) != 0) {
            result.recipientList = this.recipientList;
            bits |= 128;
        }
        if ((fromBits & 256) != 0) {
            result.channelFilter = this.channelFilter;
            bits |= 256;
        }
        if ((fromBits & 512) != 0) {
            result.localeFilter = this.localeFilter;
            bits |= 512;
        }
        if ((fromBits & 1024) != 0) {
            result.statusFilter = this.statusFilter;
            bits |= 1024;
        }
        if ((fromBits & 2048) != 0) {
            result.categoryFilter = this.categoryFilter;
            bits |= 2048;
        }
        if ((fromBits & 4096) != 0) {
            result.ownerFilter = this.ownerFilter;
            bits |= 4096;
        }
        if ((fromBits & 8192) != 0) {
            result.tagFilter = this.tagFilter;
            bits |= 8192;
        }
        if ((fromBits & 16384) != 0) {
            result.extraOptions = this.extraOptions;
            bits |= 16384;
        }
        if ((fromBits & 32768) != 0) {
            result.audienceFilter = this.audienceFilter;
            bits |= 32768;
        }
        if ((fromBits & 65536) != 0) {
            result.metadataFilter = this.metadataFilter;
            bits |= 65536;
        }
        // Presence is written once, after all field assignments.
        result.bitField0 = bits;
        // K() runs after the result is complete and before it is returned.
        this.K();
        return result;
    }

    @Override
    public final H3.a_2 x(H3.l2 fields) {
        this.I(fields);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original Throwable is thrown as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(e), although the
        // method never returns.
        throw (T) thrown;
    }
}
