/*
 * Builds AccountHeaderType messages with two nested messages, header and body, and an int status,
 * tracking presence in bitField bits 1, 2 and 4. mergeFrom combines a message into the builder,
 * merging nested values when one is already present, and l() copies only present fields into a new
 * message. Input is decoded by AccountHeaderType.parser and then merged, partial results included.
 * The m() check looks only at nested messages that are present.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ResultBuilder extends H3.p1_2 {
    public int bitField;
    public VehicleBatch header;
    public ItemPayload body;
    public int status;

    public ResultBuilder() {
        super(null);
        // Reading the default instance makes sure the message class is initialized.
        AccountHeaderType defaultMessage = AccountHeaderType.defaultInstance;
    }

    @Override
    public final H3.c_2 d() {
        return AccountHeaderType.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleDescriptors.vehiclesResponseDescriptor;
    }

    /**
     * A routes to super.M_4 and n routes to super.D_4; every one of these returns this.
     */
    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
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
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final AccountHeaderType l() {
        AccountHeaderType result = new AccountHeaderType(this);
        result.memoizedIsInitialized = -1;
        int from = bitField;
        int to = 0;
        // Each field is copied only when its bit is set. For example, bitField 6 copies body and
        // status, leaves header unassigned and gives the message bitField 6.
        if ((from & 1) != 0) { result.header = header; to |= 1; }
        if ((from & 2) != 0) { result.body = body; to |= 2; }
        if ((from & 4) != 0) { result.status = status; to |= 4; }
        result.bitField = to;
        K();
        return result;
    }

    public final void mergeFrom(AccountHeaderType message) {
        if (message == AccountHeaderType.defaultInstance) return;
        if (message.hasHeader()) {
            VehicleBatch value = message.getHeader();
            // A header that is already set, non-null and not the default is combined: a fresh
            // builder merges the old header and then the new one, so the new one is applied last.
            // In the other cases the incoming header simply replaces it.
            if ((bitField & 1) != 0 && header != null && header != VehicleBatch.DEFAULT_INSTANCE) {
                FirstNestedBuilder builder = VehicleBatch.DEFAULT_INSTANCE.e();
                builder.mergeFrom(header);
                builder.mergeFrom(value);
                header = builder.l();
            } else {
                header = value;
            }
            L();
            bitField |= 1;
        }
        if (message.hasBody()) {
            ItemPayload value = message.getBody();
            // Same combine-or-replace rule as for header, using bit 2.
            if ((bitField & 2) != 0 && body != null && body != ItemPayload.DEFAULT_INSTANCE) {
                ItemPayloadBuilder builder = ItemPayload.DEFAULT_INSTANCE.e();
                builder.mergeFrom(body);
                builder.mergeFrom(value);
                body = builder.l();
            } else {
                body = value;
            }
            L();
            bitField |= 2;
        }
        if (message.hasStatus()) {
            // status is a plain int, so the incoming value overwrites the current one.
            int v = message.status;
            bitField |= 4;
            status = v;
            L();
        }
        I(message.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // Only AccountHeaderType is merged here; any other message type goes to super.v.
        if (message instanceof AccountHeaderType) {
            mergeFrom((AccountHeaderType) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof AccountHeaderType) {
            mergeFrom((AccountHeaderType) message);
            return;
        }
        super.v(message);
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    /**
     * Merges in the finally block, so a partial message carried in invalid.j by a parse error is
     * still merged before the exception leaves.
     */
    public final void mergeFrom(H3.m_2 input, H3.l1_2 registry) {
        try {
            AccountHeaderType parsed = null;
            try {
                // Lets the compiler accept the catch clause below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsed = (AccountHeaderType) AccountHeaderType.parser.a(input, registry);
            } catch (InvalidProtocolBufferException invalid) {
                parsed = (AccountHeaderType) invalid.j;
                throw invalid.unwrapIOException();
            } finally {
                if (parsed != null) mergeFrom(parsed);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final Object clone() {
        return (ResultBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (ResultBuilder) super.E_4();
    }

    @Override
    public final boolean m() {
        // A set field that is null is checked as its type's DEFAULT_INSTANCE. Absent nested fields
        // and status never fail this check.
        if ((bitField & 1) != 0 && !(header == null ? VehicleBatch.DEFAULT_INSTANCE : header).m()) return false;
        if ((bitField & 2) != 0 && !(body == null ? ItemPayload.DEFAULT_INSTANCE : body).m()) return false;
        return true;
    }

    /**
     * a() and o() build the message, then throw if it fails m(); p() skips that check.
     */
    @Override
    public final H3.O1_2 a() {
        AccountHeaderType result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 o() {
        AccountHeaderType result = l();
        if (!result.m()) throw H3.a_2.z(result);
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.B1_2 H() {
        // The table is a shared static; each call passes it the message and builder classes before
        // returning it.
        H3.B1_2 table = VehicleDescriptors.vehiclesResponseAccessor;
        table.c(AccountHeaderType.class, ResultBuilder.class);
        return table;
    }

    /**
     * Gives the superclass a parent instead of null and skips the default-instance read done by
     * the no-arg constructor.
     */
    public ResultBuilder(H3.q1_2 parent) {
        super(parent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
