/*
 * Message with five declared fields: text, two byte-string fields and two ints, each with a
 * presence bit in bitField0_, plus unknown fields in l. It computes its wire size and hash lazily
 * and caches both. It writes set fields in field-number order and reports itself initialized only
 * when fields 1 to 4 are present. Builders come from e(), which copies this message into a
 * SettingsBuilder.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class Record extends H3.C1_2 {
    public static final Record DEFAULT_INSTANCE = new Record();
    public static final SessionConfigParser PARSER = new SessionConfigParser();
    /**
     * Presence bits: 1 text, 2 data, 4 number, 8 level, 16 extra.
     */
    public int bitField0_;
    /**
     * Either a String or an H3.j_2 holding the raw bytes; getText may swap the bytes for the
     * decoded String, hence volatile.
     */
    public volatile Serializable text_;
    public H3.j_2 data_;
    public int number_;
    public int level_;
    public H3.j_2 extra_;
    /**
     * -1 means not yet checked, 0 known incomplete, 1 known complete; m() fills it on its first
     * call.
     */
    public byte memoizedIsInitialized;


    public final String getText() {
        Serializable ref = this.text_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            // The decoded String replaces the bytes only when bs.j() is true; otherwise every call
            // decodes again.
            if (bs.j()) {
                this.text_ = s;
            }

            return s;
        }
    }

    public final boolean hasExtra() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasData() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    public final boolean hasNumber() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Unset fields default to the empty string and to the shared empty byte string in H3.j_2.l.
     */
    public Record() {
        this.memoizedIsInitialized = -1;
        this.text_ = "";
        H3.j_2 empty = H3.j_2.l;
        this.data_ = empty;
        this.extra_ = empty;
    }

    @Override
    public final SettingsBuilder e() {
        // The default instance has nothing to copy, so it gets a bare builder.
        if (this == Record.DEFAULT_INSTANCE) {
            return new SettingsBuilder();
        }
        SettingsBuilder builder = new SettingsBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int c() {
        // k caches the encoded size, with -1 meaning not computed; the sum covers only fields
        // whose presence bit is set, plus the unknown fields' own size.
        int memoizedSize = this.k;
        if (memoizedSize != -1) {
            return memoizedSize;
        } else {
            int size = 0;
            int bitField0_ = this.bitField0_;
            if ((bitField0_ & 1) != 0) {
                size += H3.C1_2.u(1, this.text_);
            }

            if ((bitField0_ & 2) != 0) {
                size += H3.n_2.w(2, this.data_);
            }

            if ((bitField0_ & 4) != 0) {
                size += H3.n_2.z(3, this.number_);
            }

            if ((bitField0_ & 8) != 0) {
                size += H3.n_2.z(4, this.level_);
            }

            if ((bitField0_ & 16) != 0) {
                size += H3.n_2.w(5, this.extra_);
            }

            size += this.l.c();
            this.k = size;
            return size;
        }
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Record)) {
            // A non-Record falls back to the superclass comparison.
            return super.equals(obj);
        } else {
            Record other = (Record)obj;
            // Records are equal when each field has the same presence on both sides and, where
            // present, the same value; text is compared as decoded strings, so one side holding
            // bytes and the other a String can still match.
            if (this.hasText() != other.hasText()) {
                return false;
            } else if (this.hasText() && !this.getText().equals(other.getText())) {
                return false;
            } else if (this.hasData() != other.hasData()) {
                return false;
            } else if (this.hasData() && !this.data_.equals(other.data_)) {
                return false;
            } else if (this.hasNumber() != other.hasNumber()) {
                return false;
            } else if (this.hasNumber() && this.number_ != other.number_) {
                return false;
            } else if (this.hasLevel() != other.hasLevel()) {
                return false;
            } else if (this.hasLevel() && this.level_ != other.level_) {
                return false;
            } else if (this.hasExtra() != other.hasExtra()) {
                return false;
            } else if (this.hasExtra() && !this.extra_.equals(other.extra_)) {
                return false;
            } else {
                return this.l.equals(other.l);
            }
        }
    }

    @Override
    public int hashCode() {
        // j caches the hash; since 0 means not computed, a hash that really comes out as 0 is
        // recomputed on every call.
        int memoizedHashCode = this.j;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            // Each present field mixes its field number in through util.Strings.combineHash before
            // adding its own hash, so equal values in different fields change the hash
            // differently; absent fields add nothing.
            int hash = 779 + StorageProto.moveDescriptor.hashCode();
            if (this.hasText()) {
                hash = util.Strings.combineHash(hash,37,1,53) + this.getText().hashCode();
            }

            if (this.hasData()) {
                hash = util.Strings.combineHash(hash,37,2,53) + this.data_.hashCode();
            }

            if (this.hasNumber()) {
                hash = util.Strings.combineHash(hash,37,3,53) + this.number_;
            }

            if (this.hasLevel()) {
                hash = util.Strings.combineHash(hash,37,4,53) + this.level_;
            }

            if (this.hasExtra()) {
                hash = util.Strings.combineHash(hash,37,5,53) + this.extra_.hashCode();
            }

            hash *= 29;
            hash += this.l.hashCode();
            this.j = hash;
            return hash;
        }
    }

    /**
     * Writes present fields in ascending field number, 1 to 5, then the unknown fields, matching
     * the terms summed in c().
     */
    @Override
    public final void i(H3.n_2 output) throws IOException {
        int bitField0_ = this.bitField0_;
        if ((bitField0_ & 1) != 0) {
            H3.C1_2.B(output, 1, this.text_);
        }

        if ((bitField0_ & 2) != 0) {
            output.M(2, this.data_);
        }

        if ((bitField0_ & 4) != 0) {
            output.T(3, this.number_);
        }

        if ((bitField0_ & 8) != 0) {
            output.T(4, this.level_);
        }

        if ((bitField0_ & 16) != 0) {
            output.M(5, this.extra_);
        }

        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    /**
     * Fields 1 through 4 must all be present, while extra (bit 16) is optional; the first missing
     * field decides the answer, which is then cached.
     */
    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasText()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasData()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasNumber()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 p() {
        // Uses the default instance, so the builder starts empty.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        // Unlike p(), this builder starts with a copy of this message's fields.
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = StorageProto.moveType;
        fieldAccessorTable.c(Record.class, SettingsBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // Creates a builder tied to parent, sets keyName to the empty string and both labelName
        // and valueName to the shared empty byte string.
        SettingsBuilder builder = new SettingsBuilder(parent);

        builder.keyName = "";
        H3.j_2 empty = H3.j_2.l;
        builder.labelName = empty;
        builder.valueName = empty;
        return builder;
    }

    public Record(H3.p1_2 builder) {
        super(builder);
    }
}
