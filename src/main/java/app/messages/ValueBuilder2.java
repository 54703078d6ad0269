/*
 * Builds a ValueMessage with a single optional int, value, marked by bit 1, from direct merges or
 * from a stream that ValueMessage.PARSER reads. mergeFromStream passes the parsed message, or the
 * part read before an error, to mergeFromMessage. That method copies value only when the source
 * has bit 1 set. l() moves value and its bit into a new message. a() and o() also reject a message
 * whose m() fails, while this builder's own m() accepts any state.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ValueBuilder2 extends H3.p1_2 {
   /**
    * Only bit 1 is used; it marks value as set.
    */
   public int bitField;
   public int value;

   public ValueBuilder2() {
      super(null);
      // the default instance is read but not used
      ValueMessage defaultMessage = ValueMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object fieldValue) {
      super.M_4(field, fieldValue);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      this.m = unknownFields;
      this.L();
      return this;
   }

   @Override
   public final H3.p1_2 D_4(H3.Z0_2 field, Object fieldValue) {
      super.D_4(field, fieldValue);
      return this;
   }

   @Override
   public final H3.p1_2 E_4() {
      return (ValueBuilder2)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table;
      (table = ValueProto.fieldAccessorTable).c(ValueMessage.class, ValueBuilder2.class);
      return table;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object fieldValue) {
      super.M_4(field, fieldValue);
      return this;
   }

   @Override
   public final ValueMessage l() {
      ValueMessage message;
      (message = new ValueMessage(this)).memoizedIsInitialized = -1;
      int fromBits = this.bitField;
      // toBits starts at 1 and is cleared when bit 1 is unset. bitField 1 copies value and gives
      // 1; bitField 0 gives 0, and the message keeps its default value.
      int toBits = 1;
      if((fromBits & 1) != 0) {
         message.value = this.value;
      } else {
         toBits = 0;
      }

      message.bitField = toBits;
      this.K();
      return message;
   }

   public final void mergeFromMessage(ValueMessage other) {
      // The default instance is skipped by identity, so merging it never touches the builder.
      if(other == ValueMessage.DEFAULT_INSTANCE) {
         return;
      } else {
         // Reads the presence bit directly rather than through a has-method. An unset value in
         // other leaves this builder's value and bit untouched.
         if((other.bitField & 1) != 0) {
            int otherValue = other.value;
            this.bitField |= 1;
            this.value = otherValue;
            this.L();
         }

         this.I(other.l);
         this.L();
      }
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         ValueMessage unfinished = null;
         ValueMessage parsed;
         try {
            try {
               // lets the checked exception be caught although a() does not declare it
               if(false) {
                  throw (InvalidProtocolBufferException)null;
               }
               parsed = (ValueMessage)ValueMessage.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // Takes the partial message the parser stored in the exception's j before the
               // exception is replaced by e.f().
               unfinished = (ValueMessage)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // Values read before a parse error are merged in before the error is rethrown; other
            // failures merge nothing.
            if(unfinished != null) {
               this.mergeFromMessage(unfinished);
            }
            throw e;
         }

         this.mergeFromMessage(parsed);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final H3.O1_2 a() {
      ValueMessage message = this.l();
      // Throws what H3.a_2.z returns when the built message's m() is false.
      if(!message.m()) {
         throw H3.a_2.z(message);
      } else {
         return message;
      }
   }

   @Override
   public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final Object clone() {
      return (ValueBuilder2)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return ValueMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.S0_2 f() {
      return ValueProto.fieldDescriptor;
   }

   @Override
   public final boolean m() {
      // No field is required here, so a builder in any state, even an empty one, counts as
      // complete.
      return true;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object fieldValue) {
      super.D_4(field, fieldValue);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      ValueMessage message = this.l();
      if(!message.m()) {
         throw H3.a_2.z(message);
      } else {
         return message;
      }
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      // Other message types go to the superclass merge rather than mergeFromMessage.
      if(other instanceof ValueMessage) {
         this.mergeFromMessage((ValueMessage)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   @Override
   public final void v(H3.c_2 other) {
      if(other instanceof ValueMessage) {
         this.mergeFromMessage((ValueMessage)other);
      } else {
         super.v(other);
      }
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   public ValueBuilder2(H3.q1_2 parent) {
      super(parent);
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable is rethrown unchanged without a throws
      // clause.
      throw (T)thrown;
   }
}
