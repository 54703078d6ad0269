/*
 * Holds an item record of ten optional fields: three ints (key, priority, rank), five text fields
 * (title, note, owner, label, tag) and two long times. Each field has its own bit in bitField0:
 * key 1, priority 2, rank 4, title 8, note 16, owner 32, label 64, startTime 128, endTime 256, tag
 * 512. Text fields hold either a String or an H3.j_2 byte form, and the getters decode it on
 * demand. i writes the present fields under numbers 1 to 10, c computes the matching size, and
 * equals and hashCode look only at present fields. m, c and hashCode cache their results, and
 * NodeBuilder is the builder type handed out by e, p, r and z.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.HashSupport;

public final class ItemMessage extends H3.C1_2 {
    /**
     * Built by the no-argument constructor; e() compares against it by identity so it can return
     * an empty builder without merging.
     */
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
    public static final ItemMessageParser PARSER = new ItemMessageParser();
    public int bitField0;
    public int key;
    /**
     * Each text field holds a String or an H3.j_2. They are volatile, so a String that a getter
     * writes back is seen by other threads.
     */
    public volatile Serializable title;
    public volatile Serializable note;
    public volatile Serializable owner;
    public volatile Serializable label;
    public int priority;
    public int rank;
    public long startTime;
    public long endTime;
    public volatile Serializable tag;
    /**
     * 1 means initialized, 0 means not, and any other value means not yet computed; see m().
     */
    public byte memoizedIsInitialized;

    public final String getTitle() {
        Serializable value = this.title;
        String result;
        // The bytes are decoded with n(), and the String is written back only when j() returns
        // true, so later calls skip the decoding; otherwise every call decodes again. getNote,
        // getOwner, getLabel and getTag follow the same steps.
        if (value instanceof String) {
            result = (String) value;
        } else {
            H3.j_2 bytes = (H3.j_2) value;
            result = bytes.n();
            if (bytes.j()) {
                this.title = result;
            }
        }

        return result;
    }

    public final String getNote() {
        Serializable value = this.note;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            H3.j_2 bytes = (H3.j_2) value;
            result = bytes.n();
            if (bytes.j()) {
                this.note = result;
            }
        }

        return result;
    }

    public final String getOwner() {
        Serializable value = this.owner;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            H3.j_2 bytes = (H3.j_2) value;
            result = bytes.n();
            if (bytes.j()) {
                this.owner = result;
            }
        }

        return result;
    }

    public final String getLabel() {
        Serializable value = this.label;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            H3.j_2 bytes = (H3.j_2) value;
            result = bytes.n();
            if (bytes.j()) {
                this.label = result;
            }
        }

        return result;
    }

    public final String getTag() {
        Serializable value = this.tag;
        String result;
        if (value instanceof String) {
            result = (String) value;
        } else {
            H3.j_2 bytes = (H3.j_2) value;
            result = bytes.n();
            if (bytes.j()) {
                this.tag = result;
            }
        }

        return result;
    }

    public final boolean hasKey() {
        return (this.bitField0 & 1) != 0;
    }


    public final boolean hasPriority() {
        return (this.bitField0 & 2) != 0;
    }


    public final boolean hasRank() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasNote() {
        return (this.bitField0 & 16) != 0;
    }

    public final boolean hasOwner() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 64) != 0;
    }

    public final boolean hasStartTime() {
        return (this.bitField0 & 128) != 0;
    }

    public final boolean hasEndTime() {
        return (this.bitField0 & 256) != 0;
    }

    public final boolean hasTag() {
        return (this.bitField0 & 512) != 0;
    }

    @Override
    public final boolean m() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        } else if (state == 0) {
            return false;
        } else if (!this.hasKey()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {

        if ((this.bitField0 & 1) != 0) {
            // Fields are written in ascending field number, each only when its bit is set; C1_2.B
            // receives a text field's stored form, String or bytes, as it is.
            output.T(1, this.key);
        }

        if ((this.bitField0 & 2) != 0) {
            output.T(2, this.priority);
        }

        if ((this.bitField0 & 4) != 0) {
            output.T(3, this.rank);
        }

        if ((this.bitField0 & 8) != 0) {
            H3.C1_2.B(output, 4, this.title);
        }

        if ((this.bitField0 & 16) != 0) {
            H3.C1_2.B(output, 5, this.note);
        }

        if ((this.bitField0 & 32) != 0) {
            H3.C1_2.B(output, 6, this.owner);
        }

        if ((this.bitField0 & 64) != 0) {
            H3.C1_2.B(output, 7, this.label);
        }

        if ((this.bitField0 & 128) != 0) {
            output.a0(8, this.startTime);
        }

        if ((this.bitField0 & 256) != 0) {
            output.a0(9, this.endTime);
        }

        if ((this.bitField0 & 512) != 0) {
            H3.C1_2.B(output, 10, this.tag);
        }

        // Unknown fields are written last, after all known fields.
        this.l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return this.l;
    }

    @Override
    public final int c() {
        int cached = this.k;
        int size = 0;


        // -1 means the size has not been computed yet. A cached size is returned as it is, so
        // later field changes are not reflected.
        if (cached != -1) {
            return cached;
        } else {
            if ((this.bitField0 & 1) != 0) {
                // Plain assignment is enough here because size starts at 0. The total for the
                // present fields is added to the unknown fields' size and cached in k.
                size = H3.n_2.y(1, this.key);
            }

            if ((this.bitField0 & 2) != 0) {
                size += H3.n_2.z(2, this.priority);
            }

            if ((this.bitField0 & 4) != 0) {
                size += H3.n_2.z(3, this.rank);
            }

            if ((this.bitField0 & 8) != 0) {
                size += H3.C1_2.u(4, this.title);
            }

            if ((this.bitField0 & 16) != 0) {
                size += H3.C1_2.u(5, this.note);
            }

            if ((this.bitField0 & 32) != 0) {
                size += H3.C1_2.u(6, this.owner);
            }

            if ((this.bitField0 & 64) != 0) {
                size += H3.C1_2.u(7, this.label);
            }

            if ((this.bitField0 & 128) != 0) {
                size += H3.n_2.B(8, this.startTime);
            }

            if ((this.bitField0 & 256) != 0) {
                size += H3.n_2.B(9, this.endTime);
            }

            if ((this.bitField0 & 512) != 0) {
                size += H3.C1_2.u(10, this.tag);
            }

            this.k = this.l.c() + size;
            return this.k;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ItemMessage)) {
            // An object that is not an ItemMessage goes to the superclass equals instead of being
            // rejected here.
            return super.equals(obj);
        } else {
            ItemMessage other = (ItemMessage) obj;
            // For each field in number order, presence must match, and values are compared only
            // when both sides have the field, so an absent field's stored value never matters.
            // Text fields compare decoded Strings, so a String and a byte form that decodes to it
            // compare equal.
            if (this.hasKey() != other.hasKey()) {
                return false;
            } else if (this.hasKey() && this.key != other.key) {
                return false;
            } else if (this.hasPriority() != other.hasPriority()) {
                return false;
            } else if (this.hasPriority() && this.priority != other.priority) {
                return false;
            } else if (this.hasRank() != other.hasRank()) {
                return false;
            } else if (this.hasRank() && this.rank != other.rank) {
                return false;
            } else if (this.hasTitle() != other.hasTitle()) {
                return false;
            } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
                return false;
            } else if (this.hasNote() != other.hasNote()) {
                return false;
            } else if (this.hasNote() && !this.getNote().equals(other.getNote())) {
                return false;
            } else if (this.hasOwner() != other.hasOwner()) {
                return false;
            } else if (this.hasOwner() && !this.getOwner().equals(other.getOwner())) {
                return false;
            } else if (this.hasLabel() != other.hasLabel()) {
                return false;
            } else if (this.hasLabel() && !this.getLabel().equals(other.getLabel())) {
                return false;
            } else if (this.hasStartTime() != other.hasStartTime()) {
                return false;
            } else if (this.hasStartTime() && this.startTime != other.startTime) {
                return false;
            } else if (this.hasEndTime() != other.hasEndTime()) {
                return false;
            } else if (this.hasEndTime() && this.endTime != other.endTime) {
                return false;
            } else if (this.hasTag() != other.hasTag()) {
                return false;
            } else if (this.hasTag() && !this.getTag().equals(other.getTag())) {
                return false;
            } else {
                // Unknown fields must match as well.
                return this.l.equals(other.l);
            }
        }
    }

    @Override
    public final int hashCode() {
        int cached = this.j;
        // 0 means not yet computed, so a message whose hash works out to 0 recomputes it on every
        // call.
        if (cached != 0) {
            return cached;
        }
        // The hash starts from the descriptor's hash plus 779. Each present field passes its field
        // number, with 37 and 53, through HashSupport.mix and then adds its value's hash; longs
        // are reduced to an int by H3.G1_2.b.
        int hash = StorageProto.storedFileDescriptor.hashCode() + 779;
        if (this.hasKey()) {
            hash = HashSupport.mix(hash, 37, 1, 53) + this.key;
        }
        if (this.hasPriority()) {
            hash = HashSupport.mix(hash, 37, 2, 53) + this.priority;
        }
        if (this.hasRank()) {
            hash = HashSupport.mix(hash, 37, 3, 53) + this.rank;
        }
        if (this.hasTitle()) {
            hash = HashSupport.mix(hash, 37, 4, 53) + this.getTitle().hashCode();
        }
        if (this.hasNote()) {
            hash = HashSupport.mix(hash, 37, 5, 53) + this.getNote().hashCode();
        }
        if (this.hasOwner()) {
            hash = HashSupport.mix(hash, 37, 6, 53) + this.getOwner().hashCode();
        }
        if (this.hasLabel()) {
            hash = HashSupport.mix(hash, 37, 7, 53) + this.getLabel().hashCode();
        }
        if (this.hasStartTime()) {
            hash = HashSupport.mix(hash, 37, 8, 53) + H3.G1_2.b(this.startTime);
        }
        if (this.hasEndTime()) {
            hash = HashSupport.mix(hash, 37, 9, 53) + H3.G1_2.b(this.endTime);
        }
        // The tag step's result, or the unchanged hash when tag is absent, is multiplied by 29.
        // The unknown fields' hash is then added and the total is cached in j.
        int withTag = (this.hasTag() ? HashSupport.mix(hash, 37, 10, 53) + this.getTag().hashCode() : hash) * 29;
        return this.j = this.l.hashCode() + withTag;
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = StorageProto.storedFileType;
        // Registers ItemMessage with NodeBuilder on the shared StorageProto table before returning
        // it.
        table.c(ItemMessage.class, NodeBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        // The new builder, tied to parent, gets kind 0 and empty strings for its text fields.
        NodeBuilder builder = new NodeBuilder(parent);
        builder.kind = 0;
        builder.title = "";
        builder.summary = "";
        builder.parent = "";
        builder.checksum = "";
        builder.extra = "";
        return builder;
    }

    @Override
    public final H3.a_2 p() {
        // p always starts from the default instance and so returns an empty builder; r below
        // starts from this message.
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return this.e();
    }

    @Override
    public final NodeBuilder e() {
        if (this == DEFAULT_INSTANCE) {
            return new NodeBuilder();
        }
        // A non-default message is copied into the new builder through NodeBuilder.mergeFrom.
        NodeBuilder builder = new NodeBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    public ItemMessage(H3.p1_2 builder) {
        // No field values are set here; the builder is handed to the superclass.
        super(builder);
    }

    public ItemMessage() {
        // -1 makes m() compute initialization on its first call. Text fields start as empty
        // Strings rather than null, so the getters never reach the byte branch with a null value.
        this.memoizedIsInitialized = (byte) -1;

        this.key = 0;
        this.title = "";
        this.note = "";
        this.owner = "";
        this.label = "";
        this.tag = "";
    }

}
