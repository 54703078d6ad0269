/*
 * Builds CountMessage2 values from one pending int, value, which counts as set when bit 1 of
 * bitField0 is on. l() turns the builder into a message by copying the value only if set. a() and
 * o() add a check that throws when the message's m() fails. Data enters through
 * mergeFrom(CountMessage2), which copies a set value and the other message's l. It also enters
 * through the stream form of mergeFrom, which runs CountMessage2.PARSER and merges either the
 * parsed message or, on failure, the partial one attached to the exception. u() and v() send
 * CountMessage2 arguments to the typed merge and everything else to the superclass.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class CounterBuilderV2 extends H3.p1_2
{
  public int value;
  public int bitField0;

  public CounterBuilderV2()
  {
    super(null);
    CountMessage2 requestIDMessage = CountMessage2.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.a_2 A(H3.Z0_2 field, Object value)
  {
    // A issues the same superclass M_4 call as the M_4 override and returns this builder.
    super.M_4(field, value);
    return this;
  }

  @Override
  public final H3.a_2 C(H3.l2 unknownFields)
  {
    // Replaces m outright; x, by contrast, passes its set to I.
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
    return (CounterBuilderV2)super.E_4();
  }

  @Override
  public final H3.B1_2 H()
  {
      H3.B1_2 localFieldAccessorTable = ServiceDescriptors.filestoreFields;
      localFieldAccessorTable.c(CountMessage2.class, CounterBuilderV2.class);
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
      // n delegates to the superclass D_4, like the D_4 override, and returns this builder.
      super.D_4(paramFieldDescriptor, paramObject);
      return this;
  }

  @Override
  public final CountMessage2 l()
  {
    CountMessage2 partiallyBuilt = new CountMessage2(this);
    // Sets the cached validity byte to -1, the value that the message classes shown here treat as
    // not yet checked.
    partiallyBuilt.memoizedIsInitialized = -1;

    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    // An unset value is not copied, so the message's bit 1 stays clear and its value stays at the
    // default.
    if ((from_bitField0_ & 0x00000001) != 0)
    {
      partiallyBuilt.value = value;
      to_bitField0_ |= 0x00000001;
    }
    partiallyBuilt.bitField0 = to_bitField0_;

    K();
    return partiallyBuilt;
  }

  public final void mergeFrom(CountMessage2 paramCounter)
  {
    // The default instance carries nothing to merge, so the method returns at once.
    if (paramCounter == CountMessage2.DEFAULT_INSTANCE) {
      return;
    }
    // Only a set value replaces this builder's value, e.g. a builder holding 5 merged with a
    // message whose value is unset keeps 5.
    if (paramCounter.hasValue()) {
      int otherValue = paramCounter.value;

      bitField0 |= 0x00000001;
      value = otherValue;
      L();
    }
    I(paramCounter.l);
    L();
  }

  public final void mergeFrom(H3.m_2 paramCodedInputStream, H3.l1_2 paramExtensionRegistryLite)
  {
    try {
      CountMessage2 localCounter = null;
      CountMessage2 parsed;
      try {
        try {
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          parsed = (CountMessage2)CountMessage2.PARSER.a(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
          // Keeps the partial message from the parser's exception, so the outer catch can merge it
          // before rethrowing.
          localCounter = (CountMessage2)localInvalidProtocolBufferException.j;
          throw localInvalidProtocolBufferException.f();
        }
      } catch (Throwable e) {
        // keep whatever was parsed before the failure
        if (localCounter != null)
          mergeFrom(localCounter);
        throw e;
      }
      // Runs only when parsing finished without an exception.
      mergeFrom(parsed);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final H3.O1_2 a()
  {
    CountMessage2 messageLite = l();
    // Throws the exception from H3.a_2.z instead of returning a message whose m() is false; p()
    // skips this check.
    if (!messageLite.m()){
      throw H3.a_2.z(messageLite);
    }
    return messageLite;
  }

  @Override
  public final H3.N1_2 b(H3.m_2 paramCodedInputStream, H3.l1_2 paramExtensionRegistryLite)
  {
    mergeFrom(paramCodedInputStream, paramExtensionRegistryLite);
    return this;
  }

  @Override
  public final Object clone()
  {
    return (CounterBuilderV2)super.E_4();
  }

  @Override
  public final H3.c_2 d()
  {
    return CountMessage2.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.S0_2 f()
  {
    return ServiceDescriptors.filestoreService;
  }

  @Override
  public final boolean m()
  {
    // Complete once value has been set at least once; any int, including zero, is accepted.
    int j = this.bitField0;
    if ((j & 0x00000001) == 0) {
      return false;
    }
    return true;
  }

  @Override
  public final H3.c_2 o()
  {
    CountMessage2 messageLite = l();
    if (!messageLite.m()){
      throw H3.a_2.z(messageLite);
    }
    return messageLite;
  }

  @Override
  public final H3.c_2 p()
  {
    return l();
  }

  @Override
  public final H3.a_2 t_4(H3.m_2 paramCodedInputStream, H3.l1_2 paramExtensionRegistryLite)
  {
    mergeFrom(paramCodedInputStream, paramExtensionRegistryLite);
    return this;
  }

  @Override
  public final H3.a_2 x(H3.l2 paramUnknownFieldSet)
  {
    I(paramUnknownFieldSet);
    return this;
  }

  @Override
  public final H3.a_2 u(H3.c_2 paramMessageLite)
  {
    if ((paramMessageLite instanceof CountMessage2)) {
      mergeFrom((CountMessage2)paramMessageLite);
      return this;
    }
    // Other message types go to the superclass v, the same fallback v() uses.
    super.v(paramMessageLite);
    return this;
  }

  @Override
  public final void v(H3.c_2 paramMessageLite)
  {
    if ((paramMessageLite instanceof CountMessage2)) {
      mergeFrom((CountMessage2)paramMessageLite);
      return;
    }
    super.v(paramMessageLite);
  }

  public CounterBuilderV2(H3.q1_2 parent)
  {
    super(parent);
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Erasure makes the cast to T a no-op, so the throwable is rethrown as is; the return type
    // only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
