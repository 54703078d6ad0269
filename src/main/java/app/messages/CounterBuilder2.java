/*
 * Collects a count (bit 1) and a total (bit 2) for a TimeRange3, either through merges or from an
 * input stream, and builds the message from them. mergeFromStream parses with TimeRange3.parser
 * and passes the result to mergeFromMessage, or on a parse error the part read so far;
 * mergeFromMessage copies only the fields the source has. l() copies the set fields and their bits
 * into a new TimeRange3. a() and o() also check the message through its m() and throw if that
 * fails, while p() returns the unchecked result.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class CounterBuilder2 extends H3.p1_2 {
   /**
    * Bit 1 marks count as set and bit 2 marks total; l(), m() and mergeFromMessage all read or
    * write these two bits.
    */
   public int bitField;
   public int count;
   public long total;

   public CounterBuilder2() {
      super(null);
      // the default instance is read but not used
      TimeRange3 defaultMessage = TimeRange3.defaultInstance;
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
      return (CounterBuilder2)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table;
      (table = StorageProto.getVersionType).c(TimeRange3.class, CounterBuilder2.class);
      return table;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final TimeRange3 l() {
      TimeRange3 message;
      (message = new TimeRange3(this)).memoizedIsInitialized = -1;
      // Example: bitField 2 gives toBits 2, so total is copied and count stays at its default in
      // the message. bitField 3 copies both fields and gives 3.
      int fromBits = this.bitField;
      int toBits;
      if((fromBits & 1) != 0) {
         message.count = this.count;
         toBits = 1;
      } else {
         toBits = 0;
      }

      if((fromBits & 2) != 0) {
         message.total = this.total;
         toBits |= 2;
      }

      message.bitField = toBits;
      this.K();
      return message;
   }

   public final void mergeFromMessage(TimeRange3 other) {
      if(other == TimeRange3.defaultInstance) {
         return;
      } else {
         // Only fields present in other overwrite this builder; absent ones keep their current
         // values and bits.
         if(other.hasCount()) {
            int otherCount = other.count;
            this.bitField |= 1;
            this.count = otherCount;
            this.L();
         }

         if(other.hasTotal()) {
            long otherTotal = other.total;
            this.bitField |= 2;
            this.total = otherTotal;
            this.L();
         }

         this.I(other.l);
         this.L();
      }
   }

   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         TimeRange3 unfinished = null;
         TimeRange3 parsed;
         try {
            try {
               // lets the checked exception be caught although a() does not declare it
               if(false) {
                  throw (InvalidProtocolBufferException)null;
               }
               parsed = (TimeRange3)TimeRange3.parser.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // Keeps the part of the message read before the error, which the parser attaches to
               // the exception, so the outer catch can merge it before rethrowing.
               unfinished = (TimeRange3)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // A failure other than InvalidProtocolBufferException leaves unfinished null, so
            // nothing is merged and the builder keeps its state.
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
      TimeRange3 message = this.l();
      // Throws what H3.a_2.z returns for the message when its m() reports false; o() makes the
      // same check.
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
      return (CounterBuilder2)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return TimeRange3.defaultInstance;
   }

   @Override
   public final H3.S0_2 f() {
      return StorageProto.getVersionDescriptor;
   }

   @Override
   public final boolean m() {
      // True only when both bits are set. For example, bitField 1 (count only) gives false and 3
      // gives true.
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
      TimeRange3 message = this.l();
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
      if(other instanceof TimeRange3) {
         this.mergeFromMessage((TimeRange3)other);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   @Override
   public final void v(H3.c_2 other) {
      if(other instanceof TimeRange3) {
         this.mergeFromMessage((TimeRange3)other);
      } else {
         super.v(other);
      }
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      this.I(unknownFields);
      return this;
   }

   public CounterBuilder2(H3.q1_2 parent) {
      super(parent);
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at run time, so the throwable leaves unchanged; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
