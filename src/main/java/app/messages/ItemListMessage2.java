/*
 * Holds a list of vehicles entries and implements size, equality, hash, writing and initialization
 * checks over it. Its only content is vehicles and the unknown-field set l. c() and i() walk the
 * list in order, passing the same number 1 with each element, then handle l. Results of c(),
 * hashCode() and m() are cached in k, j and memoizedIsInitialized, so they assume the message is
 * not changed after the first call. e() and z() hand out VehicleListBuilder instances.
 */
package app.messages;

import util.Strings;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage2 extends H3.C1_2 {
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    public static final VehicleListParser PARSER = new VehicleListParser();
    public byte memoizedIsInitialized;
    public List vehicles;

    public ItemListMessage2() {
        this.memoizedIsInitialized = (byte) -1;
        this.vehicles = Collections.EMPTY_LIST;
    }

    @Override
    public final VehicleListBuilder e() {
        // The default instance has nothing to merge, so a fresh builder is returned without
        // copying.
        if (this == DEFAULT_INSTANCE) {
            return new VehicleListBuilder();
        }
        VehicleListBuilder builder = new VehicleListBuilder();
        builder.mergeVehicleList(this);
        return builder;
    }

    @Override
    public final int c() {
        // A k of -1 means not yet computed; any other value is returned as the cached size.
        int size = this.k;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.vehicles.size(); i++) {
            size += H3.n_2.C(1, (H3.O1_2) this.vehicles.get(i));
        }
        size += l.c();
        this.k = size;
        return size;
    }

    @Override
    public final H3.c_2 d() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemListMessage2)) {
            return super.equals(obj);
        }
        ItemListMessage2 other = (ItemListMessage2) obj;

        if (!this.vehicles.equals(other.vehicles)) {
            return false;
        }
        if (!this.l.equals(other.l)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A computed hash of 0 cannot be told apart from not cached, so such a hash is recomputed
        // on each call.
        if (this.j != 0) {
            return this.j;
        }
        int hash = ServiceDescriptors.appRecordService.hashCode() + 779;
        // An empty list adds nothing here, so the hash depends on vehicles only when it has
        // entries.
        if (this.vehicles.size() > 0) {
            hash = Strings.mixHash(hash, 37, 1, 53) + this.vehicles.hashCode();
        }
        hash = (29 * hash) + l.hashCode();
        this.j = hash;
        return hash;
    }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        for (int i = 0; i < this.vehicles.size(); i++) {
            output.V(1, (H3.O1_2) this.vehicles.get(i));
        }
        l.i(output);
    }

    @Override
    public final H3.l2 k() {
        return l;
    }

    @Override
    public final boolean m() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        for (int i = 0; i < this.vehicles.size(); i++) {
            // Each element is cast to EntryRecord, so every list entry must be an EntryRecord; one
            // uninitialized entry fails the whole message and the result is cached.
            if (!((EntryRecord) this.vehicles.get(i)).m()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final H3.a_2 p() {
        return DEFAULT_INSTANCE.e();
    }

    @Override
    public final H3.a_2 r() {
        return e();
    }

    @Override
    public final H3.B1_2 x() {
        H3.B1_2 table = ServiceDescriptors.appRecordFields;
        // The shared static table has c called with this class pair on every x() call before it is
        // returned.
        table.c(ItemListMessage2.class, VehicleListBuilder.class);
        return table;
    }

    @Override
    public final H3.a_2 z(z3.c_2 parent) {
        VehicleListBuilder builder = new VehicleListBuilder(parent);
        // The new builder starts with an empty vehicles list rather than a copy of this message's
        // list.
        builder.vehicles = Collections.EMPTY_LIST;
        return builder;
    }

    /**
     * Unlike the no-arg constructor, this sets neither vehicles nor memoizedIsInitialized, so a
     * caller using it must assign both before c(), equals or m() runs.
     */
    public ItemListMessage2(H3.p1_2 builder) {
        super(builder);
    }
}
