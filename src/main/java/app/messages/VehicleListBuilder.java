/*
 * Builds an ItemListMessage2, whose only content is a list of vehicle entries. Lists are shared
 * rather than copied until the builder must change one: bit 1 of bitField means vehicles is a
 * private ArrayList that this builder may mutate, and when the bit is clear the list may belong to
 * another message. mergeVehicleList and mergeFromStream add entries, and l() hands the current
 * list to a new message after freezing it.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VehicleListBuilder extends H3.p1_2 {
    public int bitField;
    public List vehicles;

    public VehicleListBuilder() {
        super(null);
        // Starts as an immutable empty list with bit 1 clear, so the first merge can adopt a
        // source list without copying.
        vehicles = Collections.emptyList();
        ItemListMessage2 defaultInstance = ItemListMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.a_2 A(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 C(H3.l2 unknownFields) {
        this.m = unknownFields;
        L();
        return this;
    }

    @Override
    public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.p1_2 E_4() {
        return (VehicleListBuilder) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldaccessortable = VehicleProto.vehicleListFieldAccessorTable;
        fieldaccessortable.c(ItemListMessage2.class, VehicleListBuilder.class);
        return fieldaccessortable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final ItemListMessage2 l() {
        // The builder's own ArrayList is wrapped as unmodifiable and bit 1 is cleared, so the
        // built message and the builder share a list neither will change, and a later merge copies
        // it first. Example: after adding [a] and then [b], the list is an owned ArrayList [a, b]
        // with bit 1 set, and l() leaves bit 1 clear.
        ItemListMessage2 itemlistmessage2 = new ItemListMessage2(this);
        itemlistmessage2.memoizedIsInitialized = -1;
        if ((bitField & 1) != 0) {
            vehicles = Collections.unmodifiableList(vehicles);
            bitField = bitField & -2;
        }
        itemlistmessage2.vehicles = vehicles;
        K();
        return itemlistmessage2;
    }

    /**
     * An empty incoming list changes nothing except the hand-off of l. Example: merging [a] into
     * an empty builder adopts that list and clears bit 1; merging [b] next copies [a] into a new
     * ArrayList, sets bit 1 and appends, giving [a, b].
     */
    public final void mergeVehicleList(ItemListMessage2 itemlistmessage2) {
        if (itemlistmessage2 == ItemListMessage2.DEFAULT_INSTANCE)
            return;
        if (!itemlistmessage2.vehicles.isEmpty()) {
            if (vehicles.isEmpty()) {
                vehicles = itemlistmessage2.vehicles;
                bitField = bitField & -2;
            } else {
                // Copying before the first append ensures a list adopted from another message is
                // never modified.
                if ((bitField & 1) == 0) {
                    vehicles = new ArrayList(vehicles);
                    bitField = bitField | 1;
                }
                vehicles.addAll(itemlistmessage2.vehicles);
            }
            L();
        }
        I(itemlistmessage2.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        // A parse error still merges the partial message that the exception carries in j, and the
        // exception is then rethrown unchanged through rethrowUnchecked.
        try {
            ItemListMessage2 itemlistmessage2 = null;
            ItemListMessage2 itemlistmessage21;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    itemlistmessage21 = (ItemListMessage2) ItemListMessage2.PARSER.a(codedinputstream, extensionregistrylite);
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    itemlistmessage2 = (ItemListMessage2) invalidprotocolbufferexception.j;
                    throw invalidprotocolbufferexception.f();
                }
            } catch (Throwable throwable) {
                if (itemlistmessage2 != null) {
                    mergeVehicleList(itemlistmessage2);
                }
                throw throwable;
            }
            mergeVehicleList(itemlistmessage21);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final H3.O1_2 a() {
        ItemListMessage2 itemlistmessage2 = l();
        if (!itemlistmessage2.m()) {
            throw H3.a_2.z(itemlistmessage2);
        } else {
            return itemlistmessage2;
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        mergeFromStream(codedinputstream, extensionregistrylite);
        return this;
    }

    @Override
    public final Object clone() {
        return (VehicleListBuilder) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ItemListMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return VehicleProto.vehicleListDescriptor;
    }

    @Override
    public final boolean m() {
        for (int i = 0; i < vehicles.size(); i++) {
            if (!((EntryRecord) vehicles.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        ItemListMessage2 itemlistmessage2 = l();
        if (!itemlistmessage2.m()) {
            throw H3.a_2.z(itemlistmessage2);
        } else {
            return itemlistmessage2;
        }
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) {
        mergeFromStream(codedinputstream, extensionregistrylite);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 messagelite) {
        if (messagelite instanceof ItemListMessage2) {
            mergeVehicleList((ItemListMessage2) messagelite);
            return this;
        }
        super.v(messagelite);
        return this;
    }

    @Override
    public final void v(H3.c_2 messagelite) {
        if (messagelite instanceof ItemListMessage2)
            mergeVehicleList((ItemListMessage2) messagelite);
        else
            super.v(messagelite);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownfieldset) {
        I(unknownfieldset);
        return this;
    }

    public VehicleListBuilder(H3.q1_2 builderparent) {
        super(builderparent);
    }

    /**
     * T is inferred as an unchecked type where this is called, so checked exceptions pass through
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
