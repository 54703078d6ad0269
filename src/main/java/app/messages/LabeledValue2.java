/*
 * Holds an optional int count (bit 1, field 1) and an optional name (bit 2, field 2). name is kept
 * either as a String or as H3.j_2 bytes and is converted on read by getName(). m() needs both
 * fields to be present. Writing and sizing pass the raw name field to H3.C1_2 helpers, while
 * equality and hashing go through getName(). Size and hash are cached in the inherited k and j,
 * and e() builds an IntStringMessageBuilder that copies this message unless it is defaultInstance.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class LabeledValue2 extends H3.C1_2 {
   public int bitField;
   public int count;
   /**
    * Volatile so that a String stored by getName() in place of the bytes becomes visible to other
    * threads reading the field.
    */
   public volatile Serializable name;
   public byte memoizedIsInitialized;
   public static final LabeledValue2 defaultInstance;
   public static final IntBytesParser3 parser;

   public LabeledValue2(H3.p1_2 builder) {
      super(builder);
   }

   public final boolean hasCount() {
      return (this.bitField & 1) != 0;
   }

   public final boolean hasName() {
      return (this.bitField & 2) != 0;
   }

   public final String getName() {
      Object current = this.name;
      if (current instanceof String) {
         return (String)current;
      } else {
         // Anything that is not a String is cast to H3.j_2, so name must hold one of these two
         // types or this cast throws ClassCastException.
         H3.j_2 bytes = (H3.j_2)current;
         String text = bytes.n();
         // The String from bytes.n() replaces the bytes only when bytes.j() is true; otherwise
         // name keeps the bytes and every call converts again.
         if (bytes.j()) {
            this.name = text;
         }

         return text;
      }
   }

   public LabeledValue2() {
      this.memoizedIsInitialized = -1;
      // name starts as a String, so getName() on a new message returns it directly without the
      // cast.
      this.name = "";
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
      } else if (!this.hasName()) {
         // A message with count but no name also fails, and that result is cached too.
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void i(H3.n_2 output) throws IOException {
      if ((this.bitField & 1) != 0) {
         output.T(1, this.count);
      }

      if ((this.bitField & 2) != 0) {
         H3.C1_2.B(output, 2, this.name);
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
            size += H3.C1_2.u(2, this.name);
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
      } else if (!(other instanceof LabeledValue2)) {
         return super.equals(other);
      } else {
         // Count is compared first, then name through getName(), so one side holding bytes and the
         // other a String with the same text still compare equal.
         LabeledValue2 that = (LabeledValue2)other;
         if (this.hasCount() != that.hasCount() || this.hasCount() && this.count != that.count) {
            return false;
         } else if (this.hasName() != that.hasName() || this.hasName() && !this.getName().equals(that.getName())) {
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
         hash = 779 + StorageProto.labeledValueDescriptor.hashCode();
         if (this.hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + this.count;
         }

         if (this.hasName()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + this.getName().hashCode();
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   static {
      defaultInstance = new LabeledValue2();
      parser = new IntBytesParser3();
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
   public final IntStringMessageBuilder e() {
      if (this == defaultInstance) {
         return new IntStringMessageBuilder();
      }
      IntStringMessageBuilder builder = new IntStringMessageBuilder();
      builder.mergeFromMessage(this);
      return builder;
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      IntStringMessageBuilder builder = new IntStringMessageBuilder(parent);
      // A builder made under parent starts with an empty stringValue instead of copying this
      // message's name.
      builder.stringValue = "";
      return builder;
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = StorageProto.labeledValueAccessorTable;
      table.c(LabeledValue2.class, IntStringMessageBuilder.class);
      return table;
   }
}
