/*
 * Holds a record with a string label (field 1) and an int count (field 2), each with a presence
 * bit in bitField0. Only the label is required for m() to succeed. Writing, sizing, equality and
 * hashing cover just the set fields, and size, hash and the m() verdict are cached after first
 * use.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class Settings3 extends H3.C1_2 {
   public static final Settings3 defaultInstance;
   public static final SettingsUnknownFields parser;
   /**
    * Bit 1 marks label set, bit 2 marks count set.
    */
   public int bitField0;
   public volatile Serializable label;
   public int count;
   public byte memoizedIsInitialized;

   /**
    * Leaves memoizedIsInitialized at 0, which m() reads as a cached false, so callers must reset
    * it to -1.
    */
   public Settings3(H3.p1_2 builder) {
      super(builder);
   }

   public Settings3() {
      this.memoizedIsInitialized = -1;
      this.label = "";
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = TrackerProto.updateTrkrAltProjFieldTable;
      table.c(Settings3.class, SettingsBuilderImpl.class);
      return table;
   }

   public final boolean E() {
      return (this.bitField0 & 1) == 1;
   }

   public final String C() {
      Object value = this.label;
      if (value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if (bytes.j()) {
            this.label = text;
         }

         return text;
      }
   }

   public final boolean D() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * Only bit 1 matters: bitField0 = 2 (count alone) gives false and caches 0, while 1 or 3 gives
    * true and caches 1.
    */
   @Override
   public final boolean m() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else if (!this.E()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   /**
    * Label goes to B as field 1 and count to output.T as field 2, each only when set, followed by
    * l.i(output).
    */
   @Override
   public final void i(H3.n_2 output) throws IOException {
      if ((this.bitField0 & 1) == 1) {
         H3.C1_2.B(output, 1, this.label);
      }

      if ((this.bitField0 & 2) == 2) {
         output.T(2, this.count);
      }

      this.l.i(output);
   }

   @Override
   public final int c() {
      // -1 marks no cached size; the computed sum of the set fields' sizes plus l.c() is stored in
      // k.
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size = 0 + H3.C1_2.u(1, this.label);
         }

         if ((this.bitField0 & 2) == 2) {
            size += H3.n_2.z(2, this.count);
         }

         size += this.l.c();
         this.k = size;
         return size;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Settings3)) {
         return super.equals(obj);
      } else {
         Settings3 other = (Settings3)obj;
         if (this.E() != other.E()) {
            return false;
         } else if (this.E() && !this.C().equals(other.C())) {
            return false;
         } else if (this.D() != other.D()) {
            return false;
         } else if (this.D() && this.count != other.count) {
            return false;
         } else {
            return this.l.equals(other.l);
         }
      }
   }

   /**
    * Same mixing as DeviceInfo: base 779 plus descriptor hash, then (hash * 37 + number) * 53 +
    * value; count enters as its raw int, so with only count = 5 set the step is (h * 37 + 2) * 53
    * + 5.
    */
   @Override
   public final int hashCode() {
      int hash = this.j;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + TrackerProto.updateTrkrAltProjDescriptor.hashCode();
         if (this.E()) {
            hash = (hash * 37 + 1) * 53 + this.C().hashCode();
         }

         if (this.D()) {
            hash = (hash * 37 + 2) * 53 + this.count;
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      SettingsBuilderImpl builder = new SettingsBuilderImpl(parent);
      builder.label = "";
      return builder;
   }

   @Override
   public final H3.a_2 p() {
      return defaultInstance.e();
   }

   @Override
   public final SettingsBuilderImpl e() {
      SettingsBuilderImpl builder;
      // The default instance has no fields to copy; any other is merged into the new builder via
      // O().
      if (this == defaultInstance) {
         builder = new SettingsBuilderImpl();
      } else {
         builder = new SettingsBuilderImpl();
         builder.O(this);
      }

      return builder;
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   static {
      defaultInstance = new Settings3();
      parser = new SettingsUnknownFields();
   }
}
