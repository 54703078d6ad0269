/*
 * Builds ProjectResponse messages from two optional sub-messages, header under bit 1 of bitField0
 * and body under bit 2. mergeFrom(ProjectResponse) combines a sub-message with the one already
 * held when that one is set and non-default, and otherwise adopts the incoming reference. The
 * stream form parses with ProjectResponse.PARSER and merges either the result or the partial
 * message left on the exception. l() copies set fields into a new message, and a() and o() also
 * require its m() to pass. This builder's own m() checks each set sub-message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class PageInfoBuilder extends H3.p1_2
{
  public int bitField0;
  public Batch2 header;
  public TextEntry body;

  public PageInfoBuilder()
  {
    super(null);
    ProjectResponse defaultInstance = ProjectResponse.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.a_2 A(H3.Z0_2 field, Object newValue)
  {
    super.M_4(field, newValue);
    return this;
  }

  @Override
  public final H3.a_2 C(H3.l2 unknownFields)
  {
    // Replaces m with the given set, whereas x hands its set to I.
    this.m = unknownFields;
    L();
    return this;
  }

  @Override
  public final H3.p1_2 D_4(H3.Z0_2 paramFieldDescriptor, Object paramObject)
  {
    super.D_4(paramFieldDescriptor, paramObject);
    return this;
  }

  @Override
  public final H3.p1_2 E_4()
  {
    return (PageInfoBuilder)super.E_4();
  }

  @Override
  public final H3.B1_2 H()
  {
    H3.B1_2 localFieldAccessorTable = ProtoDescriptors.configListFieldTable;
    localFieldAccessorTable.c(ProjectResponse.class, PageInfoBuilder.class);
    return localFieldAccessorTable;
  }

  @Override
  public final H3.p1_2 M_4(H3.Z0_2 paramFieldDescriptor, Object paramObject)
  {
    super.M_4(paramFieldDescriptor, paramObject);
    return this;
  }

  @Override
  public final H3.a_2 n(H3.Z0_2 paramFieldDescriptor, Object paramObject)
  {
    // n delegates to the superclass D_4 and returns this builder for chaining.
    super.D_4(paramFieldDescriptor, paramObject);
    return this;
  }

  @Override
  public final ProjectResponse l()
  {
    ProjectResponse partiallyBuilt = new ProjectResponse(this);
    // Sets the cached validity byte to -1, the value the message classes shown here use for not
    // yet checked.
    partiallyBuilt.memoizedIsInitialized = -1;
    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    // References are copied as they are, so the message and this builder share the same header and
    // body objects.
    if ((from_bitField0_ & 0x00000001) != 0)
    {
      partiallyBuilt.header = header;
      to_bitField0_ |= 0x00000001;
    }
    if ((from_bitField0_ & 0x00000002) != 0)
    {
      partiallyBuilt.body = body;
      to_bitField0_ |= 0x00000002;
    }
    // Bits for unset fields stay clear, e.g. from bitField0 0x2 the message gets only body and the
    // value 0x2.
    partiallyBuilt.bitField0 = to_bitField0_;

    K();
    return partiallyBuilt;

  }

  public final void mergeFrom(ProjectResponse paramProjectResponse)
  {
    // Merging the default instance leaves the builder untouched.
    if (paramProjectResponse == ProjectResponse.DEFAULT_INSTANCE)
      return;

    if (paramProjectResponse.hasHeader())
    {
      Batch2 localLegacyBuilder1 = paramProjectResponse.getHeader();

      // The two headers are combined only when a non-null, non-default one is already set; they
      // are merged into a fresh ItemsMessageBuilder and built with buildPartial, and in every
      // other case the incoming header is adopted.
      if (((this.bitField0 & 0x00000001) != 0) &&
          (this.header != null) && (this.header != Batch2.DEFAULT_INSTANCE))
      {
        ItemsMessageBuilder localLegacyBuilder2 = (ItemsMessageBuilder) Batch2.DEFAULT_INSTANCE.e();
        localLegacyBuilder2.mergeFrom(this.header);
        localLegacyBuilder2.mergeFrom(localLegacyBuilder1);
        this.header = localLegacyBuilder2.buildPartial();
      }
      else
      {
        this.header = localLegacyBuilder1;
      }
      L();
      // Bit 1 is set after either branch, so a later l() copies the header.
      this.bitField0 |= 0x1;
    }
    if (paramProjectResponse.hasBody())
    {
      TextEntry localLegacyBuilder3 = paramProjectResponse.getBody();
      // Same rule as for header, but the combined body is built with TaggedRecordBuilder's l().
      if (((this.bitField0 & 0x00000002) != 0) &&
            (this.body != null) && this.body != TextEntry.DEFAULT_INSTANCE)
      {
        TaggedRecordBuilder localLegacyBuilder4 = (TaggedRecordBuilder) TextEntry.DEFAULT_INSTANCE.e();
        localLegacyBuilder4.mergeFrom(this.body);
        localLegacyBuilder4.mergeFrom(localLegacyBuilder3);
        this.body = localLegacyBuilder4.l();
      }
      else
      {
        this.body = localLegacyBuilder3;
      }
      L();
      this.bitField0 |= 0x2;
    }
    I(paramProjectResponse.l);
    L();
  }

  public final void mergeFrom(H3.m_2 paramCodedInputStream, H3.l1_2 paramExtensionRegistryLite)
  {
    try
    {
      ProjectResponse projectResponse = null;
      ProjectResponse parsed;
      try
      {
        try
        {
          if (false)
          {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = (ProjectResponse)ProjectResponse.PARSER.a(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Saves the partial message the parser attached, so the outer catch can merge it before
          // rethrowing.
          projectResponse = (ProjectResponse)localInvalidProtocolBufferException.j;
          throw localInvalidProtocolBufferException.f();
        }
      }
      catch (Throwable e)
      {
        // keep whatever was parsed before the failure
        if (projectResponse != null)
          mergeFrom(projectResponse);
        throw e;
      }
      // Reached only after a clean parse.
      mergeFrom(parsed);
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final H3.O1_2 a()
  {
    ProjectResponse result = l();
    // Rejects a message whose m() is false; p() returns l() without this check.
    if (!result.m())
      throw H3.a_2.z(result);

    return result;
  }

  @Override
  public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry)
  {
    mergeFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final Object clone()
  {
    return (PageInfoBuilder) super.E_4();
  }

  @Override
  public final H3.c_2 d() {
    return ProjectResponse.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.S0_2 f() {
    return ProtoDescriptors.configListDescriptor;
  }

  @Override
  public final boolean m()
  {
    if ((bitField0 & 0x00000001) != 0) {
      // A set but null header is checked as Batch2's default instance.
      Batch2 h = header == null ? Batch2.DEFAULT_INSTANCE : header;
      if (!h.m()) {
        return false;
      }
    }
    if ((bitField0 & 0x00000002) != 0) {
      TextEntry b = body == null ? TextEntry.DEFAULT_INSTANCE : body;
      if (!b.m()) {
        return false;
      }
    }
    // Unset sub-messages are not checked, so an empty builder passes.
    return true;
  }

  @Override
  public final H3.c_2 o()
  {
    ProjectResponse result = l();
    if (!result.m())
      throw H3.a_2.z(result);

    return result;
  }

  @Override
  public final H3.c_2 p()
  {
    return l();
  }

  @Override
  public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry)
  {
    mergeFrom(input, extensionRegistry);
    return this;
  }

  @Override
  public final H3.a_2 x(H3.l2 unknownFields)
  {
    I(unknownFields);
    return this;
  }

  @Override
  public final H3.a_2 u(H3.c_2 messageLite)
  {
    if (messageLite instanceof ProjectResponse)
    {
      mergeFrom((ProjectResponse)messageLite);
      return this;
    }

    // Anything other than a ProjectResponse goes to the superclass v, the same fallback v() uses.
    super.v(messageLite);
    return this;
  }

  @Override
  public final void v(H3.c_2 messageLite)
  {
    if (messageLite instanceof ProjectResponse)
    {
      mergeFrom((ProjectResponse)messageLite);
      return;
    }

    super.v(messageLite);
  }

  public PageInfoBuilder(H3.q1_2 parent)
  {
    super(parent);
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast lets any throwable propagate unchanged from a method without a throws
    // clause.
    throw (T) thrown;
  }
}
