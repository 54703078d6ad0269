/*
 * Holds an optional name, a list of int ids and optional start and end times, with presence kept
 * in presenceBits. The name is stored either as a String or in an encoded byte form. c() and i()
 * both treat the name as field 1, each id as field 2, the start as field 3 and the end as field 4,
 * followed by l. equals() and hashCode() read the name as decoded text through getName(). e() and
 * r() return a TimeRangeBuilder2 filled through mergeFromMessage, while z() returns one with an
 * empty name and id list.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import k0.Strings;

public final class TimeRange2 extends H3.C1_2 {
  public static final TimeRange2 DEFAULT_INSTANCE = new TimeRange2();
  public static final TimeRangeMeta PARSER = new TimeRangeMeta();

  // bit 1: name, bit 2: start time, bit 4: end time
  public int presenceBits;
  public long startTime_;
  public long endTime_;
  public byte memoizedIsInitialized;

  // holds either a String or a byte string that is decoded on first access
  public volatile Serializable name_;
  /**
   * c() and i() cast each element to Integer, so any other element type fails there.
   */
  public List ids_;

  public TimeRange2() {
    memoizedIsInitialized = -1;
    name_ = "";
    ids_ = Collections.EMPTY_LIST;
  }

  public final String getName() {
    Serializable ref = this.name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // Anything that is not a String is cast to H3.j_2 and decoded by n(). The decoded String
    // replaces name_ only when bytes.j() is true; otherwise each call decodes again.
    H3.j_2 bytes = (H3.j_2) ref;
    String value = bytes.n();
    if (bytes.j()) {
      this.name_ = value;
    }
    return value;
  }

  public final boolean hasEndTime() {
    return (presenceBits & 4) != 0;
  }

  public final boolean hasStartTime() {
    return (presenceBits & 2) != 0;
  }

  @Override
  public final TimeRangeBuilder2 e() {
    if (this == DEFAULT_INSTANCE) {
      return new TimeRangeBuilder2();
    }
    TimeRangeBuilder2 builder = new TimeRangeBuilder2();
    builder.mergeFromMessage(this);
    return builder;
  }

  @Override
  public final int c() {
    int serializedSize = this.k;
    if (serializedSize != -1) {
      return serializedSize;
    }
    // Example: with the name present, ids [5, 7] and the start set, the size is nameSize + A(5) +
    // A(7) + 2 + B(3, startTime_). The end adds B(4, endTime_) only when bit 4 is set.
    int nameSize = (presenceBits & 1) != 0 ? H3.C1_2.u(1, name_) : 0;
    int dataSize = 0;
    for (int i = 0; i < ids_.size(); i++) {
      dataSize += H3.n_2.A((Integer) ids_.get(i));
    }
    // one tag byte per repeated id
    int size = ids_.size() + (nameSize + dataSize);
    if ((presenceBits & 2) != 0) {
      size += H3.n_2.B(3, startTime_);
    }
    int total = (presenceBits & 4) != 0 ? size + H3.n_2.B(4, endTime_) : size;
    return this.k = l.c() + total;
  }

  @Override
  public final H3.c_2 d() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      if (!(obj instanceof TimeRange2)) {
        return super.equals(obj);
      }
      TimeRange2 other = (TimeRange2) obj;
      int bits = this.presenceBits;
      // Names are compared through getName(), so a String and a byte form with the same decoded
      // text are equal. Ids are compared as whole lists, with order included.
      if (((bits & 1) != 0 ? 1 : 0) != ((other.presenceBits & 1) != 0 ? 1 : 0)
          || (bits & 1) != 0 && !getName().equals(other.getName())
          || !this.ids_.equals(other.ids_)
          || hasStartTime() != other.hasStartTime()
          || hasStartTime() && startTime_ != other.startTime_
          || hasEndTime() != other.hasEndTime()
          || hasEndTime() && endTime_ != other.endTime_
          || !l.equals(other.l)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int memoized = this.j;
    if (memoized != 0) {
      return memoized;
    }
    int hash = NameProto.rangeType.hashCode() + 779;
    if ((presenceBits & 1) != 0) {
      hash = Strings.combineHash(hash, 37, 1, 53) + getName().hashCode();
    }
    if (ids_.size() > 0) {
      hash = Strings.combineHash(hash, 37, 2, 53) + ids_.hashCode();
    }
    if (hasStartTime()) {
      // The long times pass through H3.G1_2.b to give an int before they are added.
      hash = Strings.combineHash(hash, 37, 3, 53) + H3.G1_2.b(startTime_);
    }
    int result = (hasEndTime() ? Strings.combineHash(hash, 37, 4, 53) + H3.G1_2.b(endTime_) : hash) * 29;
    return this.j = l.hashCode() + result;
  }

  @Override
  public final void i(H3.n_2 output) throws IOException {
    if ((presenceBits & 1) != 0) {
      H3.C1_2.B(output, 1, name_);
    }
    for (int i = 0; i < ids_.size(); i++) {
      // Ids are written one at a time under field 2 through output.T, matching the per-id count in
      // c().
      output.T(2, (Integer) ids_.get(i));
    }
    if ((presenceBits & 2) != 0) {
      output.a0(3, startTime_);
    }
    if ((presenceBits & 4) != 0) {
      output.a0(4, endTime_);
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
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    // No field is required, so the first call stores 1 and later calls return true from the cache.
    this.memoizedIsInitialized = 1;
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
    H3.B1_2 table = NameProto.rangeMessage;
    table.c(TimeRange2.class, TimeRangeBuilder2.class);
    return table;
  }

  @Override
  public final H3.a_2 z(z3.c_2 parent) {
    TimeRangeBuilder2 builder = new TimeRangeBuilder2(parent);
    // Gives the builder the same empty name and id list that a new TimeRange2 starts with.
    builder.name_ = "";
    builder.ids_ = Collections.EMPTY_LIST;
    return builder;
  }

  public TimeRange2(H3.p1_2 builder) {
    super(builder);
  }
}
