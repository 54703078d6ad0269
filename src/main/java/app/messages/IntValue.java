/*
 * Holds one required integer in field 1, with its presence tracked by bit 0x1 of bitField0.
 * Serialization (i), size (c), equals and hashCode all skip the value when that bit is clear, then
 * take in the unknown fields in l. Size, hash and the required-field check are each cached after
 * the first call. Builders come fresh from DEFAULT_INSTANCE or as a copy merged from this message.
 */
package app.messages;

import java.io.IOException;

import util.Hashes;

public final class IntValue extends
    H3.C1_2 {
  public static final IntValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IntValue();
  }
  public static final IntValueParser2 PARSER = new IntValueParser2();
  public int bitField0;
  public int value;
  
  
  public final boolean hasValue() {
    return ((bitField0 & 0x00000001) != 0);
  }
  /**
   * Caches m(): -1 means not yet checked, 0 means the value is missing, 1 means complete.
   */
  public byte memoizedIsInitialized;
  @Override
  public final boolean m() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
  
    if (!hasValue()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final void i(H3.n_2 output)
                      throws IOException {
    if (((bitField0 & 0x00000001) != 0)) {
      output.T(1, value);
    }
    l.i(output);
  }
  
  @Override
  public final int c() {
    // k caches the computed size; -1 means it still has to be computed.
    int size = k;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) != 0)) {
      size += H3.n_2
        .z(1, value);
    }
    size += l.c();
    k = size;
    return size;
  }
  
  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof IntValue)) {
      return super.equals(obj);
    }
    IntValue other = (IntValue) obj;
  
    if (hasValue() != other.hasValue()) return false;
    if (hasValue()) {
      if (value
          != other.value) return false;
    }
    if (!l.equals(other.l)) return false;
    return true;
  }
  
  @Override
  public final int hashCode() {
    // j caches the hash with 0 meaning not computed, so a hash that works out to 0 is recomputed
    // on each call.
    if (j != 0) {
      return j;
    }
    // Seeds from the descriptor's hash plus 779, then passes field number 1 through
    // Hashes.fieldHash before adding the value.
    int hash = TrackerDescriptors.customerLicenseListService.hashCode() + 779;
    if (hasValue()) {
      hash = Hashes.fieldHash(hash, 37, 1, 53) + value;
    }
    hash = (29 * hash) + l.hashCode();
    j = hash;
    return hash;
  }
  
  public IntValue() {
    memoizedIsInitialized = -1;
  }
  @Override
  public final H3.B1_2 x(
      ) {
    H3.B1_2 table = TrackerDescriptors.customerLicenseListFields;
    table.c(
        IntValue.class, DeleteTrackerBuilder.class);
    return table;
  }
  @Override
  public final H3.c_2
      d() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public final H3.a_2 p() {
    return DEFAULT_INSTANCE.e();
  }
  @Override
  public final DeleteTrackerBuilder e() {
    // The default instance has nothing to copy, so it gets an empty builder instead of a merge.
    if (this == DEFAULT_INSTANCE) {
      return new DeleteTrackerBuilder();
    }
    DeleteTrackerBuilder builder = new DeleteTrackerBuilder();
    builder.mergeTracker(this);
    return builder;
  }
  @Override
  public final H3.a_2 r() {
    return e();
  }
  @Override
  public final H3.a_2 z(
      z3.c_2 parent) {
    DeleteTrackerBuilder builder = new DeleteTrackerBuilder(parent);
    return builder;
  }
  @Override
  public final H3.l2 k() {
    return l;
  }
  public IntValue(
      H3.p1_2 builder) {
    super(builder);
  }
}
