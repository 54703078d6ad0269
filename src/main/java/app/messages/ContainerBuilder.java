/*
 * Collects the one optional payload of an Envelope3 and builds an Envelope3 from it. Bit 1 of
 * bitField0 records whether payload_ is set: mergeFrom sets it, l() reads it when copying, and m()
 * requires it. Input comes either from another Envelope3 through mergeFrom, u and v, or from a
 * stream through mergeFromStream, which parses with Envelope3.PARSER and then merges the parsed
 * result. a() and o() build and then reject an uninitialized result, while p() builds without that
 * check.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ContainerBuilder extends H3.p1_2 {
    /**
     * Presence flags; only bit 1, for payload_, is read or written in this class.
     */
    public int bitField0;
    /**
     * Meaningful only while bit 1 of bitField0 is set; it can be null, and m() then uses
     * RequestInfo.DEFAULT_INSTANCE in its place.
     */
    public RequestInfo payload_;

    public ContainerBuilder() {
        super(null);
        Envelope3 defaultInstance = Envelope3.DEFAULT_INSTANCE;
    }

    public ContainerBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        // Registers Envelope3 with this builder class on the shared table before returning it.
        H3.B1_2 table = TitledBodyProto.deleteAssociationMessage;
        table.c(Envelope3.class, ContainerBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        // A forwards to the superclass M_4 and n forwards to D_4; both return this so calls can be
        // chained.
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ContainerBuilder) super.E_4();
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown fields outright, whereas x below hands them to I.
        this.m = unknownFields;
        this.L();
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    @Override
    public final Envelope3 l() {
        Envelope3 result = new Envelope3(this);
        // -1 is the value that ItemMessage.m treats as not yet computed.
        result.memoizedIsInitialized = -1;
        int from = this.bitField0;
        // The result gets bit 1 only when this builder has it. For example, bitField0 = 0 copies
        // no payload and gives the result bitField0 = 0, while bitField0 = 1 copies payload_ and
        // gives the result 1.
        int to = 1;
        if ((from & 1) != 0) {
            result.payload = this.payload_;
        } else {
            to = 0;
        }

        result.bitField0 = to;
        this.K();
        return result;
    }

    public final void mergeFrom(Envelope3 other) {
        // Identity check: merging the shared default instance changes nothing, so even its unknown
        // fields are skipped.
        if (other == Envelope3.DEFAULT_INSTANCE) {
            return;
        } else {
            if (other.hasPayload()) {
                RequestInfo otherPayload = other.getPayload();
                // A nested merge happens only when a non-null, non-default payload is already
                // held; in every other case the incoming payload replaces what is here. Example:
                // holding A and merging B stores a new RequestInfo built by merging A and then B
                // into a fresh EventBuilder.
                if ((this.bitField0 & 1) != 0) {
                    RequestInfo current = this.payload_;
                    if (current != null) {
                        RequestInfo defaultPayload = RequestInfo.DEFAULT_INSTANCE;
                        if (current != defaultPayload) {
                            EventBuilder merged = defaultPayload.e();
                            merged.mergeFromEvent(current);
                            merged.mergeFromEvent(otherPayload);
                            this.payload_ = merged.l();
                        } else {
                            this.payload_ = otherPayload;
                        }
                    } else {
                        this.payload_ = otherPayload;
                    }
                } else {
                    this.payload_ = otherPayload;
                }

                this.L();
                // Bit 1 is set whenever other has a payload, whichever branch ran.
                this.bitField0 |= 1;
            }

            // Unknown fields of other are merged even when other has no payload.
            this.I(other.l);
            this.L();
        }
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            Envelope3 unfinished = null;
            Envelope3 parsed;
            try {
                try {
                    // lets the checked parse exception be caught below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Envelope3) Envelope3.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A failed parse can carry a partly read message; the outer catch merges it
                    // before rethrowing, so fields read before the failure still end up in this
                    // builder.
                    unfinished = (Envelope3) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw e;
            }
            // Reached only when parsing finished without throwing.
            this.mergeFrom(parsed);
        } catch (Throwable thrown) {
            // Every failure, including the parse error, leaves through sneakyThrow, so the method
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() {
        return (ContainerBuilder) super.E_4();
    }

    @Override
    public final H3.O1_2 a() {
        Envelope3 result = this.l();
        // o() repeats this check; both throw the exception made by H3.a_2.z when the built
        // message's m() is false.
        if (result.m()) {
            return result;
        } else {
            throw H3.a_2.z(result);
        }
    }

    @Override
    public final H3.c_2 o() {
        Envelope3 result = this.l();
        if (result.m()) {
            return result;
        } else {
            throw H3.a_2.z(result);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.c_2 p() {
        // Builds without checking initialization.
        return this.l();
    }

    @Override
    public final H3.c_2 d() {
        return Envelope3.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final boolean m() {
        // True only when bit 1 is set and the payload, or RequestInfo.DEFAULT_INSTANCE when
        // payload_ is null, reports itself initialized.
        return (this.bitField0 & 1) != 0 && (this.payload_ == null ? RequestInfo.DEFAULT_INSTANCE : this.payload_).m();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // An Envelope3 takes the typed merge and any other message goes to the superclass v; v
        // below does the same but returns nothing.
        if (other instanceof Envelope3) {
            this.mergeFrom((Envelope3) other);
            return this;
        } else {
            super.v(other);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Envelope3) {
            this.mergeFrom((Envelope3) other);
        } else {
            super.v(other);
        }

    }

    @Override
    public final H3.S0_2 f() {
        return TitledBodyProto.deleteAssociationDescriptor;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
