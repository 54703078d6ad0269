/*
 * Message type with no fields of its own: writing, sizing and equality go through l alone, and the
 * hash combines l with the AssociationProto descriptor. Size and hash are memoized in k and j. New
 * builders are NoFieldsBuilder instances, filled by merging this message unless it is
 * DEFAULT_INSTANCE.
 */
package app.messages;

import java.io.IOException;

public final class EmptyMessage7 extends H3.C1_2 {
  public static final EmptyMessage7 DEFAULT_INSTANCE = new EmptyMessage7();
  public static final EmptyMessage7Parser PARSER = new EmptyMessage7Parser();
  public byte memoizedIsInitialized;

  public EmptyMessage7(H3.p1_2 builder) {
    super(builder);
  }

  public EmptyMessage7() {
    memoizedIsInitialized = -1;
  }

  @Override
  public final H3.l2 k() {
    return this.l;
  }

  @Override
  public final H3.B1_2 x() {
    H3.B1_2 table = AssociationProto.addAssociationAccessorTable;
    table.c(EmptyMessage7.class, NoFieldsBuilder.class);
    return table;
  }

  @Override
  public final boolean m() {
    // memoizedIsInitialized holds 1 for true, 0 for false and anything else for unknown; with no
    // fields to check, an unknown state is settled as true and stored.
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
    l.i(output);
  }

  @Override
  public final int c() {
    // A -1 in k means the size has not been computed yet; any other value is returned as is.
    int size = k;
    if (size != -1) {
      return size;
    }

    size = 0;
    size += l.c();
    k = size;
    return size;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EmptyMessage7)) {
      return super.equals(obj);
    }
    EmptyMessage7 other = (EmptyMessage7) obj;

    if (!l.equals(other.l)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // A zero in j counts as not yet computed, so a hash that happens to be 0 is rebuilt on every
    // call.
    if (j != 0) return j;
    int hash = 41;
    hash = (19 * hash) + AssociationProto.addAssociationDescriptor.hashCode();
    hash = (29 * hash) + l.hashCode();
    j = hash;
    return hash;
  }

  @Override
  public final H3.a_2 z(z3.c_2 parent) {
    return new NoFieldsBuilder(parent);
  }

  @Override
  public final NoFieldsBuilder e() {
    // The default instance has nothing to copy, so it skips mergeFromMessage.
    if (this == DEFAULT_INSTANCE) {
      return new NoFieldsBuilder();
    }
    NoFieldsBuilder builder = new NoFieldsBuilder();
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
