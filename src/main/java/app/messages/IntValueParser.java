/*
 * Reads a SingleIntMessage: tag 8 (field 1, a varint) goes into value and sets bit 0x1 of
 * bitField0, and other tags are kept as unknown fields until tag 0 or a refused tag ends the loop.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IntValueParser extends H3.d_2 {
  @Override
  public final Object a(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    try {
      SingleIntMessage parsedMessage = new SingleIntMessage();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      H3.h2_2 unknownFields = H3.l2.n();
      try {
        // never true; lets the handlers below compile
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        boolean done = false;
        while (!done) {
          int tag = input.A();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // A repeated tag 8 overwrites the earlier value, and the presence bit is set either
              // way.
              parsedMessage.bitField0 |= 0x00000001;
              parsedMessage.value = input.o();
              break;
            }
            default: {
              if (!unknownFields.q(tag, input)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Failures carry the partial message on j, and the finally block attaches the unknown
        // fields on every exit.
        e.j = parsedMessage;
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException ex =
          new InvalidProtocolBufferException(e);
        ex.j = parsedMessage;
        throw ex;
      } finally {
        parsedMessage.l = unknownFields.a();
      }
      return parsedMessage;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
