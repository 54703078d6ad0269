/*
 * Collects the fields of a RequestInfo message and builds it. mergeFromEvent, reached from u, v
 * and mergeFromStream, records each copied field in bits, and l() transfers the values and the
 * mask into a new RequestInfo. The builder's field names differ from the message's: intValue
 * becomes count, text becomes label_, label becomes secondary_, timestamp becomes id and duration
 * becomes size. m() requires only the count.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.Serializable;

public final class EventBuilder extends H3.p1_2 {

    /**
     * text and label hold whatever object mergeFromEvent copies from the message, so they need not
     * be Strings; the no-argument constructor starts both as empty strings.
     */
    public Serializable text;
    public Serializable label;

    public int intValue;
    public long timestamp;
    public long duration;

    /**
     * Presence mask: 0x1 intValue, 0x2 text, 0x4 label, 0x8 timestamp, 0x10 duration.
     */
    public int bits;

    @Override
    public final H3.c_2 d() {
        return RequestInfo.DEFAULT_INSTANCE;
    }

    /**
     * Parses one RequestInfo and merges it in finally. Fields read before a parse error are
     * therefore kept even though the error is rethrown.
     */
    public final void mergeFromStream(final H3.m_2 codedInputStream, final H3.l1_2 extensionRegistryLite) throws IOException {
        RequestInfo event = null;
        try {
            try {
                event = (RequestInfo) RequestInfo.PARSER.a(codedInputStream, extensionRegistryLite);
            } catch (final InvalidProtocolBufferException ex) {
                // Keep whatever was parsed before the failure
                event = (RequestInfo) ex.j;
                throw ex.f();
            }
        } finally {
            if (event != null) {
                mergeFromEvent(event);
            }
        }
    }

    /**
     * Starts both text fields as empty strings, which l() copies even when their bits are clear.
     */
    public EventBuilder() {
        super(null);
        this.text = "";
        this.label = "";
        final RequestInfo defaultInstance = RequestInfo.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        return (EventBuilder) super.E_4();
    }

    @Override
    public final H3.a_2 u(final H3.c_2 messageLite) {
        if (messageLite instanceof RequestInfo) {
            mergeFromEvent((RequestInfo) messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    /**
     * Builds without checking m(). Numeric fields are copied only when their bit is set, but text
     * and label are always copied and their bits only decide the mask. Example: bits 0x9 copies
     * intValue to count and timestamp to id, writes the current text and label, and sets
     * bitField0_ to 0x9.
     */
    @Override
    public final RequestInfo l() {
        final RequestInfo event = new RequestInfo(this);
        event.memoizedIsInitialized = -1;
        int bits = this.bits;
        int n = 0;
        if ((bits & 0x1) != 0x0) {
            event.count = this.intValue;
            n = 1;
        }
        if ((bits & 0x2) != 0x0) {
            n |= 0x2;
        }
        event.label_ = this.text;
        bits = n;
        if ((this.bits & 0x4) != 0x0) {
            bits = (n | 0x4);
        }
        event.secondary_ = this.label;
        n = bits;
        if ((this.bits & 0x8) != 0x0) {
            event.id = this.timestamp;
            n = (bits | 0x8);
        }
        bits = n;
        if ((this.bits & 0x10) != 0x0) {
            event.size = this.duration;
            bits = (n | 0x10);
        }
        event.bitField0_ = bits;
        this.K();
        return event;
    }

    @Override
    public final H3.a_2 x(final H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    /**
     * Copies each field the source reports as present, setting its bit first, and leaves the rest
     * alone; the shared default instance is skipped by identity. The label_ and secondary_ objects
     * are taken as they are, without decoding.
     */
    public final void mergeFromEvent(final RequestInfo event) {
        if (event == RequestInfo.DEFAULT_INSTANCE) {
            return;
        }
        if (event.hasCount()) {
            final int count = event.count;
            this.bits |= 0x1;
            this.intValue = count;
            this.L();
        }
        if (event.hasLabel()) {
            this.bits |= 0x2;
            this.text = event.label_;
            this.L();
        }
        if (event.hasSecondary()) {
            this.bits |= 0x4;
            this.label = event.secondary_;
            this.L();
        }
        if (event.hasId()) {
            long timestamp = event.id;
            this.bits |= 0x8;
            this.timestamp = timestamp;
            this.L();
        }
        if (event.hasSize()) {
            long size = event.size;
            this.bits |= 0x10;
            this.duration = size;
            this.L();
        }
        this.I(event.l);
        this.L();
    }

    /**
     * Complete once intValue, the message's count, has been set; no other field is required.
     */
    @Override
    public final boolean m() {
        return (this.bits & 0x1) != 0x0;
    }

    /**
     * Builds via l() and throws H3.a_2.z's result when the RequestInfo's own m() fails; o() does
     * the same under another return type.
     */
    @Override
    public final H3.O1_2 a() {
        final RequestInfo partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    @Override
    public final H3.c_2 o() {
        final RequestInfo partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    /**
     * Unchecked build.
     */
    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (EventBuilder) super.E_4();
    }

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

    @Override
    public final void v(final H3.c_2 messageLite) {
        if (messageLite instanceof RequestInfo) {
            mergeFromEvent((RequestInfo) messageLite);
            return;
        }
        super.v(messageLite);
    }

    @Override
    public final H3.S0_2 f() {
        return TitledBodyProto.requestInfoDescriptor;
    }

    @Override
    public final H3.B1_2 H() {
        final H3.B1_2 table = TitledBodyProto.fieldAccessorTable;
        table.c(RequestInfo.class, EventBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 A(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.M_4(fieldDescriptor, o);
        return this;
    }

    /**
     * Replaces m outright, whereas x passes its set to I.
     */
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
     * This parent-linked constructor does not assign text and label, so here they start as null
     * rather than as empty strings.
     */
    public EventBuilder(final H3.q1_2 builderParent) {
        super(builderParent);
    }
}
