/*
 * Envelope2 is a message with three optional fields: a Payload header, a RequestInfo body and an
 * int version. Bits 1, 2 and 4 of bitField0 record which of them are present. Copies go through
 * ConfigBuilder, which e() fills with mergeFrom(this). c(), equals, hashCode and i() visit only
 * the present fields, in field order 1 to 3, and then hand off to l. c(), hashCode and m() cache
 * their results in fields that nothing in this class clears.
 */
package app.messages;

import H3.B1_2;
import H3.C1_2;
import H3.a_2;
import H3.c_2;
import H3.l2;
import H3.n_2;
import H3.p1_2;
import java.io.IOException;

public final class Envelope2 extends C1_2 {
    public static final Envelope2 DEFAULT_INSTANCE = new Envelope2();
    public static final Envelope2Parser PARSER = new Envelope2Parser();
    /**
     * Bit 1 marks header, 2 marks body and 4 marks version. The has-methods, c(), equals, hashCode
     * and i() all test these bits, so a field assigned without its bit is skipped by every one of
     * them.
     */
    public int bitField0;
    public Payload header;
    public RequestInfo body;
    public int version;
    /**
     * Holds one of three states: -1 means not yet checked, 0 means checked and failing, and 1
     * means checked and passing.
     */
    public byte memoizedIsInitialized;

    public Envelope2() {
        this.memoizedIsInitialized = -1;
    }

    @Override
    public final ConfigBuilder e() {
        // The default instance gets a fresh empty builder with no merge, since all of its fields
        // are unset by construction.
        if (this == DEFAULT_INSTANCE) {
            return new ConfigBuilder();
        }
        final ConfigBuilder builder = new ConfigBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final c_2 d() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 1) != 0;
    }

    public final Payload getHeader() {
        Payload payload = this.header;
        // Falls back to Payload.DEFAULT_INSTANCE, so callers never get null, even when hasHeader()
        // is false.
        return payload == null ? Payload.DEFAULT_INSTANCE : payload;
    }

    public final boolean hasBody() {
        return (this.bitField0 & 2) != 0;
    }

    public final RequestInfo getBody() {
        RequestInfo requestInfo = this.body;
        return requestInfo == null ? RequestInfo.DEFAULT_INSTANCE : requestInfo;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 4) != 0;
    }

    @Override
    public final int c() {
        // A k of -1 means the total has not been computed; any other value is returned without
        // recomputing.
        int i = this.k;
        if (i != -1) {
            return i;
        }
        if ((this.bitField0 & 1) != 0) {
            i = 0 + n_2.C(1, getHeader());
        } else {
            i = 0;
        }
        if ((this.bitField0 & 2) != 0) {
            i += n_2.C(2, getBody());
        }
        if ((this.bitField0 & 4) != 0) {
            i += n_2.z(3, this.version);
        }
        // The total is the sum over present fields plus l.c(). For example, with only version set
        // it is n_2.z(3, version) + l.c().
        this.k = l.c() + i;
        return this.k;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Envelope2)) {
            return super.equals(o);
        }
        final Envelope2 envelope2 = (Envelope2) o;
        if (hasHeader() != envelope2.hasHeader()) {
            return false;
        }
        if (hasHeader() && !this.getHeader().equals(envelope2.getHeader())) {
            return false;
        }
        if (this.hasBody() != envelope2.hasBody()) {
            return false;
        }
        if (this.hasBody() && !this.getBody().equals(envelope2.getBody())) {
            return false;
        }
        if (this.hasVersion() != envelope2.hasVersion()) {
            return false;
        }
        if (this.hasVersion() && this.version != envelope2.version) {
            return false;
        }
        // Once all three fields match, the result depends only on l.
        if (this.l.equals(envelope2.l)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A j of 0 counts as not yet computed, so a message whose hash works out to exactly 0
        // recomputes it on every call.
        final int j = this.j;
        if (j != 0) {
            return j;
        }
        int n = EnvelopeDescriptors.getAssociationsDescriptor.hashCode() + 779;
        if (hasHeader()) {
            // Each present field mixes in its field number and then its value. For example, with
            // only version 7 set and descriptor hash D, n becomes ((D + 779) * 37 + 3) * 53 + 7
            // before the final n * 29 + l.hashCode().
            n = (n * 37 + 1) * 53 + this.getHeader().hashCode();
        }
        if (this.hasBody()) {
            n = (n * 37 + 2) * 53 + this.getBody().hashCode();
        }
        if (this.hasVersion()) {
            n = (n * 37 + 3) * 53 + this.version;
        }
        final int n2 = n * 29 + this.l.hashCode();
        return this.j = n2;
    }

    @Override
    public final void i(final n_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0) {
            output.V(1, this.getHeader());
        }
        if ((this.bitField0 & 2) != 0) {
            output.V(2, this.getBody());
        }
        if ((this.bitField0 & 4) != 0) {
            output.T(3, this.version);
        }
        this.l.i(output);
    }

    @Override
    public final boolean m() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Only nested messages are checked, and only when present. version plays no part, and a
        // message with nothing set passes.
        if (this.hasHeader() && !this.getHeader().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (this.hasBody() && !this.getBody().m()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final B1_2 x() {
        final B1_2 accessorTable = EnvelopeDescriptors.getAssociationsMessage;
        // Both the message class and the builder class are passed to the table on every call,
        // before it is returned.
        accessorTable.c(Envelope2.class, ConfigBuilder.class);
        return accessorTable;
    }

    @Override
    public final a_2 z(final z3.c_2 parent) {
        return new ConfigBuilder(parent);
    }

    @Override
    public final a_2 r() {
        return this.e();
    }

    @Override
    public final l2 k() {
        return this.l;
    }

    @Override
    public final a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    public Envelope2(p1_2 builder) {
        super(builder);
    }
}
