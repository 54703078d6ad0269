/*
 * Holds a record of four string fields, name, title, url and note, each stored as either a String
 * or an H3.j_2 and turned into a String lazily by its getter. Presence is tracked per field in
 * bitField0, and writing, sizing, equality and hashing visit only set fields, in the order 1 to 4.
 * Size and hash are cached after the first call, as is the verdict of m(); builders come from e(),
 * p() and z().
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class DeviceInfo extends H3.C1_2 {
   public static final DeviceInfo defaultInstance;
   public static final DeviceInfoUnknownFields parser;
   /**
    * Presence bits: 1 for name, 2 for title, 4 for url, 8 for note; a field counts as set only
    * when its bit is on.
    */
   public int bitField0;
   public volatile Serializable name;
   public volatile Serializable title;
   public volatile Serializable url;
   public volatile Serializable note;
   public byte memoizedIsInitialized;

   /**
    * Leaves memoizedIsInitialized at 0, which m() reads as a cached false, so callers of this
    * constructor must reset it to -1, as SettingsBuilder5.l() and ValueBuilder4.l() do for their
    * messages.
    */
   public DeviceInfo(H3.p1_2 builder) {
      super(builder);
   }

   public DeviceInfo() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.title = "";
      this.url = "";
      this.note = "";
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = ServiceDescriptors.copyProjectFields;
      table.c(DeviceInfo.class, DeviceInfoBuilder.class);
      return table;
   }

   public final boolean I() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * Returns a String as is; otherwise converts the H3.j_2 with n() and stores the text back only
    * when j() is true, so later calls take the first branch.
    */
   public final String E() {
      Object value = this.name;
      if (value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if (bytes.j()) {
            this.name = text;
         }

         return text;
      }
   }

   public final boolean J() {
      return (this.bitField0 & 2) == 2;
   }

   public final String F() {
      Object value = this.title;
      if (value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if (bytes.j()) {
            this.title = text;
         }

         return text;
      }
   }

   public final boolean G() {
      return (this.bitField0 & 4) == 4;
   }

   public final String C() {
      Object value = this.url;
      if (value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if (bytes.j()) {
            this.url = text;
         }

         return text;
      }
   }

   public final boolean H() {
      return (this.bitField0 & 8) == 8;
   }

   public final String D() {
      Object value = this.note;
      if (value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if (bytes.j()) {
            this.note = text;
         }

         return text;
      }
   }

   /**
    * Requires name, title and url (bits 1, 2, 4); note is optional. Example: bitField0 = 7 yields
    * true and caches 1, while 11 (url missing) yields false and caches 0. Once cached, the verdict
    * is returned without re-reading the bits.
    */
   @Override
   public final boolean m() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else if (!this.I()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else if (!this.J()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else if (!this.G()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   /**
    * Hands each set field to B with its number, in order 1 to 4, then calls l.i(output) last.
    */
   @Override
   public final void i(H3.n_2 output) throws IOException {
      if ((this.bitField0 & 1) == 1) {
         H3.C1_2.B(output, 1, this.name);
      }

      if ((this.bitField0 & 2) == 2) {
         H3.C1_2.B(output, 2, this.title);
      }

      if ((this.bitField0 & 4) == 4) {
         H3.C1_2.B(output, 3, this.url);
      }

      if ((this.bitField0 & 8) == 8) {
         H3.C1_2.B(output, 4, this.note);
      }

      this.l.i(output);
   }

   @Override
   public final int c() {
      // A k of -1 means nothing is cached; otherwise the sum of u(number, value) over set fields
      // plus l.c() is computed once and stored in k.
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size = 0 + H3.C1_2.u(1, this.name);
         }

         if ((this.bitField0 & 2) == 2) {
            size += H3.C1_2.u(2, this.title);
         }

         if ((this.bitField0 & 4) == 4) {
            size += H3.C1_2.u(3, this.url);
         }

         if ((this.bitField0 & 8) == 8) {
            size += H3.C1_2.u(4, this.note);
         }

         size += this.l.c();
         this.k = size;
         return size;
      }
   }

   /**
    * A field must be set in both or neither, and when set the decoded strings must match; a
    * non-DeviceInfo argument is left to super.equals.
    */
   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof DeviceInfo)) {
         return super.equals(obj);
      } else {
         DeviceInfo other = (DeviceInfo)obj;
         if (this.I() != other.I()) {
            return false;
         } else if (this.I() && !this.E().equals(other.E())) {
            return false;
         } else if (this.J() != other.J()) {
            return false;
         } else if (this.J() && !this.F().equals(other.F())) {
            return false;
         } else if (this.G() != other.G()) {
            return false;
         } else if (this.G() && !this.C().equals(other.C())) {
            return false;
         } else if (this.H() != other.H()) {
            return false;
         } else if (this.H() && !this.D().equals(other.D())) {
            return false;
         } else {
            return this.l.equals(other.l);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.j;
      if (hash != 0) {
         return hash;
      } else {
         // Base is 779 plus the descriptor hash; each set field mixes in as (hash * 37 + number) *
         // 53 + value hash, e.g. title alone gives (h * 37 + 2) * 53 + F().hashCode(), then times
         // 29 plus l.hashCode().
         hash = 779 + ServiceDescriptors.copyProjectService.hashCode();
         if (this.I()) {
            hash = (hash * 37 + 1) * 53 + this.E().hashCode();
         }

         if (this.J()) {
            hash = (hash * 37 + 2) * 53 + this.F().hashCode();
         }

         if (this.G()) {
            hash = (hash * 37 + 3) * 53 + this.C().hashCode();
         }

         if (this.H()) {
            hash = (hash * 37 + 4) * 53 + this.D().hashCode();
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
      DeviceInfoBuilder builder = new DeviceInfoBuilder(parent);
      builder.name = "";
      builder.title = "";
      builder.url = "";
      builder.note = "";
      return builder;
   }

   @Override
   public final H3.a_2 p() {
      return defaultInstance.e();
   }

   /**
    * The default instance has nothing to copy, so it gets a bare builder; any other instance is
    * merged into a new builder with mergeFrom.
    */
   @Override
   public final DeviceInfoBuilder e() {
      DeviceInfoBuilder builder;
      if (this == defaultInstance) {
         builder = new DeviceInfoBuilder();
      } else {
         builder = new DeviceInfoBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   static {
      defaultInstance = new DeviceInfo();
      parser = new DeviceInfoUnknownFields();
   }
}
