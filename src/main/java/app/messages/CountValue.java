/*
 * Holds a single optional int count, whose presence is bit 1 of bitField, and writes, sizes,
 * compares and hashes it together with the unknown fields kept in l. m() is true only when count
 * is present. c() caches its result in the inherited field k, using -1 as the not-computed marker,
 * and hashCode() caches in j, using 0. Builders come from e(), which copies this message unless it
 * is the shared defaultInstance.
 */
package app.messages;

import java.io.IOException;

public final class CountValue extends H3.C1_2 {
   public int bitField;
   public int count;
   public byte memoizedIsInitialized;
   public static final CountValue defaultInstance;
   public static final CountValueParser parser;

   public CountValue(H3.p1_2 builder) {
      super(builder);
   }

   public final boolean hasCount() {
      return (this.bitField & 1) != 0;
   }

   public CountValue() {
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
      // Field 1 is written only when its bit is set, so an unset count of 0 and a set count of 0
      // produce different output.
      if ((this.bitField & 1) != 0) {
         output.T(1, this.count);
      }

      this.l.i(output);
   }

   @Override
   public final int c() {
      // -1 means the size has not been computed yet; once stored in k, the value is returned
      // without recomputing.
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) != 0) {
            size = 0 + H3.n_2.z(1, this.count);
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
      } else if (!(other instanceof CountValue)) {
         return super.equals(other);
      } else {
         CountValue that = (CountValue)other;
         // Presence must match first, and values are compared only when both sides have count, so
         // two messages without count are equal whatever their count fields hold.
         if (this.hasCount() != that.hasCount() || this.hasCount() && this.count != that.count) {
            return false;
         } else {
            return this.l.equals(that.l);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.j;
      // 0 doubles as the not-computed marker, so a hash that comes out as 0 is recomputed on every
      // call.
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + ServiceDescriptors.countValueDescriptor.hashCode();
         if (this.hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + this.count;
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   static {
      defaultInstance = new CountValue();
      parser = new CountValueParser();
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final H3.a_2 p() {
      return defaultInstance.e();
   }

   @Override
   public final CountValueBuilder e() {
      // The shared default instance needs no merge, so it gets a fresh empty builder.
      if (this == defaultInstance) {
         return new CountValueBuilder();
      }
      CountValueBuilder builder = new CountValueBuilder();
      builder.mergeFromMessage(this);
      return builder;
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      // Unlike e(), this builder is made under parent and does not copy this message's count.
      return new CountValueBuilder(parent);
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = ServiceDescriptors.countValueAccessorTable;
      table.c(CountValue.class, CountValueBuilder.class);
      return table;
   }
}
