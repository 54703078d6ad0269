/*
 * Builds a VehicleRequest from an operation number, four sub-messages and a data value, each
 * tracked by a bit in bitField0 (1 operation, 2 emptyRecord, 4 userRecord, 8 recordWrapper, 16
 * bytesMessage, 32 data). The setters store a built sub-message and set its bit. mergeFrom copies
 * another request's present fields, and l() hands all fields and bits to a new VehicleRequest.
 */
package app.messages;

/** Builder for VehicleRequest, with the setters the vehicle operations use. */
public final class RequestBuilder3 extends H3.p1_2 {
    public int bitField0;
    /**
     * Holds 8 until set, and bit 1 stays clear until then.
     */
    public int operation = 8;
    public EmptyRecord emptyRecord;
    public UserRecord userRecord;
    public RecordWrapper recordWrapper;
    public BytesMessage bytesMessage;
    public H3.j_2 data = H3.j_2.l;

    public RequestBuilder3() {
        super(null);
    }

    public RequestBuilder3(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return VehicleDescriptors.typeAccessor.c(VehicleRequest.class, RequestBuilder3.class);
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleDescriptors.typeDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return VehicleRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final VehicleRequest a() {
        return (VehicleRequest) super.a();
    }

    @Override
    public final VehicleRequest l() {
        // Fields are handed over by reference, so the built message shares the sub-message objects
        // this builder holds.
        VehicleRequest message = new VehicleRequest(this);
        message.operation = operation;
        message.emptyRecord = emptyRecord;
        message.userRecord = userRecord;
        message.recordWrapper = recordWrapper;
        message.bytesMessage = bytesMessage;
        message.data = data;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeFrom(VehicleRequest other) {
        // The operation and data from other simply overwrite; the sub-messages below are merged
        // instead.
        if (other.hasOperation()) {
            operation = other.operation;
            bitField0 |= 1;
        }
        if (other.hasEmptyRecord()) {
            // A sub-message is merged through its own builder only when this builder already holds
            // one that is neither null nor the default instance. Otherwise the other's sub-message
            // is taken by reference.
            if ((bitField0 & 2) != 0 && emptyRecord != null && emptyRecord != EmptyRecord.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) emptyRecord.e();
                builder.u(other.getEmptyRecord());
                emptyRecord = (EmptyRecord) builder.l();
            } else {
                emptyRecord = other.getEmptyRecord();
            }
            bitField0 |= 2;
        }
        if (other.hasUserRecord()) {
            if ((bitField0 & 4) != 0 && userRecord != null && userRecord != UserRecord.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) userRecord.e();
                builder.u(other.getUserRecord());
                userRecord = (UserRecord) builder.l();
            } else {
                userRecord = other.getUserRecord();
            }
            bitField0 |= 4;
        }
        if (other.hasRecordWrapper()) {
            if ((bitField0 & 8) != 0 && recordWrapper != null && recordWrapper != RecordWrapper.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) recordWrapper.e();
                builder.u(other.getRecordWrapper());
                recordWrapper = (RecordWrapper) builder.l();
            } else {
                recordWrapper = other.getRecordWrapper();
            }
            bitField0 |= 8;
        }
        if (other.hasBytesMessage()) {
            if ((bitField0 & 16) != 0 && bytesMessage != null && bytesMessage != BytesMessage.DEFAULT_INSTANCE) {
                H3.p1_2 builder = (H3.p1_2) bytesMessage.e();
                builder.u(other.getBytesMessage());
                bytesMessage = (BytesMessage) builder.l();
            } else {
                bytesMessage = other.getBytesMessage();
            }
            bitField0 |= 16;
        }
        // None of this builder's setters covers bytesMessage or data; mergeFrom copies them here.
        if (other.hasData()) {
            data = other.data;
            bitField0 |= 32;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof VehicleRequest) {
            mergeFrom((VehicleRequest) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(VehicleRequest.PARSER, input, registry);
    }

    public final void setOperation(VehicleOperation op) {
        // Stores the operation's value field as the number and marks bit 1.
        operation = op.value;
        bitField0 |= 1;
        L();
    }

    /**
     * setDetails, setOwner and setRouting each store the result of builder.a() in emptyRecord,
     * userRecord and recordWrapper, replacing any earlier value rather than merging with it.
     */
    public final void setDetails(EmptyRecordBuilder builder) {
        emptyRecord = builder.a();
        bitField0 |= 2;
        L();
    }

    public final void setOwner(RecordBuilder builder) {
        userRecord = builder.a();
        bitField0 |= 4;
        L();
    }

    public final void setRouting(RecordWrapperBuilder builder) {
        recordWrapper = builder.a();
        bitField0 |= 8;
        L();
    }
}
