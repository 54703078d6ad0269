/*
 * A message type with no fields of its own: size, equality, hashing and writing all go through the
 * unknown-field set l. Builders come from EmptyMessage6Builder, either fresh for DEFAULT_INSTANCE
 * or seeded by merging this instance.
 */
package app.messages;

import java.io.IOException;

public final class EmptyMessage6
  extends H3.C1_2
{
  public static final EmptyMessage6 DEFAULT_INSTANCE = new EmptyMessage6();
  public static final EmptyMessageParser4 PARSER = new EmptyMessageParser4();
  public byte memoizedIsInitialized;
  
  public EmptyMessage6()
  {
    memoizedIsInitialized = -1;
  }
  
  @Override
  public final EmptyMessage6Builder e()
  {
    // DEFAULT_INSTANCE holds nothing to copy, so the merge is skipped.
    if (this == DEFAULT_INSTANCE) {
      return new EmptyMessage6Builder();
    }
    EmptyMessage6Builder builder = new EmptyMessage6Builder();
    builder.mergeFromMessage(this);
    return builder;
  }
  
  @Override
  public final int c()
  {
    // k caches the result, with -1 meaning not yet computed; the first call asks l.c() and stores
    // the answer.
    int i = k;
    if (i != -1) {
      return i;
    }
    i = l.c();
    k = i;
    return i;
  }
  
  @Override
  public final H3.c_2 d()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EmptyMessage6)) {
      return super.equals(obj);
    }
    EmptyMessage6 other = (EmptyMessage6)obj;
    if (!l.equals(other.l)) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // j caches the hash, with 0 meaning not yet computed.
    int i = j;
    if (i != 0) {
      return i;
    }
    // With seed s = ServiceDescriptors.serverListService.hashCode() + 779, the result is
    // l.hashCode() + 29 * s.
    i = ServiceDescriptors.serverListService.hashCode() + 779;
    i = l.hashCode() + i * 29;
    j = i;
    return i;
  }
  
  @Override
  public final void i(H3.n_2 output) throws IOException
  {
    l.i(output);
  }
  
  @Override
  public final H3.l2 k()
  {
    return l;
  }
  
  @Override
  public final boolean m()
  {
    // Values are -1 for unknown, 0 for false and 1 for true; with no fields there is nothing to
    // check, so the first call records 1.
    byte b = memoizedIsInitialized;
    if (b == 1) {
      return true;
    }
    if (b == 0) {
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public final H3.a_2 p()
  {
    return DEFAULT_INSTANCE.e();
  }
  
  @Override
  public final H3.a_2 r()
  {
    return e();
  }
  
  @Override
  public final H3.B1_2 x()
  {
    H3.B1_2 accessorTable = ServiceDescriptors.serverListFields;
    accessorTable.c(EmptyMessage6.class, EmptyMessage6Builder.class);
    return accessorTable;
  }
  
  @Override
  public final H3.a_2 z(z3.c_2 parent)
  {
    return new EmptyMessage6Builder(parent);
  }
  
  public EmptyMessage6(H3.p1_2 builder)
  {
    super(builder);
  }
}
