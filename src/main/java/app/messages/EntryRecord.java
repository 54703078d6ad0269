package app.messages;

import java.io.IOException;

/** A number (field 1) and three texts (fields 2 to 4). */
public final class EntryRecord extends H3.C1_2 {
    public static final EntryRecord DEFAULT_INSTANCE = new EntryRecord();
    public static final QuadMessageParser PARSER = new QuadMessageParser();
    public int bitField;
    public int number;
    public volatile java.io.Serializable firstText;
    public volatile java.io.Serializable secondText;
    public volatile java.io.Serializable thirdText;
    public byte memoizedIsInitialized = -1;

    public EntryRecord() {
        firstText = "";
        secondText = "";
        thirdText = "";
    }

    public EntryRecord(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasNumber() {
        return (bitField & 1) != 0;
    }

    public final String getId() {
        return String.valueOf(number);
    }

    public final boolean hasFirstText() {
        return (bitField & 2) != 0;
    }

    public final String getHandle() {
        java.io.Serializable ref = firstText;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            firstText = text;
        }
        return text;
    }

    public final boolean hasSecondText() {
        return (bitField & 4) != 0;
    }

    public final String getEmail() {
        java.io.Serializable ref = secondText;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            secondText = text;
        }
        return text;
    }

    public final boolean hasThirdText() {
        return (bitField & 8) != 0;
    }

    public final String getPassword() {
        java.io.Serializable ref = thirdText;
        if (ref instanceof String) {
            return (String) ref;
        }
        H3.j_2 bytes = (H3.j_2) ref;
        String text = bytes.n();
        if (bytes.j()) {
            thirdText = text;
        }
        return text;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if ((bitField & 1) != 0) {
            output.T(1, number);
        }
        if ((bitField & 2) != 0) {
            H3.C1_2.B(output, 2, firstText);
        }
        if ((bitField & 4) != 0) {
            H3.C1_2.B(output, 3, secondText);
        }
        if ((bitField & 8) != 0) {
            H3.C1_2.B(output, 4, thirdText);
        }
        l.i(output);
    }

    @Override
    public final int c() {
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasNumber()) {
            size += H3.n_2.z(1, number);
        }
        if (hasFirstText()) {
            size += H3.C1_2.u(2, firstText);
        }
        if (hasSecondText()) {
            size += H3.C1_2.u(3, secondText);
        }
        if (hasThirdText()) {
            size += H3.C1_2.u(4, thirdText);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryRecord)) {
            return super.equals(obj);
        }
        EntryRecord other = (EntryRecord) obj;
        if (hasNumber() != other.hasNumber()) {
            return false;
        }
        if (hasNumber() && number != other.number) {
            return false;
        }
        if (hasFirstText() != other.hasFirstText()) {
            return false;
        }
        if (hasFirstText() && !getHandle().equals(other.getHandle())) {
            return false;
        }
        if (hasSecondText() != other.hasSecondText()) {
            return false;
        }
        if (hasSecondText() && !getEmail().equals(other.getEmail())) {
            return false;
        }
        if (hasThirdText() != other.hasThirdText()) {
            return false;
        }
        if (hasThirdText() && !getPassword().equals(other.getPassword())) {
            return false;
        }
        return l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        int hash = 779 + MessageDescriptors.entryRecordDescriptor.hashCode();
        if (hasNumber()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + number;
        }
        if (hasFirstText()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + getHandle().hashCode();
        }
        if (hasSecondText()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + getEmail().hashCode();
        }
        if (hasThirdText()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + getPassword().hashCode();
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final EntryRecordBuilder e() {
        EntryRecordBuilder builder = new EntryRecordBuilder();
        if (this != DEFAULT_INSTANCE) {
            builder.mergeFrom(this);
        }
        return builder;
    }


    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        return new EntryRecordBuilder(parent);
    }

    @Override
    public final H3.B1_2 x() {
        return MessageDescriptors.entryRecordTable.c(EntryRecord.class, EntryRecordBuilder.class);
    }
}
