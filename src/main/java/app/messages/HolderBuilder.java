/*
 * Collects int32 values for a Holder. mergeFrom appends another Holder's values and passes its l
 * to I, and l() builds a Holder that takes this builder's values list as it is. H(), f() and d()
 * tie the builder to Holder's accessor table, descriptor and default instance.
 */
package app.messages;

/** Builder for Holder, holding the fields it writes. */
public final class HolderBuilder extends H3.p1_2 {
    public H3.F1_2 values = H3.D1_2.m;

    public HolderBuilder() {
        super(null);
    }

    public HolderBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.holderTable.c(Holder.class, HolderBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.holderDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Holder.DEFAULT_INSTANCE;
    }

    @Override
    public final Holder a() {
        return (Holder) super.a();
    }

    @Override
    public final Holder l() {
        Holder message = new Holder(this);
        message.memoizedIsInitialized = -1;
        // The message gets the same list object, not a copy, so the builder and the built Holder
        // share it.
        message.values = values;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Holder other) {
        if (other == Holder.DEFAULT_INSTANCE) {
            return;
        }
        // An empty source list leaves values alone; otherwise the result of H3.C1_2.y(values)
        // replaces values and receives the other list's elements after the existing ones.
        if (!other.values.isEmpty()) {
            values = H3.C1_2.y(values);
            values.addAll(other.values);
        }
        I(other.l);
        L();
    }

    /**
     * Another Holder is merged field by field; any other message is passed to v instead.
     */
    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Holder) {
            mergeFrom((Holder) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Holder.PARSER, input, extensionRegistry);
    }
}
