/*
 * Builds an OptionalPairMessage from two optional sub-messages. The one later copied into detail_
 * is held in position and the one copied into summary is held in dimensions, with bits 1 and 2 of
 * bitField marking which are set. Data enters through mergeVehicleDetail, either from an existing
 * message or through mergeFromStream, which parses with OptionalPairMessage.PARSER and then merges
 * the result. l() copies the set fields into a new message; a() and o() build the same way but
 * throw when the result fails its m() check, while p() returns it unchecked.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class VehicleDetailBuilder extends H3.p1_2 {
    public int bitField;
    public NestedListMessage position;
    public Record3 dimensions;

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldaccessortable = TrackerProto.getTrackersFieldTable;
        fieldaccessortable.c(OptionalPairMessage.class, VehicleDetailBuilder.class);
        return fieldaccessortable;
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerProto.getTrackersDescriptor;
    }

    /**
     * An unset sub-message is skipped, and a set one that is still null is checked as its type's
     * DEFAULT_INSTANCE. The first one failing its own m() makes the whole builder fail.
     */
    @Override
    public final boolean m() {
        if ((bitField & 1) != 0) {
            NestedListMessage nestedlistmessage = position;
            if (nestedlistmessage == null)
                nestedlistmessage = NestedListMessage.DEFAULT_INSTANCE;
            if (!nestedlistmessage.m())
                return false;
        }
        if ((bitField & 2) != 0) {
            Record3 record3 = dimensions;
            if (record3 == null)
                record3 = Record3.DEFAULT_INSTANCE;
            if (!record3.m())
                return false;
        }
        return true;
    }

    @Override
    public final H3.c_2 d() {
        return OptionalPairMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownfieldset) {
        I(unknownfieldset);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        OptionalPairMessage optionalpairmessage = l();
        if (!optionalpairmessage.m()) {
            throw H3.a_2.z(optionalpairmessage);
        } else {
            return optionalpairmessage;
        }
    }

    @Override
    public final Object clone() {
        return (VehicleDetailBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 o() {
        OptionalPairMessage optionalpairmessage = l();
        if (!optionalpairmessage.m()) {
            throw H3.a_2.z(optionalpairmessage);
        } else {
            return optionalpairmessage;
        }
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    /**
     * A parse failure still merges what was read: the partly filled message held in the
     * exception's j, if any, is merged by the outer catch before rethrowing. rethrowUnchecked then
     * lets the checked exception leave without a throws clause.
     */
    public final void mergeFromStream(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        try {
            OptionalPairMessage optionalpairmessage = null;
            OptionalPairMessage optionalpairmessage1;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    optionalpairmessage1 = (OptionalPairMessage) OptionalPairMessage.PARSER.a(codedinputstream, extensionregistrylite);
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    optionalpairmessage = (OptionalPairMessage) invalidprotocolbufferexception.j;
                    throw invalidprotocolbufferexception.f();
                }
            } catch (Throwable throwable) {
                if (optionalpairmessage != null) {
                    mergeVehicleDetail(optionalpairmessage);
                }
                throw throwable;
            }
            mergeVehicleDetail(optionalpairmessage1);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 fielddescriptor, Object obj) {
        super.M_4(fielddescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownfieldset) {
        this.m = unknownfieldset;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 fielddescriptor, Object obj) {
        super.D_4(fielddescriptor, obj);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (VehicleDetailBuilder) super.E_4();
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 fielddescriptor, Object obj) {
        super.M_4(fielddescriptor, obj);
        return this;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 fielddescriptor, Object obj) {
        super.D_4(fielddescriptor, obj);
        return this;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        mergeFromStream(codedinputstream, extensionregistrylite);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        mergeFromStream(codedinputstream, extensionregistrylite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messagelite) {
        if (messagelite instanceof OptionalPairMessage) {
            mergeVehicleDetail((OptionalPairMessage) messagelite);
            return this;
        }
        super.v(messagelite);
        return this;
    }

    @Override
    public final void v(H3.c_2 messagelite) {
        if (messagelite instanceof OptionalPairMessage)
            mergeVehicleDetail((OptionalPairMessage) messagelite);
        else
            super.v(messagelite);
    }

    /**
     * When the builder already holds a sub-message, the incoming one is combined with it rather
     * than replacing it. A held value that is non-null and not the default is merged with the
     * incoming one through a fresh builder; in every other case the incoming value is stored as it
     * is. Merging the DEFAULT_INSTANCE does nothing.
     */
    public final void mergeVehicleDetail(OptionalPairMessage optionalpairmessage) {
        if (optionalpairmessage == OptionalPairMessage.DEFAULT_INSTANCE)
            return;
        if (optionalpairmessage.hasDetail()) {
            NestedListMessage detail = optionalpairmessage.getDetail();
            if ((bitField & 1) != 0) {
                NestedListMessage current = this.position;
                if (current != null) {
                    NestedListMessage defaultDetail = NestedListMessage.DEFAULT_INSTANCE;
                    if (current != defaultDetail) {
                        // Merge the incoming detail into the one already set
                        NestedListBuilder builder = defaultDetail.e();
                        builder.mergeFrom(current);
                        builder.mergeFrom(detail);
                        this.position = builder.l();
                    } else {
                        this.position = detail;
                    }
                } else {
                    this.position = detail;
                }
            } else {
                this.position = detail;
            }
            L();
            bitField |= 1;
        }
        if (optionalpairmessage.hasSummary()) {
            Record3 summary = optionalpairmessage.getSummary();
            if ((bitField & 2) != 0) {
                Record3 current = this.dimensions;
                if (current != null) {
                    Record3 defaultSummary = Record3.DEFAULT_INSTANCE;
                    if (current != defaultSummary) {
                        DimensionsBuilder builder = defaultSummary.e();
                        builder.mergeFrom(current);
                        builder.mergeFrom(summary);
                        this.dimensions = builder.l();
                    } else {
                        this.dimensions = summary;
                    }
                } else {
                    this.dimensions = summary;
                }
            } else {
                this.dimensions = summary;
            }
            L();
            bitField |= 2;
        }
        I(optionalpairmessage.l);
        L();
    }

    @Override
    public final OptionalPairMessage l() {
        OptionalPairMessage optionalpairmessage = new OptionalPairMessage(this);
        optionalpairmessage.memoizedIsInitialized = -1;
        int j_2 = bitField;
        int k_2;
        if ((j_2 & 1) != 0) {
            optionalpairmessage.detail_ = position;
            k_2 = 1;
        } else {
            k_2 = 0;
        }
        if ((j_2 & 2) != 0) {
            optionalpairmessage.summary = dimensions;
            k_2 |= 2;
        }
        optionalpairmessage.bitField0 = k_2;
        K();
        return optionalpairmessage;
    }

    public VehicleDetailBuilder() {
        super(null);
        OptionalPairMessage optionalpairmessage = OptionalPairMessage.DEFAULT_INSTANCE;
    }

    public VehicleDetailBuilder(H3.q1_2 builderparent) {
        super(builderparent);
    }

    /**
     * This is a sneaky rethrow: T is inferred as an unchecked type at the call site, so the
     * unchecked cast lets any Throwable, checked ones included, propagate unchanged. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t), so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
