/*
 * Message with an optional name (field 1, bit 1), offset (field 2, bit 2) and length (field 3, bit
 * 4); offset and length are stored as longs. c, i, equals and hashCode each visit the fields in
 * that order and gate every one on its bit, so adding a field means adding the same bit test to
 * all four. c and hashCode cache their results in k and j. m checks no required fields. Builders
 * come from e, p, r and z.
 */
package app.messages;

import java.io.IOException;
import java.io.Serializable;

public final class Record5 extends H3.C1_2 {
   public static final Record5 DEFAULT_INSTANCE = new Record5();
   public static final RecordParser PARSER = new RecordParser();
   public int bitField;
   public long offset;
   public long length;
   public byte memoizedIsInitialized;
   /**
    * Holds either a String or an H3.j_2 value; volatile publishes the String that getName caches.
    */
   public volatile Serializable name;

   public Record5() {
      this.memoizedIsInitialized = -1;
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
         // If j() is false, the string is returned uncached and is decoded again next time.
         if (bs.j()) {
            this.name = s;
         }

         return s;
      }
   }

   public final boolean hasOffset() {
      return (this.bitField & 2) != 0;
   }

   /**
    * The bit is 4 rather than 3 because each field owns one power of two, so 1, 2 and 4 can be
    * tested independently.
    */
   public final boolean hasLength() {
      return (this.bitField & 4) != 0;
   }

   @Override
   public final ValueRecordBuilder e() {
      // A builder made from the default instance starts empty, so the merge step is skipped.
      if (this == DEFAULT_INSTANCE) {
         return new ValueRecordBuilder();
      }
      ValueRecordBuilder builder = new ValueRecordBuilder();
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
            if ((this.bitField & 1) != 0) {
                // Plain assignment is enough here because size is still 0 at this point; later
                // fields add to it.
                size = H3.C1_2.u(1, this.name);
            }

            if ((this.bitField & 2) != 0) {
                size += H3.n_2.B(2, this.offset);
            }

            // Example: bitField 5 (name and length) counts fields 1 and 3 and skips the offset.
            if ((this.bitField & 4) != 0) {
                size += H3.n_2.B(3, this.length);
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
        } else if (!(obj instanceof Record5)) {
            return super.equals(obj);
        } else {
            Record5 other = (Record5)obj;
            // Presence must match before values count: a message with offset 0 set differs from
            // one with offset unset.
            if ((this.bitField & 1) != 0 != ((other.bitField & 1) != 0)) {
                return false;
            } else {
                if ((this.bitField & 1) != 0 && !this.getName().equals(other.getName())) {
                    return false;
                } else if (this.hasOffset() != other.hasOffset()) {
                    return false;
                } else {
                    if (this.hasOffset() && this.offset != other.offset) {
                        return false;
                    } else if (this.hasLength() != other.hasLength()) {
                        return false;
                    } else {
                        if (this.hasLength() && this.length != other.length) {
                            return false;
                        } else if (!this.l.equals(other.l)) {
                            return false;
                        } else {
                            return true;
                        }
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
            // Each present field passes its own number (1, 2 or 3) to combineHash along with the
            // running hash, then adds the hash of its value.
            int hash = StorageProto.accountDescriptor.hashCode() + 779;
            if ((this.bitField & 1) != 0) {
                hash = util.Strings.combineHash(hash, 37, 1, 53) + this.getName().hashCode();
            }

            if (this.hasOffset()) {
                hash = util.Strings.combineHash(hash, 37, 2, 53) + H3.G1_2.b(this.offset);
            }

            if (this.hasLength()) {
                hash = util.Strings.combineHash(hash, 37, 3, 53) + H3.G1_2.b(this.length);
            }

            // A hash of exactly 0 is never cached, because 0 in j is the not-computed mark.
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

        if ((this.bitField & 4) != 0) {
            output.a0(3, this.length);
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
      } else {
         // No field is required, so the first check stores 1 and later calls return true from the
         // cache.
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
      H3.B1_2 accessorTable = StorageProto.accountType;
      accessorTable.c(Record5.class, ValueRecordBuilder.class);
      return accessorTable;
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      ValueRecordBuilder builder = new ValueRecordBuilder(parent);
      // Resets the new builder's label to the empty string before it is returned.
      builder.label = "";
      return builder;
   }

   public Record5(H3.p1_2 builder) {
      super(builder);
   }
}
