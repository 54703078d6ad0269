/*
 * Holds seven optional fields, numbered 1 to 7, each marked present by one bit of bitField0: count
 * 1, name 2, title 4, size 8, label 16, rank 32 and enabled 64. Sizing in c(), writing in i(),
 * equals and hashCode all visit only the fields whose bit is set, in field-number order, and then
 * the inherited l value. The three text fields hold either a String or an H3.j_2 value, which the
 * getters convert to String on demand. m() accepts the message only when count is present, and
 * builders come from e() as DimensionsBuilder instances.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class Record3 extends H3.C1_2 {
    public static final Record3 DEFAULT_INSTANCE = new Record3();
    public static final RequestParser PARSER = new RequestParser();
    public int bitField0;
    /**
     * Volatile so that a getter's swap from an H3.j_2 value to its String form becomes visible to
     * other threads.
     */
    public volatile Serializable name;
    public volatile Serializable title;
    public int size;
    public volatile Serializable label;
    public int rank;
    public boolean enabled;
    public int count;
    /**
     * Cache for m(): -1 means unchecked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;

    public Record3() {
        this.name = "";
        this.title = "";
        this.label = "";
        this.memoizedIsInitialized = -1;
    }

    /**
     * A String is returned directly; otherwise the value is converted with n(), and the String is
     * kept only when j() on the stored value returns true, so later calls skip the conversion.
     */
    public final String getLabel() {
        Serializable ref = this.label;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            if (bs.j()) {
                this.label = s;
            }

            return s;
        }
    }

    /**
     * Uses the same lazy conversion as getLabel, applied to title.
     */
    public final String getTitle() {
        Serializable ref = this.title;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            if (bs.j()) {
                this.title = s;
            }

            return s;
        }
    }

    public final String getName() {
        Serializable ref = this.name;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            H3.j_2 bs = (H3.j_2)ref;
            String s = bs.n();
            if (bs.j()) {
                this.name = s;
            }

            return s;
        }
    }

    /**
     * Each has-method tests only the field's bit, so a set bit means present even when the value
     * equals its default; for example, count 0 with bit 1 set still counts as present.
     */
    public final boolean hasLabel() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasRank() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasSize() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 64) != 0;
    }

    @Override
    public final DimensionsBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new DimensionsBuilder();
        } else {
            DimensionsBuilder builder = new DimensionsBuilder();
            builder.mergeFrom(this);
            return builder;
        }
    }

    @Override
    public final int c() {
        // k caches the total, with -1 as unset; each present field adds its size under its field
        // number, and l.c() is added last.
        int size = this.k;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += H3.n_2.z(1, this.count);
            }

            if ((this.bitField0 & 2) != 0) {
                size += H3.C1_2.u(2, this.name);
            }

            if ((this.bitField0 & 4) != 0) {
                size += H3.C1_2.u(3, this.title);
            }

            if ((this.bitField0 & 8) != 0) {
                size += H3.n_2.z(4, this.size);
            }

            if ((this.bitField0 & 16) != 0) {
                size += H3.C1_2.u(5, this.label);
            }

            if ((this.bitField0 & 32) != 0) {
                size += H3.n_2.z(6, this.rank);
            }

            if ((this.bitField0 & 64) != 0) {
                // Only the field number is passed for enabled, so its contribution does not depend
                // on whether it is true or false.
                size += H3.n_2.v(7);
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
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Record3)) {
            return super.equals(obj);
        } else {
            Record3 other = (Record3)obj;
            // Presence must match first, and values are compared only when both sides have the
            // field, so a field absent on both sides is ignored even if the stored values differ.
            if (this.hasCount() != other.hasCount()) {
                return false;
            } else if (this.hasCount() && this.count != other.count) {
                return false;
            } else if (this.hasName() != other.hasName()) {
                return false;
            } else if (this.hasName() && !this.getName().equals(other.getName())) {
                return false;
            } else if (this.hasTitle() != other.hasTitle()) {
                return false;
            } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
                return false;
            } else if (this.hasSize() != other.hasSize()) {
                return false;
            } else if (this.hasSize() && this.size != other.size) {
                return false;
            } else if (this.hasLabel() != other.hasLabel()) {
                return false;
            } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (this.hasRank() != other.hasRank()) {
                return false;
            } else if (this.hasRank() && this.rank != other.rank) {
                return false;
            } else if (this.hasEnabled() != other.hasEnabled()) {
                return false;
            } else if (this.hasEnabled() && this.enabled != other.enabled) {
                return false;
            } else if (!this.l.equals(other.l)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        if (this.j != 0) {
            return this.j;
        } else {
            // The seed is the descriptor hash plus 779, and each present field mixes in 37 times
            // the running value plus its number, then 53 times that plus its value; with only
            // count = 5 set, hash = 53 * (37 * seed + 1) + 5, and then 29 * hash + l.hashCode(),
            // with int arithmetic wrapping on overflow.
            int hash = HandleProto.handleDescriptor.hashCode() + 779;
            if (this.hasCount()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.count;
            }

            if (this.hasName()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getName().hashCode();
            }

            if (this.hasTitle()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getTitle().hashCode();
            }

            if (this.hasSize()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.size;
            }

            if (this.hasLabel()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getLabel().hashCode();
            }

            if (this.hasRank()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.rank;
            }

            if (this.hasEnabled()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + H3.G1_2.a(this.enabled);
            }

            hash = 29 * hash + this.l.hashCode();
            this.j = hash;
            return hash;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        // Writes the same present fields in the same order that c() counts them, ending with l.
        if ((this.bitField0 & 1) != 0) {
            output.T(1, this.count);
        }

        if ((this.bitField0 & 2) != 0) {
            H3.C1_2.B(output, 2, this.name);
        }

        if ((this.bitField0 & 4) != 0) {
            H3.C1_2.B(output, 3, this.title);
        }

        if ((this.bitField0 & 8) != 0) {
            output.T(4, this.size);
        }

        if ((this.bitField0 & 16) != 0) {
            H3.C1_2.B(output, 5, this.label);
        }

        if ((this.bitField0 & 32) != 0) {
            output.T(6, this.rank);
        }

        if ((this.bitField0 & 64) != 0) {
            output.L(7, this.enabled);
        }

        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasCount()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        DimensionsBuilder builder = new DimensionsBuilder(parent);
        // Unlike e(), this path copies nothing from this message and starts the builder's text
        // fields as empty strings.
        builder.name = "";
        builder.title = "";
        builder.label = "";
        return builder;
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 fieldAccessorTable = HandleProto.handleFieldTable;
        fieldAccessorTable.c(Record3.class, DimensionsBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    public Record3(H3.p1_2 builder) {
        super(builder);
    }
}
