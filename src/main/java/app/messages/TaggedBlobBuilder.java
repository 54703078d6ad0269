/*
 * Accumulates values for a TaggedBlob and builds it. Bits 1 to 16 of bitField mark kind, name,
 * size, checksum and tags as set. Bit 32 instead marks that mergeFrom may append to tagList in
 * place. mergeFromInput parses with TaggedBlob.PARSER and merges what it gets, including partial
 * data on failure. l() moves the values and the list into a new TaggedBlob and clears bit 32. a()
 * and o() both build, then require result.m() to pass.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class TaggedBlobBuilder extends H3.p1_2 {
    public int bitField;
    public int kind;
    public long size;
    public long checksum;
    public Serializable name;
    public Serializable tags;
    /**
     * Starts as H3.D1_2.m, or may be a list taken from a merged message. That is why appends first
     * go through H3.C1_2.y while bit 32 is clear.
     */
    public H3.F1_2 tagList;

    public TaggedBlobBuilder() {
        super(null);
        name = "";
        tags = "";
        tagList = H3.D1_2.m;
        // Makes sure the message class is initialized
        TaggedBlob i = TaggedBlob.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 set) {
        // Replaces m outright, whereas x passes the set to I.
        this.m = set;
        this.L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (TaggedBlobBuilder) super.E_4();
    }

    /**
     * Gets the field accessor table for {@link TaggedBlob}
     *
     * @return table
     */
    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ListRecordProto.fieldTable;
        table.c(TaggedBlob.class, TaggedBlobBuilder.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    /**
     * Builds a {@link TaggedBlob} from the current values
     */
    @Override
    public final TaggedBlob l() {
        TaggedBlob result = new TaggedBlob(this);
        result.memoizedIsInitialized = -1;
        int from_bitField = bitField;
        int to_bitField = 0;

        // Example: bitField 53 (32 + 16 + 4 + 1) copies kind and size, and gives bitField0 21
        // (kind, size and tags bits). Bit 32 is handled separately and never reaches bitField0.
        if ((from_bitField & 1) != 0) {
            result.kind = kind;
            to_bitField |= 1;
        }
        if ((from_bitField & 2) != 0) {
            to_bitField |= 2;
        }
        // name and tags are copied even when unset, so the constructor's empty strings reach the
        // result.
        result.name = name;
        if ((from_bitField & 4) != 0) {
            result.size = size;
            to_bitField |= 4;
        }
        if ((from_bitField & 8) != 0) {
            result.checksum = checksum;
            to_bitField |= 8;
        }
        if ((from_bitField & 16) != 0) {
            to_bitField |= 16;
        }
        result.tags = tags;
        // Tests the live bitField, not the snapshot. After j is set false and bit 32 is cleared,
        // the builder and the result share this list. The next merge into a non-empty list
        // therefore calls H3.C1_2.y before addAll.
        if ((bitField & 32) != 0) {
            ((H3.e_2) tagList).j = false;
            bitField = bitField & ~32;
        }
        result.tagList = tagList;
        result.bitField0 = to_bitField;
        K();
        return result;
    }

    public final void mergeFrom(TaggedBlob m) {
        if (m == TaggedBlob.DEFAULT_INSTANCE) return;

        if (m.hasKind()) {
            int value = m.kind;
            bitField |= 1;
            kind = value;
            L();
        }
        if (m.hasName()) {
            bitField |= 2;
            name = m.name;
            L();
        }
        if (m.hasSize()) {
            long value = m.size;
            bitField |= 4;
            size = value;
            L();
        }
        if (m.hasChecksum()) {
            long value = m.checksum;
            bitField |= 8;
            checksum = value;
            L();
        }
        if (m.hasTags()) {
            bitField |= 16;
            tags = m.tags;
            L();
        }
        // Example: with its own list empty and the other list [x], tagList becomes the other
        // message's list and bit 32 is cleared. With [a], bit 32 clear and the other list [b],
        // tagList is first replaced by H3.C1_2.y([a]) and bit 32 is set, then b is added.
        if (!m.tagList.isEmpty()) {
            if (tagList.isEmpty()) {
                tagList = m.tagList;
                bitField = bitField & ~32;
            } else {
                if ((bitField & 32) == 0) {
                    tagList = H3.C1_2.y(tagList);
                    bitField |= 32;
                }
                ((H3.D1_2) tagList).addAll(m.tagList);
            }
            L();
        }

        I(m.l);
        L();
    }

    public final void mergeFromInput(H3.m_2 input, H3.l1_2 registry) {
        try {
            TaggedBlob parsed = null;
            TaggedBlob parsedMessage;
            try {
                try {
                    // Lets the checked catch clause below compile
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // An InvalidProtocolBufferException leaves the partly read message on e.j. It
                    // is saved, and e.f() is thrown instead.
                    parsedMessage = (TaggedBlob) TaggedBlob.PARSER.a(input, registry);
                } catch (InvalidProtocolBufferException e) {
                    parsed = (TaggedBlob) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                // Keeps what was read before the failure
                if (parsed != null) {
                    // Only a failure with an attached message is merged. Its tagList entries are
                    // added just as in a normal merge.
                    mergeFrom(parsed);
                }
                throw e;
            }
            // Reached only on success. Fields absent from the parsed message keep their current
            // values.
            mergeFrom(parsedMessage);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the message and fails if a required field is missing
     */
    @Override
    public final H3.O1_2 a() {
        TaggedBlob result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    /**
     * Creates copy of this builder
     *
     * @return new copy
     */
    @Override
    public final Object clone() {
        return (TaggedBlobBuilder) super.E_4();
    }

    /**
     * Gets default instance for {@link TaggedBlob}
     *
     * @return default instance
     */
    @Override
    public final H3.c_2 d() {
        return TaggedBlob.DEFAULT_INSTANCE;
    }

    /**
     * Gets descriptor for {@link TaggedBlob}
     *
     * @return descriptor
     */
    @Override
    public final H3.S0_2 f() {
        return ListRecordProto.descriptor;
    }

    /**
     * Checks that kind is set
     */
    @Override
    public final boolean m() {
        // Example: bitField 1 or 33 gives true, and 30 gives false, whatever else is set.
        return (bitField & 1) != 0;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    /**
     * Builds the message and fails if a required field is missing
     */
    @Override
    public final H3.c_2 o() {
        // Repeats a()'s check, so both build paths enforce result.m().
        TaggedBlob result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        mergeFromInput(input, registry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TaggedBlob) {
            mergeFrom((TaggedBlob) other);
        } else {
            super.v(other);
        }
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof TaggedBlob) {
            mergeFrom((TaggedBlob) other);
        } else {
            super.v(other);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 set) {
        super.I(set);
        return this;
    }

    /**
     * Creates a builder with the given parent.
     *
     * @param parent the parent of this builder
     */
    public TaggedBlobBuilder(H3.q1_2 parent) {
        super(parent);
        // Sets the same defaults as the no-argument constructor, so l() on a builder made this way
        // copies empty strings and H3.D1_2.m.
        name = "";
        tags = "";
        tagList = H3.D1_2.m;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
