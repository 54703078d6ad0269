/*
 * Builder for PairRecord holding an int start (bit 1) and an int end (bit 2), both of which m
 * requires. mergeFrom copies each field the source has set, and mergeFromStream parses input and
 * merges either the full or the partial result. l copies only the set fields into a new
 * PairRecord. a and o add the built record's m check on top of l, while p skips it. Most overrides
 * forward to the superclass and return this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class SpanBuilder extends H3.p1_2 {
   public int bitField;
   public int start;
   public int end;

   public SpanBuilder() {
      super(null);
      PairRecord defaultInstance = PairRecord.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Replaces m with the given value, whereas x hands it to I.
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
   public final H3.p1_2 E_4() {
      return (SpanBuilder)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 accessorTable = StorageProto.setAccessType;
      accessorTable.c(PairRecord.class, SpanBuilder.class);
      return accessorTable;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final PairRecord l() {
      PairRecord result = new PairRecord(this);
      // -1 leaves the new record's own m check to run on first use.
      result.memoizedIsInitialized = -1;
      int from_bitField = this.bitField;
      // Bits are rebuilt one by one. Example: bitField 2 gives a record with end copied, bitField
      // 2, and start not copied.
      int to_bitField = 0;
      if ((from_bitField & 1) != 0) {
         result.start = this.start;
         to_bitField |= 1;
      }

      if ((from_bitField & 2) != 0) {
         result.end = this.end;
         to_bitField |= 2;
      }

      result.bitField = to_bitField;
      K();
      return result;
   }

   public final void mergeFrom(PairRecord other) {
      if (other == PairRecord.DEFAULT_INSTANCE) {
         return;
      }

      // Only set fields overwrite: merging a record with just end set keeps this builder's start.
      if (other.hasStart()) {
         int otherStart = other.start;
         this.bitField |= 1;
         this.start = otherStart;
         L();
      }

      if (other.hasEnd()) {
         int otherEnd = other.end;
         this.bitField |= 2;
         this.end = otherEnd;
         L();
      }

      I(other.l);
      L();
   }

   // On a parse error, whatever was read before the failure is merged before rethrowing.
   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         PairRecord partial = null;
         PairRecord parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               parsed = (PairRecord)PairRecord.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // The value in e.j is cast to PairRecord and kept; the error that propagates is
               // e.f().
               partial = (PairRecord)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // Partial data exists only when an InvalidProtocolBufferException supplied it; any
            // other throwable skips this merge.
            if (partial != null) {
               mergeFrom(partial);
            }
            throw e;
         }
         mergeFrom(parsed);
      } catch (Throwable thrown) {
         // Both checked and unchecked throwables leave through rethrowUnchecked unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final H3.O1_2 a() {
      PairRecord result = l();
      if (!result.m()) {
         throw H3.a_2.z(result);
      }
      return result;
   }

   @Override
   public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
      mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final Object clone() {
      return (SpanBuilder)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return PairRecord.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.S0_2 f() {
      return StorageProto.setAccessDescriptor;
   }

   @Override
   public final boolean m() {
      // Both bits must be set. Example: bitField 1 (start only) returns false, while bitField 3
      // returns true.
      return (this.bitField & 1) != 0 && (this.bitField & 2) != 0;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      PairRecord result = l();
      if (!result.m()) {
         throw H3.a_2.z(result);
      }
      return result;
   }

   @Override
   public final H3.c_2 p() {
      return l();
   }

   @Override
   public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
      mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      // u and v both prefer the typed mergeFrom; any other message type goes to super.v.
      if (other instanceof PairRecord) {
         mergeFrom((PairRecord)other);
         return this;
      }
      super.v(other);
      return this;
   }

   @Override
   public final void v(H3.c_2 other) {
      if (other instanceof PairRecord) {
         mergeFrom((PairRecord)other);
         return;
      }
      super.v(other);
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      I(unknownFields);
      return this;
   }

   public SpanBuilder(H3.q1_2 parent) {
      super(parent);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original object is thrown; the return type
      // exists only so that callers can write throw.
      throw (T) thrown;
   }
}
