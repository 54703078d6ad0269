/*
 * Parses a message that has no fields of its own. It reads tags from input until it gets a zero
 * tag or until q on the unknown-field set returns false, and keeps every field it reads as an
 * unknown field on an EmptyMessage6. On failure, the partly read message travels on the exception.
 */
package app.messages;

import H3.d_2;
import H3.m_2;
import H3.l1_2;
import H3.l2;
import H3.h2_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessageParser4 extends d_2 {

   public EmptyMessageParser4() {
      super();
   }

   public final Object a(m_2 input, l1_2 registry) throws InvalidProtocolBufferException {
      EmptyMessage6 message = new EmptyMessage6();
      // Dereferences registry, so a null registry fails here with a NullPointerException before
      // any input is read.
      registry.getClass();
      h2_2 unknownFields = l2.n();
      boolean done = false;

      while(!done) {
         try {
            try {
               int tag = input.A();
               // A zero tag ends the input; every other field is kept as an unknown field
               done = tag == 0 || !unknownFields.q(tag, input);
            } catch (InvalidProtocolBufferException e) {
               e.j = message;
               throw e;
            } catch (IOException e) {
               InvalidProtocolBufferException protoException = new InvalidProtocolBufferException(e);
               protoException.j = message;
               throw protoException;
            }
         } catch (Throwable e) {
            message.l = unknownFields.a();
            throw e;
         }
      }

      message.l = unknownFields.a();
      return message;
   }
}
