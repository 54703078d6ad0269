/*
 * Reads one Holder whose field 1 is a repeated integer accepted in both wire forms: tag 8 carries
 * one value, and tag 10 carries a length-prefixed packed run. Both forms append to the same list,
 * so a stream that mixes them yields all values in arrival order. The list is replaced by a fresh
 * one from H3.C1_2.A() only when the first value arrives, and it is sealed in the finally block
 * along with attaching the unknown fields.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class HolderParser extends H3.d_2 {
  @Override
  public final Object a(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    try {
      Holder parsedMessage = new Holder();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      H3.h2_2 unknownFields = H3.l2.n();
      // True once values holds this parse's own list; it gates both the lazy creation and the
      // sealing step in the finally block.
      boolean mutable_values = false;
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
              if (!mutable_values) {
                parsedMessage.values = H3.C1_2.A();
                mutable_values = true;
              }
              ((H3.D1_2)parsedMessage.values).b(input.o());
              break;
            }
            case 10: {
              // The value f returns is handed back to e once the run is read, so the two calls
              // bracket the packed values; values are read while c() stays positive.
              final int length = input.f(input.t());
              // An empty packed run, where c() is already 0, leaves values untouched.
              if (!mutable_values && input.c() > 0) {
                parsedMessage.values = H3.C1_2.A();
                mutable_values = true;
              }
              while (input.c() > 0) {
                ((H3.D1_2)parsedMessage.values).b(input.o());
              }
              input.e(length);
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
        e.j = parsedMessage;
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException ex =
          new InvalidProtocolBufferException(e);
        ex.j = parsedMessage;
        throw ex;
      } finally {
        if (mutable_values) {
          ((H3.e_2)parsedMessage.values).j = false;  // make immutable
        }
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
