/*
 * Message with five optional fields, name, owner, size, path and mimeType, whose presence bits in
 * bitField run from 0x1 to 0x10 in that order. The string fields hold either a String or an H3.j_2
 * value, and each getter turns the latter into a String and may store it back. The write method i
 * and the size method c walk the same present fields in field-number order 1 to 5, so the computed
 * size matches what is written; c and hashCode memoize their results in k and j. Builders are
 * RecordBuilder5 instances.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class FileInfo extends H3.C1_2 {
  public static final FileInfo DEFAULT_INSTANCE = new FileInfo();
  public static final FileInfoParser PARSER = new FileInfoParser();

  public FileInfo(H3.p1_2 builder) {
    super(builder);
  }

  public FileInfo() {
    memoizedIsInitialized = -1;
    name = "";
    owner = "";
    path = "";
    mimeType = "";
  }

  /**
   * Presence bits are 0x1 name, 0x2 owner, 0x4 size, 0x8 path and 0x10 mimeType; a field is
   * written, sized, compared and hashed only when its bit is set.
   */
  public int bitField;
  public volatile Serializable name;

  /**
   * A String is returned directly; otherwise the H3.j_2 value yields a String through n(), which
   * replaces the field only when bs.j() is true, so later calls take the fast path. The owner,
   * path and mimeType getters work the same way.
   */
  public java.lang.String getName() {
    Serializable ref = name;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      H3.j_2 bs = 
          (H3.j_2) ref;
      java.lang.String s = bs.n();
      if (bs.j()) {
        name = s;
      }
      return s;
    }
  }

  public volatile Serializable owner;

  public boolean hasOwner() {
    return ((bitField & 0x00000002) != 0);
  }

  public java.lang.String getOwner() {
    Serializable ref = owner;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      H3.j_2 bs = 
          (H3.j_2) ref;
      java.lang.String s = bs.n();
      if (bs.j()) {
        owner = s;
      }
      return s;
    }
  }

  public int size;

  public boolean hasSize() {
    return ((bitField & 0x00000004) != 0);
  }

  public volatile Serializable path;

  public boolean hasPath() {
    return ((bitField & 0x00000008) != 0);
  }

  public java.lang.String getPath() {
    Serializable ref = path;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      H3.j_2 bs = 
          (H3.j_2) ref;
      java.lang.String s = bs.n();
      if (bs.j()) {
        path = s;
      }
      return s;
    }
  }

  public volatile Serializable mimeType;

  public boolean hasMimeType() {
    return ((bitField & 0x00000010) != 0);
  }

  public java.lang.String getMimeType() {
    Serializable ref = mimeType;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      H3.j_2 bs = 
          (H3.j_2) ref;
      java.lang.String s = bs.n();
      if (bs.j()) {
        mimeType = s;
      }
      return s;
    }
  }

  @Override
  public final H3.B1_2 x() {
    H3.B1_2 table = SessionProto.contactAccessorTable;
    table.c(FileInfo.class, RecordBuilder5.class);
    return table;
  }

  public byte memoizedIsInitialized;

  @Override
  public final boolean m() {
    // memoizedIsInitialized holds 1 for true, 0 for false and anything else for unknown; no field
    // is required, so the unknown case is settled as true and cached.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void i(H3.n_2 output) throws IOException {
    // Fields are written in ascending field number, 1 to 5, each only when its presence bit is
    // set, and l is written after them.
    if (((bitField & 0x00000001) != 0)) {
      H3.C1_2.B(output, 1, name);
    }
    if (((bitField & 0x00000002) != 0)) {
      H3.C1_2.B(output, 2, owner);
    }
    if (((bitField & 0x00000004) != 0)) {
      output.T(3, size);
    }
    if (((bitField & 0x00000008) != 0)) {
      H3.C1_2.B(output, 4, path);
    }
    if (((bitField & 0x00000010) != 0)) {
      H3.C1_2.B(output, 5, mimeType);
    }
    l.i(output);
  }

  @Override
  public final int c() {
    // A -1 in k marks an uncomputed size; the sum below must cover exactly the fields that i
    // writes, under the same presence checks.
    int total = k;
    if (total != -1) {
      return total;
    }

    total = 0;
    if (((bitField & 0x00000001) != 0)) {
      total += H3.C1_2.u(1, name);
    }
    if (((bitField & 0x00000002) != 0)) {
      total += H3.C1_2.u(2, owner);
    }
    if (((bitField & 0x00000004) != 0)) {
      total += H3.n_2
        .z(3, size);
    }
    if (((bitField & 0x00000008) != 0)) {
      total += H3.C1_2.u(4, path);
    }
    if (((bitField & 0x00000010) != 0)) {
      total += H3.C1_2.u(5, mimeType);
    }
    total += l.c();
    k = total;
    return total;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FileInfo)) {
      return super.equals(obj);
    }
    FileInfo other = (FileInfo) obj;

    // Presence must agree before values are compared, so a set name against an unset one is
    // unequal even when both hold the same string, such as the empty default.
    if (((bitField & 0x00000001) != 0) != ((other.bitField & 0x00000001) != 0)) return false;
    if (((bitField & 0x00000001) != 0)) {
      if (!getName()
          .equals(other.getName())) return false;
    }
    if (hasOwner() != other.hasOwner()) return false;
    if (hasOwner()) {
      if (!getOwner()
          .equals(other.getOwner())) return false;
    }
    if (hasSize() != other.hasSize()) return false;
    if (hasSize()) {
      if (size
          != other.size) return false;
    }
    if (hasPath() != other.hasPath()) return false;
    if (hasPath()) {
      if (!getPath()
          .equals(other.getPath())) return false;
    }
    if (hasMimeType() != other.hasMimeType()) return false;
    if (hasMimeType()) {
      if (!getMimeType()
          .equals(other.getMimeType())) return false;
    }
    if (!l.equals(other.l)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash starts at 41 and becomes 19 * 41 = 779 plus the descriptor hash before any field is
    // mixed in; unset fields leave it unchanged.
    if (j != 0) return j;
    int hash = 41;
    hash = (19 * hash) + SessionProto.contactDescriptor.hashCode();
    if (((bitField & 0x00000001) != 0)) {
      hash = util.HashSteps.mix(hash, 37, 1, 53) + getName().hashCode();
    }
    if (hasOwner()) {
      hash = util.HashSteps.mix(hash, 37, 2, 53) + getOwner().hashCode();
    }
    // The int size is added directly, where the string fields add their hashCode().
    if (hasSize()) {
      hash = util.HashSteps.mix(hash, 37, 3, 53) + size;
    }
    if (hasPath()) {
      hash = util.HashSteps.mix(hash, 37, 4, 53) + getPath().hashCode();
    }
    if (hasMimeType()) {
      hash = util.HashSteps.mix(hash, 37, 5, 53) + getMimeType().hashCode();
    }
    hash = (29 * hash) + l.hashCode();
    j = hash;
    return hash;
  }

  @Override
  public final H3.l2 k() {
    return l;
  }

  @Override
  public final H3.a_2 z(z3.c_2 parent) {
    RecordBuilder5 builder = new RecordBuilder5(parent);
    builder.name = "";
    builder.description = "";
    builder.label = "";
    builder.note = "";
    return builder;
  }

  @Override
  public final RecordBuilder5 e() {
    // DEFAULT_INSTANCE has no presence bits set, so it gets a fresh builder without a merge.
    if (this == DEFAULT_INSTANCE) {
      return new RecordBuilder5();
    }
    RecordBuilder5 builder = new RecordBuilder5();
    builder.mergeFromMessage(this);
    return builder;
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
  public final H3.c_2 d() {
    return DEFAULT_INSTANCE;
  }
}
