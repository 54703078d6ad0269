/*
 * Parses a NameMessage from the input, looping until it reads a zero tag or a tag that
 * unknownFields.q refuses. Tag 10 is field 1 with length-delimited encoding in the protobuf wire
 * format. The H3.j_2 returned by input.h() is stored into name unconverted, and bit 1 of bitField0
 * is set. Other tags go to unknownFields. On failure the partial message is attached to the
 * exception in j, and on both paths message.l receives unknownFields.a().
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class NameMessageParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         NameMessage message = new NameMessage();
         // Throws NullPointerException at once for a null registry.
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
                     if (tag == 10) {
                        H3.j_2 bytes = input.h();
                        message.bitField0 |= 1;
                        // A later tag 10 replaces the earlier name; it is not appended.
                        message.name = bytes;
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
               message.l = unknownFields.a();
               throw e;
            }
         }

         message.l = unknownFields.a();
         return message;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
