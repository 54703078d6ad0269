/*
 * Parses a WrapperMessage2 from the input, looping until it reads a zero tag or a tag that
 * unknownFields.q refuses. Tag 10 is field 1 with length-delimited encoding in the protobuf wire
 * format. Its content is parsed by TrackStats.PARSER into nested, and bit 1 of bitField is set.
 * Other tags go to unknownFields, whose result lands in message.l on both the normal and the
 * failure path.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Reads a WrapperMessage2 whose only field, at tag 10, is a nested TrackStats.
 */
public final class WrapperParser2 extends H3.d_2 {
   @Override
   public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         WrapperMessage2 message = new WrapperMessage2();
         // A null registry throws NullPointerException here. Otherwise the registry is also passed
         // on to the nested parse.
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
                        // a repeated occurrence is merged into the value read before
                        TrackStatsBuilder builder;
                        // The builder has to be taken from the old nested value here, because the
                        // parse below overwrites nested.
                        if ((message.bitField & 1) != 0) {
                           builder = message.nested.e();
                        } else {
                           builder = null;
                        }

                        TrackStats stats = message.nested = (TrackStats)input.q(TrackStats.PARSER, extensionRegistry);
                        if (builder != null) {
                           // The newly read stats are merged into a copy of the earlier value, and
                           // the built result replaces nested.
                           builder.mergeFrom(stats);
                           message.nested = builder.l();
                        }

                        // The bit is set after the merge, so on the first occurrence the check
                        // above sees 0 and skips merging.
                        message.bitField |= 1;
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
