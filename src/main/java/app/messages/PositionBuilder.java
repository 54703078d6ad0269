/*
 * Builder for Position with one optional int value, tracked by bit 1 of bitField. mergeFrom copies
 * the value only when the source has it, and mergeFromStream parses input and merges the result. l
 * copies state into a new Position; a and o also reject a result whose m check fails. Most
 * overrides forward to the superclass and return this, so calls can be chained.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class PositionBuilder extends H3.p1_2 {
   public int bitField;
   public int value;

   public PositionBuilder() {
      super(null);
      Position defaultInstance = Position.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      // A and M_4 forward to the same superclass method; n and D_4 likewise share super.D_4.
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
      // Replaces m outright, unlike x, which passes its argument to I.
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
      return (PositionBuilder)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 accessorTable = UserServiceProto.keyFieldAccessorTable;
      accessorTable.c(Position.class, PositionBuilder.class);
      return accessorTable;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final Position l() {
      Position result = new Position(this);
      // Starts the result unchecked (-1) so that its m check runs fresh.
      result.memoizedIsInitialized = -1;
      int from_bitField = this.bitField;
      // Assumes the value is present and corrects that afterwards. Example: with bitField 0 this
      // drops to 0, leaving result.value uncopied and result.bitField 0.
      int to_bitField = 1;
      if ((from_bitField & 1) != 0) {
         result.value = this.value;
      } else {
         to_bitField = 0;
      }

      result.bitField = to_bitField;
      K();
      return result;
   }

   public final void mergeFrom(Position other) {
      // Merging the default instance changes nothing, so it returns before touching the bit or l.
      if (other == Position.DEFAULT_INSTANCE) {
         return;
      }

      // A set value overwrites this builder's value; an unset one leaves it untouched.
      if (other.hasValue()) {
         int otherValue = other.value;
         this.bitField |= 1;
         this.value = otherValue;
         L();
      }

      I(other.l);
      L();
   }

   // On a parse error, whatever was read before the failure is merged before rethrowing.
   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         Position partial = null;
         Position parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               parsed = (Position)Position.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // The value in e.j is cast to Position and kept for the outer handler; what
               // propagates is e.f(), not e itself.
               partial = (Position)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            if (partial != null) {
               mergeFrom(partial);
            }
            throw e;
         }
         // Reached only when parsing finished, so a complete result is merged exactly once.
         mergeFrom(parsed);
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves through rethrowUnchecked, which is why no
         // throws clause is needed.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final H3.O1_2 a() {
      Position result = l();
      // Unlike p, which returns l() unchecked, a and o throw when the built Position fails its m
      // check.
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
      return (PositionBuilder)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return Position.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.S0_2 f() {
      return UserServiceProto.keyDescriptor;
   }

   @Override
   public final boolean m() {
      // Bit 1 is the only requirement: a builder is complete exactly when value has been set.
      return (this.bitField & 1) != 0;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      Position result = l();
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
      // Other message types fall through to super.v, the same path that v takes.
      if (other instanceof Position) {
         mergeFrom((Position)other);
         return this;
      }
      super.v(other);
      return this;
   }

   @Override
   public final void v(H3.c_2 other) {
      if (other instanceof Position) {
         mergeFrom((Position)other);
         return;
      }
      super.v(other);
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      I(unknownFields);
      return this;
   }

   public PositionBuilder(H3.q1_2 parent) {
      super(parent);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The RuntimeException return type only lets callers write throw; the method itself never
      // returns.
      throw (T) thrown;
   }
}
