/*
 * Parses a WrapperMessage2 field by field. Field 1 goes to TrackStats.PARSER through input.q, and
 * every other tag is kept in unknownFields until tag 0 or a rejected tag ends the loop. Unknown
 * fields are put in l on both success and failure, and a failure carries the partly read message
 * in the exception's j.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Reads a WrapperMessage2 whose only known field is a nested TrackStats under tag 10, field 1 with
 * length-delimited type.
 */
public final class WrapperParser extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         WrapperMessage2 message = new WrapperMessage2();
         // null check
         extensionRegistry.getClass();
         H3.h2_2 unknownFields = H3.l2.n();
         int done = 0;

         while(done == 0) {
            try {
               try {
                  // lets the checked exceptions be caught although the reads do not declare them
                  if(false) {
                     throw (InvalidProtocolBufferException)null;
                  }
                  int tag = input.A();
                  if(tag != 0) {
                     if(tag == 10) {
                        TrackStatsBuilder nestedBuilder;
                        // When field 1 has already appeared, a builder is taken from the earlier
                        // value, so the new occurrence is merged into it instead of replacing it.
                        if((message.bitField & 1) != 0) {
                           nestedBuilder = message.nested.e();
                        } else {
                           nestedBuilder = null;
                        }

                        TrackStats nested = message.nested = (TrackStats)input.q(TrackStats.PARSER, extensionRegistry);
                        if(nestedBuilder != null) {
                           nestedBuilder.mergeFrom(nested);
                           // The newly parsed value, stored briefly just above, is replaced by
                           // what the builder builds after merging it into the earlier value.
                           message.nested = nestedBuilder.l();
                        }

                        message.bitField |= 1;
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
               // Unknown fields read so far are kept on the partial message even when parsing
               // fails.
               message.l = unknownFields.a();
               throw e;
            }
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
