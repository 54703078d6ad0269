/*
 * Builder for TimeRange with three optional fields: startTime, endTime and active, whose presence
 * bits are 1, 2 and 4 of bitField. m() reports true only when both times are present; active does
 * not matter. l() copies each present field and its bit into a new TimeRange. mergeFrom overwrites
 * scalars one by one with those set in the other message. mergeFromStream parses through
 * TimeRange.PARSER and merges the full result, or the partial one left on a parse error. Most
 * other overrides delegate and return this.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class TimeRangeBuilder extends H3.p1_2 {
   /**
    * Bit 1 is startTime, bit 2 is endTime, bit 4 is active.
    */
   public int bitField;
   public boolean active;
   public long endTime;
   public long startTime;

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Assigns the unknown-field set directly instead of merging it, unlike x, which calls I.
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
      return (TimeRangeBuilder)super.E_4();
   }

   @Override
   public final H3.p1_2 E_4() {
      return (TimeRangeBuilder)super.E_4();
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

   public TimeRangeBuilder(H3.q1_2 parent) {
      super(parent);
   }

   public TimeRangeBuilder() {
      super(null);
      TimeRange defaultInstance = TimeRange.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 table = ServiceDescriptors.logRangeFields;
      table.c(TimeRange.class, TimeRangeBuilder.class);
      return table;
   }

   @Override
   public final boolean m() {
      int bits0 = this.bitField;
      // Both time bits must be set: bitField 3 or 7 gives true, while 5 (start and active) or 6
      // (end and active) gives false.
      boolean result = (bits0 & 1) != 0;
      if (result) {
         result = (bits0 & 2) != 0;
      }

      return result;
   }

   @Override
   public final TimeRange l() {
      TimeRange result = new TimeRange(this);
      result.memoizedIsInitialized = -1;
      int bits0 = this.bitField;
      int to_bitField0_ = 0;
      // Traced with bitField 6, the result gets endTime and active, bitField0 becomes 6, and
      // startTime keeps its default.
      if ((bits0 & 1) != 0) {
         result.startTime = this.startTime;
         to_bitField0_ = 0 | 1;
      }

      if ((bits0 & 2) != 0) {
         result.endTime = this.endTime;
         to_bitField0_ |= 2;
      }

      if ((bits0 & 4) != 0) {
         result.active = this.active;
         to_bitField0_ |= 4;
      }

      result.bitField0 = to_bitField0_;
      this.K();
      return result;
   }

   @Override
   public final H3.S0_2 f() {
      return ServiceDescriptors.logRangeService;
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.c_2 d() {
      return TimeRange.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.O1_2 a() {
      TimeRange result = this.l();
      // The build succeeds only when the new TimeRange's own m() is true; otherwise H3.a_2.z
      // supplies the exception.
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
         TimeRange partialMessage = null;
         TimeRange parsedMessage;

         try {
            // Never taken; lets the checked catch clause below compile.
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }

            parsedMessage = (TimeRange)TimeRange.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // The parser stored the fields it had decoded on e.j; holding them here lets finally
            // merge them before rethrowing.
            partialMessage = (TimeRange)e.j;
            throw e.f();
         } finally {
            if (partialMessage != null) {
               // Runs before the exception leaves, so a failed parse still updates the builder
               // with whatever was read.
               this.mergeFrom(partialMessage);
            }
         }

         // Only a successful parse reaches this line; the partial path has already merged.
         this.mergeFrom(parsedMessage);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public final H3.c_2 o() {
      TimeRange result = this.l();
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
      // TimeRange takes the typed merge; other message types fall back to the superclass.
      if (other instanceof TimeRange) {
         TimeRange thisMessage = (TimeRange)other;
         this.mergeFrom(thisMessage);
      } else {
         super.v(other);
      }

   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof TimeRange) {
         TimeRange thisMessage = (TimeRange)other;
         this.mergeFrom(thisMessage);
         return this;
      } else {
         super.v(other);
         return this;
      }
   }

   public final void mergeFrom(TimeRange other) {
      // Returns early for the default instance, which has no fields or unknown fields to add.
      if (other == TimeRange.DEFAULT_INSTANCE) {
         return;
      }

      // Scalars are replaced, not combined: a builder holding startTime 100 that merges one with
      // 200 ends up with 200 and bit 1 set.
      if (other.hasStartTime()) {
         long value = other.startTime;
         this.bitField |= 1;
         this.startTime = value;
         this.L();
      }

      if (other.hasEndTime()) {
         long value = other.endTime;
         this.bitField |= 2;
         this.endTime = value;
         this.L();
      }

      // A false active flag that is present still overwrites, because presence rather than value
      // decides.
      if (other.hasActive()) {
         boolean value = other.active;
         this.bitField |= 4;
         this.active = value;
         this.L();
      }

      // Unknown fields are merged last, through I, after all known fields.
      super.I(other.l);
      this.L();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }
}
