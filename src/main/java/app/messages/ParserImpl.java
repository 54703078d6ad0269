/*
 * Holds a file-storage request: a required type number and up to sixteen optional sub-messages,
 * each marked by a bit in bitField0. The stream constructor sends tag 8 to type and each
 * length-delimited field 2 to 17 to readField, then sets the matching bit. messages() lays the
 * sub-messages out by field number. Sizing, writing, the initialized check, equality and hashing
 * all walk that array, where index n stands for field n + 2 and bit 2 << n. Unknown fields are
 * handled last.
 */
package app.messages;

import java.io.IOException;

import util.Strings;

/**
 * A file-storage request (the request envelope's network field, built by AnnouncementRequestBuilder): the
 * operation (type, field 1, an AnnouncementType number, required) and its options and filters, fields 2 to 17.
 */
public final class ParserImpl extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    /**
     * Accessor names, one per field, in field-number order with Type as field 1. Their order must
     * match the field numbers used in the rest of the class.
     */
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Type", "FilterConfig", "PagingOptions", "SortOptions", "ScopeOptions", "DisplayOptions", "TimeRange", "RecipientList", "ChannelFilter", "LocaleFilter", "StatusFilter", "CategoryFilter", "OwnerFilter", "TagFilter", "ExtraOptions", "AudienceFilter", "MetadataFilter"});
    public static final ParserImpl DEFAULT_INSTANCE = new ParserImpl();
    public static final Parser PARSER = new Parser();

    /** Bit 1 marks the type, bit 2 << (n - 2) marks field n. */
    public int bitField0;
    public int type;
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
    /** The encoded size, -1 until computed. */
    public int memoizedSize = -1;
    /**
     * The initialized check is cached here as 1 or 0; -1 means it has not run yet.
     */
    public byte memoizedIsInitialized = -1;

    public ParserImpl() {
    }

    public ParserImpl(H3.p1_2 builder) {
        super(builder);
    }

    /** Reads a request from the stream. */
    public ParserImpl(H3.m_2 in, H3.l1_2 reg) {
        parseFields(in, tag -> {
            // The field number is the tag shifted right by three, and the low three bits are the
            // wire type. For example, tag 90 is field 11 with wire type 2, so it reads
            // statusFilter and sets bit 2 << 9, which is 1024.
            int field = tag >>> 3;
            // Only tag 8, field 1 with wire type 0, reads the type. A type that arrives with any
            // other wire type falls through to return false.
            if (tag == 8) {
                type = in.j();
                bitField0 |= 1;
            } else if (field >= 2 && field <= 17 && (tag & 7) == 2) {
                readField(field, in, reg);
                // The bit is set after the read, so a sub-message whose read throws is not marked
                // present.
                bitField0 |= 2 << (field - 2);
            } else {
                // Any other tag makes the lambda return false for parseFields to act on. This
                // includes fields 2 to 17 that arrive with a wire type other than 2.
                return false;
            }
            return true;
        });
    }

    void readField(int field, H3.m_2 in, H3.l1_2 reg) throws IOException {
        // Each case assigns a freshly parsed sub-message, so a field that appears twice keeps only
        // the last one instead of merging the two. Numbers outside 2 to 17 match no case, though
        // the constructor never passes them.
        switch (field) {
            case 2: filterConfig = (Settings2) in.q(Settings2.PARSER, reg); break;
            case 3: pagingOptions = (NamedLabel) in.q(NamedLabel.PARSER, reg); break;
            case 4: sortOptions = (CountMessage) in.q(CountMessage.PARSER, reg); break;
            case 5: scopeOptions = (GetFileRequest) in.q(GetFileRequest.PARSER, reg); break;
            case 6: displayOptions = (NamedValue) in.q(NamedValue.PARSER, reg); break;
            case 7: timeRange = (TimeRange3) in.q(TimeRange3.parser, reg); break;
            case 8: recipientList = (RecipientList) in.q(RecipientList.PARSER, reg); break;
            case 9: channelFilter = (RecordInfo) in.q(RecordInfo.PARSER, reg); break;
            case 10: localeFilter = (SingleIntMessage) in.q(SingleIntMessage.parser, reg); break;
            case 11: statusFilter = (PairRecord) in.q(PairRecord.PARSER, reg); break;
            case 12: categoryFilter = (CategoryFilter) in.q(CategoryFilter.PARSER, reg); break;
            case 13: ownerFilter = (LabeledValue2) in.q(LabeledValue2.parser, reg); break;
            case 14: tagFilter = (SetAccessRequest) in.q(SetAccessRequest.PARSER, reg); break;
            case 15: extraOptions = (EmptyMessage3) in.q(EmptyMessage3.parser, reg); break;
            case 16: audienceFilter = (AudienceFilter) in.q(AudienceFilter.PARSER, reg); break;
            case 17: metadataFilter = (Record) in.q(Record.PARSER, reg); break;
        }
    }

    public final boolean hasType() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasFilterConfig() {
        return (bitField0 & 2) != 0;
    }

    /**
     * This getter and the ones below never return null: an unset sub-message reads as its type's
     * default instance. The has methods test the bit, not the field.
     */
    public final Settings2 getFilterConfig() {
        return filterConfig == null ? Settings2.DEFAULT_INSTANCE : filterConfig;
    }

    public final boolean hasPagingOptions() {
        return (bitField0 & 4) != 0;
    }

    public final NamedLabel getPagingOptions() {
        return pagingOptions == null ? NamedLabel.DEFAULT_INSTANCE : pagingOptions;
    }

    public final boolean hasSortOptions() {
        return (bitField0 & 8) != 0;
    }

    public final CountMessage getSortOptions() {
        return sortOptions == null ? CountMessage.DEFAULT_INSTANCE : sortOptions;
    }

    public final boolean hasScopeOptions() {
        return (bitField0 & 16) != 0;
    }

    public final GetFileRequest getScopeOptions() {
        return scopeOptions == null ? GetFileRequest.DEFAULT_INSTANCE : scopeOptions;
    }

    public final boolean hasDisplayOptions() {
        return (bitField0 & 32) != 0;
    }

    public final NamedValue getDisplayOptions() {
        return displayOptions == null ? NamedValue.DEFAULT_INSTANCE : displayOptions;
    }

    public final boolean hasTimeRange() {
        return (bitField0 & 64) != 0;
    }

    public final TimeRange3 getTimeRange() {
        return timeRange == null ? TimeRange3.defaultInstance : timeRange;
    }

    public final boolean hasRecipientList() {
        return (bitField0 & 128) != 0;
    }

    public final RecipientList getRecipientList() {
        return recipientList == null ? RecipientList.DEFAULT_INSTANCE : recipientList;
    }

    public final boolean hasChannelFilter() {
        return (bitField0 & 256) != 0;
    }

    public final RecordInfo getChannelFilter() {
        return channelFilter == null ? RecordInfo.DEFAULT_INSTANCE : channelFilter;
    }

    public final boolean hasLocaleFilter() {
        return (bitField0 & 512) != 0;
    }

    public final SingleIntMessage getLocaleFilter() {
        return localeFilter == null ? SingleIntMessage.defaultInstance : localeFilter;
    }

    public final boolean hasStatusFilter() {
        return (bitField0 & 1024) != 0;
    }

    public final PairRecord getStatusFilter() {
        return statusFilter == null ? PairRecord.DEFAULT_INSTANCE : statusFilter;
    }

    public final boolean hasCategoryFilter() {
        return (bitField0 & 2048) != 0;
    }

    public final CategoryFilter getCategoryFilter() {
        return categoryFilter == null ? CategoryFilter.DEFAULT_INSTANCE : categoryFilter;
    }

    public final boolean hasOwnerFilter() {
        return (bitField0 & 4096) != 0;
    }

    public final LabeledValue2 getOwnerFilter() {
        return ownerFilter == null ? LabeledValue2.defaultInstance : ownerFilter;
    }

    public final boolean hasTagFilter() {
        return (bitField0 & 8192) != 0;
    }

    public final SetAccessRequest getTagFilter() {
        return tagFilter == null ? SetAccessRequest.DEFAULT_INSTANCE : tagFilter;
    }

    public final boolean hasExtraOptions() {
        return (bitField0 & 16384) != 0;
    }

    public final EmptyMessage3 getExtraOptions() {
        return extraOptions == null ? EmptyMessage3.defaultInstance : extraOptions;
    }

    public final boolean hasAudienceFilter() {
        return (bitField0 & 32768) != 0;
    }

    public final AudienceFilter getAudienceFilter() {
        return audienceFilter == null ? AudienceFilter.DEFAULT_INSTANCE : audienceFilter;
    }

    public final boolean hasMetadataFilter() {
        return (bitField0 & 65536) != 0;
    }

    public final Record getMetadataFilter() {
        return metadataFilter == null ? Record.DEFAULT_INSTANCE : metadataFilter;
    }

    /** The sub-messages, fields 2 to 17 in order (null where unset). */
    public final H3.O1_2[] messages() {
        // Builds a new array on each call. Index n holds field n + 2, so the array must list the
        // fields in the same order as readField, the bits and accessorTable.
        return new H3.O1_2[] {filterConfig, pagingOptions, sortOptions, scopeOptions, displayOptions, timeRange, recipientList, channelFilter, localeFilter, statusFilter, categoryFilter, ownerFilter, tagFilter, extraOptions, audienceFilter, metadataFilter};
    }

    @Override
    public final AnnouncementRequestBuilder e() {
        AnnouncementRequestBuilder builder = new AnnouncementRequestBuilder();
        // The default instance gives an empty builder without a merge.
        if (this != DEFAULT_INSTANCE)
            builder.mergeQuery(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (memoizedSize != -1)
            return memoizedSize;
        // The type counts only when bit 1 is set. Each sub-message counts only when its bit 2 << n
        // is set, so the null entry of an unset field is never touched.
        int size = hasType() ? H3.n_2.y(1, type) : 0;
        H3.O1_2[] fields = messages();
        for (int n = 0; n < fields.length; n++)
            if ((bitField0 & (2 << n)) != 0)
                size += H3.n_2.C(n + 2, fields[n]);
        // The total includes the unknown fields and is stored in memoizedSize for later calls.
        return memoizedSize = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasType())
            output.T(1, type);
        H3.O1_2[] fields = messages();
        // Fields are written in ascending number: the type first, then the set sub-messages, then
        // the unknown fields.
        for (int n = 0; n < fields.length; n++)
            if ((bitField0 & (2 << n)) != 0)
                output.V(n + 2, fields[n]);
        l.i(output);
    }

    /** Initialized when the type is set and every sub-message that is set is initialized. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1)
            return memoizedIsInitialized == 1;
        boolean ok = hasType();
        H3.O1_2[] fields = messages();
        // The loop stops at the first failure. For example, with the type set and a statusFilter
        // missing its end, PairRecord's check fails at n = 9 and the whole request is not
        // initialized.
        for (int n = 0; ok && n < fields.length; n++)
            ok = (bitField0 & (2 << n)) == 0 || fields[n].m();
        memoizedIsInitialized = (byte) (ok ? 1 : 0);
        return ok;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ParserImpl))
            return super.equals(o);
        ParserImpl other = (ParserImpl) o;
        // Comparing the whole bit set first means both requests must have exactly the same fields
        // present. The type value is compared only when it is present.
        if (bitField0 != other.bitField0 || (hasType() && type != other.type))
            return false;
        H3.O1_2[] mine = messages();
        H3.O1_2[] theirs = other.messages();
        // Only present sub-messages are compared, each by its own equals. Unset entries are null
        // here and the bit test skips them.
        for (int n = 0; n < mine.length; n++)
            if ((bitField0 & (2 << n)) != 0 && !mine[n].equals(theirs[n]))
                return false;
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        // Starts from the descriptor's hash plus 779, then mixes in each present field's number
        // and value in field order and folds in the unknown fields. The result is cached in j, but
        // a result of 0 is worked out again on each call.
        int hash = descriptor.hashCode() + 779;
        if (hasType())
            hash = Strings.combineHash(hash, 37, 1, 53) + type;
        H3.O1_2[] fields = messages();
        for (int n = 0; n < fields.length; n++)
            if ((bitField0 & (2 << n)) != 0)
                hash = Strings.combineHash(hash, 37, n + 2, 53) + fields[n].hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(ParserImpl.class, AnnouncementRequestBuilder.class);
    }
}
