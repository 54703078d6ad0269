/*
 * Builds and merges IntValue messages that carry one int, kept in trackerId, with bit 1 of
 * bitField marking whether it is present. A value comes in through the public fields, through
 * mergeTracker from another IntValue, or through parseAndMerge reading a stream. l() then copies
 * the present value and its bit into a new IntValue. a() and o() wrap l() and throw through
 * H3.a_2.z when the result fails its m() check, while p() returns the result without that check.
 * The remaining overrides forward to the superclass and return this so calls can be chained.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class DeleteTrackerBuilder extends H3.p1_2 {

    public DeleteTrackerBuilder() {
        super(null);
        IntValue defaultInstance = IntValue.DEFAULT_INSTANCE;
    }

    public DeleteTrackerBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    /**
     * Bit 1 set means trackerId holds a value to copy; no other bit is read or written by this
     * class.
     */
    public int bitField;
    /**
     * Read only while bit 1 of bitField is set; otherwise l() leaves it out of the message.
     */
    public int trackerId;

    @Override
    public final IntValue l() {
        IntValue result = new IntValue(this);
        result.memoizedIsInitialized = -1;
        result.k = -1;
        int bitField = this.bitField;
        // Collects presence bits for the result, so a trackerId that was never set is not copied
        // and the result's bitField0 stays 0.
        int currentBit = 0;
        if ((bitField & 1) != 0) {
            currentBit = 1;
            int tracker = this.trackerId;
            result.value = tracker;
        }
        result.bitField0 = currentBit;
        K();
        return result;
    }

    public final void mergeTracker(IntValue deleteTracker) {
        // Returns at once for the shared default instance, leaving bitField, trackerId and unknown
        // fields unchanged.
        if (deleteTracker == IntValue.DEFAULT_INSTANCE) { return; }
        // Only a present value overwrites trackerId, so merging A and then B keeps B's value if B
        // has one and A's otherwise.
        if (deleteTracker.hasValue()) {
            int value = deleteTracker.value;
            this.bitField |= 1;
            this.trackerId = value;
            L();
        }
        I(deleteTracker.l);
        L();
    }

    public final void parseAndMerge(H3.m_2 stream, H3.l1_2 extensionRegistry) {
        try {
            IntValue mayBePartial = null;
            // If parsing fails, the IntValue held in the exception's j field is still merged in
            // the finally block, so the builder keeps what it holds while the exception from
            // unwrapIOException propagates.
            try {
                // Never runs; lets the checked exception be caught below.
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                IntValue deleteTracker = (IntValue) IntValue.PARSER.a(stream, extensionRegistry);
                mergeTracker(deleteTracker);
            }  catch (InvalidProtocolBufferException e) {
                mayBePartial = (IntValue)e.j;
                throw e.unwrapIOException();
            } finally {
                if (mayBePartial != null) {
                    mergeTracker((IntValue)mayBePartial);
                }
            }
        } catch (Throwable th) {
            // Every throwable, checked ones included, passes through rethrow, so the method needs
            // no throws clause and the caller gets the original exception object.
            throw rethrow(th);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and th is thrown
        // as it is.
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
        return (DeleteTrackerBuilder)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = ProtoDescriptors.customerLicenseListFields;
        fieldAccessorTable.c(IntValue.class, DeleteTrackerBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object object) {
        super.M_4(fieldDescriptor, object);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        IntValue builtMessage = l();
        if (builtMessage.m()) { return builtMessage; }
        throw H3.a_2.z(builtMessage);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (DeleteTrackerBuilder)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return IntValue.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ProtoDescriptors.customerLicenseListService;
    }

    /**
     * Initialized only once trackerId is set: bitField 0 gives false and bitField 1 gives true.
     */
    @Override
    public final boolean m() {
        if ((bitField & 1) == 0) { return false; }
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object object) {
        super.D_4(fieldDescriptor, object);
        return this;
    }

    /**
     * Runs the same check as a() but returns the message as H3.c_2.
     */
    @Override
    public final H3.c_2 o() {
        IntValue buildPartial = l();
        boolean initialized = buildPartial.m();
        if (initialized) { return buildPartial; }
        throw H3.a_2.z(buildPartial);
    }

    /**
     * Skips the m() check, so a message without trackerId can be returned.
     */
    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // IntValue arguments take the field-by-field merge; any other message type goes to the
        // superclass v().
        if (message instanceof IntValue) { mergeTracker((IntValue)message); return this; }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof IntValue) { mergeTracker((IntValue)message); return; }
        super.v(message);
    }

    /**
     * Unlike C(), which replaces m and then calls L(), this only passes fields to I().
     */
    @Override
    public final H3.a_2 x(H3.l2 fields) {
        I(fields);
        return this;
    }
}
