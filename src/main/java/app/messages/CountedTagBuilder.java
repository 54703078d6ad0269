/*
 * Collects the fields of an Option message in mutable form and turns them into an Option on
 * demand. Each field has a presence bit in bits (1 count, 2 label, 4 tag), and every setter or
 * merge sets that bit, stores the value and then calls L(). l() copies the values into a new
 * Option and passes along only the set bits, while a() also rejects a result whose m() check
 * fails. mergeFrom copies only the fields a source Option reports as present, and parseAndMerge
 * hands it either a parsed Option or the part read before parsing threw.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class CountedTagBuilder extends H3.p1_2 {
    /**
     * Presence mask: bit 1 for count, bit 2 for label, bit 4 for tag. m() looks only at bit 1.
     */
    public int bits;
    public int count;
    /**
     * Object-typed, like label below, so mergeFrom can store the source Option's label_ and name_
     * objects unchanged.
     */
    public Serializable tag;
    public Object label;

    public CountedTagBuilder() {
        super(null);
        // The no-arg constructor starts both text fields as empty strings. l() copies them even
        // when bits 2 and 4 are clear, so a field that was never set reaches the Option as "" with
        // its presence bit off.
        this.label = "";
        this.tag = "";
        Option defaultInstance = Option.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Replaces the unknown fields outright, whereas x() hands them to I().
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (CountedTagBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = CountedTagProto.countedTagTable;
        // The table is a shared static, and every call passes it the same message and builder
        // classes before returning it.
        fieldAccessorTable.c(Option.class, CountedTagBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final Option a() {
        Option option = l();
        // The unchecked Option from l() is thrown through H3.a_2.z when its m() returns false, so
        // a() never returns such an Option.
        if (!option.m()) {
            throw H3.a_2.z(option);
        }
        return option;
    }

    /** The protocol version the client speaks (count, field 1). */
    public final void setResultScale(int version) {
        // Storing a value also marks it present, so setResultScale(0) still counts as set and
        // makes m() true.
        bits |= 1;
        count = version;
        L();
    }

    /** The client's name (the message's name, field 2). */
    public final void setScaleLabel(String clientName) {
        bits |= 2;
        label = clientName;
        L();
    }

    /** The client's time zone (the message's label, field 3). */
    public final void setVariantTag(String timeZone) {
        bits |= 4;
        tag = timeZone;
        L();
    }

    @Override
    public final Option l() {
        Option option = new Option(this);
        option.memoizedIsInitialized = -1;
        // Example: after setResultScale(3) and setVariantTag("x"), bits is 5. count_ becomes 3,
        // bitField0_ becomes 1 | 4 = 5, name_ gets label's "" and label_ gets "x".
        int bits = this.bits;
        int setBits = 0;
        if ((bits & 1) != 0) {
            option.count_ = this.count;
            setBits = 1;
        }
        if ((bits & 2) != 0) {
            setBits |= 2;
        }
        // Copied whether or not bit 2 is set, so presence travels only in bitField0_.
        option.name_ = this.label;
        if ((bits & 4) != 0) {
            setBits |= 4;
        }
        option.label_ = this.tag;
        option.bitField0_ = setBits;
        K();
        return option;
    }

    public final void mergeFrom(Option option) {
        // Merging the shared default instance does nothing, and its unknown fields are skipped
        // too.
        if (option == Option.DEFAULT_INSTANCE) {
            return;
        }
        // Fields absent in the source leave the builder's values alone. A builder holding count 3
        // keeps it when merged with an Option that has only a name.
        boolean hasCount = option.hasCount();
        if (hasCount) {
            int count = option.count_;
            this.bits |= 1;
            this.count = count;
            L();
        }
        if (option.hasName()) {
            this.bits |= 2;
            this.label = option.name_;
            L();
        }
        if (option.hasLabel()) {
            this.bits |= 4;
            this.tag = option.label_;
            L();
        }
        // The source's unknown fields go through I() after the known fields.
        I(option.l);
        L();
    }

    // Merges the parsed message, or the partial one when parsing fails.
    public final void parseAndMerge(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            // Stays null unless the parser throws InvalidProtocolBufferException.
            Option unfinished = null;
            Option parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (Option) Option.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The exception's j field carries the Option read before the failure. It is
                    // kept before the exception is swapped for the one unwrapIOException returns.
                    unfinished = (Option) e.j;
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Fields read before a failure still land in this builder, and the error then
                // propagates. Any other throwable skips the merge because unfinished is still
                // null.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as the one unwrapIOException yields, leave a method
            // that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        // Same path as t_4: both parse input and merge it into this builder.
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        // Makes the same copy as E_4, typed as Object for clone.
        return (CountedTagBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return Option.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return CountedTagProto.countedTagDescriptor;
    }

    @Override
    public final boolean m() {
        // Only count is required; label and tag may stay unset.
        return (this.bits & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        return a();
    }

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
    public final H3.a_2 u(H3.c_2 other) {
        // An Option merges field by field, and any other message goes to the generic super.v.
        if (other instanceof Option) {
            mergeFrom((Option) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof Option) {
            mergeFrom((Option) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    /**
     * Unlike the no-arg constructor, this one leaves label and tag null until they are set or
     * merged, so l() would copy null into the Option.
     */
    public CountedTagBuilder(H3.q1_2 builderParent) {
        super(builderParent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
