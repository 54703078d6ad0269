/*
 * Builds a Payload carrying an offset, a limit and a list of filters. In bitField, bit 1 marks the
 * offset as set, bit 2 marks the limit as set, and bit 4 marks filters as a private mutable
 * ArrayList rather than a list shared with another message. mergeVehicleQuery combines an existing
 * Payload into the builder, mergeFromStream parses one first, and l() builds a new Payload from
 * the current state.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VehicleQueryBuilder extends H3.p1_2 {

	public VehicleQueryBuilder(H3.q1_2 builderparent) {
		super(builderparent);
		// Both constructors start filters as an immutable empty list, so the first merge can adopt
		// a source list without copying.
		filters = Collections.emptyList();
	}

	public int bitField;

	@Override
	public final H3.B1_2 H() {
		H3.B1_2 fieldaccessortable = VehicleQueryProto.batchMessage;
		fieldaccessortable.c(Payload.class,
				VehicleQueryBuilder.class);
		return fieldaccessortable;
	}

	@Override
	public final H3.S0_2 f() {
		return VehicleQueryProto.batchDescriptor;
	}

	@Override
	public final boolean m() {
		// Every filter must pass its own m() check; no filters means the builder passes.
		for (int i_2 = 0; i_2 < filters.size(); i_2++)
			if (!((RequestInfo) filters.get(i_2)).m())
				return false;
		return true;
	}

	@Override
	public final H3.a_2 x(
			H3.l2 unknownfieldset) {
		I(unknownfieldset);
		return this;
	}

	@Override
	public final H3.O1_2 a() {
		Payload payload = l();
		if (!payload.m())
			throw H3.a_2.z(payload);
		else
			return payload;
	}

	@Override
	public final Object clone() {
		return (VehicleQueryBuilder) super.E_4();
	}

	@Override
	public final H3.c_2 o() {
		Payload payload = l();
		if (!payload.m())
			throw H3.a_2.z(payload);
		else
			return payload;
	}

	@Override
	public final H3.c_2 p() {
		return l();
	}

	/**
	 * If parsing fails, the partial Payload attached to the exception's j is merged before the
	 * exception is rethrown through rethrowUnchecked.
	 */
	public final void mergeFromStream(H3.m_2 codedinputstream,
			H3.l1_2 extensionregistrylite) {
		try {
			Payload trackquerypayload = null;
			Payload trackquerypayload1;
			try {
				try {
					if (false) {
						throw (InvalidProtocolBufferException) null;
					}
					trackquerypayload1 = (Payload) Payload.PARSER
							.a(codedinputstream, extensionregistrylite);
				} catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
					trackquerypayload = (Payload) invalidprotocolbufferexception.j;
					throw invalidprotocolbufferexception.f();
				}
			} catch (Throwable throwable) {
				if (trackquerypayload != null)
					mergeVehicleQuery(trackquerypayload);
				throw throwable;
			}
			mergeVehicleQuery(trackquerypayload1);
		} catch (Throwable throwable) {
			throw rethrowUnchecked(throwable);
		}
	}

	@Override
	public final H3.a_2 A(H3.Z0_2 fielddescriptor,
			Object obj) {
		super.M_4(fielddescriptor, obj);
		return this;
	}

	@Override
	public final H3.a_2 C(H3.l2 unknownfieldset) {
		this.m = unknownfieldset;
		L();
		return this;
	}

	@Override
	public final H3.p1_2 D_4(H3.Z0_2 fielddescriptor,
			Object obj) {
		super.D_4(fielddescriptor, obj);
		return this;
	}

	@Override
	public final H3.p1_2 E_4() {
		return (VehicleQueryBuilder) super.E_4();
	}

	@Override
	public final H3.p1_2 M_4(H3.Z0_2 fielddescriptor,
			Object obj) {
		super.M_4(fielddescriptor, obj);
		return this;
	}

	@Override
	public final H3.a_2 n(H3.Z0_2 fielddescriptor,
			Object obj) {
		super.D_4(fielddescriptor, obj);
		return this;
	}

	@Override
	public final H3.c_2 d() {
		return Payload.DEFAULT_INSTANCE;
	}

	@Override
	public final H3.N1_2 b(H3.m_2 codedinputstream,
			H3.l1_2 extensionregistrylite) {
		mergeFromStream(codedinputstream, extensionregistrylite);
		return this;
	}

	@Override
	public final H3.a_2 t_4(H3.m_2 codedinputstream,
			H3.l1_2 extensionregistrylite) {
		mergeFromStream(codedinputstream, extensionregistrylite);
		return this;
	}

	@Override
	public final H3.a_2 u(H3.c_2 messagelite) {
		if (messagelite instanceof Payload) {
			mergeVehicleQuery((Payload) messagelite);
			return this;
		}
		super.v(messagelite);
		return this;
	}

	@Override
	public final void v(H3.c_2 messagelite) {
		if (messagelite instanceof Payload)
			mergeVehicleQuery((Payload) messagelite);
		else
			super.v(messagelite);
	}

	/**
	 * Offset and limit from the incoming payload replace the builder's values when they are
	 * present there, and absent ones are left untouched. Filters are appended: the builder adopts
	 * the incoming list outright when it has none, and otherwise copies into an owned ArrayList
	 * before the first append.
	 */
	public final void mergeVehicleQuery(Payload trackquerypayload) {
		if (trackquerypayload == Payload.DEFAULT_INSTANCE)
			return;
		if ((trackquerypayload.bitField & 1) != 0) {
			int newOffset = trackquerypayload.offset;
			bitField = bitField | 1;
			offset = newOffset;
			L();
		}
		if (trackquerypayload.hasLimit()) {
			int newLimit = trackquerypayload.limit;
			bitField = bitField | 2;
			limit = newLimit;
			L();
		}
		if (!trackquerypayload.filters.isEmpty()) {
			if (filters.isEmpty()) {
				filters = trackquerypayload.filters;
				// Clearing bit 4 marks the adopted list as borrowed, so a later merge copies it
				// before appending.
				bitField = bitField & -5;
			} else {
				if ((bitField & 4) == 0) {
					filters = new ArrayList(filters);
					bitField = bitField | 4;
				}
				filters.addAll(trackquerypayload.filters);
			}
			L();
		}
		I(trackquerypayload.l);
		L();
	}

	@Override
	public final Payload l() {
		Payload payload = new Payload(this);
		payload.memoizedIsInitialized = -1;
		int i_2 = bitField;
		int j_2;
		if ((i_2 & 1) != 0) {
			payload.offset = offset;
			j_2 = 1;
		} else {
			j_2 = 0;
		}
		if ((i_2 & 2) != 0) {
			payload.limit = limit;
			j_2 |= 2;
		}
		if ((i_2 & 4) != 0) {
			filters = Collections.unmodifiableList(filters);
			bitField = bitField & -5;
		}
		payload.filters = filters;
		payload.bitField = j_2;
		K();
		return payload;
	}

	public int offset;
	public int limit;
	public List filters;

	public VehicleQueryBuilder() {
		super(null);
		filters = Collections.emptyList();
		Payload payload1 = Payload.DEFAULT_INSTANCE;
	}

	/**
	 * Throws the given Throwable unchanged; because T is inferred as unchecked, checked exceptions
	 * skip the throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
