/*
 * Message with an optional name (field 1, bit 1 of bitField) and an optional long offset (field 2,
 * bit 2), with size, equality, hashing, writing and an initialization check. Each presence bit
 * decides whether its field is counted by c, written by i, compared by equals and mixed into
 * hashCode, so those four methods must test the same bits. m treats both fields as required. The
 * name field holds either a String or an H3.j_2 value, which getName resolves.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class NamedOffset extends H3.C1_2 {
   public static final NamedOffset DEFAULT_INSTANCE = new NamedOffset();
   public static final NamedOffsetParser PARSER = new NamedOffsetParser();
   public int bitField;
   public long offset;
   public byte memoizedIsInitialized;
   /**
    * volatile so that a String cached by getName on one thread is visible to others; read it
    * through getName rather than casting it directly.
    */
   public volatile Serializable name;

   public NamedOffset() {
      this.memoizedIsInitialized = -1;
      // An empty string keeps getName usable before any name is set; hasName still reports false
      // because bitField starts at 0.
      this.name = "";
   }

   // The name is decoded lazily and cached once the bytes are known to be valid UTF-8.
   public final String getName() {
      Serializable ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         H3.j_2 bs = (H3.j_2)ref;
         String s = bs.n();
         // When j() is false, the decoded string is returned but not stored, so the next call
         // decodes it again.
         if (bs.j()) {
            this.name = s;
         }

         return s;
      }
   }

   public final boolean hasOffset() {
      return (this.bitField & 2) != 0;
   }

   public final boolean hasName() {
      return (this.bitField & 1) != 0;
   }

   @Override
   public final ValueBuilder4 e() {
      if (this == DEFAULT_INSTANCE) {
         return new ValueBuilder4();
      }
      ValueBuilder4 builder = new ValueBuilder4();
      builder.mergeFromMessage(this);
      return builder;
   }

   @Override
   public final int c() {
      int size = this.k;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // Example: bitField 2 (offset only) skips the name term and counts only field 2 plus
         // this.l.c().
         if ((this.bitField & 1) != 0) {
            size = H3.C1_2.u(1, this.name);
         }

         if ((this.bitField & 2) != 0) {
            size += H3.n_2.B(2, this.offset);
         }

         return this.k = this.l.c() + size;
      }
   }

   @Override
   public final H3.c_2 d() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof NamedOffset)) {
         return super.equals(obj);
      } else {
         NamedOffset other = (NamedOffset)obj;
         if (this.hasName() != other.hasName()) {
            return false;
         } else {
            // Values are compared only when both sides have the field, so the presence bits decide
            // equality before the contents do.
            if (this.hasName() && !this.getName().equals(other.getName())) {
               return false;
            }

            if (this.hasOffset() != other.hasOffset()) {
               return false;
            } else {
               if (this.hasOffset() && this.offset != other.offset) {
                  return false;
               }

               if (!this.l.equals(other.l)) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int memoized = this.j;
      if (memoized != 0) {
         return memoized;
      } else {
         int hash = ProtoDescriptors.serialDescriptor.hashCode() + 779;
         if (this.hasName()) {
            hash = util.Strings.combineHash(hash, 37, 1, 53) + this.getName().hashCode();
         }

         if (this.hasOffset()) {
            hash = util.Strings.combineHash(hash, 37, 2, 53) + H3.G1_2.b(this.offset);
         }

         // 0 in j means not yet hashed, so a final result of 0 is recomputed on each call.
         return this.j = this.l.hashCode() + hash * 29;
      }
   }

   @Override
   public final void i(H3.n_2 output) throws IOException {
      if ((this.bitField & 1) != 0) {
         H3.C1_2.B(output, 1, this.name);
      }

      if ((this.bitField & 2) != 0) {
         output.a0(2, this.offset);
      }

      this.l.i(output);
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final boolean m() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasName()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if (!this.hasOffset()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final H3.a_2 p() {
      return DEFAULT_INSTANCE.e();
   }

   @Override
   public final H3.a_2 r() {
      return e();
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 accessorTable = ProtoDescriptors.serialFieldTable;
      accessorTable.c(NamedOffset.class, ValueBuilder4.class);
      return accessorTable;
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      ValueBuilder4 builder = new ValueBuilder4(parent);
      // Resets the new builder's name to the empty string, as the constructor does for the
      // message.
      builder.name = "";
      return builder;
   }

   public NamedOffset(H3.p1_2 builder) {
      super(builder);
   }
}
