/*
 * Reads a RecordMessage from a coded input stream, looping over tags until tag 0, or until a tag
 * for which unknownFields.q returns false, ends the loop. Each recognized tag sets its own
 * presence bit in bitField0 and stores the value it read in the matching field. Other tags are
 * handed to unknownFields. What unknownFields has collected is stored in message.l on success and
 * on failure alike. A failure carries the partial message in the exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class CountParser
  extends H3.d_2
{
  @Override
  public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry)
  {
    try
    {
      RecordMessage message = new RecordMessage();
      // Fails fast with NullPointerException on a null registry; the registry is not used
      // otherwise.
      extensionRegistry.getClass();
      H3.h2_2 unknownFields =

        H3.l2.n();
      boolean done = false;
      while (!done)
      {
        try
        {
          try
          {
            if (false)
            {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.A();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                message.bitField0 |= 1;
                message.intField1 = input.o();
                break;
              case 18: {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 2;
                message.bytesField2 = bytes;
                break;
              }
              case 24:
                message.bitField0 |= 4;
                message.longField3 = input.p();
                break;
              case 34: {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 8;
                message.bytesField4 = bytes;
                break;
              }
              case 40:
                message.bitField0 |= 0x10;
                message.intField5 = input.o();
                break;
              case 48:
                message.bitField0 |= 0x20;
                message.intField6 = input.o();
                break;
              case 58: {
                H3.j_2 bytes = input.h();
                message.bitField0 |= 0x40;
                message.bytesField7 = bytes;
                break;
              }
              default:
                if (unknownFields.q(tag, input)) break;
                done = true;
                break;
            }
          } catch (InvalidProtocolBufferException e2) {
            // Attaches the message built so far, so callers can recover the fields read before the
            // error.
            e2.j = message;
            throw e2;
          } catch (IOException localIOException) {
            // Any other IOException is wrapped the same way, so callers see one exception type
            // that carries the partial message.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(localIOException);
            wrapped.j = message;
            throw wrapped;
          }
        } catch (Throwable e) {
          // Stores the collected unknown values even when failing, so the partial message attached
          // to the exception includes them.
          message.l = unknownFields.a();
          throw e;
        }
      }

      message.l = unknownFields.a();
      return message;
    } catch (Throwable undeclared) {
      // Anything thrown, checked or not, leaves through rethrow, so the method needs no throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
