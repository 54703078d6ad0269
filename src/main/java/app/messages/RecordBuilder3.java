package app.messages;

import H3.InvalidProtocolBufferException;

public final class RecordBuilder3 extends
    H3.p1_2 {

  @Override
  public final H3.B1_2
      H() {
    // The shared table from StorageProto is bound to EmptyMessage3 and this builder on every call.
    H3.B1_2 table = StorageProto.fieldAccessorTable;
    table.c(EmptyMessage3.class, RecordBuilder3.class);
    return table;
  }

  public RecordBuilder3() {
    super(null);
    // Touches the default instance so that its class is initialized.
    EmptyMessage3 totalTypes = EmptyMessage3.defaultInstance;
  }

  public RecordBuilder3(
      H3.q1_2 parent) {
    super(parent);
  }

  @Override
  public final Object clone() {
    return (RecordBuilder3) super.E_4();
  }

  @Override
  public final H3.p1_2 E_4() {
    return (RecordBuilder3) super.E_4();
  }

  /**
   * A and M_4 both route to super.M_4, and n and D_4 both route to super.D_4. Each returns this so
   * calls can be chained.
   */
  @Override
  public final H3.a_2 A(
      H3.Z0_2 field,
      Object value) {
    super.M_4(field, value);
    return this;
  }

  @Override
  public final H3.p1_2 M_4(
      H3.Z0_2 field,
      Object value) {
    super.M_4(field, value);
    return this;
  }

  @Override
  public final H3.p1_2 D_4(
      H3.Z0_2 field,
      Object value) {
    super.D_4(field, value);
    return this;
  }

  @Override
  public final H3.a_2 n(
      H3.Z0_2 field,
      Object value) {
    super.D_4(field, value);
    return this;
  }

  @Override
  public final H3.a_2 u(
      H3.c_2 other) {
    // An EmptyMessage3 takes the typed mergeFrom path, and any other message type falls back to
    // super.v.
    if (other instanceof EmptyMessage3) {
      mergeFrom((EmptyMessage3) other);
      return this;
    } else {
      super.v(other);
      return this;
    }
  }

  @Override
  public final void v(
      H3.c_2 other) {
    if (other instanceof EmptyMessage3) {
      mergeFrom((EmptyMessage3) other);
      return;
    }
    super.v(other);
  }

  public final void mergeFrom(EmptyMessage3 other) {
    // Merging the default instance is skipped because it has nothing to add.
    if (other == EmptyMessage3.defaultInstance) return;
    this.I(other.l);
    this.L();
  }

  @Override
  public final boolean m() {
    return true;
  }

  public final void mergeFrom(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      throws java.io.IOException {
    EmptyMessage3 parsedMessage = null;
    try {
      parsedMessage = (EmptyMessage3) EmptyMessage3.parser.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse failure, the partial message carried in e.j is kept, and the finally block
      // merges it before e.f() reaches the caller. Any other IOException leaves parsedMessage
      // null, so nothing is merged.
      parsedMessage = (EmptyMessage3) e.j;
      throw e.f();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
  }

  @Override
  public final H3.N1_2 b(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      throws java.io.IOException {
    mergeFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final H3.a_2 t_4(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      throws java.io.IOException {
    mergeFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final H3.a_2 C(
      final H3.l2 unknownFields) {
    this.m = unknownFields;
    L();
    return this;
  }

  @Override
  public final H3.a_2 x(
      H3.l2 unknownFields) {
    I(unknownFields);
    return this;
  }

  @Override
  public final EmptyMessage3 l() {
    EmptyMessage3 result = new EmptyMessage3(this);
    // The new message's cached required-field check is set back to unknown (-1).
    result.memoizedInitialized = -1;
    K();
    return result;
  }

  @Override
  public final H3.O1_2 a() {
    EmptyMessage3 result = l();
    if (!result.m()) {
      throw H3.a_2.z(result);
    }
    return result;
  }

  @Override
  public final H3.c_2 o() {
    EmptyMessage3 result = l();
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
  public final H3.c_2 d() {
    return EmptyMessage3.defaultInstance;
  }

  @Override
  public final H3.S0_2 f() {
    return StorageProto.emptyDescriptor;
  }
}
