package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import util.Strings;

/**
 * The answer to a project request (DeviceStatsSnapshot's threadInfo): a page of the project list (header_, field
 * 1), the project added (footer_, 2), a count (enabled_, 3), a payload (6), the cost codes (notes_, 7) and
 * attachments (8), as BundleParser reads them.
 */
public final class Bundle2 extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor,
        new String[] {"Header", "Footer", "Enabled", "Payload", "Notes", "Attachments"});
    public static final Bundle2 DEFAULT_INSTANCE = new Bundle2();
    public static final BundleParser PARSER = new BundleParser();

    /** Bit 1 marks header_, 2 footer_, 4 enabled_, 8 payload_. */
    public int bitField;
    public Header header_;
    public Footer footer_;
    public int enabled_;
    public Payload2 payload_;
    public List<Note> notes_ = Collections.emptyList();
    public List<Attachment> attachments_ = Collections.emptyList();
    public byte memoizedIsInitialized = -1;

    public Bundle2() {
    }

    public Bundle2(H3.p1_2 builder) {
        super(builder);
    }

    public final Header getHeader() {
        return header_ == null ? Header.DEFAULT_INSTANCE : header_;
    }

    /** Whether the answer holds the project added. */
    public final boolean hasResult() {
        return (bitField & 2) != 0;
    }

    /** The project added. */
    public final Footer getProject() {
        return footer_ == null ? Footer.DEFAULT_INSTANCE : footer_;
    }

    public final Payload2 getPayload() {
        return payload_ == null ? Payload2.DEFAULT_INSTANCE : payload_;
    }

    /** The singular sub-messages, fields 1, 2 and 6 (null where unset). */
    final H3.O1_2[] singles() {
        return new H3.O1_2[] {(bitField & 1) != 0 ? getHeader() : null, (bitField & 2) != 0 ? getProject() : null,
            (bitField & 8) != 0 ? getPayload() : null};
    }

    static final int[] SINGLE_FIELDS = {1, 2, 6};

    @Override
    public final BundleBuilder e() {
        BundleBuilder builder = new BundleBuilder();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        H3.O1_2[] singles = singles();
        for (int n = 0; n < singles.length; n++)
            if (singles[n] != null)
                size += H3.n_2.C(SINGLE_FIELDS[n], singles[n]);
        if ((bitField & 4) != 0)
            size += H3.n_2.z(3, enabled_);
        for (Note note : notes_)
            size += H3.n_2.C(7, note);
        for (Attachment attachment : attachments_)
            size += H3.n_2.C(8, attachment);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        H3.O1_2[] singles = singles();
        if (singles[0] != null)
            output.V(1, singles[0]);
        if (singles[1] != null)
            output.V(2, singles[1]);
        if ((bitField & 4) != 0)
            output.T(3, enabled_);
        if (singles[2] != null)
            output.V(6, singles[2]);
        for (Note note : notes_)
            output.V(7, note);
        for (Attachment attachment : attachments_)
            output.V(8, attachment);
        l.i(output);
    }

    /** Initialized when every sub-message held is. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            boolean ok = true;
            for (H3.O1_2 single : singles())
                ok &= single == null || single.m();
            for (Note note : notes_)
                ok &= note.m();
            for (Attachment attachment : attachments_)
                ok &= attachment.m();
            memoizedIsInitialized = (byte) (ok ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Bundle2))
            return super.equals(o);
        Bundle2 other = (Bundle2) o;
        return bitField == other.bitField && java.util.Arrays.equals(singles(), other.singles())
            && enabled_ == other.enabled_ && notes_.equals(other.notes_) && attachments_.equals(other.attachments_)
            && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        H3.O1_2[] singles = singles();
        for (int n = 0; n < singles.length; n++)
            if (singles[n] != null)
                hash = Strings.combineHash(hash, 37, SINGLE_FIELDS[n], 53) + singles[n].hashCode();
        if ((bitField & 4) != 0)
            hash = Strings.combineHash(hash, 37, 3, 53) + enabled_;
        if (!notes_.isEmpty())
            hash = Strings.combineHash(hash, 37, 7, 53) + notes_.hashCode();
        if (!attachments_.isEmpty())
            hash = Strings.combineHash(hash, 37, 8, 53) + attachments_.hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(Bundle2.class, BundleBuilder.class);
    }
}
