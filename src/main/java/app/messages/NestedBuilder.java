/*
 * Builder for NestedMessage, whose single optional UserProfile field is tracked by bit 1 of
 * bitField. l() copies the field and its bit into a new message. a() and o() do the same but throw
 * when the result's m() is false. mergeFrom combines another message field by field: two
 * non-default profiles are merged through a ScalarBuilder, otherwise the incoming one replaces the
 * current one. mergeFromStream parses through NestedMessage.PARSER and merges the complete result,
 * or the partial one left on a parse error. The remaining overrides delegate to the superclass and
 * return this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class NestedBuilder extends H3.p1_2 {
   /**
    * Bit 1 means nested has been set; no other bit is read or written in this builder.
    */
   public int bitField;
   public UserProfile nested;

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      // A forwards to the superclass M_4 rather than to A, and n below likewise forwards to D_4.
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Replaces the unknown-field set outright, whereas x passes it to I.
      this.m = unknownFields;
      L();
      return this;
   }

   @Override
   public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final Object clone() {
      return (NestedBuilder)super.E_4();
   }

   @Override
   public final H3.p1_2 E_4() {
      return (NestedBuilder)super.E_4();
   }

   @Override
   public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   public NestedBuilder(H3.q1_2 parent) {
      super(parent);
   }

   public NestedBuilder() {
      super(null);
      NestedMessage defaultInstance = NestedMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = UserServiceProto.userListFieldAccessorTable;
      table.c(NestedMessage.class, NestedBuilder.class);
      return table;
   }

   @Override
   public final boolean m() {
      // Returns true only when bit 1 is set and the profile's m() is true; with bitField 0 the
      // result is false whatever nested holds.
      if ((this.bitField & 1) != 0) {
         UserProfile fullNameMessage0 = this.nested;
         // A set bit with a null reference is checked against UserProfile.DEFAULT_INSTANCE instead
         // of failing.
         if (fullNameMessage0 == null) {
            fullNameMessage0 = UserProfile.DEFAULT_INSTANCE;
         }

         if (fullNameMessage0.m()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final NestedMessage l() {
      NestedMessage result = new NestedMessage(this);
      // -1 means the initialization check has not been computed yet, as ValueMessage.m shows.
      result.memoizedIsInitialized = -1;
      int bits0 = this.bitField;
      int to_bitField0_ = 0;
      // Copies only fields whose bit is set; with bitField 0 the result gets bitField0 0 and keeps
      // its default nested value.
      if ((bits0 & 1) != 0) {
         result.nested = this.nested;
         to_bitField0_ = 0 | 1;
      }

      result.bitField0 = to_bitField0_;
      this.K();
      return result;
   }

   @Override
   public final H3.S0_2 f() {
      return UserServiceProto.userListDescriptor;
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.c_2 d() {
      return NestedMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.O1_2 a() {
      NestedMessage result = this.l();
      // Builds first and checks afterwards, so the builder has already been through K() when the
      // exception is thrown.
      if (!result.m()) {
         throw H3.a_2.z(result);
      } else {
         return result;
      }
   }

   @Override
   public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         NestedMessage partialMessage = null;
         NestedMessage parsedMessage;

         try {
            // Never taken; lets the checked catch clause below compile.
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }

            parsedMessage = (NestedMessage)NestedMessage.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // The parser attached the partly read message to the exception; keeping it lets
            // finally merge the fields decoded before the error.
            partialMessage = (NestedMessage)e.j;
            throw e.f();
         } finally {
            if (partialMessage != null) {
               // Merges before the exception from e.f() leaves the method, so the builder keeps
               // the fields that were read.
               this.mergeFrom(partialMessage);
            }
         }

         // Reached only when parsing succeeded, so each parse is merged exactly once.
         this.mergeFrom(parsedMessage);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public final H3.c_2 o() {
      NestedMessage result = this.l();
      if (!result.m()) {
         throw H3.a_2.z(result);
      } else {
         return result;
      }
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      I(unknownFields);
      return this;
   }

   @Override
   public final void v(H3.c_2 other) {
      // A NestedMessage gets the typed field-wise merge; any other message type goes to the
      // superclass's generic v.
      if (other instanceof NestedMessage) {
         NestedMessage thisMessage = (NestedMessage)other;
         this.mergeFrom(thisMessage);
      } else {
         super.v(other);
      }

   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof NestedMessage) {
         NestedMessage thisMessage = (NestedMessage)other;
         this.mergeFrom(thisMessage);
         return this;
      } else {
         // The fallback calls super.v, not super.u, and still returns this.
         super.v(other);
         return this;
      }
   }

   public final void mergeFrom(NestedMessage other) {
      // Merging the default instance changes nothing, not even unknown fields, so it returns at
      // once.
      if (other == NestedMessage.DEFAULT_INSTANCE) {
         return;
      }

      if (other.hasNested()) {
         UserProfile value = other.getNested();
         // Combines rather than replaces only when a non-default profile is already present:
         // existing then incoming are merged into a fresh ScalarBuilder and rebuilt.
         if ((this.bitField & 1) != 0 && this.nested != null && this.nested != UserProfile.DEFAULT_INSTANCE) {
            ScalarBuilder subBuilder1 = (ScalarBuilder) UserProfile.DEFAULT_INSTANCE.e();
            subBuilder1.mergeFrom(this.nested);
            subBuilder1.mergeFrom(value);
            this.nested = subBuilder1.l();
         } else {
            this.nested = value;
         }

         this.L();
         this.bitField |= 1;
      }

      // Other's unknown fields are handled after the known field, by I.
      super.I(other.l);
      this.L();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }
}
