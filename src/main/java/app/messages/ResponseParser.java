/*
 * Reads a ProjectResponse from the input tag by tag until it reaches tag 0 or a tag that
 * unknownFields.q does not accept. Field 1 fills header as a Batch2 and field 2 fills body as a
 * TextEntry, each marked in bitField0. Every other tag goes to unknownFields, whose a() result is
 * stored in instance.l on both success and failure. On error the partly filled instance rides on
 * the exception's j, which MessageBuilder.mergeFromStream reads.
 */
package app.messages;

import H3.d_2;
import H3.h2_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ResponseParser extends d_2 {

   @Override
   public final Object a(m_2 input, l1_2 extensionRegistry) {
      try {
         ProjectResponse instance = new ProjectResponse ( );
         // A null registry fails at once, before anything is read.
         if (extensionRegistry == null) {
            throw new NullPointerException ( );
         }
         h2_2 unknownFields = l2.n ( );

         boolean done = false;
         while (!done) {
            try {
               try {
                  int tag = input.A ( );
                  if (tag != 0) {
                     // A tag is the field number shifted left by 3 plus the wire type. So 10 is
                     // field 1 and 18 is field 2, both with wire type 2, length-delimited.
                     if (tag == 10) {
                        ItemsMessageBuilder subBuilder = null;
                        // On a repeated field 1, the earlier header's e() result absorbs the new
                        // one through mergeFrom, and l() rebuilds the combined header.
                        if ((instance.bitField0 & 1) != 0) {
                           subBuilder = (ItemsMessageBuilder) instance.header.e ( );
                        }

                        instance.header = (Batch2) input.q ( Batch2.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom ( instance.header );
                           instance.header = (Batch2) subBuilder.l ( );
                        }

                        instance.bitField0 |= 1;
                        continue;
                     }

                     if (tag == 18) {
                        TaggedRecordBuilder subBuilder = null;
                        // Same merge of a repeated field 2 into the earlier body, marked by bit 2.
                        if ((instance.bitField0 & 2) != 0) {
                           subBuilder = (TaggedRecordBuilder) instance.body.e ( );
                        }

                        instance.body = (TextEntry) input.q ( TextEntry.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                           subBuilder.mergeFrom ( instance.body );
                           instance.body = subBuilder.l ( );
                        }

                        instance.bitField0 |= 2;
                        continue;
                     }

                     if (unknownFields.q ( tag, input )) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  e.j = instance;
                  throw e;
               } catch (IOException e) {
                  // Plain I/O failures are wrapped so that callers see one exception type carrying
                  // the partial instance.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                  wrapped.j = instance;
                  throw wrapped;
               }
            } catch (Throwable e) {
               // Unknown fields gathered before the failure stay on the partial instance.
               instance.l = unknownFields.a ( );
               throw e;
            }
         }

         instance.l = unknownFields.a ( );
         return instance;
      } catch (Throwable undeclared) {
         throw rethrow ( undeclared );
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
