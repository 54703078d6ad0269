/*
 * Builds Result messages from an int value, an int count and a list of TrackStats items, with bits
 * 0x1 and 0x2 of bitField marking value and count as set. Bit 0x4 marks items as a list this
 * builder owns and may change; without that bit the list is shared, and it is copied before
 * anything is added. l() copies the set fields into a new Result, seals an owned list and hands it
 * over. mergeFrom and parseAndMerge bring fields in, from another Result or from parsed input.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultBuilder2 extends H3.p1_2 {
  public int bitField;
  public int value;
  public int count;
  public List items;
  public ResultBuilder2() {
    super(null);
    items = Collections.emptyList();
    // loads Result's default instance
    Result r = Result.DEFAULT_INSTANCE;
  }
  @Override
  public final H3.S0_2 f() {
    return TrackerDescriptors.batchReportService;
  }
  @Override
  public final H3.B1_2 H(
      ) {
    H3.B1_2 fieldAccessorTable = TrackerDescriptors.batchReportFields;
    fieldAccessorTable.c(
        Result.class, ResultBuilder2.class);
    return fieldAccessorTable;
  }
  public ResultBuilder2(
      H3.q1_2 parent) {
    super(parent);
    items = Collections.emptyList();
  }
  @Override
  public final boolean m() {
    // Only the items are checked here; this method does not require value or count.
    for (int i = 0; i < items.size(); i++) {
      if (!((TrackStats) items.get(i)).m()) {
        return false;
      }
    }
    return true;
  }
  @Override
  public final Object clone() {
    return (ResultBuilder2) super.E_4();
  }
  @Override
  public final H3.p1_2 E_4() {
    return (ResultBuilder2) super.E_4();
  }
  @Override
  public final H3.p1_2
      M_4(
      final H3.Z0_2 field,
      final Object value) {
    super.M_4(field, value);
    return this;
  }
  @Override
  public final H3.p1_2
      D_4(
      final H3.Z0_2 field,
      final Object value) {
    super.D_4(field, value);
    return this;
  }
  @Override
  public final H3.a_2 x(
      final H3.l2 unknownFields) {
    I(unknownFields);
    return this;
  }
  @Override
  public final H3.a_2 C(
      final H3.l2 unknownFields) {
    // Unlike x(), which passes the fields to I, this replaces m outright before calling L().
    this.m = unknownFields;
    L();
    return this;
  }
  @Override
  public final H3.c_2 d() {
    return Result.DEFAULT_INSTANCE;
  }
  @Override
  public final Result l() {
    Result w = new Result(this);
    w.memoizedIsInitialized = -1;
    // Only fields whose bits are set are copied, and the Result's bits are rebuilt from them, so
    // bit 0x4 never reaches the message.
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) != 0) {
      w.value = value;
      to_bitField |= 0x00000001;
    }
    if ((from_bitField & 0x00000002) != 0) {
      w.count = count;
      to_bitField |= 0x00000002;
    }
    // An owned list is sealed and its ownership bit cleared, so the built Result and this builder
    // share one read-only list and the next merge copies it before adding.
    if ((bitField & 0x00000004) != 0) {
      items =
          Collections.unmodifiableList(items);
      bitField = (bitField & ~0x00000004);
    }
    w.items = items;
    w.bitField = to_bitField;
    K();
    return w;
  }
  
  @Override
  public final H3.O1_2 a() {
    Result w = l();
    // a() and o() reject an incomplete Result by throwing what H3.a_2.z returns; p() below skips
    // this check.
    if (!w.m()) {
      throw H3.a_2.z(w);
    }
    return w;
  }
  
  @Override
  public final H3.c_2 o() {
    Result w = l();
    if (!w.m()) {
      throw H3.a_2.z(w);
    }
    return w;
  }
  @Override
  public final H3.c_2 p() {
    return l();
  }
  @Override
  public final H3.a_2 n(
      final H3.Z0_2 field, final Object value) {
    super.D_4(field, value);
    return this;
  }
  @Override
  public final H3.a_2 A(
      final H3.Z0_2 field,
      final Object value) {
    super.M_4(field, value);
    return this;
  }
  @Override
  public final H3.a_2 u(H3.c_2 other) {
    // A Result goes to the typed mergeFrom; any other message goes to the superclass merge.
    if (other instanceof Result) {
      mergeFrom((Result)other);
      return this;
    } else {
      super.v(other);
      return this;
    }
  }
  @Override
  public final void v(final H3.c_2 other) {
    if (other instanceof Result) {
      mergeFrom((Result)other);
    } else {
      super.v(other);
    }
  }
  public final void mergeFrom(Result other) {
    // Returns at once for the default instance, leaving bits and fields untouched.
    if (other == Result.DEFAULT_INSTANCE) {
      return;
    }
    if ((other.bitField & 0x00000001) != 0) {
      int temp_value = other.value;
      bitField |= 0x00000001;
      value = temp_value;
      L();
    }
    if (other.hasCount()) {
      int temp_count = other.count;
      bitField |= 0x00000002;
      count = temp_count;
      L();
    }
    if (!other.items.isEmpty()) {
      // An empty builder list adopts other's list without copying and stays unowned, so nothing is
      // copied until a later merge adds to it.
      if (items.isEmpty()) {
        items = other.items;
        bitField = (bitField & ~0x00000004);
      } else {
        // Example: the builder holds [a] unowned and other holds [b, c]; the list is copied to a
        // new ArrayList, bit 0x4 is set, and addAll gives [a, b, c], leaving other's list
        // unchanged.
        if (!((bitField & 0x00000004) != 0)) {
          items = new ArrayList(items);
          bitField |= 0x00000004;
        }
        items.addAll(other.items);
      }
      L();
    }
    this.I(other.l);
    L();
  }
  
  @Override
  public final H3.a_2 t_4(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    parseAndMerge(input, extensionRegistry);
    return this;
  }
  @Override
  public final H3.N1_2 b(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    parseAndMerge(input, extensionRegistry);
    return this;
  }
  public final void parseAndMerge(H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    try {
      Result parsedMessage = null;
      try {
        // never true; lets the handler below compile
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        parsedMessage = (Result) Result.PARSER.a(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The parser stores the partial message on e.j, so fields read before the error are still
        // merged by the finally block; e.f() is what gets thrown.
        parsedMessage = (Result) e.j;
        throw e.f();
      } finally {
        // Any other throwable leaves parsedMessage null, so nothing is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
