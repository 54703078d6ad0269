/*
 * Represents a record of twenty numbered fields: scalars, timestamps, three text fields and two
 * string lists named tags and labels. Each of the eighteen non-list fields has one bit in bitField
 * that marks it as present, and those bits drive every other operation. i passes only present
 * fields plus the list elements to output, and c sums their sizes and caches the total in k.
 * equals and hashCode compare or mix only present fields, and m reports whether major, minor and
 * patch are all set. Text fields hold either a String or an H3.j_2 value, which the getters turn
 * into a String on demand.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.HashMixer;

public final class Record2 extends
    H3.C1_2 {
  /**
   * Shared empty instance: e gives it a fresh builder without merging, d returns it, and p starts
   * new builders from it.
   */
  public static final Record2 DEFAULT_INSTANCE = new Record2();
  public static final Record2Parser parser = new Record2Parser();

  public Record2(
      H3.p1_2 builder) {
    super(builder);
  }
  public Record2() {
    // A new record has no presence bits set and its required-field check unknown (-1). Both lists
    // share the H3.K1_2.m value and the text fields start as empty strings, so the getters never
    // meet a null here.
    memoizedInitialized = -1;
    labels = tags = H3.K1_2.m;
    title = "";
    label = "";
    comment = "";
  }

  @Override
  public final H3.B1_2
      x() {
    // The accessor table is shared across calls, and c is invoked with this class and
    // OptionBuilder on every call before the table is returned.
    H3.B1_2 table = ListDescriptors.fieldAccessorTable;
    table.c(Record2.class, OptionBuilder.class);
    return table;
  }

  /**
   * One presence bit per optional field, from 0x00000001 for major up to 0x00020000 for comment.
   * The lists tags and labels take no bit and are written and hashed only through their elements.
   */
  public int bitField;
  public int major;

  public final boolean hasMajor() {
    return (bitField & 0x00000001) != 0;
  }

  public int minor;

  public final boolean hasMinor() {
    return (bitField & 0x00000002) != 0;
  }

  public int patch;

  public final boolean hasPatch() {
    return (bitField & 0x00000004) != 0;
  }

  public int build;

  public final boolean hasBuild() {
    return (bitField & 0x00000008) != 0;
  }

  public long startTime;

  public final boolean hasStartTime() {
    return (bitField & 0x00000010) != 0;
  }

  public long endTime;

  public final boolean hasEndTime() {
    return (bitField & 0x00000020) != 0;
  }

  public long duration;

  public final boolean hasDuration() {
    return (bitField & 0x00000040) != 0;
  }

  public H3.L1_2
      tags;

  public H3.L1_2
      labels;

  /**
   * Bit 0x80 directly follows duration's 0x40 because the two lists take no bits. From here on,
   * the bit index trails the field number by three: createdAt is field 10 on bit 7, and comment is
   * field 20 on bit 17 (0x20000).
   */
  public long createdAt;

  public final boolean hasCreatedAt() {
    return (bitField & 0x00000080) != 0;
  }

  public long updatedAt;

  public final boolean hasUpdatedAt() {
    return (bitField & 0x00000100) != 0;
  }

  public int priority;

  public final boolean hasPriority() {
    return (bitField & 0x00000200) != 0;
  }

  /**
   * Holds either a String or an H3.j_2 value. It is volatile so a String stored back by getTitle
   * on one thread is visible to others.
   */
  public volatile Serializable title;

  public final boolean hasTitle() {
    return (bitField & 0x00000400) != 0;
  }

  public final String getTitle() {
    // An already converted String is returned at once. Otherwise the text comes from s.n(), and
    // only when s.j() is true is that String written back into title, so later calls take the fast
    // branch. When s.j() is false every call converts again.
    Serializable ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      H3.j_2 s = (H3.j_2) ref;
      String arr = s.n();
      if (s.j()) {
        title = arr;
      }
      return arr;
    }
  }

  public volatile Serializable label;

  public final boolean hasLabel() {
    return (bitField & 0x00000800) != 0;
  }

  public final String getLabel() {
    // Same conversion and write-back rule as getTitle, applied to label.
    Serializable ref = label;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      H3.j_2 s = (H3.j_2) ref;
      String arr = s.n();
      if (s.j()) {
        label = arr;
      }
      return arr;
    }
  }

  public int pageNumber;

  public final boolean hasPageNumber() {
    return (bitField & 0x00001000) != 0;
  }

  public int limit;

  public final boolean hasLimit() {
    return (bitField & 0x00002000) != 0;
  }

  public boolean enabled;

  public final boolean hasEnabled() {
    return (bitField & 0x00004000) != 0;
  }

  public long size;

  public final boolean hasSize() {
    return (bitField & 0x00008000) != 0;
  }

  public long total;

  public final boolean hasTotal() {
    return (bitField & 0x00010000) != 0;
  }

  public volatile Serializable comment;

  public final boolean hasComment() {
    return (bitField & 0x00020000) != 0;
  }

  public final String getComment() {
    // Same conversion and write-back rule as getTitle, applied to comment.
    Serializable ref = comment;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      H3.j_2 s = (H3.j_2) ref;
      String arr = s.n();
      if (s.j()) {
        comment = arr;
      }
      return arr;
    }
  }

  /**
   * -1 means not yet checked, 0 means a required field is missing, and 1 means all required fields
   * are set.
   */
  public byte memoizedInitialized;
  @Override
  public final boolean m() {
    byte s = memoizedInitialized;
    if (s == 1) return true;
    if (s == 0) return false;

    // Major, minor and patch must all be present. The first missing one stores 0, so later calls
    // return false at once without rechecking the bits.
    if (!hasMajor()) {
      memoizedInitialized = 0;
      return false;
    }
    if (!hasMinor()) {
      memoizedInitialized = 0;
      return false;
    }
    if (!hasPatch()) {
      memoizedInitialized = 0;
      return false;
    }
    memoizedInitialized = 1;
    return true;
  }

  @Override
  public final void i(H3.n_2 output)
                      throws IOException {
    // Fields are passed in ascending field number, each only when its presence bit is set. The
    // loops for fields 8 and 9 sit between fields 7 and 10 to keep that order.
    if ((bitField & 0x00000001) != 0) {
      output.T(1, major);
    }
    if ((bitField & 0x00000002) != 0) {
      output.T(2, minor);
    }
    if ((bitField & 0x00000004) != 0) {
      output.T(3, patch);
    }
    if ((bitField & 0x00000008) != 0) {
      output.T(4, build);
    }
    if ((bitField & 0x00000010) != 0) {
      output.a0(5, startTime);
    }
    if ((bitField & 0x00000020) != 0) {
      output.a0(6, endTime);
    }
    if ((bitField & 0x00000040) != 0) {
      output.a0(7, duration);
    }
    // Each list element is passed under its field number with one call per element, so an empty
    // list contributes nothing.
    for (int i = 0; i < tags.size(); i++) {
      H3.C1_2.B(output, 8, tags.l(i));
    }
    for (int i = 0; i < labels.size(); i++) {
      H3.C1_2.B(output, 9, labels.l(i));
    }
    if ((bitField & 0x00000080) != 0) {
      output.a0(10, createdAt);
    }
    if ((bitField & 0x00000100) != 0) {
      output.a0(11, updatedAt);
    }
    if ((bitField & 0x00000200) != 0) {
      output.T(12, priority);
    }
    if ((bitField & 0x00000400) != 0) {
      H3.C1_2.B(output, 13, title);
    }
    if ((bitField & 0x00000800) != 0) {
      H3.C1_2.B(output, 14, label);
    }
    if ((bitField & 0x00001000) != 0) {
      output.T(15, pageNumber);
    }
    if ((bitField & 0x00002000) != 0) {
      output.T(16, limit);
    }
    if ((bitField & 0x00004000) != 0) {
      output.L(17, enabled);
    }
    if ((bitField & 0x00008000) != 0) {
      output.a0(18, size);
    }
    if ((bitField & 0x00010000) != 0) {
      output.a0(19, total);
    }
    if ((bitField & 0x00020000) != 0) {
      H3.C1_2.B(output, 20, comment);
    }
    // Whatever l holds goes out last, after field 20, and c adds its size in the same position.
    l.i(output);
  }

  @Override
  public final int c() {
    // k caches the result, with -1 meaning not yet computed, so the sum below runs only while k is
    // -1.
    int size = this.k;
    if (size != -1) return size;

    size = 0;
    if ((bitField & 0x00000001) != 0) {
      size += H3.n_2
        .z(1, major);
    }
    if ((bitField & 0x00000002) != 0) {
      size += H3.n_2
        .z(2, minor);
    }
    if ((bitField & 0x00000004) != 0) {
      size += H3.n_2
        .z(3, patch);
    }
    if ((bitField & 0x00000008) != 0) {
      size += H3.n_2
        .z(4, build);
    }
    if ((bitField & 0x00000010) != 0) {
      size += H3.n_2
        .B(5, startTime);
    }
    if ((bitField & 0x00000020) != 0) {
      size += H3.n_2
        .B(6, endTime);
    }
    if ((bitField & 0x00000040) != 0) {
      size += H3.n_2
        .B(7, duration);
    }
    {
      // For each list, the elements' sizes from H3.C1_2.v are summed and one more is added per
      // element, matching the one call per element in i. For example, three tags add their three
      // sizes plus 3.
      int dataSize = 0;
      for (int i = 0; i < tags.size(); i++) {
        dataSize += H3.C1_2
          .v(tags.l(i));
      }
      size += dataSize;
      size += tags.size();
    }
    {
      int dataSize = 0;
      for (int i = 0; i < labels.size(); i++) {
        dataSize += H3.C1_2
          .v(labels.l(i));
      }
      size += dataSize;
      size += labels.size();
    }
    if ((bitField & 0x00000080) != 0) {
      size += H3.n_2
        .B(10, createdAt);
    }
    if ((bitField & 0x00000100) != 0) {
      size += H3.n_2
        .B(11, updatedAt);
    }
    if ((bitField & 0x00000200) != 0) {
      size += H3.n_2
        .z(12, priority);
    }
    if ((bitField & 0x00000400) != 0) {
      size += H3.C1_2
        .u(13, title);
    }
    if ((bitField & 0x00000800) != 0) {
      size += H3.C1_2
        .u(14, label);
    }
    if ((bitField & 0x00001000) != 0) {
      size += H3.n_2
        .z(15, pageNumber);
    }
    if ((bitField & 0x00002000) != 0) {
      size += H3.n_2
        .z(16, limit);
    }
    if ((bitField & 0x00004000) != 0) {
      // Only the field number is passed for the boolean, so its size here does not depend on the
      // value of enabled.
      size += H3.n_2
        .v(17);
    }
    if ((bitField & 0x00008000) != 0) {
      // this.size is needed because the local variable size shadows the field of the same name.
      size += H3.n_2
        .B(18, this.size);
    }
    if ((bitField & 0x00010000) != 0) {
      size += H3.n_2
        .B(19, total);
    }
    if ((bitField & 0x00020000) != 0) {
      size += H3.C1_2
        .u(20, comment);
    }
    size += l.c();
    this.k = size;
    return size;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not Record2 are left to the superclass comparison.
    if (!(obj instanceof Record2)) {
      return super.equals(obj);
    }
    Record2 other = (Record2) obj;

    // Presence must match before values are compared, so a field set to 0 differs from an unset
    // one.
    if (hasMajor() != other.hasMajor()) return false;
    if (hasMajor()) {
      if (major
          != other.major) return false;
    }
    if (hasMinor() != other.hasMinor()) return false;
    if (hasMinor()) {
      if (minor
          != other.minor) return false;
    }
    if (hasPatch() != other.hasPatch()) return false;
    if (hasPatch()) {
      if (patch
          != other.patch) return false;
    }
    if (hasBuild() != other.hasBuild()) return false;
    if (hasBuild()) {
      if (build
          != other.build) return false;
    }
    if (hasStartTime() != other.hasStartTime()) return false;
    if (hasStartTime()) {
      if (startTime
          != other.startTime) return false;
    }
    if (hasEndTime() != other.hasEndTime()) return false;
    if (hasEndTime()) {
      if (endTime
          != other.endTime) return false;
    }
    if (hasDuration() != other.hasDuration()) return false;
    if (hasDuration()) {
      if (duration
          != other.duration) return false;
    }
    // Lists are compared whole with equals, since they carry no presence bits.
    if (!tags
        .equals(other.tags)) return false;
    if (!labels
        .equals(other.labels)) return false;
    if (hasCreatedAt() != other.hasCreatedAt()) return false;
    if (hasCreatedAt()) {
      if (createdAt
          != other.createdAt) return false;
    }
    if (hasUpdatedAt() != other.hasUpdatedAt()) return false;
    if (hasUpdatedAt()) {
      if (updatedAt
          != other.updatedAt) return false;
    }
    if (hasPriority() != other.hasPriority()) return false;
    if (hasPriority()) {
      if (priority
          != other.priority) return false;
    }
    if (hasTitle() != other.hasTitle()) return false;
    if (hasTitle()) {
      // Text is compared through the getters, so a stored String and a not yet converted H3.j_2
      // value are both compared as Strings.
      if (!getTitle()
          .equals(other.getTitle())) return false;
    }
    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      if (!getLabel()
          .equals(other.getLabel())) return false;
    }
    if (hasPageNumber() != other.hasPageNumber()) return false;
    if (hasPageNumber()) {
      if (pageNumber
          != other.pageNumber) return false;
    }
    if (hasLimit() != other.hasLimit()) return false;
    if (hasLimit()) {
      if (limit
          != other.limit) return false;
    }
    if (hasEnabled() != other.hasEnabled()) return false;
    if (hasEnabled()) {
      if (enabled
          != other.enabled) return false;
    }
    if (hasSize() != other.hasSize()) return false;
    if (hasSize()) {
      if (size
          != other.size) return false;
    }
    if (hasTotal() != other.hasTotal()) return false;
    if (hasTotal()) {
      if (total
          != other.total) return false;
    }
    if (hasComment() != other.hasComment()) return false;
    if (hasComment()) {
      if (!getComment()
          .equals(other.getComment())) return false;
    }
    // A difference in l alone also makes two records unequal.
    if (!l.equals(other.l)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // j caches the hash with 0 meaning not computed, so a hash that happens to come out as 0 is
    // recomputed on every call.
    int hash = this.j;
    if (hash != 0) return hash;
    // The seed is 41 * 19 = 779 plus the descriptor's hash. Each present field then goes through
    // HashMixer.mix with 37, its field number and 53. The field's value is added to that result,
    // or for long and boolean fields the value from H3.G1_2.b or H3.G1_2.a.
    hash = 41;
    hash = (19 * hash) + ListDescriptors.descriptor.hashCode();
    if (hasMajor()) {
      hash = HashMixer.mix(hash, 37, 1, 53) + major;
    }
    if (hasMinor()) {
      hash = HashMixer.mix(hash, 37, 2, 53) + minor;
    }
    if (hasPatch()) {
      hash = HashMixer.mix(hash, 37, 3, 53) + patch;
    }
    if (hasBuild()) {
      hash = HashMixer.mix(hash, 37, 4, 53) + build;
    }
    if (hasStartTime()) {
      hash = HashMixer.mix(hash, 37, 5, 53) + H3.G1_2.b(
          startTime);
    }
    if (hasEndTime()) {
      hash = HashMixer.mix(hash, 37, 6, 53) + H3.G1_2.b(
          endTime);
    }
    if (hasDuration()) {
      hash = HashMixer.mix(hash, 37, 7, 53) + H3.G1_2.b(
          duration);
    }
    // Lists take part only when non-empty, in line with i writing nothing for an empty list.
    if (tags.size() > 0) {
      hash = HashMixer.mix(hash, 37, 8, 53) + tags.hashCode();
    }
    if (labels.size() > 0) {
      hash = HashMixer.mix(hash, 37, 9, 53) + labels.hashCode();
    }
    if (hasCreatedAt()) {
      hash = HashMixer.mix(hash, 37, 10, 53) + H3.G1_2.b(
          createdAt);
    }
    if (hasUpdatedAt()) {
      hash = HashMixer.mix(hash, 37, 11, 53) + H3.G1_2.b(
          updatedAt);
    }
    if (hasPriority()) {
      hash = HashMixer.mix(hash, 37, 12, 53) + priority;
    }
    if (hasTitle()) {
      hash = HashMixer.mix(hash, 37, 13, 53) + getTitle().hashCode();
    }
    if (hasLabel()) {
      hash = HashMixer.mix(hash, 37, 14, 53) + getLabel().hashCode();
    }
    if (hasPageNumber()) {
      hash = HashMixer.mix(hash, 37, 15, 53) + pageNumber;
    }
    if (hasLimit()) {
      hash = HashMixer.mix(hash, 37, 16, 53) + limit;
    }
    if (hasEnabled()) {
      hash = HashMixer.mix(hash, 37, 17, 53) + H3.G1_2.a(
          enabled);
    }
    if (hasSize()) {
      hash = HashMixer.mix(hash, 37, 18, 53) + H3.G1_2.b(
          size);
    }
    if (hasTotal()) {
      hash = HashMixer.mix(hash, 37, 19, 53) + H3.G1_2.b(
          total);
    }
    if (hasComment()) {
      hash = HashMixer.mix(hash, 37, 20, 53) + getComment().hashCode();
    }
    // l is mixed in last with a factor of 29.
    hash = (29 * hash) + l.hashCode();
    this.j = hash;
    return hash;
  }

  @Override
  public final H3.l2 k() {
    return l;
  }

  @Override
  public final H3.c_2 d() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final OptionBuilder e() {
    // The default instance has nothing to copy, so it gets a fresh builder without merging.
    if (this == DEFAULT_INSTANCE) {
      return new OptionBuilder();
    }
    OptionBuilder builder = new OptionBuilder();
    builder.mergeMessage(this);
    return builder;
  }

  @Override
  public final H3.a_2 p() { return DEFAULT_INSTANCE.e(); }

  @Override
  public final H3.a_2 r() { return e(); }

  @Override
  public final H3.a_2 z(
      z3.c_2 parent) {
    // A builder with a parent gets the same empty lists and empty strings as the no-argument
    // constructor, set here on the builder's own fields.
    OptionBuilder builder = new OptionBuilder(parent);
    builder.labels_ = builder.tags_ = H3.K1_2.m;
    builder.title_ = "";
    builder.label_ = "";
    builder.comment_ = "";
    return builder;
  }
}
