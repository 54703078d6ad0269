/*
 * Holds three optional fields: an int count and two booleans, enabled and flagged. Their presence
 * bits 1, 2 and 4 in bitField map to field numbers 1, 2 and 3 when the message is written, sized,
 * compared and hashed. Only count has to be present for m() to return true; the booleans may be
 * absent. Size and hash are cached in the inherited k and j. MixedFlagsMessageBuilder instances
 * come from e() or newBuilder(), and the parser is a TripleIntParser.
 */
package app.messages;

import java.io.IOException;

public final class FlagsValue extends H3.C1_2 {
   /**
    * Example: bitField 5 (1 | 4) means count and flagged are set and enabled is not.
    */
   public int bitField;
   public int count;
   public boolean enabled;
   public boolean flagged;
   public byte memoizedIsInitialized;
   public static final FlagsValue defaultInstance;
   public static final TripleIntParser parser;

   public FlagsValue(H3.p1_2 builder) {
      super(builder);
   }

   public final boolean hasCount() {
      return (this.bitField & 1) != 0;
   }

   public final boolean hasEnabled() {
      return (this.bitField & 2) != 0;
   }

   public final boolean hasFlagged() {
      return (this.bitField & 4) != 0;
   }

   public FlagsValue() {
      this.memoizedIsInitialized = -1;
   }

   // memoizedIsInitialized caches the result: -1 not computed yet, 0 false, 1 true
   @Override
   public final boolean m() {
      byte cached = this.memoizedIsInitialized;
      if (cached == 1) {
         return true;
      } else if (cached == 0) {
         return false;
      } else if (!this.hasCount()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void i(H3.n_2 output) throws IOException {
      // Each field is written only when its bit is set, in field order 1, 2, 3, and the unknown
      // fields in l follow.
      if ((this.bitField & 1) != 0) {
         output.T(1, this.count);
      }

      if ((this.bitField & 2) != 0) {
         output.L(2, this.enabled);
      }

      if ((this.bitField & 4) != 0) {
         output.L(3, this.flagged);
      }

      this.l.i(output);
   }

   @Override
   public final int c() {
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) != 0) {
            size = 0 + H3.n_2.z(1, this.count);
         }

         if ((this.bitField & 2) != 0) {
            // The size call receives only the field number, not the value of enabled, so true and
            // false add the same amount.
            size += H3.n_2.v(2);
         }

         if ((this.bitField & 4) != 0) {
            size += H3.n_2.v(3);
         }

         size += this.l.c();
         this.k = size;
         return size;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof FlagsValue)) {
         return super.equals(other);
      } else {
         FlagsValue that = (FlagsValue)other;
         // Each field is checked for matching presence first, and its value is compared only when
         // present; the unknown fields in l decide the remaining case.
         if (this.hasCount() != that.hasCount() || this.hasCount() && this.count != that.count) {
            return false;
         } else if (this.hasEnabled() != that.hasEnabled() || this.hasEnabled() && this.enabled != that.enabled) {
            return false;
         } else if (this.hasFlagged() != that.hasFlagged() || this.hasFlagged() && this.flagged != that.flagged) {
            return false;
         } else {
            return this.l.equals(that.l);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.j;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + ProjectDescriptors.flagsValueDescriptor.hashCode();
         if (this.hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + this.count;
         }

         if (this.hasEnabled()) {
            // Each boolean enters the hash through H3.G1_2.a, after mixHash folds in its field
            // number 2 or 3.
            hash = util.Strings.mixHash(hash, 37, 2, 53) + H3.G1_2.a(this.enabled);
         }

         if (this.hasFlagged()) {
            hash = util.Strings.mixHash(hash, 37, 3, 53) + H3.G1_2.a(this.flagged);
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   static {
      defaultInstance = new FlagsValue();
      parser = new TripleIntParser();
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final H3.a_2 p() {
      return defaultInstance.e();
   }

   /** A builder for a new message. */
   public static MixedFlagsMessageBuilder newBuilder() {
      // Same as calling e() on defaultInstance, which returns an empty builder.
      return defaultInstance.e();
   }

   @Override
   public final MixedFlagsMessageBuilder e() {
      if (this == defaultInstance) {
         return new MixedFlagsMessageBuilder();
      }
      MixedFlagsMessageBuilder builder = new MixedFlagsMessageBuilder();
      builder.mergeFromMessage(this);
      return builder;
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      // A builder made under parent starts empty rather than copying this message.
      return new MixedFlagsMessageBuilder(parent);
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = ProjectDescriptors.flagsValueAccessorTable;
      table.c(FlagsValue.class, MixedFlagsMessageBuilder.class);
      return table;
   }
}
