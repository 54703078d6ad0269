/*
 * Builds ResourceInfo messages from four fields: count_, which holds a ConfigKind number once
 * merged; name_; and the nested messages location_ and detail_. Bits 1, 2, 4 and 8 of bitField
 * mark these fields as set, in that order. A merge copies set scalar fields. For a nested field it
 * combines the message this builder already holds with the incoming one through a sub-builder, or
 * adopts the incoming one when none is held. l() builds without checks, a() and o() reject results
 * failing m(), and this builder's m() requires count plus valid nested messages wherever they are
 * set.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class SettingsBuilder7 extends H3.p1_2 {
    public int bitField;
    /**
     * Starts at 1 and, after a merge, holds a number that ConfigKind recognizes.
     */
    public int count_;
    /**
     * Starts as an empty string; it is typed Serializable so it can hold whatever other.name
     * holds.
     */
    public Serializable name_;
    public NamedOffset location_;
    public TextEntry detail_;

    public SettingsBuilder7() {
        super(null);
        // These defaults reach every built message, because l() copies count_ and name_ whether or
        // not their bits are set.
        this.count_ = 1;
        this.name_ = "";
        // Makes sure the message class and its default instance are initialized.
        ResourceInfo resourceInfo = ResourceInfo.defaultInstance;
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
        return (SettingsBuilder7) super.E_4();
    }

    @Override
    public final H3.B1_2 H() {
        H3.B1_2 fieldAccessorTable = ProtoDescriptors.typeFieldTable;
        fieldAccessorTable.c(ResourceInfo.class, SettingsBuilder7.class);
        return fieldAccessorTable;
    }

    @Override
    public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
        super.M_4(field, value);
        return this;
    }

    @Override
    public final ResourceInfo l() {
        ResourceInfo result = new ResourceInfo(this);
        result.memoizedIsInitialized = -1;
        int bitField = this.bitField;
        int to_bitField = 0;
        if ((bitField & 1) != 0) {
            to_bitField = 1;
        }
        // count and name are copied regardless of their bits, and only the presence bits follow
        // bitField. Example: bitField 5 (bits 1 and 4) gives to_bitField 5 and copies count_,
        // name_ and location_, while detail stays unassigned.
        result.count = this.count_;
        if ((bitField & 2) != 0) {
            to_bitField |= 2;
        }
        result.name = this.name_;
        if ((bitField & 4) != 0) {
            result.location = this.location_;
            to_bitField |= 4;
        }
        if ((bitField & 8) != 0) {
            result.detail = this.detail_;
            to_bitField |= 8;
        }
        result.bitField = to_bitField;
        K();
        return result;
    }

    public final void mergeFromMessage(ResourceInfo other) {
        if (other == ResourceInfo.defaultInstance) {
            return;
        }
        if (other.hasCount()) {
            // A number ConfigKind does not recognize is replaced by GET_CONFIGURATION, so the
            // stored count_ is a known ConfigKind number.
            ConfigKind tmpEnum = ConfigKind.forNumber(other.count);
            if (tmpEnum == null) {
                tmpEnum = ConfigKind.GET_CONFIGURATION;
            }
            this.bitField |= 1;
            this.count_ = tmpEnum.number;
            L();
        }
        if (other.hasName()) {
            this.bitField |= 2;
            this.name_ = other.name;
            L();
        }
        if (other.hasLocation()) {
            NamedOffset otherSub = other.getLocation();
            // The two messages are merged only when this builder already holds a real location. An
            // unset, null or default location is simply replaced by the incoming one.
            if ((this.bitField & 4) != 0 && this.location_ != null && this.location_ != NamedOffset.DEFAULT_INSTANCE) {
                NamedOffset namedOffset = NamedOffset.DEFAULT_INSTANCE;
                ValueBuilder4 subBuilder = namedOffset.e();
                // The existing value goes in first and the incoming one second, so the incoming
                // message's fields are applied last.
                subBuilder.mergeFromMessage(this.location_);
                subBuilder.mergeFromMessage(otherSub);
                this.location_ = subBuilder.l();
            } else {
                this.location_ = otherSub;
            }
            L();
            this.bitField |= 4;
        }
        if (other.hasDetail()) {
            TextEntry otherSub2 = other.getDetail();
            // Same rule for detail, merged through the TaggedRecordBuilder that e() is cast to.
            if ((this.bitField & 8) != 0 && this.detail_ != null && this.detail_ != TextEntry.DEFAULT_INSTANCE) {
                TextEntry textEntry = TextEntry.DEFAULT_INSTANCE;
                TaggedRecordBuilder subBuilder2 = (TaggedRecordBuilder) textEntry.e();
                subBuilder2.mergeFrom(this.detail_);
                subBuilder2.mergeFrom(otherSub2);
                this.detail_ = subBuilder2.l();
            } else {
                this.detail_ = otherSub2;
            }
            L();
            this.bitField |= 8;
        }
        I(other.l);
        L();
    }

    public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            ResourceInfo parsedMessage = null;
            ResourceInfo parsedMessage2;
            try {
                try {
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage2 = (ResourceInfo) ResourceInfo.parser.a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parser left its partly filled message in e.j, and it is kept so the
                    // outer catch can merge it.
                    parsedMessage = (ResourceInfo) e.j;
                    throw e.f();
                }
            } catch (Throwable th) {
                // Merges the fields read before the failure, then rethrows; this is null when the
                // error was not an InvalidProtocolBufferException.
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw th;
            }
            mergeFromMessage(parsedMessage2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.O1_2 a() {
        ResourceInfo result = l();
        // l() never checks anything, so an incomplete result is rejected here.
        if (!result.m()) {
            throw H3.a_2.z(result);
        }
        return result;
    }

    @Override
    public final Object clone() {
        return (SettingsBuilder7) super.E_4();
    }

    @Override
    public final H3.c_2 d() {
        return ResourceInfo.defaultInstance;
    }

    @Override
    public final H3.S0_2 f() {
        return ProtoDescriptors.typeDescriptor;
    }

    @Override
    public final boolean m() {
        // Without count set, the builder is incomplete whatever the other fields hold.
        if ((this.bitField & 1) != 0) {
            if ((this.bitField & 4) != 0) {
                // A null location is checked as the default instance.
                NamedOffset namedOffset = this.location_ == null ? NamedOffset.DEFAULT_INSTANCE : this.location_;
                if (!namedOffset.m()) {
                    return false;
                }
            }
            if ((this.bitField & 8) != 0) {
                // detail is checked last, so its result decides once count is set and any location
                // has passed.
                TextEntry textEntry = this.detail_ == null ? TextEntry.DEFAULT_INSTANCE : this.detail_;
                return textEntry.m();
            }
            return true;
        }
        return false;
    }

    @Override
    public final H3.a_2 n(H3.Z0_2 field, Object value) {
        super.D_4(field, value);
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final H3.c_2 o() {
        ResourceInfo result = l();
        // Same check as a(): build first, then refuse a result whose m() is false.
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
    public final H3.a_2 u(H3.c_2 messageParam) {
        if (messageParam instanceof ResourceInfo) {
            mergeFromMessage((ResourceInfo) messageParam);
            return this;
        }
        super.v(messageParam);
        return this;
    }

    @Override
    public final void v(H3.c_2 messageParam) {
        if (messageParam instanceof ResourceInfo) {
            mergeFromMessage((ResourceInfo) messageParam);
            return;
        }
        super.v(messageParam);
    }

    @Override
    public final H3.a_2 x(H3.l2 unknownFields) {
        I(unknownFields);
        return this;
    }

    public SettingsBuilder7(H3.q1_2 q1_2) {
        super(q1_2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
