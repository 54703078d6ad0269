/*
 * Holds one item with five required fields: an int32 id, a string title, a bool enabled, a string
 * path and a bool hidden, numbered 1 to 5. title and path can hold either a String or the H3.j_2
 * bytes they were read as. getTitle and getPath decode them on demand and keep the String only
 * when bytes.j() is true. Size, serialization, equality and hashCode all go through the presence
 * bits, and m() accepts the message only when all five bits are set. e(), p(), r() and z() return
 * SettingsBuilder3 instances, and z() starts from empty strings.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

/**
 * A listed item: id (field 1), title (2), enabled (3), path (4) and hidden (5), all required; bits
 * 0x1 to 0x10 of bitField mark them present, in the order SettingsBuilder3 sets them.
 */
public final class Item2 extends H3.C1_2 {
    public static final Item2 DEFAULT_INSTANCE = new Item2();
    public static final Item2Parser PARSER = new Item2Parser();
    public int bitField;
    public int id;
    /** Holds a String or the H3.j_2 bytes read from the wire; decoded on first read. */
    public volatile Serializable title;
    public boolean enabled;
    public volatile Serializable path;
    public boolean hidden;
    /**
     * -1 means not yet checked, and the no-argument constructor sets it; m() replaces it with 0 or
     * 1.
     */
    public byte memoizedIsInitialized;

    public Item2() {
        memoizedIsInitialized = -1;
        // The defaults are Strings, so the getters return them without any decoding.
        title = "";
        path = "";
    }

    public Item2(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasId() {
        return (bitField & 0x1) != 0;
    }

    public final boolean hasTitle() {
        return (bitField & 0x2) != 0;
    }

    public final boolean hasEnabled() {
        return (bitField & 0x4) != 0;
    }

    public final boolean hasPath() {
        return (bitField & 0x8) != 0;
    }

    public final boolean hasHidden() {
        return (bitField & 0x10) != 0;
    }

    public final String getTitle() {
        // The volatile field is read once into a local, so the type test and the cast see the same
        // object even if another thread replaces title in between.
        Serializable value = title;
        if (value instanceof String) {
            return (String) value;
        }
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        // The decoded String replaces the bytes only when bytes.j() is true; otherwise the bytes
        // stay and every call decodes them again.
        if (bytes.j()) {
            title = text;
        }
        return text;
    }

    public final String getPath() {
        Serializable value = path;
        if (value instanceof String) {
            return (String) value;
        }
        H3.j_2 bytes = (H3.j_2) value;
        String text = bytes.n();
        // Same rule as for title: the String is kept only when bytes.j() is true.
        if (bytes.j()) {
            path = text;
        }
        return text;
    }

    @Override
    public final SettingsBuilder3 e() {
        SettingsBuilder3 builder = new SettingsBuilder3();
        if (this != DEFAULT_INSTANCE) {
            // The default instance yields a new builder without a merge.
            builder.mergeFromMessage(this);
        }
        return builder;
    }

    @Override
    public final int c() {
        // A k other than -1 is returned as it is; otherwise each present field is counted in
        // number order and the sum is cached.
        int size = k;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasId()) {
            size += H3.n_2.z(1, id);
        }
        if (hasTitle()) {
            // The size helper gets title as it is stored, whether a String or bytes, so sizing it
            // does not go through getTitle.
            size += H3.C1_2.u(2, title);
        }
        if (hasEnabled()) {
            // For the bools only the field number is passed, so their size does not depend on the
            // value.
            size += H3.n_2.v(3);
        }
        if (hasPath()) {
            size += H3.C1_2.u(4, path);
        }
        if (hasHidden()) {
            size += H3.n_2.v(5);
        }
        size += l.c();
        k = size;
        return size;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasId()) {
            output.T(1, id);
        }
        if (hasTitle()) {
            // title and path are written as stored, String or bytes, without calling the getters.
            H3.C1_2.B(output, 2, title);
        }
        if (hasEnabled()) {
            output.L(3, enabled);
        }
        if (hasPath()) {
            H3.C1_2.B(output, 4, path);
        }
        if (hasHidden()) {
            output.L(5, hidden);
        }
        l.i(output);
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Item2)) {
            return super.equals(obj);
        }
        Item2 other = (Item2) obj;
        // Comparing bitField as a whole checks the presence of all five fields at once. Values are
        // then compared only for present fields, and the strings go through the getters, so a
        // String on one side and undecoded bytes on the other are compared as text.
        return bitField == other.bitField
            && (!hasId() || id == other.id)
            && (!hasTitle() || getTitle().equals(other.getTitle()))
            && (!hasEnabled() || enabled == other.enabled)
            && (!hasPath() || getPath().equals(other.getPath()))
            && (!hasHidden() || hidden == other.hidden)
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0) {
            return j;
        }
        // A j of 0 means not yet computed, so a hash of exactly 0 is recomputed on each call.
        int hash = 779 + SettingsProto.fieldDescriptor.hashCode();
        if (hasId()) {
            // Example: with a running hash h and id 7 set, this gives (h * 37 + 1) * 53 + 7; each
            // later field uses its own number in place of 1.
            hash = (hash * 37 + 1) * 53 + id;
        }
        if (hasTitle()) {
            hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
        }
        if (hasEnabled()) {
            hash = (hash * 37 + 3) * 53 + H3.G1_2.a(enabled);
        }
        if (hasPath()) {
            hash = (hash * 37 + 4) * 53 + getPath().hashCode();
        }
        if (hasHidden()) {
            hash = (hash * 37 + 5) * 53 + H3.G1_2.a(hidden);
        }
        hash = hash * 29 + l.hashCode();
        j = hash;
        return hash;
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    /** All five fields are required. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // 0x1f is bits 0x1 to 0x10 together. Example: a bitField of 0x17 lacks 0x8 (path), so 0 is
        // cached and false returned.
        memoizedIsInitialized = (byte) ((bitField & 0x1f) == 0x1f ? 1 : 0);
        return memoizedIsInitialized == 1;
    }

    @Override
    public final H3.a_2 p() {
        // p() starts from the default instance, which gives a builder with nothing merged; r()
        // starts from this message's fields through e().
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        return SettingsProto.descriptor.c(Item2.class, SettingsBuilder3.class);
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        SettingsBuilder3 builder = new SettingsBuilder3(parent);
        // A builder made for a parent starts with empty strings rather than null for both text
        // fields.
        builder.title = "";
        builder.path = "";
        return builder;
    }
}
