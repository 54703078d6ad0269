/*
 * Builds NamedOffset values from a name and a timestamp, each marked in bitField0 (bit 1 name, bit
 * 2 timestamp). It merges from another NamedOffset field by field or from a stream parsed by
 * NamedOffset.PARSER, keeping partial data when parsing fails. l() copies the builder's values
 * into a new NamedOffset along with matching presence bits, and a() and o() reject results that
 * fail m().
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class ValueBuilder4 extends H3.p1_2 {
   public int bitField0;
   public Serializable name;
   public long timestamp;

   public ValueBuilder4() {
      super(null);
      this.name = "";
      NamedOffset defaultMessage = NamedOffset.DEFAULT_INSTANCE;
   }

   /**
    * Unlike the no-arg constructor, this one leaves name null.
    */
   public ValueBuilder4(H3.q1_2 parent) {
      super(parent);
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = ProtoDescriptors.serialFieldTable;
      table.c(NamedOffset.class, ValueBuilder4.class);
      return table;
   }

   /**
    * Both bits are required: bitField0 = 3 gives true, 1 or 2 gives false.
    */
   @Override
   public final boolean m() {
      int bits = this.bitField0;
      return (bits & 1) != 0 && (bits & 2) != 0;
   }

   /**
    * Only fields present in the message overwrite the builder's values; absent ones leave them
    * untouched. The message's offset lands in timestamp.
    */
   public final void mergeFromMessage(NamedOffset message) {
      if (message == NamedOffset.DEFAULT_INSTANCE) {
         return;
      }

      if (message.hasName()) {
         this.bitField0 |= 1;
         this.name = message.name;
         this.L();
      }

      if (message.hasOffset()) {
         long offset = message.offset;
         this.bitField0 |= 2;
         this.timestamp = offset;
         this.L();
      }

      this.I(message.l);
      this.L();
   }

   /**
    * On a parse failure the partial message taken from the exception is merged before rethrowing,
    * so fields read before the error are kept.
    */
   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         NamedOffset partial = null;
         NamedOffset parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }

               parsed = (NamedOffset)NamedOffset.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               partial = (NamedOffset)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            if (partial != null) {
               this.mergeFromMessage(partial);
            }

            throw e;
         }

         this.mergeFromMessage(parsed);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final H3.p1_2 E_4() {
      return (ValueBuilder4)super.E_4();
   }

   @Override
   public final Object clone() {
      return (ValueBuilder4)super.E_4();
   }

   @Override
   public final H3.S0_2 f() {
      return ProtoDescriptors.serialDescriptor;
   }

   @Override
   public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   /**
    * Throws what H3.a_2.z returns when the built message fails m(); p() skips this check.
    */
   @Override
   public final H3.O1_2 a() {
      NamedOffset message = this.l();
      if (message.m()) {
         return message;
      } else {
         throw H3.a_2.z(message);
      }
   }

   @Override
   public final H3.c_2 o() {
      NamedOffset message = this.l();
      if (message.m()) {
         return message;
      } else {
         throw H3.a_2.z(message);
      }
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   /**
    * NamedOffset arguments take the typed merge; any other message goes to super.v.
    */
   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof NamedOffset) {
         this.mergeFromMessage((NamedOffset)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   @Override
   public final void v(H3.c_2 other) {
      if (other instanceof NamedOffset) {
         this.mergeFromMessage((NamedOffset)other);
      } else {
         super.v(other);
      }
   }

   @Override
   public final H3.c_2 d() {
      return NamedOffset.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final NamedOffset l() {
      NamedOffset message = new NamedOffset(this);
      message.memoizedIsInitialized = -1;
      // result collects the presence bits for the message. name is copied whatever bit 1 says,
      // while offset is copied only under bit 2; example: bitField0 = 2 gives message.bitField =
      // 2, the builder's name and the builder's timestamp as offset.
      int bits = this.bitField0;
      int result = 0;
      if ((bits & 1) != 0) {
         result = 1;
      }

      message.name = this.name;
      if ((bits & 2) != 0) {
         message.offset = this.timestamp;
         result |= 2;
      }

      message.bitField = result;
      this.K();
      return message;
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   /**
    * Assigns m directly, unlike x(), which passes the value to I().
    */
   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      this.m = unknownFields;
      this.L();
      return this;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
