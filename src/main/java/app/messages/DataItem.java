package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import util.Strings;

/**
 * The GPS statistics of a tracking answer (SessionConfig's policy, field 6): one RecordMessage2 per
 * tracker (records, field 1). RecordList parses it.
 */
public final class DataItem extends H3.C1_2 {
    public static final H3.S0_2 descriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]).g().get(0);
    public static final H3.B1_2 accessorTable = new H3.B1_2(descriptor, new String[] {"Records"});
    public static final DataItem DEFAULT_INSTANCE = new DataItem();
    public static final RecordList PARSER = new RecordList();

    public List records = Collections.EMPTY_LIST;
    public byte memoizedIsInitialized = -1;

    public DataItem() {
    }

    public DataItem(H3.p1_2 builder) {
        super(builder);
    }

    /** The records, as ServerOperations reads them. */
    public final List getStatsList() {
        return records;
    }

    @Override
    public final DataItemBuilder e() {
        DataItemBuilder builder = new DataItemBuilder();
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
        for (int i = 0; i < records.size(); i++)
            size += H3.n_2.C(1, (H3.O1_2) records.get(i));
        return k = size + l.c();
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (int i = 0; i < records.size(); i++)
            output.V(1, (H3.O1_2) records.get(i));
        l.i(output);
    }

    /** Initialized when every record is. */
    @Override
    public final boolean m() {
        if (memoizedIsInitialized == -1) {
            memoizedIsInitialized = 1;
            for (int i = 0; i < records.size(); i++)
                if (!((RecordMessage2) records.get(i)).m())
                    memoizedIsInitialized = 0;
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DataItem))
            return super.equals(o);
        DataItem other = (DataItem) o;
        return records.equals(other.records) && l.equals(other.l);
    }

    @Override
    public final int hashCode() {
        if (j != 0)
            return j;
        int hash = descriptor.hashCode() + 779;
        if (records.size() > 0)
            hash = Strings.mixHash(hash, 37, 1, 53) + records.hashCode();
        return j = hash * 29 + l.hashCode();
    }

    @Override
    public final H3.B1_2 x() {
        return accessorTable.c(DataItem.class, DataItemBuilder.class);
    }
}
