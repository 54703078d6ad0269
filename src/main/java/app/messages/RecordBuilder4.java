/*
 * Accumulates field values for an AssociationRequest and turns them into one through l().
 * bitField0 marks which fields are set: type 1, association 2, child 4, extra 8 and note 16.
 * Values come in through mergeFrom with another request, which copies that request's present
 * fields and merges nested messages into ones already held, or through mergeFrom with input, which
 * parses a request and merges it the same way. a() and o() build a result and reject it when its
 * m() is false, while p() builds without that check.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class RecordBuilder4 extends H3.p1_2 {
    public int bitField0;
    public EmptyMessage7 association;
    public AssociationSource child;
    public Envelope3 extra;
    public AssociationOption note;
    /**
     * Action number kept as an int; the constructor starts it at 0.
     */
    public int type;

    public RecordBuilder4() {
        super(null);
        this.type = 0;
        AssociationRequest defaultInstance = AssociationRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        // Unlike x(), which passes the value to I(), this replaces m outright before calling L().
        this.m = unknownFields;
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
        return (RecordBuilder4)super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = AssociationProto.associationFieldAccessorTable;
        fieldAccessorTable.c(AssociationRequest.class, RecordBuilder4.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final AssociationRequest l() {
        // Each set bit in bitField0 copies its field and the same bit into result.bitField, while
        // type is copied whether or not bit 1 is set; for example, bitField0 = 5 (bits 1 and 4)
        // gives result.bitField = 5 with source set and emptyMessage, envelope and option not
        // assigned here.
        AssociationRequest result = new AssociationRequest(this);
        result.memoizedIsInitialized = -1;
        int from = this.bitField0;
        int to;
        if ((from & 1) != 0) {
            to = 1;
        } else {
            to = 0;
        }
        result.actionNumber = this.type;
        if ((from & 2) != 0) {
            result.emptyMessage = this.association;
            to |= 2;
        }
        if ((from & 4) != 0) {
            result.source = this.child;
            to |= 4;
        }
        if ((from & 8) != 0) {
            result.envelope = this.extra;
            to |= 8;
        }
        if ((from & 16) != 0) {
            result.option = this.note;
            to |= 16;
        }
        result.bitField = to;
        this.K();
        return result;
    }

    public final void mergeFrom(AssociationRequest other) {
        // Merging the default instance would change nothing, so the method returns early.
        if (other == AssociationRequest.DEFAULT_INSTANCE) {
            return;
        }

        if (other.hasType()) {
            AssociationAction value;
            // Numbers 0 to 3 map to the four actions, and any other number falls back to
            // GET_ASSOCIATIONS, so an actionNumber of 9 stores GET_ASSOCIATIONS's number with bit
            // 1 set.
            switch (other.actionNumber) {
                case 0:
                    value = AssociationAction.GET_ASSOCIATIONS;
                    break;
                case 1:
                    value = AssociationAction.ADD_ASSOCIATION;
                    break;
                case 2:
                    value = AssociationAction.UPDATE_ASSOCIATION;
                    break;
                case 3:
                    value = AssociationAction.DELETE_ASSOCIATION;
                    break;
                default:
                    value = null;
            }
            value = value == null ? AssociationAction.GET_ASSOCIATIONS : value;
            this.bitField0 |= 1;
            this.type = value.number;
            this.L();
        }

        if (other.hasAssociation()) {
            EmptyMessage7 otherValue = other.getAssociation();

            // If this builder already holds a non-default association, the old value and then the
            // new one are merged into a fresh builder, so the other request's values are applied
            // on top; otherwise the other value replaces it. child, extra and note below follow
            // the same rule.
            if ((this.bitField0 & 2) != 0 && this.association != null && this.association != EmptyMessage7.DEFAULT_INSTANCE) {
                NoFieldsBuilder messageBuilder = EmptyMessage7.DEFAULT_INSTANCE.e();
                messageBuilder.mergeFromMessage(this.association);
                messageBuilder.mergeFromMessage(otherValue);
                this.association = messageBuilder.l();
            } else {
                this.association = otherValue;
            }

            this.L();
            this.bitField0 |= 2;
        }

        if (other.hasChild()) {
            AssociationSource value = other.getChild();

            if ((this.bitField0 & 4) != 0 && this.child != null && this.child != AssociationSource.DEFAULT_INSTANCE) {
                TitledBodyBuilder messageBuilder = AssociationSource.DEFAULT_INSTANCE.e();
                messageBuilder.mergeFrom(this.child);
                messageBuilder.mergeFrom(value);
                this.child = messageBuilder.l();
            } else {
                this.child = value;
            }

            this.L();
            this.bitField0 |= 4;
        }

        if (other.hasExtra()) {
            Envelope3 value = other.getExtra();

            if ((this.bitField0 & 8) != 0 && this.extra != null && this.extra != Envelope3.DEFAULT_INSTANCE) {
                ContainerBuilder messageBuilder = Envelope3.DEFAULT_INSTANCE.e();
                messageBuilder.mergeFrom(this.extra);
                messageBuilder.mergeFrom(value);
                this.extra = messageBuilder.l();
            } else {
                this.extra = value;
            }

            this.L();
            this.bitField0 |= 8;
        }

        if (other.hasNote()) {
            AssociationOption value = other.getNote();

            if ((this.bitField0 & 16) != 0 && this.note != null && this.note != AssociationOption.DEFAULT_INSTANCE) {
                ValueBuilder3 messageBuilder = AssociationOption.DEFAULT_INSTANCE.e();
                messageBuilder.mergeFrom(this.note);
                messageBuilder.mergeFrom(value);
                this.note = messageBuilder.l();
            } else {
                this.note = value;
            }

            this.L();
            this.bitField0 |= 16;
        }

        // The other request's l is passed to I() after all known fields, and L() is called once
        // more.
        this.I(other.l);
        this.L();
    }

    public final void mergeFrom(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            // Stays null unless the parser attached a partial request to its exception.
            AssociationRequest unfinished = null;
            AssociationRequest parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (AssociationRequest) AssociationRequest.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    // The partial request in j is kept so the outer catch can merge what was read
                    // before the failure; the exception returned by f() is then thrown.
                    unfinished = (AssociationRequest) exception.j;
                    throw exception.f();
                }
            } catch (Throwable exception) {
                // keep whatever was parsed before the failure
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }
                throw exception;
            }

            this.mergeFrom(parsedMessage);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final H3.O1_2 a() {
        // Builds the result and then checks m(); a failing result is not returned but thrown
        // through H3.a_2.z. o() follows the same path, while p() skips the check.
        AssociationRequest result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (RecordBuilder4)super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return AssociationRequest.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return AssociationProto.associationDescriptor;
    }

    @Override
    public final boolean m() {
        // type is required, so without bit 1 this returns false no matter what else is set. Each
        // set nested field must pass its own m(), a null value is checked as that type's
        // DEFAULT_INSTANCE, and association is not checked.
        if ((bitField0 & 1) == 0) {
            return false;
        }
        if ((this.bitField0 & 4) != 0 && !(this.child == null ? AssociationSource.DEFAULT_INSTANCE : this.child).m()) {
            return false;
        } else if ((this.bitField0 & 8) != 0 && !(this.extra == null ? Envelope3.DEFAULT_INSTANCE : this.extra).m()) {
            return false;
        } else {
            return (this.bitField0 & 16) == 0 || (this.note == null ? AssociationOption.DEFAULT_INSTANCE : this.note).m();
        }
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        AssociationRequest result = this.l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        } else {
            return result;
        }
    }

    @Override
    public final H3.c_2 p() {
        return this.l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        this.mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Requests of this type go to the typed mergeFrom, and any other message goes to super.v.
        if (other instanceof AssociationRequest) {
            this.mergeFrom((AssociationRequest)other);
            return this;
        } else {
            super.v(other);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof AssociationRequest) {
            this.mergeFrom((AssociationRequest)other);
        } else {
            super.v(other);
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        this.I(unknownFields);
        return this;
    }

    public RecordBuilder4(H3.q1_2 parent) {
        super(parent);
    }

    /**
     * The cast to T, inferred as RuntimeException, lets checked exceptions pass through mergeFrom
     * undeclared, and the original object is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
