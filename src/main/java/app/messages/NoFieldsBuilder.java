/*
 * Builds and fills EmptyMessage7, which has no fields of its own, so merging only moves the
 * unknown-field set through I. l() builds without any check, while a() and o() build and then
 * throw what H3.a_2.z returns when the message's m() is false. parseAndMerge runs
 * EmptyMessage7.PARSER and merges the result; on a protocol failure it first merges the partial
 * message held by the exception, then rethrows. Each overridden setter returns this so calls can
 * chain.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class NoFieldsBuilder
  extends H3.p1_2
{
  public NoFieldsBuilder()
  {
    super(null);
    EmptyMessage7 defaultInstance = EmptyMessage7.DEFAULT_INSTANCE;
  }
  
  @Override
  public final H3.a_2 A(H3.Z0_2 field, Object value)
  {
    super.M_4(field, value);
    return this;
  }
  
  @Override
  public final H3.a_2 C(H3.l2 unknownFields)
  {
    // Assigns m outright, whereas x passes the set to I; L() follows, as after each change in this
    // class.
    this.m = unknownFields;
    L();
    return this;
  }
  
  @Override
  public final H3.p1_2 D_4(H3.Z0_2 field, Object value)
  {
    super.D_4(field, value);
    return this;
  }
  
  @Override
  public final H3.p1_2 E_4()
  {
    return (NoFieldsBuilder)super.E_4();
  }
  
  @Override
  public final H3.B1_2 H()
  {
    H3.B1_2 accessorTable = AssociationProto.addAssociationMessage;
    accessorTable.c(EmptyMessage7.class, NoFieldsBuilder.class);
    return accessorTable;
  }
  
  @Override
  public final H3.p1_2 M_4(H3.Z0_2 field, Object value)
  {
    super.M_4(field, value);
    return this;
  }
  
  @Override
  public final EmptyMessage7 l()
  {
    EmptyMessage7 message = new EmptyMessage7(this);
    message.memoizedIsInitialized = -1;
    K();
    return message;
  }
  
  public final void mergeFromMessage(EmptyMessage7 other)
  {
    // DEFAULT_INSTANCE holds nothing, so merging it is skipped.
    if (other == EmptyMessage7.DEFAULT_INSTANCE) {
      return;
    }
    I(other.l);
    L();
  }
  
  public final void parseAndMerge(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      EmptyMessage7 partial = null;
      EmptyMessage7 parsed;
      try
      {
        try
        {
          // lets the checked catch clause below compile
          if (false) {
            throw (InvalidProtocolBufferException)null;
          }
          parsed = (EmptyMessage7)EmptyMessage7.PARSER.a(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // e.j is the message the parser had filled before failing; what e.f() returns is thrown
          // instead of e.
          partial = (EmptyMessage7)e.j;
          throw e.f();
        }
      }
      catch (Throwable e)
      {
        // keep what was read before the failure
        if (partial != null) {
          mergeFromMessage(partial);
        }
        throw e;
      }
      // Reached only when parsing succeeded, so the full result is merged once.
      mergeFromMessage(parsed);
    }
    catch (Throwable thrown)
    {
      // InvalidProtocolBufferException and other throwables leave unchecked, because the method
      // declares no throws clause.
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final H3.O1_2 a()
  {
    EmptyMessage7 message = l();
    if (!message.m()) {
      throw H3.a_2.z(message);
    }
    return message;
  }
  
  @Override
  public final H3.N1_2 b(H3.m_2 input, H3.l1_2 registry)
  {
    parseAndMerge(input, registry);
    return this;
  }
  
  @Override
  public final Object clone()
  {
    return (NoFieldsBuilder)super.E_4();
  }
  
  @Override
  public final H3.c_2 d()
  {
    return EmptyMessage7.DEFAULT_INSTANCE;
  }
  
  @Override
  public final H3.S0_2 f()
  {
    return AssociationProto.addAssociationDescriptor;
  }
  
  /**
   * No required fields exist, so the builder always reports true.
   */
  @Override
  public final boolean m()
  {
    return true;
  }
  
  @Override
  public final H3.a_2 n(H3.Z0_2 field, Object value)
  {
    // n forwards to super.D_4 while A forwards to super.M_4, matching the D_4 and M_4 overrides.
    super.D_4(field, value);
    return this;
  }
  
  @Override
  public final H3.c_2 o()
  {
    EmptyMessage7 message = l();
    if (!message.m()) {
      throw H3.a_2.z(message);
    }
    return message;
  }
  
  @Override
  public final H3.c_2 p()
  {
    return l();
  }
  
  @Override
  public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 registry)
  {
    parseAndMerge(input, registry);
    return this;
  }
  
  @Override
  public final H3.a_2 u(H3.c_2 other)
  {
    // Another EmptyMessage7 is merged directly; any other message is passed to the superclass v.
    if ((other instanceof EmptyMessage7))
    {
      mergeFromMessage((EmptyMessage7)other);
      return this;
    }
    super.v(other);
    return this;
  }
  
  @Override
  public final void v(H3.c_2 other)
  {
    if ((other instanceof EmptyMessage7))
    {
      mergeFromMessage((EmptyMessage7)other);
      return;
    }
    super.v(other);
  }
  
  @Override
  public final H3.a_2 x(H3.l2 unknownFields)
  {
    I(unknownFields);
    return this;
  }
  
  public NoFieldsBuilder(H3.q1_2 parent)
  {
    super(parent);
  }
  
  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
