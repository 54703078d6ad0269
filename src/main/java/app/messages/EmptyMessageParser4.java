package app.messages;

import H3.AbstractParser;
import H3.CodedInputStream;
import H3.ExtensionRegistryLite;
import H3.UnknownFieldSet;
import H3.h2_2;
import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessageParser4 extends AbstractParser {

   public EmptyMessageParser4() {
      super();
   }

   public final Object a(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      EmptyMessage6 message = new EmptyMessage6();
      registry.getClass();
      h2_2 unknownFields = UnknownFieldSet.n();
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
