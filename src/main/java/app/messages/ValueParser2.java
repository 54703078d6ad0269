/*
 * Reads a Position from the input: tag 8 sets bit 1 and stores input.o() in value, and every other
 * nonzero tag goes to an accumulator that l receives at the end. Reading stops at tag 0 or when
 * q() returns false.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ValueParser2 extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         Position message = new Position();
         // Fails with NullPointerException on a null registry; the registry is otherwise unused.
         extensionRegistry.getClass();
         H3.h2_2 unknownFields = H3.l2.n();
         boolean done = false;

         while (!done) {
            try {
               try {
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }

                  int tag = input.A();
                  if (tag != 0) {
                     // Field 1, varint.
                     if (tag == 8) {
                        // A repeated tag 8 overwrites value, so the last occurrence wins.
                        message.bitField |= 1;
                        message.value = input.o();
                        continue;
                     }

                     if (unknownFields.q(tag, input)) {
                        continue;
                     }
                  }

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
               // Even on failure the partial message gets what was accumulated, and the exception
               // carries it in j.
               message.l = unknownFields.a();
               throw e;
            }
         }

         message.l = unknownFields.a();
         return message;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
