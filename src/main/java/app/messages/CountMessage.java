/*
 * Holds one optional int, count, whose presence is the low bit of bitField0, together with the
 * value in l, which equals, hashCode, c() and i() fold in after count. The serialized size is
 * computed lazily and cached in k, the hash in j, and validity in memoizedIsInitialized. Builders
 * come from e(), p() and z(), and only e() copies the current values into the new builder.
 */
package app.messages;

import java.io.IOException;
import util.Strings;

public final class CountMessage extends H3.C1_2
{
  /**
   * Shared empty instance: e() returns a fresh builder for it without merging, and p() starts
   * every new builder from it.
   */
  public static final CountMessage DEFAULT_INSTANCE = new CountMessage();

  public static final CountMessageParser PARSER = new CountMessageParser();

  public int bitField0;

  public int count;

  public byte memoizedIsInitialized;

  public final boolean hasCount()
  {
    boolean presence = (0x00000001 & bitField0) != 0;
    return presence;
  }

  @Override
  public final H3.c_2 d()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final MessageBuilder e()
  {
    if (this == DEFAULT_INSTANCE)
    {
      return new MessageBuilder();
    }
    MessageBuilder builder = new MessageBuilder();
    builder.mergeMessage(this);
    return builder;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
    {
      return true;
    }
    if (!(other instanceof CountMessage))
    {
      return super.equals(other);
    }
    CountMessage otherMessage = (CountMessage) other;

    boolean result = true;
    // Presence must match first, so an unset count never equals a set count of zero; the values
    // are compared only when this message has count.
    result = result && (hasCount() == otherMessage.hasCount());
    if (hasCount()) {
      result = result && (count == otherMessage.count);
    }
    result = result && l.equals(otherMessage.l);

    return result;
  }

  @Override
  final public int hashCode()
  {
    // A cached hash of zero counts as not yet computed, so a message whose hash really is zero
    // recomputes it on every call.
    if (j != 0) {
      return j;
    }
    int a = 779 + StorageProto.getFileDescriptor.hashCode();
    if (hasCount()) {
      a = Strings.hashCombine(a, 37, 1, 53) + count;
    }
    a = (29 * a) + l.hashCode();
    return (j = a);
  }

  @Override
  final public int c()
  {
    int size = k;
    // k uses -1 as its not-computed marker; once set, later changes to count or bitField0 are not
    // reflected in the returned size.
    if (size != -1) return size;

    size = 0;
    if ((0x00000001 & bitField0) != 0) {
      size += H3.n_2
        .z(1, count);
    }
    size += l.c();
    return (k = size);
  }

  @Override
  final public void i(H3.n_2 output) throws IOException
  {
    // Writes count only under the same presence bit that c() checks, so the written bytes match
    // the cached size.
    if ((0x00000001 & bitField0) != 0) {
      output.T(1, count);
    }
    l.i(output);
  }

  @Override
  final public H3.l2 k() {
    return l;
  }

  @Override
  final public boolean m() {
    byte isInitialized = memoizedIsInitialized;

    // The byte caches the answer: 1 valid, 0 invalid, and any other value, such as the -1 set by
    // the no-argument constructor, means not yet checked.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // count is required: without its presence bit the message is invalid, and that result is
    // cached as 0.
    if (!hasCount()) {
      memoizedIsInitialized = 0;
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

  public CountMessage() {
    memoizedIsInitialized = -1;
  }

  public CountMessage(H3.p1_2 builder)
  {
    super(builder);
  }

  @Override
  public final H3.B1_2 x()
  {
     // Passes this class and MessageBuilder to the shared table's c() on every call before
     // returning the table.
     H3.B1_2 localFieldAccessorTable = StorageProto.getFileType;
     localFieldAccessorTable.c(CountMessage.class, MessageBuilder.class);
     return localFieldAccessorTable;
  }

  @Override
  public final H3.a_2 z(z3.c_2 paramBuilderParent) {
    MessageBuilder localGetCountBuilder = new MessageBuilder(paramBuilderParent);
    return localGetCountBuilder;
  }

}
