/*
 * Builds ProjectList messages whose only field is a list of ProjectEntry items. Bit 0x1 of
 * bitField means items is a mutable ArrayList this builder owns; while it is clear, items may be
 * shared with a built or merged message and must be copied before any add. Lists arrive from
 * mergeList or from mergeFromStream, which parses through ProjectList.PARSER and merges even a
 * partial result before rethrowing. l() freezes the list into a new ProjectList.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder2
        extends H3.p1_2 {

    public int bitField;
    public List items;

    public ItemListBuilder2() {
        super(null);
        // Starts on the shared empty list with bit 0x1 clear, so the first merge either adopts
        // another message's list or copies before adding.
        this.items = Collections.EMPTY_LIST;
        // Reads the default instance so ProjectList is initialized.
        ProjectList defaultInstance = ProjectList.DEFAULT_INSTANCE;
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
        return (ItemListBuilder2) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 table = ServiceDescriptors.storepathRecordFields;
        // The table gets the ProjectList and ItemListBuilder2 classes on each call before it is
        // returned.
        table.c(ProjectList.class, ItemListBuilder2.class);
        return table;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final ProjectList l() {
        ProjectList result = new ProjectList(this);
        result.memoizedIsInitialized = -1;
        // Once wrapped as unmodifiable, the list is shared with the result, so the ownership bit
        // is cleared and a later merge copies it instead of changing the built message.
        if (((bitField & 0x00000001) != 0)) {
            items = Collections.unmodifiableList(items);
            bitField = (bitField & ~0x00000001);
        }
        result.items = items;
        K();
        return result;
    }

    public final void mergeList(ProjectList other) {
        if (other == ProjectList.DEFAULT_INSTANCE)
            return;
        if (!other.items.isEmpty()) {
            // An empty builder adopts the other message's list without copying. Example: merging A
            // with [x] and then B with [y] first sets items to A's list with the bit clear; the
            // second merge copies [x] into a new ArrayList, sets the bit and appends y, giving [x,
            // y] while A's list stays [x].
            if (items.isEmpty()) {
                items = other.items;
                bitField = (bitField & ~0x00000001);
            } else {
                if (!((bitField & 0x00000001) != 0)) {
                    items = new ArrayList<ProjectEntry>(items);
                    bitField |= 0x00000001;
                }
                items.addAll(other.items);
            }
            L();
        }
        // Unknown fields of other are merged even when its list is empty.
        I(other.l);
        L();
    }

    public final void mergeFromStream(
            H3.m_2 input,
            H3.l1_2 extensionRegistry) {
        try {
            ProjectList partialMessage = null;
            ProjectList parsedMessage;
            try {
                try {
                    // Keeps the checked exception catchable for the parser call.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (ProjectList) ProjectList.PARSER.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial ProjectList in e.j is captured before e.f() is thrown, so the
                    // outer catch can merge the items read before the failure.
                    partialMessage = (ProjectList) e.j;
                    throw e.f();
                }
            } catch (Throwable e) {
                if (partialMessage != null) {
                    mergeList(partialMessage);
                }
                throw e;
            }
            mergeList(parsedMessage);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final H3.O1_2 a() {
        ProjectList result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input,
                           H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final Object clone() {
        return (ItemListBuilder2) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ProjectList.DEFAULT_INSTANCE;
    }

    @Override
    public final H3.S0_2 f() {
        return ServiceDescriptors.storepathRecordDescriptor;
    }

    @Override
    public final boolean m() {
        // True only when every item's m() is true; an empty list counts as complete.
        for (int i = 0; i < items.size(); i++) {
            if (!((ProjectEntry) items.get(i)).m()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final H3.a_2 n(
            H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        ProjectList result = l();
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final H3.c_2 p() {
        return l();
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input,
                            H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.a_2 u(H3.c_2 message) {
        // Messages of other types go to the superclass v.
        if (message instanceof ProjectList) {
            mergeList((ProjectList) message);
            return this;
        }
        super.v(message);
        return this;
    }

    @Override
    public final void v(H3.c_2 other) {
        if (other instanceof ProjectList) {
            mergeList((ProjectList) other);
            return;
        }
        super.v(other);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public ItemListBuilder2(H3.q1_2 parent) {
        super(parent);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
