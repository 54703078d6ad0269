/*
 * Gathers the fields of a TimeRange2: a name, a list of ids and two times. l() hands them over
 * together with presenceBits (1 for name, 2 for startTime, 4 for endTime; the id list has no bit).
 * mergeFromMessage copies over each scalar field that is set in the source and appends the
 * source's ids after the ones held here.
 */
package app.messages;

/** Builder for TimeRange2, holding the fields it writes. */
public final class TimeRangeBuilder2 extends H3.p1_2 {
    public int presenceBits;
    public java.io.Serializable name_ = "";
    /**
     * Starts as the shared immutable empty list, so it must be replaced by a new list before
     * anything is added.
     */
    public java.util.List ids_ = java.util.Collections.emptyList();
    public long startTime_;
    public long endTime_;

    public TimeRangeBuilder2() {
        super(null);
    }

    public TimeRangeBuilder2(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return NameProto.rangeMessage.c(TimeRange2.class, TimeRangeBuilder2.class);
    }

    @Override
    public final H3.S0_2 f() {
        return NameProto.rangeType;
    }

    @Override
    public final H3.c_2 d() {
        return TimeRange2.DEFAULT_INSTANCE;
    }

    @Override
    public final TimeRange2 a() {
        return (TimeRange2) super.a();
    }

    @Override
    public final TimeRange2 l() {
        TimeRange2 message = new TimeRange2(this);
        message.memoizedIsInitialized = -1;
        message.name_ = name_;
        // The built message shares this list object. Later merges here build a new list instead of
        // adding to this one, so the message's ids stay as built.
        message.ids_ = ids_;
        message.startTime_ = startTime_;
        message.endTime_ = endTime_;
        message.presenceBits = presenceBits;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(TimeRange2 other) {
        if (other == TimeRange2.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.presenceBits & 1) != 0) {
            presenceBits |= 1;
            name_ = other.name_;
        }
        // Ids accumulate instead of being replaced. For example, merging [3] into a builder
        // holding [1, 2] gives [1, 2, 3].
        if (!other.ids_.isEmpty()) {
            // A fresh copy on each merge keeps the immutable empty list, and any list already
            // handed to a built message, from being changed.
            ids_ = new java.util.ArrayList<>(ids_);
            ids_.addAll(other.ids_);
        }
        if ((other.presenceBits & 2) != 0) {
            presenceBits |= 2;
            startTime_ = other.startTime_;
        }
        if ((other.presenceBits & 4) != 0) {
            presenceBits |= 4;
            endTime_ = other.endTime_;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof TimeRange2) {
            mergeFromMessage((TimeRange2) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(TimeRange2.PARSER, input, extensionRegistry);
    }
}
