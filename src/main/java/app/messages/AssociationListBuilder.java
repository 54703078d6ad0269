/*
 * Gathers a list of association entries and an optional deleted flag, then turns them into an
 * AssociationList. Data comes in through the typed mergeFrom: directly, through u or v, or from a
 * parsed stream in mergeFromStream. l() hands the current list to a new message, and a() and o()
 * also require every element to pass its own m(). Two bits of bitField are shared by all of these:
 * value 1 means associations is an ArrayList this builder owns, and value 2 means deleted was set.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssociationListBuilder extends
		H3.p1_2 {
	public int bitField;
	/**
	 * Until bit 1 is set, this list may be shared with a built or merged message, so mergeFrom
	 * copies it before appending.
	 */
	public List associations;
	public boolean deleted;

	@Override
	public final H3.a_2 A(
			H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final H3.a_2 C(
			H3.l2 unknownFields) {
		m = unknownFields;
		L();return this;
	}

	@Override
	public final H3.p1_2 D_4(
			H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (AssociationListBuilder) super.E_4();
	}

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 fieldaccessortable = StorageProto.acctInfoType;
		fieldaccessortable.c(AssociationList.class, AssociationListBuilder.class);
		return fieldaccessortable;
	}

	@Override
	public final H3.p1_2 M_4(
			H3.Z0_2 field, Object value) {
		super.M_4(field, value);
		return this;
	}

	@Override
	public final AssociationList l() {
		AssociationList associationlist = new AssociationList(this);
		int i = 0;
		associationlist.memoizedIsInitialized = -1;
		int j = bitField;
		// Freezing the list and clearing bit 1 lets the message and the builder share one list;
		// the next appending merge copies it first. For example, bitField 3 yields a read-only
		// list, builder bitField 2 and message bitField0 1, because builder bit 2 maps to message
		// bit 1 and k stays 0.
		if ((j & 1) != 0) {
			associations = Collections.unmodifiableList(associations);
			bitField = bitField & -2;
		}
		associationlist.associations = associations;
		int k = 0;
		if ((j & 2) != 0) {
			i = 0 | 1;
			associationlist.deleted = deleted;
		}
		associationlist.bitField0 = k | i;
		K();
		return associationlist;
	}

	@Override
	public final boolean m() {
		// An empty list passes. Every element must be an ItemMessage, or the cast throws
		// ClassCastException.
		for (int i = 0; i < associations.size(); i++) {
			if (!((ItemMessage) associations.get(i)).m()) {
				return false;
			}
		}

		return true;
	}

	public final void mergeFrom(AssociationList messagelite) {
		if (messagelite == AssociationList.DEFAULT_INSTANCE) {
			return;
		}
		if (!messagelite.associations.isEmpty()) {
			// With no entries of its own, the builder adopts the incoming list by reference and
			// clears bit 1, so a later append copies it instead of changing the other message's
			// list.
			if (associations.isEmpty()) {
				associations = messagelite.associations;
				bitField = bitField & -2;
			} else {
				// copy before the first change so a shared list stays untouched
				if ((bitField & 1) == 0) {
					associations = new ArrayList(
							associations);
					bitField = bitField | 1;
				}
				associations.addAll(messagelite.associations);
			}
			L();
		}
		// Only a set incoming value overrides; otherwise deleted and bit 2 stay as they were.
		if (messagelite.hasDeleted()) {
			boolean flag = messagelite.deleted;
			bitField |= 2;
			deleted = flag;
			L();
		}
		I(messagelite.l);
		L();
	}

	@Override
	public final H3.N1_2 b(
			H3.m_2 input,
			H3.l1_2 extensionRegistry) throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final Object clone() {
		return (AssociationListBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 d() {
		return AssociationList.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.S0_2 f() {
		return StorageProto.acctInfoDescriptor;
	}

	@Override
	public final H3.a_2 n(
			H3.Z0_2 field, Object value) {
		super.D_4(field, value);
		return this;
	}

	@Override
	public final H3.O1_2 a() {
		// l() runs before the check, so the list is already frozen and bit 1 cleared even when
		// this throws; p() returns the same build without checking.
		AssociationList messageproto = l();
		if (!messageproto.m()) {
			throw z(messageproto);
		} else {
			return messageproto;
		}
	}

	@Override
	public final H3.c_2 o() {
		AssociationList messageproto = l();
		if (!messageproto.m()) {
			throw z(messageproto);
		} else {
			return messageproto;
		}
	}

	@Override
	public final H3.c_2 p() {
		return l();
	}

	@Override
	public final H3.a_2 t_4(
			H3.m_2 input,
			H3.l1_2 extensionRegistry) throws IOException {
		mergeFromStream(input, extensionRegistry);
		return this;
	}

	@Override
	public final H3.a_2 u(
			H3.c_2 other) {
		if (other instanceof AssociationList) {
			mergeFrom((AssociationList) other);
			return this;
		} else {
			super.v(other);
			return this;
		}
	}

	@Override
	public final void v(
			H3.c_2 messagelite) {
		if (messagelite instanceof AssociationList) {
			mergeFrom((AssociationList) messagelite);
		} else {
			super.v(messagelite);
			return;
		}
	}

	@Override
	public final H3.a_2 x(
			H3.l2 unknownFields) {
		I(unknownFields);
		return this;
	}

	/**
	 * Starting from the immutable EMPTY_LIST with bit 1 clear means the first non-empty merge
	 * either adopts the incoming list or copies into a new ArrayList before addAll.
	 */
	public AssociationListBuilder() {
		super(null);
		associations = Collections.EMPTY_LIST;
		// reading the default instance makes sure the message class is initialized
		AssociationList defaultInstance = AssociationList.DEFAULT_INSTANCE;
	}

	public AssociationListBuilder(H3.q1_2 parent) {
		super(parent);
		associations = Collections.EMPTY_LIST;
	}

	/**
	 * Only InvalidProtocolBufferException is caught, so any other failure leaves messageproto null
	 * and merges nothing. In the caught case, finally merges before the rethrown exception leaves.
	 */
	public final void mergeFromStream(H3.m_2 codedinputstream,
			H3.l1_2 extensionregistrylite) throws IOException {
		AssociationList messageproto = null;
		try {
			messageproto = (AssociationList) AssociationList.PARSER.a(codedinputstream,
					extensionregistrylite);
		} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
			// the partly parsed message is still merged below
			messageproto = (AssociationList) invalidprotocolbufferexception.j;
			throw invalidprotocolbufferexception.f();
		} finally {
			if (messageproto != null) {
				mergeFrom(messageproto);
			}
		}
	}

}
