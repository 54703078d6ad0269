/*
 * Builds ValueMessage instances from one optional int value, tracked by bit 1 of bitField. Values
 * come in by direct merge (mergeValue, u, v) or from a stream (mergeFromStream, b, t_4). They go
 * out through l(), which copies without checks, or through a() and o(), which throw the result of
 * H3.a_2.z when the built message fails m(). Most other overrides delegate to H3.p1_2 and return
 * this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ValueBuilder5 extends H3.p1_2 {
   public int bitField;
   public int value;

   public ValueBuilder5() {
      super(null);
      // forces ValueMessage to be initialized
      ValueMessage defaultMessage = ValueMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.S0_2 f() {
      return TrackSchema.valueMessageDescriptor;
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = TrackSchema.valueMessageAccessorTable;
      table.c(ValueMessage.class, ValueBuilder5.class);
      return table;
   }

   /**
    * Unlike the message's m(), the builder's m() reads only its own bit and caches nothing.
    */
   @Override
   public final boolean m() {
      return (this.bitField & 1) != 0;
   }

   @Override
   public final H3.O1_2 a() {
      ValueMessage message = this.l();
      if (message.m()) {
         return message;
      } else {
         throw H3.a_2.z(message);
      }
   }

   @Override
   public final ValueMessage l() {
      ValueMessage message = new ValueMessage(this);
      // The new message starts with its initialization check not yet computed, so m() on it
      // evaluates afresh.
      message.memoizedIsInitialized = -1;
      int fromBits = this.bitField;
      int toBits = 0;
      // Only a present value is copied, together with its bit; an absent value leaves toBits at 0.
      if ((fromBits & 1) != 0) {
         toBits = 1;
         message.value = this.value;
      }

      message.bitField = toBits;
      this.K();
      return message;
   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof ValueMessage) {
         this.mergeValue((ValueMessage)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   public final void mergeValue(ValueMessage other) {
      // Merging the default instance changes nothing and returns before the unknown fields are
      // touched.
      if (other == ValueMessage.DEFAULT_INSTANCE) {
         return;
      }

      if (other.hasValue()) {
         // A present value overwrites the builder's value; an absent one leaves it unchanged.
         int otherValue = other.value;
         this.bitField |= 1;
         this.value = otherValue;
         this.L();
      }

      this.I(other.l);
      this.L();
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         ValueMessage unfinished = null;
         ValueMessage parsed;
         try {
            try {
               // keeps the checked catch below valid
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               parsed = (ValueMessage)ValueMessage.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // The partial message attached by the parser is saved before rethrowing, so the
               // outer catch can merge it.
               unfinished = (ValueMessage)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // whatever was read before the failure is still merged
            if (unfinished != null) {
               // If the parser attached nothing, or the failure was another kind of exception,
               // unfinished stays null and nothing is merged.
               this.mergeValue(unfinished);
            }
            throw e;
         }

         // Reached only on success, so the parsed message is merged exactly once.
         this.mergeValue(parsed);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final H3.c_2 d() {
      return ValueMessage.DEFAULT_INSTANCE;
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
      return (ValueBuilder5)super.E_4();
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object fieldValue) {
      super.M_4(field, fieldValue);
      return this;
   }

   @Override
   public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final Object clone() {
      return (ValueBuilder5)super.E_4();
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object fieldValue) {
      super.D_4(field, fieldValue);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      ValueMessage message = this.l();
      if (!message.m()) {
         // Same check as a(): when the message fails m(), it is passed to H3.a_2.z and the result
         // is thrown.
         throw H3.a_2.z(message);
      }
      return message;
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
   public final void v(H3.c_2 other) {
      if (other instanceof ValueMessage) {
         this.mergeValue((ValueMessage)other);
         return;
      }
      super.v(other);
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   public ValueBuilder5(H3.q1_2 parent) {
      super(parent);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
