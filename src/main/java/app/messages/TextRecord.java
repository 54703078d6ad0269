/*
 * A message with four optional text fields, each present when bit 1, 2, 4 or 8 of bitField is set.
 * Each field holds either a String or undecoded bytes, and the getters decode on demand. c() sums
 * the encoded sizes of the set fields plus l.c() and caches the total in k. i() writes the same
 * set fields in order 1 to 4 and then l. equals and hashCode consider only set fields and go
 * through the getters, so a byte form and a String form are compared by their text. e(), p(), r()
 * and z() all return TextEntryBuilder instances.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

import util.Strings;

public final class TextRecord extends H3.C1_2 {
   /**
    * Shared empty instance that e() tests for by identity; DEFAULT_INSTANCE refers to the same
    * object.
    */
   public static final TextRecord defaultInstance = new TextRecord();
   public static final StringsParser parser = new StringsParser();
   public static final TextRecord DEFAULT_INSTANCE = defaultInstance;
   public static final StringsParser PARSER = parser;
   /**
    * Presence bits: 1 for the first value, 2 for the second, 4 for the third and 8 for the fourth.
    * There is no hasFirstValue, so code tests bit 1 directly.
    */
   public int bitField;
   public byte memoizedIsInitialized;
   // each value holds either a String or undecoded bytes
   public volatile Object firstValue;
   public volatile Object secondValue;
   public volatile Object thirdValue;
   /**
    * Declared Serializable rather than Object but read the same way; a value that is neither a
    * String nor an H3.j_2 fails the cast in getFourthValue.
    */
   public volatile Serializable fourthValue;

   public TextRecord() {
      // -1 means m() has not decided yet; the first m() call stores 1.
      this.memoizedIsInitialized = -1;
      // Unset fields start as String values, so their getters return without decoding.
      this.firstValue = "";
      this.secondValue = "";
      this.thirdValue = "";
      this.fourthValue = "";
   }

   public final String getFourthValue() {
      Serializable value = this.fourthValue;
      if(value instanceof String) {
         return (String)value;
      } else {
         // Any value that is not a String is taken to be bytes. n() decodes it again on each call
         // until j() lets the text be stored.
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         // the decoded text replaces the bytes only when j() allows it
         if(bytes.j()) {
            this.fourthValue = text;
         }

         return text;
      }
   }

   /**
    * Same decode-and-store pattern as getFourthValue, for the first field.
    */
   public final String getFirstValue() {
      Object value = this.firstValue;
      if(value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if(bytes.j()) {
            this.firstValue = text;
         }

         return text;
      }
   }

   public final String getThirdValue() {
      Object value = this.thirdValue;
      if(value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if(bytes.j()) {
            this.thirdValue = text;
         }

         return text;
      }
   }

   public final String getSecondValue() {
      Object value = this.secondValue;
      if(value instanceof String) {
         return (String)value;
      } else {
         H3.j_2 bytes = (H3.j_2)value;
         String text = bytes.n();
         if(bytes.j()) {
            this.secondValue = text;
         }

         return text;
      }
   }

   public final boolean hasFourthValue() {
      return (this.bitField & 8) != 0;
   }

   public final boolean hasThirdValue() {
      return (this.bitField & 4) != 0;
   }

   public final boolean hasSecondValue() {
      return (this.bitField & 2) != 0;
   }

   @Override
   public final TextEntryBuilder e() {
      // The default instance yields a fresh builder with nothing merged; any other instance is
      // copied in through mergeFrom.
      if(this == defaultInstance) {
         return new TextEntryBuilder();
      } else {
         TextEntryBuilder builder = new TextEntryBuilder();
         builder.mergeFrom(this);
         return builder;
      }
   }

   @Override
   public final int c() {
      int size;
      // -1 in k means the size is not yet computed; any other value is returned without summing
      // again.
      if((size = this.k) != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField & 1) != 0) {
            // Example: with bitField 5, only fields 1 and 3 are counted, each through H3.C1_2.u
            // with its field number, and then l.c() is added.
            size = 0 + H3.C1_2.u(1, this.firstValue);
         }

         if((this.bitField & 2) != 0) {
            size += H3.C1_2.u(2, this.secondValue);
         }

         if((this.bitField & 4) != 0) {
            size += H3.C1_2.u(3, this.thirdValue);
         }

         if((this.bitField & 8) != 0) {
            size += H3.C1_2.u(4, this.fourthValue);
         }

         int total = size + this.l.c();
         return this.k = total;
      }
   }

   @Override
   public final H3.c_2 d() {
      return defaultInstance;
   }

   @Override
   public final boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof TextRecord)) {
         return super.equals(obj);
      } else {
         TextRecord other = (TextRecord)obj;
         boolean result;
         // Presence must match before values are compared, so a set field and an unset field never
         // compare equal, whatever the set field holds.
         if(((this.bitField & 1) != 0) != ((other.bitField & 1) != 0)) {
            return false;
         } else if((this.bitField & 1) != 0 && !this.getFirstValue().equals(other.getFirstValue())) {
            return false;
         } else if(this.hasSecondValue() != other.hasSecondValue()) {
            return false;
         } else if(this.hasSecondValue() && !this.getSecondValue().equals(other.getSecondValue())) {
            return false;
         } else if(this.hasThirdValue() != other.hasThirdValue()) {
            return false;
         } else if(this.hasThirdValue() && !this.getThirdValue().equals(other.getThirdValue())) {
            return false;
         } else if(this.hasFourthValue() != other.hasFourthValue()) {
            return false;
         } else if(this.hasFourthValue() && !this.getFourthValue().equals(other.getFourthValue())) {
            return false;
         } else {
            result = this.l.equals(other.l);
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      // 0 in j means the hash is not yet computed, so a hash that comes out as 0 is recomputed on
      // every call.
      if((hash = this.j) != 0) {
         return hash;
      } else {
         hash = 779 + SessionProto.descriptor.hashCode();
         // Only set fields contribute, matching equals, which also ignores unset ones.
         if((this.bitField & 1) != 0) {
            hash = Strings.hashCombine(hash, 37, 1, 53) + this.getFirstValue().hashCode();
         }

         if(this.hasSecondValue()) {
            hash = Strings.hashCombine(hash, 37, 2, 53) + this.getSecondValue().hashCode();
         }

         if(this.hasThirdValue()) {
            hash = Strings.hashCombine(hash, 37, 3, 53) + this.getThirdValue().hashCode();
         }

         if(this.hasFourthValue()) {
            hash = Strings.hashCombine(hash, 37, 4, 53) + this.getFourthValue().hashCode();
         }

         hash = hash * 29 + this.l.hashCode();
         this.j = hash;
         return hash;
      }
   }

   @Override
   public final void i(H3.n_2 output) throws IOException {
      // Fields are written in ascending field number and only when their bit is set, mirroring the
      // sum in c().
      if((this.bitField & 1) != 0) {
         H3.C1_2.B(output, 1, this.firstValue);
      }

      if((this.bitField & 2) != 0) {
         H3.C1_2.B(output, 2, this.secondValue);
      }

      if((this.bitField & 4) != 0) {
         H3.C1_2.B(output, 3, this.thirdValue);
      }

      if((this.bitField & 8) != 0) {
         H3.C1_2.B(output, 4, this.fourthValue);
      }

      this.l.i(output);
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final boolean m() {
      byte initialized;
      // -1 becomes 1 on the first call and returns true; 0 returns false unchanged. The
      // no-argument constructor sets -1, while TextRecord(builder) leaves the byte at its default
      // 0 unless a caller sets it.
      if((initialized = this.memoizedIsInitialized) == 1) {
         return true;
      } else if(initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final H3.a_2 p() {
      // Always starts from the default instance, so the builder comes back empty whatever this
      // record holds; r() instead copies this record's set fields.
      return defaultInstance.e();
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table;
      (table = SessionProto.fieldAccessorTable).c(TextRecord.class, TextEntryBuilder.class);
      return table;
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      // Builder tied to parent, with all four values set to empty text directly and nothing
      // merged.
      TextEntryBuilder builder = new TextEntryBuilder(parent);
      builder.firstValue = "";
      builder.secondValue = "";
      builder.thirdValue = "";
      builder.fourthValue = "";
      return builder;
   }

   public TextRecord(H3.p1_2 builder) {
      super(builder);
   }
}
