/*
 * Reads a TextListMessage from a stream tag by tag and stops at tag 0 or at a tag that
 * unknownFields.q rejects. Tag 10 sets text, tag 18 appends to the tags list, tag 24 sets flag,
 * and every other tag goes to unknownFields. On success and on failure alike, the tags list is
 * passed through d() and the collected unknown fields are put in l before the message is returned
 * or the error rethrown. Failures carry the partly filled message in the exception's j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ItemListParser2 extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         TextListMessage message = new TextListMessage();
         // null check
         extensionRegistry.getClass();
         H3.h2_2 unknownFields = H3.l2.n();
         int done = 0;
         // Bit 2 records that this call has created a new tags list, so the list is made once per
         // parse and only then passed through d().
         int listBits = 0;

         while(done == 0) {
            try {
               try {
                  // lets the checked exceptions be caught although the reads do not declare them
                  if(false) {
                     throw (InvalidProtocolBufferException)null;
                  }
                  int tag = input.A();
                  if(tag != 0) {
                     // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeat overwrites text,
                     // so the last occurrence wins.
                     if(tag == 10) {
                        H3.j_2 bytes = input.h();
                        message.bitField |= 1;
                        message.text = bytes;
                        continue;
                     }

                     // 18 is field 2, length-delimited. Each occurrence adds one entry, so three
                     // tag-18 fields give three entries in read order.
                     if(tag == 18) {
                        H3.j_2 bytes = input.h();
                        if((listBits & 2) == 0) {
                           message.tags = new H3.K1_2();
                           listBits = 2;
                        }

                        message.tags.t(bytes);
                        continue;
                     }

                     // 24 is field 3 with varint wire type (3 << 3 | 0).
                     if(tag == 24) {
                        message.bitField |= 2;
                        message.flag = input.g();
                        continue;
                     }

                     if(unknownFields.q(tag, input)) {
                        continue;
                     }
                  }

                  done = 1;
               } catch (InvalidProtocolBufferException e) {
                  e.j = message;
                  throw e;
               } catch (IOException e) {
                  // Plain I/O errors are wrapped so that every failure leaving the loop carries
                  // the partial message.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                  wrapped.j = message;
                  throw wrapped;
               }
            } catch (Throwable e) {
               if((listBits & 2) != 0) {
                  message.tags = message.tags.d();
               }

               message.l = unknownFields.a();
               throw e;
            }
         }

         if((listBits & 2) != 0) {
            message.tags = message.tags.d();
         }

         message.l = unknownFields.a();
         return message;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
