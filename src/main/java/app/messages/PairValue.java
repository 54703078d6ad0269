/*
 * Holds two required integers, first in field 1 and second in field 2, with presence in bits 0x1
 * and 0x2 of bitField0. m() reports a message as complete only when both bits are set, and it
 * caches the answer. i(), c(), equals and hashCode handle each field in field-number order and
 * finish with the unknown fields in l. Size and hash are cached in k and j after the first call.
 */
package app.messages;

import java.io.IOException;

import util.Hashes;

public final class PairValue extends
    H3.C1_2 {
  public static final PairValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PairValue();
  }
  public static final PairValueParser PARSER = new PairValueParser();
  public int bitField0;
  public int first;
  public int second;
  
  
  
  public final boolean hasFirst() {
    return ((bitField0 & 0x00000001) != 0);
  }
  
  public final boolean hasSecond() {
    return ((bitField0 & 0x00000002) != 0);
  }
  /**
   * -1 means unchecked, 0 incomplete, 1 complete.
   */
  public byte memoizedIsInitialized;
  @Override
  public final boolean m() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
  
    if (!hasFirst()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Example: with bitField0 = 0x1, first is present but this check fails, so 0 is cached and
    // later calls return false without checking again.
    if (!hasSecond()) {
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
      // Fields are written in field-number order, with the unknown fields last.
      output.T(1, first);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      output.T(2, second);
    }
    l.i(output);
  }
  
  @Override
  public final int c() {
    int size = k;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) != 0)) {
      size += H3.n_2
        .z(1, first);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      size += H3.n_2
        .z(2, second);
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
    if (!(obj instanceof PairValue)) {
      return super.equals(obj);
    }
    PairValue other = (PairValue) obj;
  
    if (hasFirst() != other.hasFirst()) return false;
    if (hasFirst()) {
      if (first
          != other.first) return false;
    }
    if (hasSecond() != other.hasSecond()) return false;
    if (hasSecond()) {
      if (second
          != other.second) return false;
    }
    if (!l.equals(other.l)) return false;
    return true;
  }
  
  @Override
  public final int hashCode() {
    if (j != 0) {
      return j;
    }
    // Seeded from the descriptor hash plus 779; each present field passes its field number to
    // Hashes.fieldHash before its value is added.
    int hash = TrackerDescriptors.userTransferService.hashCode() + 779;
    if (hasFirst()) {
      hash = Hashes.fieldHash(hash, 37, 1, 53) + first;
    }
    if (hasSecond()) {
      hash = Hashes.fieldHash(hash, 37, 2, 53) + second;
    }
    hash = (29 * hash) + l.hashCode();
    j = hash;
    return hash;
  }
  
  public PairValue() {
    memoizedIsInitialized = -1;
  }
  @Override
  public final H3.B1_2 x(
      ) {
    H3.B1_2 table = TrackerDescriptors.userTransferFields;
    table.c(
        PairValue.class, UpdateTrkrProjBuilder.class);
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
  public final UpdateTrkrProjBuilder e() {
    // The default instance yields a plain builder; any other instance is copied into one with
    // mergeTrkrProj.
    if (this == DEFAULT_INSTANCE) {
      return new UpdateTrkrProjBuilder();
    }
    UpdateTrkrProjBuilder builder = new UpdateTrkrProjBuilder();
    builder.mergeTrkrProj(this);
    return builder;
  }
  @Override
  public final H3.a_2 r() {
    return e();
  }
  @Override
  public final H3.a_2 z(
      z3.c_2 parent) {
    UpdateTrkrProjBuilder builder = new UpdateTrkrProjBuilder(parent);
    return builder;
  }
  @Override
  public final H3.l2 k() {
    return l;
  }
  public PairValue(
      H3.p1_2 builder) {
    super(builder);
    // Without this, the byte keeps Java's default of 0, which m() would read as a cached
    // incomplete answer.
    memoizedIsInitialized = -1;
  }
}
