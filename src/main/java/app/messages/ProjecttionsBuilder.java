/*
 * Collects the four Projecttions fields together with their presence bits. l() copies values and
 * bits into a new message and resets that message's completeness cache to -1. mergeFrom copies
 * only the fields another message marks present and sets the matching bits. The name is copied as
 * stored, so bytes stay undecoded until getName reads them.
 */
package app.messages;

/** Builder for Projecttions, holding the fields it writes. */
public final class ProjecttionsBuilder extends H3.p1_2 {
    public int bitField;
    public int id;
    public java.io.Serializable name = "";
    public long fieldThree;
    public long fieldFour;

    public ProjecttionsBuilder() {
        super(null);
    }

    public ProjecttionsBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return MessageDescriptors.projecttionsTable.c(Projecttions.class, ProjecttionsBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return MessageDescriptors.projecttionsDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return Projecttions.DEFAULT_INSTANCE;
    }

    @Override
    public final boolean m() {
        // Answers by building a message and asking it, so this check follows Projecttions.m().
        return l().m();
    }

    @Override
    public final Projecttions a() {
        return (Projecttions) super.a();
    }

    @Override
    public final Projecttions l() {
        Projecttions message = new Projecttions(this);
        message.memoizedIsInitialized = -1;
        message.id = id;
        message.name = name;
        message.fieldThree = fieldThree;
        message.fieldFour = fieldFour;
        message.bitField = bitField;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFrom(Projecttions other) {
        // Nothing is copied from the default instance, not even its unknown fields.
        if (other == Projecttions.DEFAULT_INSTANCE) {
            return;
        }
        // Example: an other with bitField 5 (1 | 4) copies id and fieldThree and ORs 5 into this
        // builder's bits, while name and fieldFour keep their values.
        if ((other.bitField & 1) != 0) {
            bitField |= 1;
            id = other.id;
        }
        if ((other.bitField & 2) != 0) {
            bitField |= 2;
            name = other.name;
        }
        if ((other.bitField & 4) != 0) {
            bitField |= 4;
            fieldThree = other.fieldThree;
        }
        if ((other.bitField & 8) != 0) {
            bitField |= 8;
            fieldFour = other.fieldFour;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof Projecttions) {
            mergeFrom((Projecttions) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(Projecttions.PARSER, input, extensionRegistry);
    }
}
