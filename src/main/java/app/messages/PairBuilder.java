/*
 * Builds a UserLicenseRequest from two ints. l() stores first as the message's batch and second as
 * its total, together with the presence bits. Fields set directly on the builder are followed by
 * markDirty. Merging copies only the fields the other request has set.
 */
package app.messages;

/** Builder for UserLicenseRequest: first is the batch (bit 1), second the total (bit 2). */
public final class PairBuilder extends H3.p1_2 {
    public int bitField0_;
    public int first;
    public int second;

    public PairBuilder() {
        super(null);
    }

    public PairBuilder(H3.q1_2 parent) {
        super(parent);
    }

    @Override
    public final H3.B1_2 H() {
        return SessionProto.updateUserMessage.c(UserLicenseRequest.class, PairBuilder.class);
    }

    @Override
    public final H3.S0_2 f() {
        return SessionProto.updateUserDescriptor;
    }

    @Override
    public final H3.c_2 d() {
        return UserLicenseRequest.DEFAULT_INSTANCE;
    }

    /** The same as a(). */
    public final UserLicenseRequest build() {
        return a();
    }

    @Override
    public final UserLicenseRequest a() {
        return (UserLicenseRequest) super.a();
    }

    @Override
    public final UserLicenseRequest l() {
        UserLicenseRequest message = new UserLicenseRequest(this);
        message.memoizedIsInitialized = -1;
        // first becomes batch and second becomes total. Swapping these lines would silently
        // exchange the two values.
        message.batch = first;
        message.total = second;
        message.bitField0_ = bitField0_;
        K();
        return message;
    }

    /** Copies the fields that other has set. */
    public final void mergeFromMessage(UserLicenseRequest other) {
        if (other == UserLicenseRequest.DEFAULT_INSTANCE) {
            return;
        }
        // Only set fields are copied. For example, with bit 1 set and first 4, merging a request
        // that has only total 10 keeps first 4, sets second 10 and gives bitField0_ 3.
        if ((other.bitField0_ & 1) != 0) {
            bitField0_ |= 1;
            first = other.batch;
        }
        if ((other.bitField0_ & 2) != 0) {
            bitField0_ |= 2;
            second = other.total;
        }
        I(other.l);
        L();
    }

    @Override
    public final H3.a_2 u(H3.c_2 other) {
        // Anything that is not a UserLicenseRequest goes to v.
        if (other instanceof UserLicenseRequest) {
            mergeFromMessage((UserLicenseRequest) other);
        } else {
            v(other);
        }
        return this;
    }

    @Override
    public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
        return mergeFromParser(UserLicenseRequest.PARSER, input, extensionRegistry);
    }

    /** Records a change made to the fields directly. */
    public final void markDirty() {
        L();
    }
}
