/*
 * Builds a CounterMessage from input by looping on the values returned by input.A(). A 0 ends the
 * loop; an 8 sets bit 1 of bitField and stores input.o() in count; any other value is offered to
 * unknownFields.q, and a false result also ends the loop. The unknown-field set is attached to
 * message.l on success and before any exception leaves. Protocol exceptions carry the partial
 * message in e.j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class CounterParser
  extends H3.d_2
{
  @Override
  public final Object a(H3.m_2 input, H3.l1_2 registry)
  {
    try
    {
      CounterMessage message = new CounterMessage();
      // Calling getClass() makes a null registry fail with NullPointerException before any input
      // is read.
      registry.getClass();
      H3.h2_2 unknownFields = H3.l2.n();
      boolean bool = false;
      while (!bool)
      {
        try
        {
          try
          {
            // lets the checked catch clauses below compile
            if (false) {
              throw (InvalidProtocolBufferException)null;
            }
            int i = input.A();
            if (i == 0) {
              bool = true;
            } else if (i == 8) {
              message.bitField |= 1;
              message.count = input.o();
            } else if (!unknownFields.q(i, input)) {
              bool = true;
            }
          }
          catch (InvalidProtocolBufferException e)
          {
            e.j = message;
            throw e;
          }
          catch (IOException e)
          {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.j = message;
            throw wrapped;
          }
        }
        catch (Throwable e)
        {
          message.l = unknownFields.a();
          throw e;
        }
      }
      message.l = unknownFields.a();
      return message;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
