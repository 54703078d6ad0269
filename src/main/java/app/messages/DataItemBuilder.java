package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for DataItem; bit 1 of bitField marks records as this builder's own list, which it may append to. */
public final class DataItemBuilder extends H3.p1_2 {
    public int bitField;
    public List records = Collections.EMPTY_LIST;

    public DataItemBuilder() {
        super(null);
    }

    @Override
    public final H3.B1_2 H() {
        return DataItem.accessorTable.c(DataItem.class, DataItemBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return DataItem.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return DataItem.DEFAULT_INSTANCE;
    }

    @Override
    public final DataItem l() {
        DataItem message = new DataItem(this);
        if ((bitField & 1) != 0) {
            records = Collections.unmodifiableList(records);
            bitField &= ~1;
        }
        message.records = records;
        K();
        return message;
    }

    /** Appends other's records; a list held from another message is copied before the first append. */
    public final void mergeFrom(DataItem other) {
        if (other == DataItem.DEFAULT_INSTANCE)
            return;
        if (!other.records.isEmpty()) {
            if (records.isEmpty()) {
                records = other.records;
                bitField &= ~1;
            } else {
                if ((bitField & 1) == 0) {
                    records = new ArrayList(records);
                    bitField |= 1;
                }
                records.addAll(other.records);
            }
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof DataItem)
            mergeFrom((DataItem) other);
        else
            v(other);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(DataItem.PARSER, input, extensionRegistry);
    }
}
