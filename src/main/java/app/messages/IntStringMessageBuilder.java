/*
 * Builds LabeledValue2 messages from an int count and a name, set directly, merged from another
 * LabeledValue2, or parsed from a coded input stream. bitField0 tracks which of the two has been
 * set, and mergeFromMessage copies only the fields present on the source. mergeFromStream parses
 * first and merges afterwards, including on a failed parse. l() builds without checks, while o()
 * and a() require both fields.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class IntStringMessageBuilder extends H3.p1_2 {
    /**
     * Bit 1 marks intValue (the message's count) as set, and bit 2 marks stringValue (its name).
     */
    public int bitField0;
    public int intValue;
    /**
     * Holds whatever reference the source's name field had. The no-argument constructor starts it
     * as "".
     */
    public Serializable stringValue;

    public IntStringMessageBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    public IntStringMessageBuilder() {
        super(null);
        // Only this constructor sets stringValue. The parent-taking one leaves it null, and l()
        // copies it to name either way.
        stringValue = "";
        // reading the default instance makes sure the message class is initialized
        LabeledValue2 defaultInstance = LabeledValue2.defaultInstance;
    }

    @Override
    public final Object clone() {
        return (IntStringMessageBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 E_4() {
        return (IntStringMessageBuilder) super.E_4();
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.D_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = StorageProto.getStoredFileType;
        // Registers LabeledValue2 and this builder with the table before handing it out.
        fieldAccessorTable.c(LabeledValue2.class, IntStringMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // LabeledValue2 input is merged here field by field; any other message goes to the
        // superclass v.
        if (message instanceof LabeledValue2) {
            mergeFromMessage((LabeledValue2) message);
            return this;
        } else {
            super.v(message);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 message) {
        if (message instanceof LabeledValue2) {
            mergeFromMessage((LabeledValue2) message);
        } else {
            super.v(message);
        }
    }

    public final void mergeFromStream(
            H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            LabeledValue2 parsedMessage = null;

            try {
                parsedMessage = (LabeledValue2) LabeledValue2.parser
                        .a(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // The LabeledValue2 held in the exception's j field survives the failure and is
                // merged in the finally block before e.f() is thrown.
                parsedMessage = (LabeledValue2) e.j;
                throw e.f();
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as is, checked or unchecked, without declaring it.
            throw sneakyThrow(thrown);
        }

    }

    public final void mergeFromMessage(LabeledValue2 labeledValue) {
        // The default instance is matched by reference and skipped; other instances are merged
        // even if empty.
        if (labeledValue == LabeledValue2.defaultInstance) {
            return;
        }

        // A set count overwrites intValue and sets bit 1. For example, a source with count = 7 and
        // no name leaves stringValue and bit 2 unchanged.
        if (labeledValue.hasCount()) {
            int intValue = labeledValue.count;
            this.bitField0 |= 1;
            this.intValue = intValue;
            L();
        }

        if (labeledValue.hasName()) {
            this.bitField0 |= 2;
            // The name reference itself is stored, not a copy of its content.
            this.stringValue = labeledValue.name;
            L();
        }

        I(labeledValue.l);
        L();
    }

    @Override
    public final H3.c_2 d() {
        return LabeledValue2.defaultInstance;
    }

    @Override
    public final boolean m() {
        int requiredFields = bitField0;
        // count and name are both required; bitField0 must equal 3 in its two low bits.
        return (requiredFields & 1) != 0 && (requiredFields & 2) != 0;
    }

    @Override
    public final H3.S0_2 f() {
        return StorageProto.getStoredFileDescriptor;
    }

    @Override
    public final H3.c_2 o() {
        LabeledValue2 message = l();

        // Throws the exception from H3.a_2.z when the built message reports it is not initialized.
        if (!message.m())
            throw H3.a_2.z(message);

        return message;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.O1_2 a() {
        LabeledValue2 message = l();

        if (!message.m())
            throw H3.a_2.z(message);

        return message;
    }

    @Override
    public final LabeledValue2 l() {
        LabeledValue2 fileType = new LabeledValue2(this);
        int bitField = bitField0;
        int storage = 0;

        fileType.memoizedIsInitialized = -1;
        if ((bitField & 1) != 0) {
            // Only set fields are copied here, each adding its bit to storage.
            fileType.count = intValue;
            storage = 1;
        }
        if ((bitField & 2) != 0) {
            storage |= 2;
        }
        // The name is copied whether or not bit 2 is set. For example, bitField0 = 1 gives storage
        // = 1 and name still "" from the no-argument constructor.
        fileType.name = stringValue;
        fileType.bitField = storage;
        K();
        return fileType;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet) {
        I(unknownFieldSet);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet) {
        // Assigns the set to field m directly, where x instead passes it to I.
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object obj) {
        super.M_4(fieldDescriptor, obj);
        return this;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked where this is called, so a checked exception passes the
        // erased cast. Callers use throw with the unused return type.
        throw (T) thrown;
    }
}
