/*
 * Builds and merges PairValue messages that hold two ints, kept in serial and project, with bits 1
 * and 2 of bitField marking which of them are present. Values come in through the public fields,
 * through mergeTrkrProj from another PairValue, or through parseAndMergeProj reading a stream; l()
 * copies only the present ones and their bits into a new PairValue. The builder counts as
 * initialized only when both bits are set, and a() and o() throw through H3.a_2.z when the built
 * message fails its m() check. The other overrides forward to the superclass and return this for
 * chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class UpdateTrkrProjBuilder extends H3.p1_2 {

    public UpdateTrkrProjBuilder() {
        super(null);
        PairValue defaultInstance = PairValue.DEFAULT_INSTANCE;
    }

    public UpdateTrkrProjBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    /**
     * Bit 1 (0x1) marks serial as present and bit 2 (0x2) marks project; bitField 3 means both.
     */
    public int bitField;
    /**
     * Copied into the message's first field, and read only while bit 1 is set.
     */
    public int serial;
    /**
     * Copied into the message's second field, and read only while bit 2 is set.
     */
    public int project;

    @Override
    public final PairValue l() {
        PairValue updateTrkrProj = new PairValue(this);
        updateTrkrProj.k = -1;
        int bitfield = this.bitField;
        // Bits are gathered one field at a time: with bitField 2, only project is copied and the
        // result's bitField0 is 2, so first is left unset.
        int currentBit = 0;
        if ((bitfield & 0x1) != 0){
            currentBit = 1;
            int trackerId = this.serial;
            updateTrkrProj.first = trackerId;
        }
        if ((bitfield & 0x2) != 0){
            currentBit |= 2;
            int customerId = this.project;
            updateTrkrProj.second = customerId;
        }
        updateTrkrProj.bitField0 = currentBit;
        K();
        return updateTrkrProj;
    }

    public final void mergeTrkrProj(PairValue updateTrkrProj) {
        // Returns at once for the shared default instance, leaving this builder unchanged.
        if (updateTrkrProj == PairValue.DEFAULT_INSTANCE) { return; }
        // Each field merges on its own: a builder with serial 4 and project 7 that merges a
        // message with only second set to 9 ends with serial 4, project 9 and bitField 3.
        if (updateTrkrProj.hasFirst()) {
            int serial = updateTrkrProj.first;
            this.bitField |= 0x1;
            this.serial = serial;
            L();
        }
        if (updateTrkrProj.hasSecond()) {
            int customerId = updateTrkrProj.second;
            this.bitField |= 2;
            this.project = customerId;
            L();
        }
        I(updateTrkrProj.l);
        L();
    }

    public final void parseAndMergeProj(H3.m_2 stream, H3.l1_2 extensionRegistry) {
        try {
            PairValue mayBePartial = null;
            // If parsing fails, the PairValue held in the exception's j field is merged in the
            // finally block before the exception from unwrapIOException propagates.
            try {
                // Never runs; lets the checked exception be caught below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                PairValue updateTrkrProj = (PairValue) PairValue.PARSER.a(stream, extensionRegistry);
                mergeTrkrProj(updateTrkrProj);
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                mayBePartial = (PairValue)invalidProtocolBufferException.j;
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                if (mayBePartial != null) {
                    mergeTrkrProj(mayBePartial);
                }
            }
        } catch (Throwable th) {
            // Lets checked exceptions escape without a throws clause, and the caller receives the
            // original exception object.
            throw rethrow(th);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so th is thrown as it is.
        throw (T)th;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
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
        return (UpdateTrkrProjBuilder)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = ProtoDescriptors.userTransferFields;
        fieldAccessorTable.c(PairValue.class, UpdateTrkrProjBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        PairValue builtMessage = l();
        if (builtMessage.m()) { return builtMessage; }
        throw H3.a_2.z(builtMessage);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMergeProj(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (UpdateTrkrProjBuilder)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return PairValue.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ProtoDescriptors.userTransferService;
    }

    @Override
    public final boolean m() {
        // Both bits are required: bitField 1 or 2 gives false, and only a value with both low bits
        // set, such as 3, gives true.
        int bitfield = bitField;
        return ((bitfield & 0x1) != 0) && ((bitfield & 0x2) != 0);
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        // Runs the same check as a() but returns the message as H3.c_2.
        PairValue buildPartial = l();
        boolean initialized = buildPartial.m();
        if (initialized) { return buildPartial; }
        throw H3.a_2.z(buildPartial);
    }

    @Override
    public final H3.c_2 p() {
        // Returns l() unchecked, so a message missing serial or project can come back.
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMergeProj(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // PairValue arguments are merged field by field; any other message type goes to the
        // superclass v().
        if (message instanceof PairValue) { mergeTrkrProj((PairValue)message); return this; }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof PairValue) { mergeTrkrProj((PairValue)message); return; }
        super.v(message);
    }

    @Override
    public final H3.a_2 x(H3.l2 fields) {
        // Unlike C(), which replaces m and then calls L(), this only passes fields to I().
        I(fields);
        return this;
    }
}
