/*
 * Collects values for a FileInfo, tracking five of them with one bit each in bitField: name 0x1,
 * description 0x2, size 0x4, label 0x8 and note 0x10. l() copies them into a new FileInfo, where
 * description, label and note become owner, path and mimeType, and carries the same bits into its
 * bitField. mergeFromMessage copies only what the other message marks present. parseAndMerge runs
 * FileInfo.PARSER and merges the result, or on a protocol failure the partial message from the
 * exception, before rethrowing. Since m() is always true, a() and o() reject a build only through
 * the FileInfo's own m().
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class RecordBuilder5
  extends H3.p1_2
{
  public int bitField;
  public int size;
  public Serializable name;
  public Serializable description;
  public Serializable label;
  public Serializable note;
  
  /**
   * l() copies the four text fields whatever their bits, so they start as empty strings.
   */
  public RecordBuilder5()
  {
    super(null);
    this.name = "";
    this.description = "";
    this.label = "";
    this.note = "";
    FileInfo defaultInstance = FileInfo.DEFAULT_INSTANCE;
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
    return (RecordBuilder5)super.E_4();
  }
  
  @Override
  public final H3.B1_2 H()
  {
    H3.B1_2 accessorTable = SessionProto.contactMessage;
    accessorTable.c(FileInfo.class, RecordBuilder5.class);
    return accessorTable;
  }
  
  @Override
  public final H3.p1_2 M_4(H3.Z0_2 field, Object value)
  {
    super.M_4(field, value);
    return this;
  }
  
  @Override
  public final FileInfo l()
  {
    FileInfo message = new FileInfo(this);
    message.memoizedIsInitialized = -1;
    int m = bitField;
    int i;
    // Bit 0x1 passes to the message's bits, yet name is copied either way.
    if ((m & 0x1) != 0) {
      i = 1;
    } else {
      i = 0;
    }
    message.name = name;
    if ((m & 0x2) != 0) {
      i |= 2;
    }
    message.owner = description;
    // Only size waits on its bit; when 0x4 is clear, message.size keeps what new FileInfo(this)
    // set.
    if ((m & 0x4) != 0)
    {
      message.size = size;
      i |= 4;
    }
    if ((m & 0x8) != 0) {
      i |= 8;
    }
    message.path = label;
    // Example: bitField 0x15 (name, size and note) gives a message bitField of 0x15, with size and
    // all four texts copied.
    int k = (m & 0x10) != 0 ? i | 0x10 : i;
    message.mimeType = note;
    message.bitField = k;
    K();
    return message;
  }
  
  public final void mergeFromMessage(FileInfo other)
  {
    if (other == FileInfo.DEFAULT_INSTANCE) {
      return;
    }
    // name is tested on the raw bit and the rest through has-methods; each hit sets the matching
    // bit and calls L().
    if ((other.bitField & 0x1) != 0)
    {
      bitField |= 1;
      this.name = other.name;
      L();
    }
    if (other.hasOwner())
    {
      bitField |= 2;
      this.description = other.owner;
      L();
    }
    if (other.hasSize())
    {
      int i = other.size;
      bitField |= 4;
      this.size = i;
      L();
    }
    if (other.hasPath())
    {
      bitField |= 8;
      this.label = other.path;
      L();
    }
    if (other.hasMimeType())
    {
      bitField |= 16;
      this.note = other.mimeType;
      L();
    }
    I(other.l);
    L();
  }
  
  public final void parseAndMerge(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      FileInfo partial = null;
      FileInfo parsed;
      try
      {
        try
        {
          // lets the checked catch clause below compile
          if (false) {
            throw (InvalidProtocolBufferException)null;
          }
          parsed = (FileInfo)FileInfo.PARSER.a(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // e.j is the FileInfo filled so far; what e.f() returns is thrown in place of e.
          partial = (FileInfo)e.j;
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
    FileInfo message = l();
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
    return (RecordBuilder5)super.E_4();
  }
  
  @Override
  public final H3.c_2 d()
  {
    return FileInfo.DEFAULT_INSTANCE;
  }
  
  @Override
  public final H3.S0_2 f()
  {
    return SessionProto.contactDescriptor;
  }
  
  @Override
  public final boolean m()
  {
    // There are no required fields, so this is true whatever bitField holds.
    return true;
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
    FileInfo message = l();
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
    // Another FileInfo is merged field by field; other message types go to the superclass v.
    if ((other instanceof FileInfo))
    {
      mergeFromMessage((FileInfo)other);
      return this;
    }
    super.v(other);
    return this;
  }
  
  @Override
  public final void v(H3.c_2 other)
  {
    if ((other instanceof FileInfo))
    {
      mergeFromMessage((FileInfo)other);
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
  
  public RecordBuilder5(H3.q1_2 parent)
  {
    super(parent);
  }
  
  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
