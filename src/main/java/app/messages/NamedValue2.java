/*
 * Holds a required integer code in field 1 and an optional string name in field 2, with presence
 * in bits 0x1 and 0x2 of bitField0. The name is stored either as a String or as an H3.j_2 byte
 * string, and getName converts it, caching the String when the byte form allows. Equality and
 * hashing go through getName, so a name held in either form compares by its text. Size, hash and
 * the required-field check are cached after the first call.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.Hashes;

public final class NamedValue2 extends
    H3.C1_2 {
  public static final NamedValue2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new NamedValue2();
  }
  public static final BackgroundTask PARSER = new BackgroundTask();
  public int bitField0;
  public int code;
  /**
   * Holds either a String or an H3.j_2; volatile makes the String that getName swaps in visible to
   * other threads.
   */
  public volatile Serializable name;
  
  
  public final boolean hasCode() {
    return ((bitField0 & 0x00000001) != 0);
  }
  public final boolean hasName() {
    return ((bitField0 & 0x00000002) != 0);
  }
  public final String getName() {
    Serializable ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      H3.j_2 bs = 
          (H3.j_2) ref;
      String s = bs.n();
      // The decoded String replaces the bytes only when bs.j() is true; otherwise each call
      // decodes again.
      if (bs.j()) {
        name = s;
      }
      return s;
    }
  }
  public byte memoizedIsInitialized;
  @Override
  public final boolean m() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
  
    // Only code is required, so a message that has just a name still fails m().
    if (!hasCode()) {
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
      output.T(1, code);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      // B receives name in whichever form it is held, and u in c() sizes it the same way.
      H3.C1_2.B(output, 2, name);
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
        .z(1, code);
    }
    if (((bitField0 & 0x00000002) != 0)) {
      size += H3.C1_2.u(2, name);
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
    if (!(obj instanceof NamedValue2)) {
      return super.equals(obj);
    }
    NamedValue2 other = (NamedValue2) obj;
  
    if (hasCode() != other.hasCode()) return false;
    if (hasCode()) {
      if (code
          != other.code) return false;
    }
    if (hasName() != other.hasName()) return false;
    if (hasName()) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (!l.equals(other.l)) return false;
    return true;
  }
  
  @Override
  public final int hashCode() {
    if (j != 0) {
      return j;
    }
    int hash = UserServiceProto.handlePasswordDescriptor.hashCode() + 779;
    if (hasCode()) {
      hash = Hashes.fieldHash(hash, 37, 1, 53) + code;
    }
    if (hasName()) {
      // Hashing the decoded text keeps the hash consistent with equals, which also compares
      // getName().
      hash = Hashes.fieldHash(hash, 37, 2, 53) + getName().hashCode();
    }
    hash = (29 * hash) + l.hashCode();
    j = hash;
    return hash;
  }
  
  public NamedValue2() {
    memoizedIsInitialized = -1;
    // Starts as the empty String, so getName has a String to return on a fresh message.
    name = "";
  }
  @Override
  public final H3.B1_2 x(
      ) {
    H3.B1_2 table = UserServiceProto.handlePasswordFieldAccessorTable;
    table.c(
        NamedValue2.class, MeasurementBuilder.class);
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
  public final MeasurementBuilder e() {
    if (this == DEFAULT_INSTANCE) {
      return new MeasurementBuilder();
    }
    MeasurementBuilder builder = new MeasurementBuilder();
    builder.mergeFrom(this);
    return builder;
  }
  @Override
  public final H3.a_2 r() {
    return e();
  }
  @Override
  public final H3.a_2 z(
      z3.c_2 parent) {
    MeasurementBuilder builder = new MeasurementBuilder(parent);
    builder.label = "";
    return builder;
  }
  @Override
  public final H3.l2 k() {
    return l;
  }
  public NamedValue2(
      H3.p1_2 builder) {
    super(builder);
  }
}
