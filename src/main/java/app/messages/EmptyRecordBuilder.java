/*
 * Builds EmptyRecord messages, for which this builder holds no field values. Input comes either
 * from another message through u, v and mergeFromMessage, or from a stream through
 * mergeFromStream, b and t_4. l() produces the record, while a() and o() also check its m() and
 * throw on failure. The descriptor and accessor table come from VehicleDescriptors.
 */
package app.messages;

import H3.InvalidProtocolBufferException;
import java.io.IOException;

public final class EmptyRecordBuilder extends H3.p1_2 {

    /**
     * Parses one EmptyRecord and merges it. The merge runs in finally, so a partly read record is
     * merged before the rethrown exception leaves; any other IOException merges nothing.
     */
    public final void mergeFromStream(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) throws IOException {
        EmptyRecord emptyRecord = null;
        try {
            try {
                emptyRecord = (EmptyRecord)EmptyRecord.PARSER.a(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException ex) {
                // Keep whatever was parsed before the failure
                emptyRecord = (EmptyRecord)ex.j;
                throw ex.f();
            }
        }
        finally {
            if (emptyRecord != null) {
                mergeFromMessage(emptyRecord);
            }
        }
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleDescriptors.deletedDescriptor;
    }

    /**
     * Builds the record and sets its memoizedIsInitialized to -1. No field values are copied
     * because the builder holds none.
     */
    @Override
    public final EmptyRecord l() {
        final EmptyRecord emptyRecord = new EmptyRecord(this);
        emptyRecord.memoizedIsInitialized = -1;
        K();
        return emptyRecord;
    }

    /**
     * Registers EmptyRecord and this builder class with the static table through c on every call,
     * then returns it.
     */
    @Override
    public final H3.B1_2 H() {
        final H3.B1_2 table = VehicleDescriptors.deletedAccessor;
        table.c(EmptyRecord.class, EmptyRecordBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 u(final H3.c_2 messageLite) {
        if (messageLite instanceof EmptyRecord) {
            this.mergeFromMessage((EmptyRecord)messageLite);
            return this;
        }
        super.v(messageLite);
        return this;
    }

    /**
     * Builds through l() and throws the result of H3.a_2.z when the record's own m() fails; o()
     * repeats this under another return type.
     */
    @Override
    public final EmptyRecord a() {
        final EmptyRecord partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    @Override
    public final Object clone() {
        return (EmptyRecordBuilder)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return EmptyRecord.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object o) {
        super.M_4(fieldDescriptor, o);
        return this;

    }

    @Override
    public final H3.c_2 o() {
        final EmptyRecord partial = this.l();
        if (!partial.m()) {
            throw H3.a_2.z(partial);
        }
        return partial;
    }

    @Override
    public final H3.a_2 A(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.M_4(fieldDescriptor, o);
        return this;
    }

    /**
     * Returns l() without the m() check.
     */
    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    /**
     * Always true, since there is no required field to wait for.
     */
    @Override
    public final boolean m() {
        return true;
    }

    @Override
    public final H3.p1_2 D_4(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (EmptyRecordBuilder)super.E_4();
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

    public final void mergeFromMessage(final EmptyRecord emptyRecord) {
        if (emptyRecord == EmptyRecord.DEFAULT_INSTANCE) {
            return;
        }
        I(emptyRecord.l);
        this.L();
    }

    @Override
    public final void v(final H3.c_2 messageLite) {
        if (messageLite instanceof EmptyRecord) {
            mergeFromMessage((EmptyRecord)messageLite);
            return;
        }
        super.v(messageLite);
    }

    @Override
    public final H3.a_2 x(final H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.a_2 C(final H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.a_2 n(final H3.Z0_2 fieldDescriptor, final Object o) {
        super.D_4(fieldDescriptor, o);
        return this;
    }

    public EmptyRecordBuilder(final H3.q1_2 builderParent) {
        super(builderParent);
    }

    public EmptyRecordBuilder() {
        super(null);
        final EmptyRecord defaultInstance = EmptyRecord.DEFAULT_INSTANCE;
    }
}
