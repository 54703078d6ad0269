package app.messages;

import java.io.IOException;

/** Association request: the action (field 1, required) and one sub-message per action (fields 2 to 5). */
public final class AssociationRequest extends H3.C1_2 {
    public static final AssociationRequest DEFAULT_INSTANCE = new AssociationRequest();
    public static final AssociationParser PARSER = new AssociationParser();
    public int bitField;
    public int actionNumber;
    public EmptyMessage7 emptyMessage;
    public AssociationSource source;
    public Envelope3 envelope;
    public AssociationOption option;
    public byte memoizedIsInitialized = -1;

    public AssociationRequest() {
    }

    public AssociationRequest(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasType() {
        return (bitField & 1) != 0;
    }

    public final boolean hasAssociation() {
        return (bitField & 2) != 0;
    }

    public final EmptyMessage7 getAssociation() {
        return emptyMessage == null ? EmptyMessage7.DEFAULT_INSTANCE : emptyMessage;
    }

    public final boolean hasChild() {
        return (bitField & 4) != 0;
    }

    public final AssociationSource getChild() {
        return source == null ? AssociationSource.DEFAULT_INSTANCE : source;
    }

    public final boolean hasExtra() {
        return (bitField & 8) != 0;
    }

    public final Envelope3 getExtra() {
        return envelope == null ? Envelope3.DEFAULT_INSTANCE : envelope;
    }

    public final boolean hasNote() {
        return (bitField & 16) != 0;
    }

    public final AssociationOption getNote() {
        return option == null ? AssociationOption.DEFAULT_INSTANCE : option;
    }

    @Override
    public final RecordBuilder4 e() {
        RecordBuilder4 builder = new RecordBuilder4();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            if ((bitField & 1) != 0) { size += H3.n_2.z(1, actionNumber); }
            if ((bitField & 2) != 0) { size += H3.n_2.C(2, getAssociation()); }
            if ((bitField & 4) != 0) { size += H3.n_2.C(3, getChild()); }
            if ((bitField & 8) != 0) { size += H3.n_2.C(4, getExtra()); }
            if ((bitField & 16) != 0) { size += H3.n_2.C(5, getNote()); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) { output.T(1, actionNumber); }
        if ((bitField & 2) != 0) { output.V(2, getAssociation()); }
        if ((bitField & 4) != 0) { output.V(3, getChild()); }
        if ((bitField & 8) != 0) { output.V(4, getExtra()); }
        if ((bitField & 16) != 0) { output.V(5, getNote()); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) (hasType()
                    && (!hasAssociation() || getAssociation().m())
                    && (!hasChild() || getChild().m())
                    && (!hasExtra() || getExtra().m())
                    && (!hasNote() || getNote().m()) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AssociationRequest)) {
            return obj == this || super.equals(obj);
        }
        AssociationRequest other = (AssociationRequest) obj;
        return hasType() == other.hasType() && (!hasType() || actionNumber == other.actionNumber)
                && hasAssociation() == other.hasAssociation() && (!hasAssociation() || getAssociation().equals(other.getAssociation()))
                && hasChild() == other.hasChild() && (!hasChild() || getChild().equals(other.getChild()))
                && hasExtra() == other.hasExtra() && (!hasExtra() || getExtra().equals(other.getExtra()))
                && hasNote() == other.hasNote() && (!hasNote() || getNote().equals(other.getNote()))
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + AssociationProto.associationDescriptor.hashCode();
            if (hasType()) { hash = (hash * 37 + 1) * 53 + actionNumber; }
            if (hasAssociation()) { hash = (hash * 37 + 2) * 53 + getAssociation().hashCode(); }
            if (hasChild()) { hash = (hash * 37 + 3) * 53 + getChild().hashCode(); }
            if (hasExtra()) { hash = (hash * 37 + 4) * 53 + getExtra().hashCode(); }
            if (hasNote()) { hash = (hash * 37 + 5) * 53 + getNote().hashCode(); }
            j = hash * 29 + l.hashCode();
        }
        return j;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final H3.B1_2 x() {
        return AssociationProto.associationFieldAccessorTable.c(AssociationRequest.class, RecordBuilder4.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecordBuilder4(parent);
    }
}
