/*
 * Builds Listing messages with two repeated fields, kept in items and entries, merging them from
 * other Listing messages or from a parsed stream. The lists are copy-on-write: a merge may adopt
 * another message's list by reference, and presenceBits records which lists are builder-owned
 * ArrayList copies that may be changed in place. l() wraps owned lists as unmodifiable views,
 * hands them to the new Listing and clears the bits, so the next merge copies again.
 * mergeFromStream parses with Listing.PARSER and feeds the result, or the partial result on
 * failure, through mergeFromMessage.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListRecordBuilder
        extends H3.p1_2
{
    /**
     * Bit 1 set means items is a private ArrayList this builder may append to; bit 2 means the
     * same for entries.
     */
    public int presenceBits;
    public List items;
    public List entries;

    public ListRecordBuilder()
    {
        super(null);
        // Both fields start as the same empty list; with no bits set, any merge replaces or copies
        // a list before adding to it.
        entries = Collections.EMPTY_LIST;
        items = entries;
        // Touches the default instance so its class is initialised.
        Listing defaultInstance = Listing.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value)
    {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFieldSet)
    {
        this.m = unknownFieldSet;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value)
    {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4()
    {
        return (ListRecordBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H()
    {
        H3.B1_2 table = ListRecordProto.listingFieldAccessorTable;
        table.c(
                Listing.class,
                ListRecordBuilder.class
        );
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value)
    {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final Listing l()
    {
        Listing listRecord = new Listing(this);
        listRecord.memoizedIsInitialized = -1;
        if ((presenceBits & 1) != 0)
        {
            // An owned list is wrapped and its bit cleared, so the built Listing and the builder
            // share a read-only view; a later merge then sees the bit clear and copies before
            // adding.
            items = Collections.unmodifiableList(items);
            presenceBits &= -2;
        }
        // items goes to the message's items, while entries goes to the message's extras.
        listRecord.items = items;
        if ((presenceBits & 2) != 0)
        {
            entries = Collections.unmodifiableList(entries);
            presenceBits &= -3;
        }
        listRecord.extras = entries;
        K();
        return listRecord;
    }

    public final void mergeFromMessage(Listing other)
    {
        if (other == Listing.DEFAULT_INSTANCE)
        {
            return;
        }
        if (!other.items.isEmpty())
        {
            // Example: with items empty, merging a message holding [x] adopts its list by
            // reference and clears bit 1; merging another holding [y] then finds bit 1 clear,
            // copies [x] into a new ArrayList, sets the bit and appends, giving [x, y].
            if (items.isEmpty())
            {
                items = other.items;
                presenceBits &= -2;
            }
            else
            {
                if ((presenceBits & 1) == 0)
                {
                    items = new ArrayList(items);
                    presenceBits |= 1;
                }
                items.addAll(other.items);
            }
            L();
        }
        if (!other.extras.isEmpty())
        {
            // entries follows the same adopt-or-copy rule as items, using bit 2.
            if (entries.isEmpty())
            {
                entries = other.extras;
                presenceBits &= -3;
            }
            else
            {
                if ((presenceBits & 2) == 0)
                {
                    entries = new ArrayList(entries);
                    presenceBits |= 2;
                }
                entries.addAll(other.extras);
            }
            L();
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry)
    {
        try
        {
            Listing partial = null;
            Listing other;
            try
            {
                try
                {
                    // Lets the checked exception be caught below.
                    if (false)
                    {
                        throw (InvalidProtocolBufferException) null;
                    }
                    other = (Listing) Listing.PARSER.a(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException invalidException)
                {
                    // Recovers the partial Listing that Listing.PARSER attached to the exception's
                    // field j.
                    partial = (Listing) invalidException.j;
                    throw invalidException.unwrapIOException();
                }
            }
            catch (Throwable e)
            {
                if (partial != null)
                {
                    // Fields read before the failure are merged so the builder keeps them, then
                    // the error is rethrown.
                    mergeFromMessage(partial);
                }
                throw e;
            }
            mergeFromMessage(other);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    @Override
    public final H3.O1_2 a()
    {
        Listing listing = l();
        if (listing.m())
        {
            return listing;
        }
        throw H3.a_2.z(listing);
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite)
    {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Object clone()
    {
        return (ListRecordBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d()
    {
        return Listing.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f()
    {
        return ListRecordProto.listingDescriptor;
    }

    @Override
    public final boolean m()
    {
        // Returns false at the first item whose m() is false, then checks entries the same way;
        // two empty lists give true. The casts assume items holds Item2 and entries holds
        // EntryRecord.
        for (int i = 0;
             i < items.size(); i++)
        {
            if (!((Item2) items.get(i)).m())
            {
                return false;
            }
        }
        for (int j = 0;
             j < entries.size(); j++)
        {
            if (!((EntryRecord) entries.get(j)).m())
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value)
    {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o()
    {
        Listing listing = l();
        if (listing.m())
        {
            return listing;
        }
        throw H3.a_2.z(listing);
    }

    @Override
    public final H3.c_2 p()
    {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite)
    {
        mergeFromStream(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 iMessage)
    {
        // A Listing merges through mergeFromMessage; any other message type goes to the base
        // class's v, in both u and v.
        if (iMessage instanceof Listing)
        {
            mergeFromMessage((Listing) iMessage);
            return this;
        }
        else
        {
            super.v(iMessage);
            return this;
        }
    }

    @Override
    public final void v(H3.c_2 iMessage)
    {
        if (iMessage instanceof Listing)
        {
            mergeFromMessage((Listing) iMessage);
            return;
        }
        else
        {
            super.v(iMessage);
            return;
        }
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFieldSet)
    {
        // x passes the set to I, while C assigns it to field m directly.
        I(unknownFieldSet);
        return this;
    }

    public ListRecordBuilder(H3.q1_2 parent)
    {
        super(parent);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
