/*
 * Gathers EntryRecord vehicles for a VehicleListResponse. mergeFrom appends another response's
 * vehicles, and l() gives the message an unmodifiable view of the current list.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder for VehicleListResponse: its EntryRecord list. */
public final class VehicleListResponseBuilder extends H3.p1_2 {
    /**
     * Starts as the shared immutable empty list, which is why mergeFrom swaps in a new ArrayList
     * instead of adding in place.
     */
    public List<EntryRecord> vehicles = Collections.emptyList();

    public VehicleListResponseBuilder() {
        super(null);
    }

    public VehicleListResponseBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return ListDescriptors.fieldAccessorTable.c(VehicleListResponse.class, VehicleListResponseBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return ListDescriptors.descriptor;
    }

    @Override
    public final H3.c_2 d() {
        return VehicleListResponse.DEFAULT_INSTANCE;
    }

    @Override
    public final VehicleListResponse a() {
        return (VehicleListResponse) super.a();
    }

    @Override
    public final VehicleListResponse l() {
        VehicleListResponse message = new VehicleListResponse(this);
        message.memoizedIsInitialized = -1;
        // The message wraps this builder's list without copying it. Because mergeFrom swaps in a
        // new list and never changes the old one, a later merge leaves an earlier built message as
        // it was.
        message.vehicles = Collections.unmodifiableList(vehicles);
        K();
        return message;
    }

    /** Takes the fields set in other; sub-messages set on both sides are merged. */
    public final void mergeFrom(VehicleListResponse other) {
        // Other's entries go after the existing ones: 2 held plus 3 from other gives 5, in that
        // order. An empty other skips the copy.
        if (!other.vehicles.isEmpty()) {
            vehicles = new ArrayList<>(vehicles);
            vehicles.addAll(other.vehicles);
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        if (other instanceof VehicleListResponse) {
            mergeFrom((VehicleListResponse) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry) {
        return mergeFromParser(VehicleListResponse.PARSER, input, registry);
    }
}
