/*
 * Holds four optional fields: int count (bit 1, field 1), name kept as a String or H3.j_2 (bit 2,
 * field 2), and two nested messages, location (bit 4, field 3) and detail (bit 8, field 4). m()
 * needs count, and it checks location and detail with their own m() only when they are present.
 * Writing, sizing, equality and hashing go through the fields in number order and finish with the
 * unknown fields in l. Size and hash are cached in the inherited k and j, and SettingsBuilder7
 * instances come from e() or z(parent).
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class ResourceInfo extends H3.C1_2 {
   public int bitField;
   public int count;
   public volatile Serializable name;
   public NamedOffset location;
   public TextEntry detail;
   public byte memoizedIsInitialized;
   public static final ResourceInfo defaultInstance;
   public static final EnvelopeParser2 parser;

   public ResourceInfo(H3.p1_2 builder) {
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
         // Non-String values are cast to H3.j_2, and the converted String is written back into the
         // volatile name only when bytes.j() is true.
         H3.j_2 bytes = (H3.j_2)current;
         String text = bytes.n();
         if (bytes.j()) {
            this.name = text;
         }

         return text;
      }
   }

   public final boolean hasLocation() {
      return (this.bitField & 4) != 0;
   }

   public final NamedOffset getLocation() {
      // A null location reads as NamedOffset.DEFAULT_INSTANCE, so callers get that instance
      // instead of null.
      return this.location == null ? NamedOffset.DEFAULT_INSTANCE : this.location;
   }

   public final boolean hasDetail() {
      return (this.bitField & 8) != 0;
   }

   public final TextEntry getDetail() {
      return this.detail == null ? TextEntry.DEFAULT_INSTANCE : this.detail;
   }

   public ResourceInfo() {
      this.memoizedIsInitialized = -1;
      // count starts at 1 rather than 0, so a fresh message reads 1 from count even though
      // hasCount() is false.
      this.count = 1;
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
      } else if (this.hasLocation() && !this.getLocation().m()) {
         // Nested checks run only for present fields, and a nested failure is cached as 0 here,
         // just like a missing count.
         this.memoizedIsInitialized = 0;
         return false;
      } else if (this.hasDetail() && !this.getDetail().m()) {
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

      if ((this.bitField & 4) != 0) {
         // Nested messages are written through getLocation() and getDetail(), so a set bit with a
         // null field writes the default instance.
         output.V(3, this.getLocation());
      }

      if ((this.bitField & 8) != 0) {
         output.V(4, this.getDetail());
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
            size = 0 + H3.n_2.y(1, this.count);
         }

         if ((this.bitField & 2) != 0) {
            size += H3.C1_2.u(2, this.name);
         }

         if ((this.bitField & 4) != 0) {
            // Nested sizes go through the same getters that i() uses, so fields 3 and 4 are sized
            // from the same objects that are written.
            size += H3.n_2.C(3, this.getLocation());
         }

         if ((this.bitField & 8) != 0) {
            size += H3.n_2.C(4, this.getDetail());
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
      } else if (!(other instanceof ResourceInfo)) {
         return super.equals(other);
      } else {
         // Fields are compared in number order, presence before value, and location and detail use
         // their own equals.
         ResourceInfo that = (ResourceInfo)other;
         if (this.hasCount() != that.hasCount() || this.hasCount() && this.count != that.count) {
            return false;
         } else if (this.hasName() != that.hasName() || this.hasName() && !this.getName().equals(that.getName())) {
            return false;
         } else if (this.hasLocation() != that.hasLocation()
            || this.hasLocation() && !this.getLocation().equals(that.getLocation())) {
            return false;
         } else if (this.hasDetail() != that.hasDetail()
            || this.hasDetail() && !this.getDetail().equals(that.getDetail())) {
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
         hash = 779 + ProtoDescriptors.resourceInfoDescriptor.hashCode();
         if (this.hasCount()) {
            hash = util.Strings.mixHash(hash, 37, 1, 53) + this.count;
         }

         if (this.hasName()) {
            hash = util.Strings.mixHash(hash, 37, 2, 53) + this.getName().hashCode();
         }

         if (this.hasLocation()) {
            // Each nested field mixes in its field number, 3 or 4, through mixHash before its own
            // hashCode is added.
            hash = util.Strings.mixHash(hash, 37, 3, 53) + this.getLocation().hashCode();
         }

         if (this.hasDetail()) {
            hash = util.Strings.mixHash(hash, 37, 4, 53) + this.getDetail().hashCode();
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   static {
      defaultInstance = new ResourceInfo();
      parser = new EnvelopeParser2();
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
   public final SettingsBuilder7 e() {
      if (this == defaultInstance) {
         // defaultInstance gets an unmerged builder; any other instance is copied in through
         // mergeFromMessage.
         return new SettingsBuilder7();
      }
      SettingsBuilder7 builder = new SettingsBuilder7();
      builder.mergeFromMessage(this);
      return builder;
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      SettingsBuilder7 builder = new SettingsBuilder7(parent);
      // A builder made under a parent starts with count 1 and an empty name instead of merging
      // this message.
      builder.count_ = 1;
      builder.name_ = "";
      return builder;
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = ProtoDescriptors.resourceInfoAccessorTable;
      table.c(ResourceInfo.class, SettingsBuilder7.class);
      return table;
   }
}
