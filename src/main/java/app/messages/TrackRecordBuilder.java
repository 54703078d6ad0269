/*
 * Builder for NameMessage, whose single name field is kept in value as a Serializable and copied
 * as-is into each built message. Bit 1 of bitField records whether a name was set. Because m()
 * always returns true, a() and o() never throw here. mergeFrom replaces the name when the other
 * message has one. mergeFromStream parses through NameMessage.PARSER and merges the full result,
 * or the partial one left on a parse error. The remaining overrides delegate to the superclass and
 * return this.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class TrackRecordBuilder extends H3.p1_2 {
   /**
    * Only bit 1 is used: it records that the name was set explicitly.
    */
   public int bitField;
   /**
    * Typed as Serializable rather than String, so whatever object the merged message held is
    * passed on unchanged.
    */
   public Serializable value;

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Overwrites the unknown-field set instead of merging, which is the difference from x.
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
      return (TrackRecordBuilder)super.E_4();
   }

   @Override
   public final H3.p1_2 E_4() {
      return (TrackRecordBuilder)super.E_4();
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

   public TrackRecordBuilder(H3.q1_2 parent) {
      super(parent);
   }

   public TrackRecordBuilder() {
      super(null);
      // Starts as an empty string, so l() never hands out a null name even when nothing was set.
      this.value = "";
      NameMessage defaultInstance = NameMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = Descriptors.messageType;
      table.c(NameMessage.class, TrackRecordBuilder.class);
      return table;
   }

   @Override
   public final boolean m() {
      // The message has no required content, so this always returns true.
      return true;
   }

   @Override
   public final NameMessage l() {
      NameMessage result = new NameMessage(this);
      result.memoizedIsInitialized = -1;
      int to_bitField0_ = 0;
      // Only the presence bit depends on bitField; the value is copied unconditionally, so an
      // unset builder yields "" with bit 0.
      if ((this.bitField & 1) != 0) {
         to_bitField0_ = 0 | 1;
      }

      result.name = this.value;
      result.bitField0 = to_bitField0_;
      this.K();
      return result;
   }

   @Override
   public final H3.S0_2 f() {
      return Descriptors.messageDescriptor;
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.c_2 d() {
      return NameMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.O1_2 a() {
      NameMessage result = this.l();
      // Only fails if NameMessage.m() reports false for the freshly built message.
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
         NameMessage partialMessage = null;
         NameMessage parsedMessage;

         try {
            // Never taken; lets the checked catch clause below compile.
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }

            parsedMessage = (NameMessage)NameMessage.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Keeps the partly decoded message from the exception so finally can merge it before
            // the error propagates.
            partialMessage = (NameMessage)e.j;
            throw e.f();
         } finally {
            if (partialMessage != null) {
               // Merging in finally means fields read before a parse error are kept.
               this.mergeFrom(partialMessage);
            }
         }

         this.mergeFrom(parsedMessage);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public final H3.c_2 o() {
      NameMessage result = this.l();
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
      // NameMessage takes the typed merge; any other type goes to the superclass's v.
      if (other instanceof NameMessage) {
         NameMessage thisMessage = (NameMessage)other;
         this.mergeFrom(thisMessage);
      } else {
         super.v(other);
      }

   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof NameMessage) {
         NameMessage thisMessage = (NameMessage)other;
         this.mergeFrom(thisMessage);
         return this;
      } else {
         // Falls back to super.v even from u, then returns this.
         super.v(other);
         return this;
      }
   }

   public final void mergeFrom(NameMessage other) {
      // Skips the default instance entirely, so neither the name nor unknown fields change.
      if (other == NameMessage.DEFAULT_INSTANCE) {
         return;
      }

      // An incoming name replaces the current one rather than being appended, and sets bit 1 even
      // when it is empty.
      if (other.hasName()) {
         this.bitField |= 1;
         this.value = other.name;
         this.L();
      }

      super.I(other.l);
      this.L();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }
}
