package app.messages;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import util.Strings;

/**
 * A batch of track positions for the tracking service (PUT_POSITIONS): the user (sourceName, field 1,
 * required), a label (field 2), the project handle (sourceCount, field 3), the positions (items,
 * repeated PositionMessage, field 4) and tags (field 5).
 */
public final class Event extends H3.C1_2 {
    public static final Event DEFAULT_INSTANCE = new Event();
    public static final EventMessageParser PARSER = new EventMessageParser();

    /** Bit 1 sourceName, 2 sourceLabel, 4 sourceCount, 8 tags. */
    public int bitField0;
    /** Strings, or undecoded H3.j_2 bytes after a parse. */
    public volatile Serializable sourceName = "";
    public volatile Serializable sourceLabel = "";
    public int sourceCount;
    public List items = Collections.EMPTY_LIST;
    public volatile Serializable tags = "";
    public byte memoizedIsInitialized = -1;

    public Event() {
    }

    public Event(H3.p1_2 builder) {
        super(builder);
    }

    public final boolean hasSourceName() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasSourceLabel() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasSourceCount() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasTags() {
        return (bitField0 & 8) != 0;
    }

    /** The text of a string field held as a String or as bytes. */
    static String text(Object value) {
        return value instanceof String ? (String) value : ((H3.j_2) value).n();
    }

    @Override
    public final EventBuilder2 e() {
        EventBuilder2 builder = new EventBuilder2();
        if (this != DEFAULT_INSTANCE)
            builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        if (memoizedIsInitialized != -1)
            return memoizedIsInitialized == 1;
        boolean initialized = hasSourceName();
        for (int i = 0; initialized && i < items.size(); i++)
            initialized = ((PositionMessage) items.get(i)).m();
        memoizedIsInitialized = (byte) (initialized ? 1 : 0);
        return initialized;
    }

    @Override
    public final int c() {
        if (k != -1)
            return k;
        int size = 0;
        if (hasSourceName())
            size += H3.C1_2.u(1, sourceName);
        if (hasSourceLabel())
            size += H3.C1_2.u(2, sourceLabel);
        if (hasSourceCount())
            size += H3.n_2.z(3, sourceCount);
        for (Object item : items)
            size += H3.n_2.C(4, (H3.O1_2) item);
        if (hasTags())
            size += H3.C1_2.u(5, tags);
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        if (hasSourceName())
            H3.C1_2.B(output, 1, sourceName);
        if (hasSourceLabel())
            H3.C1_2.B(output, 2, sourceLabel);
        if (hasSourceCount())
            output.T(3, sourceCount);
        for (Object item : items)
            output.V(4, (H3.O1_2) item);
        if (hasTags())
            H3.C1_2.B(output, 5, tags);
        l.i(output);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Event))
            return super.equals(o);
        Event other = (Event) o;
        return bitField0 == other.bitField0 && text(sourceName).equals(text(other.sourceName))
            && text(sourceLabel).equals(text(other.sourceLabel)) && sourceCount == other.sourceCount
            && items.equals(other.items) && text(tags).equals(text(other.tags)) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = NameProto.descriptor.hashCode() + 779;
        hash = Strings.combineHash(hash, 37, 1, 53) + text(sourceName).hashCode();
        hash = Strings.combineHash(hash, 37, 2, 53) + text(sourceLabel).hashCode();
        hash = Strings.combineHash(hash, 37, 3, 53) + sourceCount;
        hash = Strings.combineHash(hash, 37, 4, 53) + items.hashCode();
        hash = Strings.combineHash(hash, 37, 5, 53) + text(tags).hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return NameProto.eventFieldAccessorTable.c(Event.class, EventBuilder2.class);
    }
}
