/*
 * Holds a width (bit 1) and a height (bit 2) for a PointMessage and turns them into one. Values
 * come from other messages or from a stream that PointMessage.parser reads. Data enters through
 * mergeFromMessage, either directly or via mergeFromStream, and leaves through l(), which copies
 * the set fields and their bits into a new message. a() and o() reject a built message whose m()
 * is false, and p() skips that check. The builder's own m() needs both bits.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class PointBuilder extends H3.p1_2 {
   /**
    * Bit 1 marks width as set and bit 2 marks height; every copy between builder and message moves
    * these bits along with the values.
    */
   public int bitField;
   public int width;
   public int height;

   public PointBuilder() {
      super(null);
      // the default instance is read but not used
      PointMessage defaultMessage = PointMessage.defaultInstance;
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      this.m = unknownFields;
      this.L();
      return this;
   }

   @Override
   public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.p1_2 E_4() {
      return (PointBuilder)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table;
      (table = ListDescriptors.fieldAccessorTable).c(PointMessage.class, PointBuilder.class);
      return table;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final PointMessage l() {
      PointMessage message;
      (message = new PointMessage(this)).memoizedIsInitialized = -1;
      // Example: bitField 1 gives toBits 1 and copies only width, so height is left at the
      // message's default. bitField 3 copies both.
      int fromBits = this.bitField;
      int toBits;
      if((fromBits & 1) != 0) {
         message.width = this.width;
         toBits = 1;
      } else {
         toBits = 0;
      }

      if((fromBits & 2) != 0) {
         message.height = this.height;
         toBits |= 2;
      }

      message.bitField = toBits;
      this.K();
      return message;
   }

   public final void mergeFromMessage(PointMessage other) {
      // Merging the default instance does nothing, compared by identity rather than by content.
      if(other == PointMessage.defaultInstance) {
         return;
      } else {
         // Each present field overwrites the builder's value and sets its bit. Missing fields
         // leave earlier values in place, so repeated merges accumulate.
         if(other.hasWidth()) {
            int otherWidth = other.width;
            this.bitField |= 1;
            this.width = otherWidth;
            this.L();
         }

         if(other.hasHeight()) {
            int otherHeight = other.height;
            this.bitField |= 2;
            this.height = otherHeight;
            this.L();
         }

         this.I(other.l);
         this.L();
      }
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         PointMessage unfinished = null;
         PointMessage parsed;
         try {
            try {
               // lets the checked exception be caught although a() does not declare it
               if(false) {
                  throw (InvalidProtocolBufferException)null;
               }
               parsed = (PointMessage)PointMessage.parser.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // The partial message comes from the exception's j, where the parser stores what it
               // read before failing.
               unfinished = (PointMessage)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // Fields read before the error still reach this builder before the exception
            // propagates.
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
      PointMessage message = this.l();
      // A message whose m() is false makes this throw what H3.a_2.z returns instead of returning
      // it.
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
      return (PointBuilder)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return PointMessage.defaultInstance;
   }

   @Override
   public final H3.S0_2 f() {
      return ListDescriptors.descriptor;
   }

   @Override
   public final boolean m() {
      // Example: bitField 2 (height only) gives false; the builder is complete only at 3.
      int bits = this.bitField;
      return (bits & 1) != 0 && (bits & 2) != 0;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      PointMessage message = this.l();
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
      // Other message types fall through to the superclass merge.
      if(other instanceof PointMessage) {
         this.mergeFromMessage((PointMessage)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   @Override
   public final void v(H3.c_2 other) {
      if(other instanceof PointMessage) {
         this.mergeFromMessage((PointMessage)other);
      } else {
         super.v(other);
      }
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   public PointBuilder(H3.q1_2 parent) {
      super(parent);
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op, so any checked throwable passes through undeclared.
      throw (T)thrown;
   }
}
