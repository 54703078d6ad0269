/*
 * Builds AckMessage values whose only content is a list, merged either from other AckMessage
 * instances or from a stream parsed by AckMessage.parser. The list may be shared with a message it
 * came from; bit 1 of bitField0 records that the builder holds its own copy, and appends copy
 * first when the bit is clear. l() hands the list to the new message and clears the bit, so later
 * merges copy before changing it. a() and o() reject messages that fail m(), while p() returns
 * them unchecked.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class SettingsBuilder5 extends H3.p1_2 {
   /**
    * Bit 1 set means list is a private copy this builder may append to.
    */
   public int bitField0;
   public H3.L1_2 list;

   public SettingsBuilder5() {
      super(null);
      this.list = H3.K1_2.m;
      AckMessage defaultMessage = AckMessage.defaultInstance;
   }

   public SettingsBuilder5(H3.q1_2 parent) {
      super(parent);
      this.list = H3.K1_2.m;
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = TrackSchema.serialOnlyMessage;
      table.c(AckMessage.class, SettingsBuilder5.class);
      return table;
   }

   @Override
   public final boolean m() {
      return true;
   }

   public final void mergeFromMessage(AckMessage message) {
      // Identity check only: an equal but distinct empty message still goes through the merge.
      if (message == AckMessage.defaultInstance) {
         return;
      } else {
         if (!message.list.isEmpty()) {
            // An empty builder adopts the incoming list by reference and clears bit 1, so it is
            // treated as shared.
            if (this.list.isEmpty()) {
               this.list = message.list;
               this.bitField0 &= -2;
            } else {
               // Copy the shared list before the first append.
               if ((this.bitField0 & 1) != 1) {
                  this.list = new H3.K1_2(this.list);
                  this.bitField0 |= 1;
               }

               this.list.addAll(message.list);
            }

            this.L();
         }

         this.I(message.l);
         this.L();
      }
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         // A parse failure attaches the partial message to the exception; it is merged before
         // rethrowing so the fields read so far stay in the builder.
         AckMessage partial = null;
         AckMessage parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }

               parsed = (AckMessage)AckMessage.parser.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               partial = (AckMessage)e.j;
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
   public final H3.c_2 d() {
      return AckMessage.defaultInstance;
   }

   @Override
   public final AckMessage l() {
      AckMessage message = new AckMessage(this);
      message.memoizedIsInitialized = -1;
      // When the list is private, d() is applied and bit 1 cleared; the message and builder then
      // share the list, and a later merge copies it before appending.
      if ((this.bitField0 & 1) != 0) {
         this.list = this.list.d();
         this.bitField0 &= -2;
      }

      message.list = this.list;
      this.K();
      return message;
   }

   @Override
   public final H3.p1_2 E_4() {
      return (SettingsBuilder5)super.E_4();
   }

   @Override
   public final Object clone() {
      return (SettingsBuilder5)super.E_4();
   }

   @Override
   public final H3.S0_2 f() {
      return TrackSchema.serialOnlyType;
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

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   /**
    * The builder's own m() is always true, so the check that matters is AckMessage.m() on the
    * built message; failure throws what H3.a_2.z returns.
    */
   @Override
   public final H3.O1_2 a() {
      AckMessage message = this.l();
      if (message.m()) {
         return message;
      } else {
         throw H3.a_2.z(message);
      }
   }

   @Override
   public final H3.c_2 o() {
      AckMessage message = this.l();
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

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof AckMessage) {
         this.mergeFromMessage((AckMessage)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   @Override
   public final void v(H3.c_2 other) {
      if (other instanceof AckMessage) {
         this.mergeFromMessage((AckMessage)other);
      } else {
         super.v(other);
      }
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

   /**
    * Assigns m directly instead of merging through I(), as x() does.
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
