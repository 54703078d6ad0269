/*
 * Parses a CountMessage from an H3.m_2 input, looping over tags until it reads a zero tag or a tag
 * that unknownFields.q does not accept. Tag 8 is field 1 with varint encoding in the protobuf wire
 * format. It fills count and sets bit 1 of bitField0, and every other tag goes to unknownFields.
 * Whether parsing ends normally or by an exception, message.l receives unknownFields.a(), so a
 * partial message attached to the exception still carries what was collected.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class CountMessageParser2 extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         CountMessage message = new CountMessage();
         // getClass() throws NullPointerException on a null registry, so a null one fails before
         // any input is read.
         extensionRegistry.getClass();
         H3.h2_2 unknownFields = H3.l2.n();
         boolean done = false;

         while (!done) {
            try {
               try {
                  // keeps the checked catches below valid
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }
                  int tag = input.A();
                  if (tag != 0) {
                     if (tag == 8) {
                        message.bitField0 |= 1;
                        message.count = input.o();
                        continue;
                     }

                     if (unknownFields.q(tag, input)) {
                        continue;
                     }
                  }

                  // Reached on a zero tag, or when unknownFields.q returns false for a tag other
                  // than 8.
                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  e.j = message;
                  throw e;
               } catch (IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                  wrapped.j = message;
                  throw wrapped;
               }
            } catch (Throwable e) {
               message.l = unknownFields.a();
               throw e;
            }
         }

         message.l = unknownFields.a();
         return message;
      } catch (Throwable undeclared) {
         // rethrow is declared to return RuntimeException only so that this line can be written as
         // a throw statement; it never returns normally.
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
