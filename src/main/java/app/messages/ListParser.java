/*
 * Reads a RepeatedMessage whose field 1, tag 10, is a list of Measurement messages, each read
 * through Measurement.PARSER and appended in arrival order. The list is created only when the
 * first item arrives. In the finally block it is wrapped read-only and the unknown fields are
 * attached, on failure as well as on success.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class ListParser extends H3.d_2 {
  @Override
  public final Object a(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    try {
      RepeatedMessage parsedMessage = new RepeatedMessage();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      H3.h2_2 unknownFields = H3.l2.n();
      // True once items holds this parse's own ArrayList; if no items are read, items keeps
      // whatever the constructor set and is not wrapped.
      boolean mutable_items = false;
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
            case 10: {
              if (!mutable_items) {
                parsedMessage.items =
                    new ArrayList<>();
                mutable_items = true;
              }
              parsedMessage.items.add(
                  (Measurement) input.q(Measurement.PARSER, extensionRegistry));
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
        if (mutable_items) {
          // Wrapping here, even when parsing fails, keeps the partial message attached to the
          // exception from exposing a list that callers can change.
          parsedMessage.items =
              Collections.unmodifiableList(parsedMessage.items);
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
