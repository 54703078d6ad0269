/*
 * Builds AssociationSource messages from two text fields, title and body, each tracked by a bit in
 * bits (1 title, 2 body). l() copies both values into a new message and forwards only the set
 * bits. a() and o() both call l() and reject the result when its m() check fails. m() here needs
 * both bits, so the builder counts as complete only once title and body are both present.
 * mergeFrom takes only the fields a source reports present, and parseAndMerge merges a parsed
 * message, or the partly parsed one before rethrowing.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class TitledBodyBuilder extends H3.p1_2 {
    /**
     * Presence mask: bit 1 for title, bit 2 for body. m() needs both bits.
     */
    public int bits;
    public Serializable title;
    public Serializable body;

    public TitledBodyBuilder() {
        super(null);
        // Empty strings give l() a non-null value to copy for any field that was never set.
        this.title = "";
        this.body = "";
        AssociationSource defaultInstance = AssociationSource.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Overwrites the unknown-field set instead of merging it, which is what x() does through
        // I().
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
        return (TitledBodyBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = TitledBodyProto.table;
        // The static table is handed the message and builder classes on each call.
        table.c(AssociationSource.class, TitledBodyBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fieldDescriptor, Object value) {
        super.M_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final AssociationSource l() {
        AssociationSource associationSource = new AssociationSource(this);
        associationSource.memoizedIsInitialized = -1;
        int bits = this.bits;
        int setBits = 0;
        // Example: with only the title merged, bits is 1, so bitField0_ becomes 1 while body still
        // carries "".
        if ((bits & 1) != 0) {
            setBits = 1;
        }
        // Copied unconditionally; only setBits records presence.
        associationSource.title = this.title;
        if ((bits & 2) != 0) {
            setBits |= 2;
        }
        associationSource.body = this.body;
        associationSource.bitField0_ = setBits;
        K();
        return associationSource;
    }

    public final void mergeFrom(AssociationSource associationSource) {
        // The shared default instance has nothing to add, so merging it returns at once and skips
        // I() too.
        if (associationSource == AssociationSource.DEFAULT_INSTANCE) {
            return;
        }
        // A source that lacks a field leaves this builder's copy of that field untouched.
        boolean hasTitle = associationSource.hasTitle();
        if (hasTitle) {
            this.bits |= 1;
            this.title = associationSource.title;
            L();
        }
        if (associationSource.hasBody()) {
            this.bits |= 2;
            this.body = associationSource.body;
            L();
        }
        I(associationSource.l);
        L();
    }

    // Merges the parsed message, or the partial one when parsing fails.
    public final void parseAndMerge(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            // Null unless the parser fails with InvalidProtocolBufferException.
            AssociationSource unfinished = null;
            AssociationSource parsed;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsed = (AssociationSource) AssociationSource.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // e.j holds the partly read message. The exception is then replaced by its
                    // unwrapIOException form.
                    unfinished = (AssociationSource) e.j;
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // Partial data is merged before the error escapes. Other throwables skip this step
                // because unfinished stays null.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            mergeFrom(parsed);
        } catch (Throwable thrown) {
            // Rethrows without a throws clause, whether the throwable is checked or not.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a() {
        AssociationSource associationSource = l();
        // a() and o() run the same check, so the two differ only in their declared return type.
        if (!associationSource.m()) {
            throw H3.a_2.z(associationSource);
        }
        return associationSource;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        parseAndMerge(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (TitledBodyBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return AssociationSource.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return TitledBodyProto.descriptor;
    }

    @Override
    public final boolean m() {
        int bits = this.bits;
        // Example: bits 1 gives false and bits 3 gives true.
        if ((bits & 1) != 0 && (bits & 2) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fieldDescriptor, Object value) {
        super.D_4(fieldDescriptor, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        AssociationSource associationSource = l();
        if (!associationSource.m()) {
            throw H3.a_2.z(associationSource);
        }
        return associationSource;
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
        // Only an AssociationSource gets the typed, field-by-field merge.
        if (other instanceof AssociationSource) {
            mergeFrom((AssociationSource) other);
            return this;
        }
        super.v(other);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof AssociationSource) {
            mergeFrom((AssociationSource) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public TitledBodyBuilder(H3.q1_2 builderParent) {
        super(builderParent);
        // Matches the no-arg constructor, so a child builder also starts with "" in both fields.
        this.title = "";
        this.body = "";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast: the throwable is thrown unchanged, and the return type exists only for the
        // throw expression at the call site.
        throw (T) thrown;
    }
}
