/*
 * Collects the thirteen Footer fields and their presence bits. l() copies every value into a new
 * Footer, masks the bits and sets memoizedIsInitialized to -1. mergeFrom copies only the fields
 * the other Footer has set and raises their bits, so merging never unsets a field. The text fields
 * start as empty strings in both constructors and take other's stored object as it is, whether a
 * String or an H3.j_2.
 */
package app.messages;

/** Builder for Footer. */
public final class FooterBuilder extends H3.p1_2 {
    /**
     * Bits follow Footer's order, from 1 for position through 4096 for folderHandle.
     */
    public int bitField;
    public int position;
    public long created;
    public long updated;
    public double latitude;
    public double longitude;
    public java.io.Serializable name;
    public java.io.Serializable label;
    public double value;
    public double defaultValue;
    public java.io.Serializable notes;
    public int status;
    public int parentIndex;
    public int folderHandle;

    /**
     * The text fields start empty, so a Footer built without them holds empty strings rather than
     * null, which its getters need.
     */
    public FooterBuilder() {
        super(null);
        name = "";
        label = "";
        notes = "";
    }

    public FooterBuilder(H3.q1_2 parent) {
        super(parent);
        name = "";
        label = "";
        notes = "";
    }

    @Override
    public final H3.B1_2 H() {
        return TrackAndProjectDescriptors.footerTable.c(Footer.class, FooterBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackAndProjectDescriptors.footerDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Footer.DEFAULT_INSTANCE;
    }

    @Override
    public final Footer a() {
        return (Footer) super.a();
    }

    @Override
    public final Footer l() {
        Footer message = new Footer(this);
        message.memoizedIsInitialized = -1;
        message.position = position;
        message.created = created;
        message.updated = updated;
        message.latitude = latitude;
        message.longitude = longitude;
        message.name = name;
        message.label = label;
        message.value = value;
        message.defaultValue = defaultValue;
        message.notes = notes;
        message.status = status;
        message.parentIndex = parentIndex;
        message.folderHandle = folderHandle;
        // 8191 is 0x1FFF, the low thirteen bits with one per field, so any higher bit set on the
        // builder is dropped. For example, 0x2021 becomes 0x0021, which keeps position (1) and
        // name (32).
        message.bitField = bitField & 8191;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Footer other) {
        if (other == Footer.DEFAULT_INSTANCE) {
            return;
        }
        if (other.hasPosition()) {
            position = other.position;
            bitField |= 1;
        }
        if (other.hasCreated()) {
            created = other.created;
            bitField |= 2;
        }
        if (other.hasUpdated()) {
            updated = other.updated;
            bitField |= 4;
        }
        if (other.hasLatitude()) {
            latitude = other.latitude;
            bitField |= 8;
        }
        if (other.hasLongitude()) {
            longitude = other.longitude;
            bitField |= 16;
        }
        if (other.hasName()) {
            // The stored reference is copied without conversion, so a name still held as an H3.j_2
            // stays that way until Footer.getName reads it.
            name = other.name;
            bitField |= 32;
        }
        if (other.hasLabel()) {
            label = other.label;
            bitField |= 64;
        }
        if (other.hasValue()) {
            value = other.value;
            bitField |= 128;
        }
        if (other.hasDefaultValue()) {
            defaultValue = other.defaultValue;
            bitField |= 256;
        }
        if (other.hasNotes()) {
            notes = other.notes;
            bitField |= 512;
        }
        if (other.hasStatus()) {
            status = other.status;
            bitField |= 1024;
        }
        if (other.hasParentIndex()) {
            parentIndex = other.parentIndex;
            bitField |= 2048;
        }
        if (other.hasFolderHandle()) {
            folderHandle = other.folderHandle;
            bitField |= 4096;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Footer) {
            mergeFrom((Footer) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Footer.PARSER, input, extensionRegistry);
    }
}
