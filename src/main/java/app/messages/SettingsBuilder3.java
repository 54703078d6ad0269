/*
 * Collects values for an Item2, tracking five of them with one bit each in bitField: id 0x1, title
 * 0x2, enabled 0x4, path 0x8 and hidden 0x10. l() copies id, enabled and hidden only when their
 * bits are set, always copies title and path, and carries the set bits into the message's
 * bitField. mergeFromMessage copies each field the other message reports present. parseAndMerge
 * runs Item2.PARSER and merges either the full result or, on a protocol failure, the partial
 * message from the exception. a() and o() build, then throw what H3.a_2.z returns when the built
 * Item2's m() is false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class SettingsBuilder3
  extends H3.p1_2
{
  public int bitField;
  public int id;
  public boolean enabled;
  public boolean hidden;
  public Serializable title;
  public Serializable path;
  
  /**
   * l() copies title and path whatever their bits, so they start as empty strings.
   */
  public SettingsBuilder3()
  {
    super(null);
    this.title = "";
    this.path = "";
    Item2 defaultInstance = Item2.DEFAULT_INSTANCE;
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
    return (SettingsBuilder3)super.E_4();
  }
  
  @Override
  public final H3.B1_2 H()
  {
    H3.B1_2 accessorTable = SettingsProto.descriptor;
    accessorTable.c(Item2.class, SettingsBuilder3.class);
    return accessorTable;
  }
  
  @Override
  public final H3.p1_2 M_4(H3.Z0_2 field, Object value)
  {
    super.M_4(field, value);
    return this;
  }
  
  @Override
  public final Item2 l()
  {
    Item2 message = new Item2(this);
    message.memoizedIsInitialized = -1;
    int n = bitField;
    // j, i, k and m carry the message's bit set step by step. For example, bitField 0x6 gives 0x6
    // with title, path and enabled copied, while id and hidden keep what new Item2(this) set.
    int j = 0;
    int i = j;
    if ((n & 0x1) != 0)
    {
      message.id = id;
      i = 0x0 | 0x1;
    }
    j = i;
    if ((n & 0x2) != 0) {
      j = i | 0x2;
    }
    message.title = title;
    int k = j;
    int m;
    if ((n & 0x4) != 0)
    {
      message.enabled = enabled;
      k = j | 0x4;
    }
    m = k;
    if ((n & 0x8) != 0) {
      m = k | 0x8;
    }
    message.path = path;
    j = m;
    if ((n & 0x10) != 0)
    {
      message.hidden = hidden;
      j = m | 0x10;
    }
    message.bitField = j;
    K();
    return message;
  }
  
  public final void mergeFromMessage(Item2 other)
  {
    if (other == Item2.DEFAULT_INSTANCE) {
      return;
    }
    // Each field present in other is copied with its bit set and L() called; absent fields leave
    // this builder unchanged.
    if (other.hasId())
    {
      int i = other.id;
      bitField |= 0x1;
      this.id = i;
      L();
    }
    if (other.hasTitle())
    {
      bitField |= 0x2;
      this.title = other.title;
      L();
    }
    if (other.hasEnabled())
    {
      boolean bool = other.enabled;
      bitField |= 0x4;
      this.enabled = bool;
      L();
    }
    if (other.hasPath())
    {
      bitField |= 0x8;
      this.path = other.path;
      L();
    }
    if (other.hasHidden())
    {
      boolean bool = other.hidden;
      bitField |= 0x10;
      this.hidden = bool;
      L();
    }
    I(other.l);
    L();
  }
  
  public final void parseAndMerge(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      Item2 partial = null;
      Item2 parsed;
      try
      {
        try
        {
          // lets the checked catch clause below compile
          if (false) {
            throw (InvalidProtocolBufferException)null;
          }
          parsed = (Item2)Item2.PARSER.a(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // e.j is the Item2 filled so far; what e.f() returns is thrown in place of e.
          partial = (Item2)e.j;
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
      // Only a successful parse reaches here, so the full result is merged once.
      mergeFromMessage(parsed);
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final H3.O1_2 a()
  {
    Item2 message = l();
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
    return (SettingsBuilder3)super.E_4();
  }
  
  @Override
  public final H3.c_2 d()
  {
    return Item2.DEFAULT_INSTANCE;
  }
  
  @Override
  public final H3.S0_2 f()
  {
    return SettingsProto.fieldDescriptor;
  }
  
  // all five fields are required
  @Override
  public final boolean m()
  {
    // Example: 0x1E, with id missing, returns false; any value whose low five bits are all set,
    // such as 0x1F, returns true.
    int n = bitField;
    if (((n & 0x1) != 0) && ((n & 0x2) != 0) && ((n & 0x4) != 0) && ((n & 0x8) != 0) && ((n & 0x10) != 0)) {
      return true;
    }
    return false;
  }
  
  @Override
  public final H3.a_2 n(H3.Z0_2 field, Object value)
  {
    super.D_4(field, value);
    return this;
  }
  
  @Override
  public final H3.c_2 o()
  {
    Item2 message = l();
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
    // Another Item2 is merged field by field; other message types go to the superclass v.
    if ((other instanceof Item2))
    {
      mergeFromMessage((Item2)other);
      return this;
    }
    super.v(other);
    return this;
  }
  
  @Override
  public final void v(H3.c_2 other)
  {
    if ((other instanceof Item2))
    {
      mergeFromMessage((Item2)other);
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
  
  public SettingsBuilder3(H3.q1_2 parent)
  {
    super(parent);
  }
  
  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
