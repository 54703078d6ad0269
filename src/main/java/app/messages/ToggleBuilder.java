/*
 * Builder for MixedRecord with an int count (bit 1) and a boolean enabled (bit 2), and m returns
 * true only when both are set. Values arrive through mergeFrom, which copies only the source's set
 * fields, or through mergeFromStream, which parses input and merges the outcome. The field-setting
 * overrides forward to the superclass. l moves the set fields and their bits into a new
 * MixedRecord; a and o refuse a result that fails its own m check, while p does not.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

public final class ToggleBuilder extends H3.p1_2 {
   public int bitField;
   public int count;
   public boolean enabled;

   public ToggleBuilder() {
      super(null);
      MixedRecord defaultInstance = MixedRecord.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.a_2 A(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final H3.a_2 C(H3.l2 unknownFields) {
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
      return (ToggleBuilder)super.E_4();
   }

   @Override
   public final H3.B1_2 H() {
      H3.B1_2 accessorTable = ProjectDescriptors.deleteRequestAccessors;
      accessorTable.c(MixedRecord.class, ToggleBuilder.class);
      return accessorTable;
   }

   @Override
   public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final MixedRecord l() {
      MixedRecord result = new MixedRecord(this);
      // Resetting to -1 makes the result compute its m answer afresh.
      result.memoizedIsInitialized = -1;
      int from_bitField = this.bitField;
      // Example: bitField 1 yields count copied, result.bitField 1, and enabled not copied.
      int to_bitField = 0;
      if ((from_bitField & 1) != 0) {
         result.count = this.count;
         to_bitField |= 1;
      }

      if ((from_bitField & 2) != 0) {
         result.enabled = this.enabled;
         to_bitField |= 2;
      }

      result.bitField = to_bitField;
      // K runs after the copy, once the result is fully filled.
      K();
      return result;
   }

   public final void mergeFrom(MixedRecord other) {
      if (other == MixedRecord.DEFAULT_INSTANCE) {
         return;
      }

      if (other.hasCount()) {
         int otherCount = other.count;
         this.bitField |= 1;
         this.count = otherCount;
         L();
      }

      // A set enabled of false still overwrites a true here, because the bit, not the value,
      // decides.
      if (other.hasEnabled()) {
         boolean otherEnabled = other.enabled;
         this.bitField |= 2;
         this.enabled = otherEnabled;
         L();
      }

      I(other.l);
      L();
   }

   // On a parse error, whatever was read before the failure is merged before rethrowing.
   public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
      try {
         MixedRecord partial = null;
         MixedRecord parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               parsed = (MixedRecord)MixedRecord.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // The value in e.j is cast to MixedRecord and kept before e.f() is thrown in place
               // of e.
               partial = (MixedRecord)e.j;
               throw e.f();
            }
         } catch (Throwable e) {
            // Only the parser's own exception supplies partial data; any other throwable leaves
            // partial null and skips the merge.
            if (partial != null) {
               mergeFrom(partial);
            }
            throw e;
         }
         // Runs only after a clean parse, so a successful read is merged once.
         mergeFrom(parsed);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final H3.O1_2 a() {
      MixedRecord result = l();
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
      return (ToggleBuilder)super.E_4();
   }

   @Override
   public final H3.c_2 d() {
      return MixedRecord.DEFAULT_INSTANCE;
   }

   @Override
   public final H3.S0_2 f() {
      return ProjectDescriptors.deleteRequestDescriptor;
   }

   @Override
   public final boolean m() {
      // Both count and enabled must be set: bitField 3 is complete, while 1 or 2 is not.
      return (this.bitField & 1) != 0 && (this.bitField & 2) != 0;
   }

   @Override
   public final H3.a_2 n(H3.Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final H3.c_2 o() {
      MixedRecord result = l();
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
      // Typed merges go through mergeFrom; other messages fall back to super.v.
      if (other instanceof MixedRecord) {
         mergeFrom((MixedRecord)other);
         return this;
      }
      super.v(other);
      return this;
   }

   @Override
   public final void v(H3.c_2 other) {
      if (other instanceof MixedRecord) {
         mergeFrom((MixedRecord)other);
         return;
      }
      super.v(other);
   }

   @Override
   public final H3.a_2 x(H3.l2 unknownFields) {
      I(unknownFields);
      return this;
   }

   public ToggleBuilder(H3.q1_2 parent) {
      super(parent);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Never returns normally: the erased cast throws the original object, whether it is checked
      // or not.
      throw (T) thrown;
   }
}
