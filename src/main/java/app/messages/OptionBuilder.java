/*
 * Accumulates field values and builds Record2 messages from them. Each of the twenty fields has a
 * presence bit in bitField0_, and l() copies the present fields into a new Record2 while remapping
 * the builder's bits to the message's own bit layout. mergeMessage copies the fields another
 * Record2 has set and appends its tags and labels lists. parseAndMerge parses from a stream and
 * merges whatever was read, even when the parse fails partway. a() and o() build the message like
 * l() but throw unless major, minor and patch are all present.
 */
package app.messages;

import H3.B1_2;
import H3.K1_2;
import H3.L1_2;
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

import java.io.IOException;
import java.io.Serializable;

public final class OptionBuilder extends p1_2 {

    /**
     * Bits 1 to 64 mark major, minor, patch, build, startTime, endTime and duration, and bits 512
     * to 524288 mark createdAt through comment. Bits 128 and 256 mean that tags_ or labels_ is
     * this builder's own mutable copy.
     */
    public int bitField0_;
    public int major_;
    public int minor_;
    public int patch_;
    public long startTime_;
    public long endTime_;
    public long duration_;
    /**
     * Starts as the shared K1_2.m list and is copied into a new K1_2 before the first append,
     * which happens only when bit 128 is clear.
     */
    public L1_2 tags_;
    public L1_2 labels_;
    public long createdAt_;
    public long updatedAt_;
    public int priority_;
    /**
     * Holds whatever the merged message stored for title; it is passed to Record2 unchanged.
     */
    public Serializable title_;
    public Serializable label_;
    public int build_;
    public int pageNumber_;
    public int limit_;
    public boolean enabled_;
    public long size_;
    public long total_;
    public Serializable comment_;

    @Override
    public final S0_2 f() {
        return RecordProtos.record2Descriptor;
    }

    @Override
    public final B1_2 H() {
        B1_2 tbl = RecordProtos.record2FieldAccessorTable;
        tbl.c(Record2.class, OptionBuilder.class);
        return tbl;
    }
    public OptionBuilder() {
        super(null);
        this.tags_ = K1_2.m;
        this.labels_ = K1_2.m;
        this.title_ = "";
        this.label_ = "";
        this.comment_ = "";
        Record2 record2 = Record2.DEFAULT_INSTANCE;
    }

    public OptionBuilder(q1_2 parent) {
        super(parent);
    }
    @Override
    public final boolean m() {
        int i = this.bitField0_;
        // Only major, minor and patch (bits 1, 2 and 4) are required; the other seventeen fields
        // may be absent.
        return (i & 1) != 0 && (i & 2) != 0 && (i & 4) != 0;
    }

    @Override
    public final O1_2 a() {
        Record2 result = l();
        if (result.m()) {
            return result;
        }
        // An incomplete message is not returned; the exception that a_2.z builds from it is thrown
        // instead.
        throw a_2.z(result);
    }

    @Override
    public final Object clone() {
        return (OptionBuilder) super.E_4();
    }

    @Override
    public final Record2 l() {
        Record2 result = new Record2(this);
        // Resets the new message's cached initialization state so that Record2 checks its own
        // fields.
        result.memoizedInitialized = -1;
        int from_bits = this.bitField0_;
        int to_bits = 0;
        // Bits 1 to 64 map to the same bits in the message. From createdAt onward, each builder
        // bit is shifted down two places because the list bits 128 and 256 have no message bit.
        // For example, createdAt's 512 becomes 128, and comment's 524288 becomes 131072.
        if ((from_bits & 1) != 0) {
            result.major = this.major_;
            to_bits = 1;
        }
        if ((from_bits & 2) != 0) {
            result.minor = this.minor_;
            to_bits |= 2;
        }
        if ((from_bits & 4) != 0) {
            result.patch = this.patch_;
            to_bits |= 4;
        }
        if ((from_bits & 8) != 0) {
            result.build = this.build_;
            to_bits |= 8;
        }
        if ((from_bits & 16) != 0) {
            result.startTime = this.startTime_;
            to_bits |= 16;
        }
        if ((from_bits & 32) != 0) {
            result.endTime = this.endTime_;
            to_bits |= 32;
        }
        if ((from_bits & 64) != 0) {
            result.duration = this.duration_;
            to_bits |= 64;
        }
        if ((from_bits & 128) != 0) {
            // Clearing bit 128 hands this list to the result and makes any later mergeMessage wrap
            // tags_ in a new K1_2 before appending, so the built message's list is never appended
            // to afterward.
            this.tags_ = this.tags_.d();
            this.bitField0_ &= -129;
        }
        result.tags = this.tags_;
        // Reads the current bitField0_ rather than from_bits; the tags step cleared only bit 128,
        // so bit 256 still has its original value.
        if ((this.bitField0_ & 256) != 0) {
            this.labels_ = this.labels_.d();
            this.bitField0_ &= -257;
        }
        result.labels = this.labels_;
        if ((from_bits & 512) != 0) {
            result.createdAt = this.createdAt_;
            to_bits |= 128;
        }
        if ((from_bits & 1024) != 0) {
            result.updatedAt = this.updatedAt_;
            to_bits |= 256;
        }
        if ((from_bits & 2048) != 0) {
            result.priority = this.priority_;
            to_bits |= 512;
        }
        // title is copied whether it is present or not; only the presence bit depends on 4096.
        // label and comment work the same way below.
        if ((from_bits & 4096) != 0) {
            to_bits |= 1024;
        }
        result.title = this.title_;
        if ((from_bits & 8192) != 0) {
            to_bits |= 2048;
        }
        result.label = this.label_;
        if ((from_bits & 16384) != 0) {
            result.pageNumber = this.pageNumber_;
            to_bits |= 4096;
        }
        if ((from_bits & 32768) != 0) {
            result.limit = this.limit_;
            to_bits |= 8192;
        }
        if ((from_bits & 65536) != 0) {
            result.enabled = this.enabled_;
            to_bits |= 16384;
        }
        if ((from_bits & 131072) != 0) {
            result.size = this.size_;
            to_bits |= 32768;
        }
        if ((from_bits & 262144) != 0) {
            result.total = this.total_;
            to_bits |= 65536;
        }
        if ((from_bits & 524288) != 0) {
            to_bits |= 131072;
        }
        result.comment = this.comment_;
        result.bitField = to_bits;
        K();
        return result;
    }

    public final void mergeMessage(Record2 message) {
        // Merging the default instance changes nothing, so it returns before any field or
        // unknown-field work.
        if (message == Record2.DEFAULT_INSTANCE) {
            return;
        }
        // Each scalar field is overwritten only when the incoming message has it, so fields the
        // message lacks keep the builder's values.
        if (message.hasMajor()) {
            int major = message.major;
            this.bitField0_ |= 1;
            this.major_ = major;
            L();
        }
        if (message.hasMinor()) {
            int minor = message.minor;
            this.bitField0_ |= 2;
            this.minor_ = minor;
            L();
        }
        if (message.hasPatch()) {
            int patch = message.patch;
            this.bitField0_ |= 4;
            this.patch_ = patch;
            L();
        }
        if (message.hasBuild()) {
            int build = message.build;
            this.bitField0_ |= 8;
            this.build_ = build;
            L();
        }
        if (message.hasStartTime()) {
            long startTime = message.startTime;
            this.bitField0_ |= 16;
            this.startTime_ = startTime;
            L();
        }
        if (message.hasEndTime()) {
            long endTime = message.endTime;
            this.bitField0_ |= 32;
            this.endTime_ = endTime;
            L();
        }
        if (message.hasDuration()) {
            long duration = message.duration;
            this.bitField0_ |= 64;
            this.duration_ = duration;
            L();
        }
        if (!message.tags.isEmpty()) {
            // An empty builder list adopts the message's list directly and clears its bit, so a
            // later merge copies it before adding to it. Otherwise the list is appended to.
            // Example: builder tags [a] with bit 128 clear and message tags [b] gives a new K1_2
            // [a], bit 128 set, then [a, b].
            if (this.tags_.isEmpty()) {
                this.tags_ = message.tags;
                this.bitField0_ &= -129;
            } else {
                if ((this.bitField0_ & 128) == 0) {
                    this.tags_ = new K1_2(this.tags_);
                    this.bitField0_ |= 128;
                }
                this.tags_.addAll(message.tags);
            }
            L();
        }
        if (!message.labels.isEmpty()) {
            if (this.labels_.isEmpty()) {
                this.labels_ = message.labels;
                this.bitField0_ &= -257;
            } else {
                if ((this.bitField0_ & 256) == 0) {
                    this.labels_ = new K1_2(this.labels_);
                    this.bitField0_ |= 256;
                }
                this.labels_.addAll(message.labels);
            }
            L();
        }
        if (message.hasCreatedAt()) {
            long createdAt = message.createdAt;
            this.bitField0_ |= 512;
            this.createdAt_ = createdAt;
            L();
        }
        if (message.hasUpdatedAt()) {
            long updatedAt = message.updatedAt;
            this.bitField0_ |= 1024;
            this.updatedAt_ = updatedAt;
            L();
        }
        if (message.hasPriority()) {
            int priority = message.priority;
            this.bitField0_ |= 2048;
            this.priority_ = priority;
            L();
        }
        // title is taken as the message stores it, with no conversion between String and bytes.
        if (message.hasTitle()) {
            this.bitField0_ |= 4096;
            this.title_ = message.title;
            L();
        }
        if (message.hasLabel()) {
            this.bitField0_ |= 8192;
            this.label_ = message.label;
            L();
        }
        if (message.hasPageNumber()) {
            int pageNumber = message.pageNumber;
            this.bitField0_ |= 16384;
            this.pageNumber_ = pageNumber;
            L();
        }
        if (message.hasLimit()) {
            int limit = message.limit;
            this.bitField0_ |= 32768;
            this.limit_ = limit;
            L();
        }
        if (message.hasEnabled()) {
            boolean enabled = message.enabled;
            this.bitField0_ |= 65536;
            this.enabled_ = enabled;
            L();
        }
        if (message.hasSize()) {
            long size = message.size;
            this.bitField0_ |= 131072;
            this.size_ = size;
            L();
        }
        if (message.hasTotal()) {
            long total = message.total;
            this.bitField0_ |= 262144;
            this.total_ = total;
            L();
        }
        if (message.hasComment()) {
            this.bitField0_ |= 524288;
            this.comment_ = message.comment;
            L();
        }
        // The message's unknown fields are merged into the builder's own rather than replacing
        // them.
        I(message.l);
        L();
    }

    @Override
    public final a_2 C(l2 unknownFields) {
        // C replaces the unknown fields outright, whereas x below merges them in through I.
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final p1_2 E_4() {
        return (OptionBuilder) super.E_4();
    }

    @Override
    public final p1_2 D_4(Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final p1_2 M_4(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final c_2 p() {
        return l();
    }

    @Override
    public final c_2 o() {
        Record2 result = l();
        if (result.m()) {
            return result;
        }
        throw a_2.z(result);
    }

    @Override
    public final c_2 d() {
        return Record2.DEFAULT_INSTANCE;
    }

    @Override
    public final N1_2 b(m_2 input, l1_2 extensionRegistry) throws IOException {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final a_2 t_4(m_2 input, l1_2 extensionRegistry) throws IOException {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    public final void parseAndMerge(m_2 input, l1_2 extensionRegistry) throws IOException {
        Record2 parsedMessage = null;

        try {
            // On a parse error, the partly parsed message carried in e.j is merged by the finally
            // block before e.f() is thrown. Any other failure leaves parsedMessage null, so
            // nothing is merged.
            parsedMessage = (Record2) Record2.parser.a(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Record2) e.j;
            throw e.f();
        } finally {
            if (parsedMessage != null) {
                mergeMessage(parsedMessage);
            }
        }
    }

    @Override
    public final a_2 x(l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final a_2 n(Z0_2 field, Object value) {
        // n and A are the same as D_4 and M_4, but they return the builder typed as a_2.
        super.D_4(field, value);
        return this;
    }

    @Override
    public final a_2 A(Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final void v(c_2 other) {
        // Another Record2 is merged field by field; any other message type is handed to the
        // superclass merge.
        if (other instanceof Record2) {
            mergeMessage((Record2) other);
        } else {
            super.v(other);
        }
    }

    @Override
    public final a_2 u(c_2 other) {
        if (other instanceof Record2) {
            mergeMessage((Record2) other);
            return this;
        }
        super.v(other);
        return this;
    }
}
