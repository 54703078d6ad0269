/*
 * Reads a message from the input without recognizing any field: every nonzero tag goes to an
 * accumulator, and reading stops at tag 0 or when q() returns false. The result is an EmptyRecord2
 * whose l field receives the accumulated contents, on success and on failure alike.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class DeviceInfoParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         H3.C1_2 message = new EmptyRecord2();
         // Throws NullPointerException for a null registry, which is otherwise unused.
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
                  if (tag != 0 && unknownFields.q(tag, input)) {
                     continue;
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // Attaching the partial message lets a caller recover it from j, as the
                  // builders' mergeFromStream methods do; an IOException is wrapped the same way.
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
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
