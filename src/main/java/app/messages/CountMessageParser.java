/*
 * Decodes a CountMessage2 from a protobuf stream by looping over tags. Tag 8 sets presence bit 1
 * and stores the field value. Any other nonzero tag is handed to unknownFields.q. The loop ends on
 * tag 0 or when q returns false. The collected unknown fields are attached in a finally block, so
 * the message is completed whether parsing succeeds or fails. Any checked failure escapes through
 * rethrow.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class CountMessageParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 registry) {
      try {
         CountMessage2 message = new CountMessage2();
         boolean done = false;
         // Throws NullPointerException for a null registry before any input is read.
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
                  if (tag != 0) {
                     // Tag 8 is (1 << 3) | 0, which in protobuf wire format means field number 1
                     // with varint encoding.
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
                  // The partly filled message rides on the exception, and the builders read it
                  // back from e.j.
                  e.j = message;
                  throw e;
               } catch (IOException e) {
                  // Wraps plain I/O failures so callers see a single exception type, still
                  // carrying the partial message.
                  InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e);
                  ex.j = message;
                  throw ex;
               }
            }
         } finally {
            // Runs on success and on both failure paths, so unknown fields read before an error
            // are not lost.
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
