/*
 * Parses a ProjectWrapper from input. Tag 10 (field 1 with the length-delimited wire type, 1 << 3
 * | 2) is read as a Record3 into record, any other nonzero tag goes to the unknown-field set, and
 * tag 0 ends the loop. On failure, the partial message is attached to the exception with its
 * unknown fields set.
 */
package app.messages;

import H3.d_2;
import H3.m_2;
import H3.l1_2;
import H3.l2;
import H3.h2_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class ProjectWrapperParser extends d_2 {

   public ProjectWrapperParser() {
      super();
   }

   public final Object a(m_2 input, l1_2 registry) throws InvalidProtocolBufferException {
      ProjectWrapper message = new ProjectWrapper();
      registry.getClass();
      h2_2 unknownFields = l2.n();
      boolean done = false;

      while(!done) {
         try {
            try {
                int tag = input.A();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1: a repeated occurrence is merged into the record read before
                    DimensionsBuilder recordBuilder = null;
                    // The lowest bit of bitField0 records that record was already read, and only
                    // in that case is a builder taken from it.
                    if ((1 & message.bitField0) != 0) {
                        recordBuilder = message.record.e();
                    }

                    Record3 record = (Record3) input.readMessage(Record3.PARSER, registry);
                    message.record = record;
                    if (recordBuilder != null) {
                        recordBuilder.mergeFrom(record);
                        message.record = recordBuilder.l();
                    }
                    message.bitField0 |= 1;
                } else {
                   // Parsing stops when q returns false for the tag.
                   done = !unknownFields.q(tag, input);
                }

            } catch (InvalidProtocolBufferException e) {
                e.j = message;
                throw e;
            } catch (IOException e) {
                InvalidProtocolBufferException protoException = new InvalidProtocolBufferException(e);
                protoException.j = message;
                throw protoException;
            }
         } catch (Throwable e) {
            // Sets l before rethrowing, so the message attached in e.j carries the unknown fields
            // read so far.
            message.l = unknownFields.a();
            throw e;
         }
       }

      message.l = unknownFields.a();
      return message;
   }
}
