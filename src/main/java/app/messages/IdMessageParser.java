/*
 * Parses an IdMessage from a protobuf stream. Tag 8 (field 1, varint) stores the value and sets
 * presence bit 1. Other nonzero tags are offered to unknownFields.q, and the loop stops on tag 0
 * or a false return. Parse errors carry the partly built message in field j, and unknown fields
 * are attached in a finally block, so a failed parse still yields a consistent partial message.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class IdMessageParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 registry) {
      try {
         IdMessage message = new IdMessage();
         boolean done = false;
         // A null registry fails here with NullPointerException, even though the registry is not
         // otherwise used.
         registry.getClass();
         H3.h2_2 unknownFields = H3.l2.n();

         try {
            while(!done) {
               try {
                  // Never taken; lets the checked catch clauses below compile.
                  if (false) {
                     throw (InvalidProtocolBufferException)null;
                  }

                  int tag = input.A();
                  // A tag of 0 skips both branches and ends the loop.
                  if (tag != 0) {
                     if (tag == 8) {
                        message.bitField0 |= 1;
                        message.value = input.o();
                        continue;
                     }

                     if (unknownFields.q(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // Exceptions already of the protobuf type are rethrown as-is, after the partial
                  // message is attached.
                  e.j = message;
                  throw e;
               } catch (IOException e) {
                  InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e);
                  ex.j = message;
                  throw ex;
               }
            }
         } finally {
            // Executed even when an exception propagates, so e.j always refers to a message with
            // its unknown fields set.
            message.l = unknownFields.a();
         }

         return message;
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }
}
