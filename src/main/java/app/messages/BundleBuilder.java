/*
 * Collects the fields of a Bundle2 message and produces it. Presence bits in bitField mark header
 * (1), footer (2), enabled (4) and payload (8). mergeFrom fills them from another Bundle2, u
 * routes any message to mergeFrom, and t_4 reads input through Bundle2.PARSER. l hands the current
 * values to a new Bundle2, wrapping both lists in read-only views.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for Bundle2, with its fields and presence bits; the lists are copied before they grow. */
public final class BundleBuilder extends H3.p1_2 {
    /**
     * Bit 1 is header_, 2 is footer_, 4 is enabled_ and 8 is payload_; l copies the bits unchanged
     * into the built message.
     */
    public int bitField;
    public Header header_;
    public Footer footer_;
    public int enabled_;
    public Payload2 payload_;
    public List<Note> notes_ = Collections.emptyList();
    public List<Attachment> attachments_ = Collections.emptyList();

    public BundleBuilder() {
        super(null);
    }

    public BundleBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return Bundle2.accessorTable.c(Bundle2.class, BundleBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return Bundle2.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Bundle2.DEFAULT_INSTANCE;
    }

    @Override
    public final Bundle2 a() {
        return (Bundle2) super.a();
    }

    @Override
    public final Bundle2 l() {
        Bundle2 message = new Bundle2(this);
        message.bitField = bitField;
        message.header_ = header_;
        message.footer_ = footer_;
        message.enabled_ = enabled_;
        message.payload_ = payload_;
        // The view wraps the builder's own list. mergeFrom never adds to that list in place but
        // replaces notes_ with a copy, so a message built earlier keeps the entries it had.
        message.notes_ = Collections.unmodifiableList(notes_);
        message.attachments_ = Collections.unmodifiableList(attachments_);
        K();
        return message;
    }

    /** Present scalars overwrite, present nested messages merge into the ones held, lists append. */
    public final void mergeFrom(Bundle2 other) {
        if (other == Bundle2.DEFAULT_INSTANCE) {
            return;
        }
        int set = other.bitField;
        if ((set & 1) != 0) {
            // The held header counts only when this builder's own bit 1 is set; an unset bit
            // passes null instead, so a leftover value is ignored.
            header_ = (Header) mergedMessage((bitField & 1) != 0 ? header_ : null, other.header_);
        }
        if ((set & 2) != 0) {
            footer_ = (Footer) mergedMessage((bitField & 2) != 0 ? footer_ : null, other.footer_);
        }
        if ((set & 4) != 0) {
            enabled_ = other.enabled_;
        }
        if ((set & 8) != 0) {
            payload_ = (Payload2) mergedMessage((bitField & 8) != 0 ? payload_ : null, other.payload_);
        }
        // The new bits are ORed in only after the three nested merges, because those merges read
        // the old bitField to decide whether a message is held; ORing first would merge into
        // fields that were never set. For example, bitField 0 and set 9 take header and payload
        // from other, and bitField becomes 9.
        bitField |= set;
        if (!other.notes_.isEmpty()) {
            // A fresh ArrayList is made each time, since notes_ may be the empty list or a list
            // already wrapped by a built message.
            notes_ = new ArrayList<>(notes_);
            notes_.addAll(other.notes_);
        }
        if (!other.attachments_.isEmpty()) {
            attachments_ = new ArrayList<>(attachments_);
            attachments_.addAll(other.attachments_);
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Bundle2) {
            mergeFrom((Bundle2) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Bundle2.PARSER, input, extensionRegistry);
    }
}
