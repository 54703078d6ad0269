package app.messages;

import java.io.IOException;
import java.io.Serializable;

/** A file response: entry, listing, access URL, account info, temporary name, data, size, checksum and streamed flag (fields 1 to 9). */
public final class RecordMessage extends H3.C1_2 {
    public static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    public static final UserRequestParser PARSER = new UserRequestParser();
    public int bitField0_;
    public ItemMessage item;
    public AssociationList associations;
    public volatile Serializable name = "";
    public Record5 record;
    public volatile Serializable label = "";
    public NamedValue namedValue;
    public long longValue;
    public H3.j_2 checksum = H3.j_2.l;
    public boolean streamed;
    public byte memoizedIsInitialized = -1;

    public RecordMessage() {
    }

    public RecordMessage(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasItem() {
        return (bitField0_ & 1) != 0;
    }

    public final ItemMessage getItem() {
        return item == null ? ItemMessage.DEFAULT_INSTANCE : item;
    }

    public final boolean hasAssociations() {
        return (bitField0_ & 2) != 0;
    }

    public final AssociationList getAssociations() {
        return associations == null ? AssociationList.DEFAULT_INSTANCE : associations;
    }

    public final boolean hasName() {
        return (bitField0_ & 4) != 0;
    }

    public final String getName() {
        name = MessageFields.cache(name);
        return MessageFields.text(name);
    }

    public final boolean hasRecord() {
        return (bitField0_ & 8) != 0;
    }

    public final Record5 getRecord() {
        return record == null ? Record5.DEFAULT_INSTANCE : record;
    }

    public final boolean hasLabel() {
        return (bitField0_ & 16) != 0;
    }

    public final String getLabel() {
        label = MessageFields.cache(label);
        return MessageFields.text(label);
    }

    public final boolean hasNamedValue() {
        return (bitField0_ & 32) != 0;
    }

    public final NamedValue getNamedValue() {
        return namedValue == null ? NamedValue.DEFAULT_INSTANCE : namedValue;
    }

    public final boolean hasLongValue() {
        return (bitField0_ & 64) != 0;
    }

    public final boolean hasChecksum() {
        return (bitField0_ & 128) != 0;
    }

    public final boolean hasStreamed() {
        return (bitField0_ & 256) != 0;
    }

    public final ItemMessage getEntry() {
        return getItem();
    }

    public final boolean hasEntry() {
        return hasItem();
    }

    public final AssociationList getListing() {
        return getAssociations();
    }

    public final String getAccess() {
        return getName();
    }

    public final boolean hasAccess() {
        return hasName();
    }

    public final String getTempName() {
        return getLabel();
    }

    public final boolean hasTempName() {
        return hasLabel();
    }

    public final NamedValue getData() {
        return getNamedValue();
    }

    @Override
    public final RecordMessageBuilder e() {
        RecordMessageBuilder builder = new RecordMessageBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFromRecord(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        if (k == -1) {
            int size = l.c();
            if ((bitField0_ & 1) != 0) { size += H3.n_2.C(1, getItem()); }
            if ((bitField0_ & 2) != 0) { size += H3.n_2.C(2, getAssociations()); }
            if ((bitField0_ & 4) != 0) { size += H3.C1_2.u(3, name); }
            if ((bitField0_ & 8) != 0) { size += H3.n_2.C(4, getRecord()); }
            if ((bitField0_ & 16) != 0) { size += H3.C1_2.u(5, label); }
            if ((bitField0_ & 32) != 0) { size += H3.n_2.C(6, getNamedValue()); }
            if ((bitField0_ & 64) != 0) { size += H3.n_2.B(7, longValue); }
            if ((bitField0_ & 128) != 0) { size += H3.n_2.w(8, checksum); }
            if ((bitField0_ & 256) != 0) { size += H3.n_2.v(9); }
            k = size;
        }
        return k;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField0_ & 1) != 0) { output.V(1, getItem()); }
        if ((bitField0_ & 2) != 0) { output.V(2, getAssociations()); }
        if ((bitField0_ & 4) != 0) { H3.C1_2.B(output, 3, name); }
        if ((bitField0_ & 8) != 0) { output.V(4, getRecord()); }
        if ((bitField0_ & 16) != 0) { H3.C1_2.B(output, 5, label); }
        if ((bitField0_ & 32) != 0) { output.V(6, getNamedValue()); }
        if ((bitField0_ & 64) != 0) { output.a0(7, longValue); }
        if ((bitField0_ & 128) != 0) { output.M(8, checksum); }
        if ((bitField0_ & 256) != 0) { output.L(9, streamed); }
        l.i(output);
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = (byte) ((!hasItem() || getItem().m())
                    && (!hasAssociations() || getAssociations().m())
                    && (!hasRecord() || getRecord().m())
                    && (!hasNamedValue() || getNamedValue().m()) ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RecordMessage)) {
            return obj == this || super.equals(obj);
        }
        RecordMessage other = (RecordMessage) obj;
        return hasItem() == other.hasItem() && (!hasItem() || getItem().equals(other.getItem()))
                && hasAssociations() == other.hasAssociations() && (!hasAssociations() || getAssociations().equals(other.getAssociations()))
                && hasName() == other.hasName() && (!hasName() || getName().equals(other.getName()))
                && hasRecord() == other.hasRecord() && (!hasRecord() || getRecord().equals(other.getRecord()))
                && hasLabel() == other.hasLabel() && (!hasLabel() || getLabel().equals(other.getLabel()))
                && hasNamedValue() == other.hasNamedValue() && (!hasNamedValue() || getNamedValue().equals(other.getNamedValue()))
                && hasLongValue() == other.hasLongValue() && (!hasLongValue() || longValue == other.longValue)
                && hasChecksum() == other.hasChecksum() && (!hasChecksum() || checksum.equals(other.checksum))
                && hasStreamed() == other.hasStreamed() && (!hasStreamed() || streamed == other.streamed)
                && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j == 0) {
            int hash = 779 + StorageProto.itemDescriptor.hashCode();
            if (hasItem()) { hash = (hash * 37 + 1) * 53 + getItem().hashCode(); }
            if (hasAssociations()) { hash = (hash * 37 + 2) * 53 + getAssociations().hashCode(); }
            if (hasName()) { hash = (hash * 37 + 3) * 53 + getName().hashCode(); }
            if (hasRecord()) { hash = (hash * 37 + 4) * 53 + getRecord().hashCode(); }
            if (hasLabel()) { hash = (hash * 37 + 5) * 53 + getLabel().hashCode(); }
            if (hasNamedValue()) { hash = (hash * 37 + 6) * 53 + getNamedValue().hashCode(); }
            if (hasLongValue()) { hash = (hash * 37 + 7) * 53 + H3.G1_2.b(longValue); }
            if (hasChecksum()) { hash = (hash * 37 + 8) * 53 + checksum.hashCode(); }
            if (hasStreamed()) { hash = (hash * 37 + 9) * 53 + H3.G1_2.a(streamed); }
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
        return StorageProto.itemType.c(RecordMessage.class, RecordMessageBuilder.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new RecordMessageBuilder(parent);
    }
}
