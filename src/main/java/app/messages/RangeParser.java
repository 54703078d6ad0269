/*
 * Parses a TimeRange from the input, looping until it reads a zero tag or a tag that
 * unknownFields.q refuses. Tags 8, 16 and 24 are fields 1, 2 and 3 with varint encoding in the
 * protobuf wire format. They fill startTime, endTime and active and set bits 1, 2 and 4 of
 * bitField0. Other tags go to unknownFields, whose result is stored in message.l whether parsing
 * ends normally or by an exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class RangeParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         TimeRange message = new TimeRange();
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
                     // Example: input holding only tag 24 leaves bitField0 at 4, so only active is
                     // marked present.
                     if (tag == 8) {
                        message.bitField0 |= 1;
                        message.startTime = input.p();
                        continue;
                     }

                     if (tag == 16) {
                        message.bitField0 |= 2;
                        // A repeated tag overwrites the earlier value; its bit is simply set
                        // again.
                        message.endTime = input.p();
                        continue;
                     }

                     if (tag == 24) {
                        message.bitField0 |= 4;
                        message.active = input.g();
                        continue;
                     }

                     if (unknownFields.q(tag, input)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // The partly filled message travels with the exception in j, so a caller can
                  // recover what was read before the failure.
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
