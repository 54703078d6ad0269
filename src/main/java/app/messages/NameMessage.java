/*
 * Holds one optional string, name, which is flagged by bit 1 of bitField0 and stored either as a
 * String or as an H3.j_2 that getName converts on demand. equals, hashCode, c() and i() use name
 * only when its bit is set, and all of them then fold in l. c() caches its result in k and
 * hashCode caches its result in j. m() has no required field to check, so it reports every
 * instance valid and caches that.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;
import util.Strings;

public final class NameMessage extends H3.C1_2
{
  public static final NameMessage DEFAULT_INSTANCE;
  static
  {
    NameMessage paramDescriptorMessage = new NameMessage();
    DEFAULT_INSTANCE = paramDescriptorMessage;
  }

  public static final NameMessageParser PARSER = new NameMessageParser();

  public int bitField0;
  public byte memoizedIsInitialized;
  /**
   * volatile, so a String cached by getName becomes visible to other threads; the field holds
   * either form.
   */
  public volatile Serializable name;

  public final String getName()
  {
    Serializable tmp = this.name;
    if ((tmp instanceof String))
      return (String)tmp;
    H3.j_2 obj = (H3.j_2)tmp;
    String tmpStr = obj.n();
    // The converted String replaces the stored value only when obj.j() is true; otherwise each
    // call converts again.
    if (obj.j())
    {
      this.name = tmpStr;
    }
    return tmpStr;
  }

  public final boolean hasName()
  {
    boolean zz = (this.bitField0 & 0x1) != 0;
    return zz;
  }

  @Override
  public final TrackRecordBuilder e()
  {
    if (this == DEFAULT_INSTANCE)
    {
      return new TrackRecordBuilder();
    }
    TrackRecordBuilder builder = new TrackRecordBuilder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final int c()
  {
    if (this.k != -1) {
      return this.k;
    }
    int len = 0;
    if ((this.bitField0 & 0x1) != 0) {
      len += H3.C1_2.u(1, this.name);
    }
    len += this.l.c();
    this.k = len;
    return len;
  }

  @Override
  public final H3.c_2 d()
  {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final boolean equals(Object name)
  {
    if (name == this)
    {
      return true;
    }
    if (!(name instanceof NameMessage))
    {
      return super.equals(name);
    }
    NameMessage otherName = (NameMessage)name;

    boolean isEqual = true;
    // Compares names through getName, so a String and an H3.j_2 can match if the converted text is
    // equal.
    isEqual = (isEqual) && (hasName() == otherName.hasName());
    if (hasName()) {
      isEqual = (isEqual) && (getName().equals(otherName.getName()));
    }
    isEqual = (isEqual) && (l.equals(otherName.l));
    return isEqual;
  }

  @Override
  public final int hashCode()
  {
    if (this.j != 0) {
      return this.j;
    }

    int name = 779 + Descriptors.messageDescriptor.hashCode();
    if (hasName()) {
      // The name's String hash is used, so both stored forms of the same text hash alike.
      name = Strings.hashCombine(name, 37, 1, 53) + getName().hashCode();
    }
    name = 29 * name + this.l.hashCode();
    this.j = name;
    return name;
  }

  @Override
  public final void i(H3.n_2 output)
    throws IOException
  {
    if ((this.bitField0 & 0x1) != 0) {
      H3.C1_2.B(output, 1, this.name);
    }
    this.l.i(output);
  }

  @Override
  public final H3.l2 k()
  {
    return this.l;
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
    // With no required field, any state other than a cached 0 yields true and records 1.
    this.memoizedIsInitialized = 1;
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
    H3.B1_2 localFieldAccessorTable = Descriptors.messageFieldTable;
    localFieldAccessorTable.c(NameMessage.class, TrackRecordBuilder.class);
    return localFieldAccessorTable;
  }

  @Override
  public final H3.a_2 z(z3.c_2 paramBuilderParent)
  {
    TrackRecordBuilder builder = new TrackRecordBuilder(paramBuilderParent);
    // The new builder's value starts as the empty string, matching the default the no-argument
    // constructor gives name.
    builder.value = "";
    return builder;
  }

  public NameMessage() {
    this.memoizedIsInitialized = -1;
    // An unset name therefore reads as the empty string through getName.
    this.name = "";
  }

  public NameMessage(H3.p1_2 paramBuilder) {
    super(paramBuilder);
  }
}
