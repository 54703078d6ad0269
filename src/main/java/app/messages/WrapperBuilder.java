/*
 * Implements the builder side of WrapperMessage2. bitField and wrapped hold the builder's state
 * until l() copies them into a new message. m() requires the wrapped stats to be present and to
 * pass their own m() check. a() and o() build and throw if the result's m() is false. mergeFrom
 * combines a present TrackStats with a non-default existing one through a TrackStatsBuilder, and
 * otherwise replaces it. mergeFromStream funnels full or partial parse results into mergeFrom. The
 * other overrides forward to the superclass and return this for chaining.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

/**
 * Builder for WrapperMessage2, holding one TrackStats sub-message whose presence is bit 1.
 */
public final class WrapperBuilder extends H3.p1_2 {
   /**
    * Only bit 1 is used, marking that wrapped has been set.
    */
   public int bitField;
   public TrackStats wrapped;

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      // A forwards to M_4 on the superclass, while n further down forwards to D_4.
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Replaces the builder's unknown fields wholesale; x instead merges them through I.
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
      return (WrapperBuilder)super.E_4();
   }

   @Override
   public final H3.p1_2 E_4() {
      return (WrapperBuilder)super.E_4();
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

   public WrapperBuilder(H3.q1_2 parent) {
      super(parent);
   }

   public WrapperBuilder() {
      super(null);
      WrapperMessage2 defaultInstance = WrapperMessage2.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.B1_2 H() {
      // Passes both this builder's class and the message class to the shared accessor table before
      // returning it.
      H3.B1_2 table = ServiceDescriptors.customerKeyFields;
      table.c(WrapperMessage2.class, WrapperBuilder.class);
      return table;
   }

   @Override
   public final boolean m() {
      // False whenever bit 1 is clear; when it is set, the result is the stats' own m().
      if ((this.bitField & 1) != 0) {
         TrackStats statsMessage0 = this.wrapped;
         // A set bit with a null reference is checked against TrackStats.DEFAULT_INSTANCE instead
         // of failing.
         if (statsMessage0 == null) {
            statsMessage0 = TrackStats.DEFAULT_INSTANCE;
         }

         if (statsMessage0.m()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final WrapperMessage2 l() {
      WrapperMessage2 result = new WrapperMessage2(this);
      // -1 leaves the message's initialization check to be computed on first use.
      result.memoizedIsInitialized = -1;
      int bits0 = this.bitField;
      int to_bitField0_ = 0;
      // Only a set bit copies wrapped; with bitField 0 the message gets bit 0 and no stats
      // reference from this builder.
      if ((bits0 & 1) != 0) {
         result.nested = this.wrapped;
         to_bitField0_ = 0 | 1;
      }

      // The message's presence field here is named bitField, not bitField0 as in the other built
      // messages.
      result.bitField = to_bitField0_;
      this.K();
      return result;
   }

   @Override
   public final H3.S0_2 f() {
      return ServiceDescriptors.customerKeyService;
   }

   @Override
   public final H3.c_2 p() {
      return this.l();
   }

   @Override
   public final H3.c_2 d() {
      return WrapperMessage2.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.O1_2 a() {
      WrapperMessage2 result = this.l();
      // Builds, then checks: an unset or failing TrackStats makes the built message fail m() and
      // triggers the throw.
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

   /**
    * Merges a parsed WrapperMessage2; after a parse error the part read so far is merged before the
    * exception is rethrown.
    */
   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         WrapperMessage2 partialMessage = null;
         WrapperMessage2 parsedMessage;

         try {
            // Never taken; lets the checked catch clause below compile.
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }

            parsedMessage = (WrapperMessage2)WrapperMessage2.PARSER.a(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Captures the message the parser attached to the exception so finally can merge it.
            partialMessage = (WrapperMessage2)e.j;
            throw e.f();
         } finally {
            if (partialMessage != null) {
               // Only non-null on the error path, so the partial fields are merged before the
               // exception leaves.
               this.mergeFrom(partialMessage);
            }
         }

         // Runs only after a successful parse, so each parse is merged exactly once.
         this.mergeFrom(parsedMessage);
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   @Override
   public final H3.c_2 o() {
      WrapperMessage2 result = this.l();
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
      // WrapperMessage2 takes the typed merge; anything else goes to the superclass's generic v.
      if (other instanceof WrapperMessage2) {
         WrapperMessage2 thisMessage = (WrapperMessage2)other;
         this.mergeFrom(thisMessage);
      } else {
         super.v(other);
      }

   }

   @Override
   public final H3.a_2 u(H3.c_2 other) {
      if (other instanceof WrapperMessage2) {
         WrapperMessage2 thisMessage = (WrapperMessage2)other;
         this.mergeFrom(thisMessage);
         return this;
      } else {
         // u falls back to super.v too, and still returns this.
         super.v(other);
         return this;
      }
   }

   public final void mergeFrom(WrapperMessage2 other) {
      // The default instance contributes nothing, so the method returns before touching unknown
      // fields.
      if (other == WrapperMessage2.DEFAULT_INSTANCE) {
         return;
      }

      if (other.hasNested()) {
         TrackStats value = other.getNested();
         // Combines only when this builder already holds a non-default TrackStats: the existing
         // value goes in first, then the incoming one, and the result is rebuilt.
         if ((this.bitField & 1) != 0 && this.wrapped != null && this.wrapped != TrackStats.DEFAULT_INSTANCE) {
            TrackStatsBuilder subBuilder5 = TrackStats.DEFAULT_INSTANCE.e();
            subBuilder5.mergeFrom(this.wrapped);
            subBuilder5.mergeFrom(value);
            this.wrapped = subBuilder5.l();
         } else {
            // With no existing stats, or only the default, the incoming message is taken as it is.
            this.wrapped = value;
         }

         this.L();
         // The presence bit is set after the value is stored, whichever branch ran.
         this.bitField |= 1;
      }

      super.I(other.l);
      this.L();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }
}
