/*
 * Accumulates the fields of an Envelope2 message (a Payload header, a RequestInfo body and an int
 * priority) and builds the immutable Envelope2 from them. Each field has a presence bit in
 * bitField: 1 for header, 2 for body, 4 for priority. mergeFrom sets these bits and l() copies the
 * marked fields into the message. Stream input is parsed into a whole Envelope2 and then merged.
 * a() and o() refuse to return a message whose set sub-messages fail m().
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ConfigBuilder
        extends H3.p1_2 {
    /**
     * Presence bits are 1 for header, 2 for body and 4 for priority. Only fields whose bit is set
     * reach the built message.
     */
    public int bitField;
    public Payload header;
    public RequestInfo body;
    /**
     * l() stores this value in the message's version field.
     */
    public int priority;

    public ConfigBuilder() {
        super(null);
        Envelope2 envelope2 = Envelope2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ConfigBuilder)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = AssociationProto.getAssociationsMessage;
        fieldAccessorTable.c(Envelope2.class, ConfigBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final Envelope2 l() {
        Envelope2 envelope2 = new Envelope2(this);
        envelope2.memoizedIsInitialized = -1;
        int fromBits = this.bitField;
        int toBits = 0;
        if ((fromBits & 1) != 0) {
            envelope2.header = this.header;
            toBits = 0 | 1;
        }
        if ((fromBits & 2) != 0) {
            envelope2.body = this.body;
            toBits |= 2;
        }
        if ((fromBits & 4) != 0) {
            envelope2.version = this.priority;
            toBits |= 4;
        }
        envelope2.bitField0 = toBits;
        this.K();
        return envelope2;
    }

    public final void mergeFrom(Envelope2 envelope2) {
        // The default instance has nothing to add, so the method returns before touching the
        // unknown fields.
        if (envelope2 == Envelope2.DEFAULT_INSTANCE) {
            return;
        }
        if (envelope2.hasHeader()) {
            Payload payload = envelope2.getHeader();
            // When a non-default header is already set, the two headers are merged through a fresh
            // builder, existing first and incoming second, so fields set in the incoming header
            // win. Otherwise the incoming header simply replaces the current one.
            if ((this.bitField & 1) != 0 && this.header != null && this.header != Payload.DEFAULT_INSTANCE) {
                VehicleQueryBuilder vehicleQueryBuilder = Payload.DEFAULT_INSTANCE.e();
                vehicleQueryBuilder.mergeVehicleQuery(this.header);
                vehicleQueryBuilder.mergeVehicleQuery(payload);
                this.header = vehicleQueryBuilder.l();
            } else {
                this.header = payload;
            }
            this.L();
            this.bitField |= 1;
        }
        if (envelope2.hasBody()) {
            RequestInfo requestInfo = envelope2.getBody();
            // Applies the same merge rule as the header, here to the body.
            if ((this.bitField & 2) != 0 && this.body != null && this.body != RequestInfo.DEFAULT_INSTANCE) {
                EventBuilder eventBuilder = RequestInfo.DEFAULT_INSTANCE.e();
                eventBuilder.mergeFromEvent(this.body);
                eventBuilder.mergeFromEvent(requestInfo);
                this.body = eventBuilder.l();
            } else {
                this.body = requestInfo;
            }
            this.L();
            this.bitField |= 2;
        }
        // Scalars are overwritten, not combined: the incoming version replaces priority.
        if (envelope2.hasVersion()) {
            int version = envelope2.version;
            this.bitField |= 4;
            this.priority = version;
            this.L();
        }
        // The source's unknown fields are passed to I() after all known fields have been merged.
        this.I(envelope2.l);
        this.L();
    }

    /**
     * Parses a whole Envelope2 and merges it. On a parse error, the partially read message carried
     * by the exception is merged first, so fields read before the failure stay in the builder. The
     * error is then rethrown unchecked.
     */
    public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            Envelope2 partial = null;
            Envelope2 parsed;
            try {
                try {
                    // Lets the compiler accept the catch below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Envelope2)Envelope2.PARSER.a(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    partial = (Envelope2)invalidProtocolBufferException.j;
                    throw invalidProtocolBufferException.f();
                }
            } catch (Throwable throwable) {
                if (partial != null) {
                    this.mergeFrom(partial);
                }
                throw throwable;
            }
            this.mergeFrom(parsed);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final H3.O1_2 a() {
        Envelope2 envelope2 = this.l();
        if (envelope2.m()) {
            return envelope2;
        }
        throw H3.a_2.z(envelope2);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Object clone() {
        return (ConfigBuilder)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Envelope2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return AssociationProto.getAssociationsDescriptor;
    }

    @Override
    public final boolean m() {
        int bits = this.bitField;
        if ((bits & 1) != 0 && !(this.header == null ? Payload.DEFAULT_INSTANCE : this.header).m()) {
            return false;
        }
        if ((bits & 2) != 0 && !(this.body == null ? RequestInfo.DEFAULT_INSTANCE : this.body).m()) {
            return false;
        }
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        Envelope2 envelope2 = this.l();
        if (envelope2.m()) {
            return envelope2;
        }
        throw H3.a_2.z(envelope2);
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        this.mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messageLite) {
        // Envelope2 arguments take the field-aware merge. Any other message goes to the
        // superclass's generic v().
        if (messageLite instanceof Envelope2) {
            this.mergeFrom((Envelope2)messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageLite) {
        if (messageLite instanceof Envelope2) {
            this.mergeFrom((Envelope2)messageLite);
            return;
        }
        super.v(messageLite);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        this.I(unknownFieldSet);
        return this;
    }

    public ConfigBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
