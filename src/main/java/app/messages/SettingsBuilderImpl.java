/*
 * Accumulates a Settings3 label and count, each with a presence bit, merges them from another
 * Settings3 or from a stream through Settings3.parser, and l() copies them into a new Settings3.
 * Both O and l() treat bitField0 as the record of what was set: bit 1 for label, bit 2 for count.
 * u sends a Settings3 to O and any other message to v.
 */
package app.messages;

/** Builder for Settings3: a label (bit 1) and a count (bit 2). */
public final class SettingsBuilderImpl extends H3.p1_2 {
    /**
     * Presence mask read by l() and filled by O, which only ORs bits in and clears none.
     */
    public int bitField0;
    public java.io.Serializable label = "";
    public int count;

    public SettingsBuilderImpl() {
        super(null);
    }

    public SettingsBuilderImpl(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return TrackerProto.updateTrkrAltProjFieldTable.c(Settings3.class, SettingsBuilderImpl.class);
    }

    @Override
    public final H3.S0_2 f() {
        return TrackerProto.updateTrkrAltProjDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Settings3.defaultInstance;
    }

    /**
     * Answers by building a whole Settings3 with l() and asking that message, so each call builds
     * a new one.
     */
    @Override
    public final boolean m() {
        return l().m();
    }

    @Override
    public final Settings3 a() {
        return (Settings3) super.a();
    }

    @Override
    public final Settings3 l() {
        Settings3 message = new Settings3(this);
        message.memoizedIsInitialized = -1;
        message.label = label;
        message.count = count;
        message.bitField0 = bitField0;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void O(Settings3 other) {
        // The shared default instance is skipped outright; another message whose bitField0 is 3,
        // for example, overwrites both label and count, while a clear bit leaves this builder's
        // value as it was.
        if (other == Settings3.defaultInstance) {
            return;
        }
        if ((other.bitField0 & 1) != 0) {
            bitField0 |= 1;
            label = other.label;
        }
        if ((other.bitField0 & 2) != 0) {
            bitField0 |= 2;
            count = other.count;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Settings3) {
            O((Settings3) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Settings3.parser, input, extensionRegistry);
    }
}
