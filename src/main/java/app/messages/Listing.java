/*
 * Holds two repeated lists of sub-messages: items, counted and written under field 1, and extras,
 * under field 2. It supplies size, equality, hashing, writing and an initialization check over
 * them. c, hashCode and m each cache their answer in a field of this object (k, j and
 * memoizedIsInitialized), so their results go stale if the lists are altered after the first call.
 * i writes fields in the same order c counts them: items, then extras, then this.l. Builders come
 * from e, p, r and z.
 */
package app.messages;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Listing extends H3.C1_2 {
   public static final Listing DEFAULT_INSTANCE = new Listing();
   public static final ListingParser PARSER = new ListingParser();
   public byte memoizedIsInitialized;
   public List items;
   public List extras;

   public Listing() {
      this.memoizedIsInitialized = -1;
      // Both lists start as the shared immutable empty list, so a fresh instance reports zero
      // elements without allocating.
      this.extras = this.items = Collections.EMPTY_LIST;
   }

   @Override
   public final ListRecordBuilder e() {
      // The default instance has nothing to copy, so it skips the merge and hands back an empty
      // builder.
      if (this == DEFAULT_INSTANCE) {
         return new ListRecordBuilder();
      }
      ListRecordBuilder builder = new ListRecordBuilder();
      builder.mergeFromMessage(this);
      return builder;
   }

    @Override
    public final int c() {
        int size = this.k;
        // -1 in k marks a size not yet computed; any other value is returned as is.
        if (size != -1) {
            return size;
        } else {
            size = 0;

            int i;
            for(i = 0; i < this.items.size(); ++i) {
                size += H3.n_2.C(1, (H3.O1_2)this.items.get(i));
            }

            for(i = 0; i < this.extras.size(); ++i) {
                size += H3.n_2.C(2, (H3.O1_2)this.extras.get(i));
            }

            // The total adds this.l.c() and is stored in k, so later calls return it directly.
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
      } else if (!(obj instanceof Listing)) {
         return super.equals(obj);
      } else {
         Listing other = (Listing)obj;
         // List.equals compares element by element in order, so the same items in another order
         // are unequal.
         if (!this.items.equals(other.items)) {
            return false;
         } else if (!this.extras.equals(other.extras)) {
            return false;
         } else if (!this.l.equals(other.l)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int memoized = this.j;
      if (memoized != 0) {
         return memoized;
      } else {
         int hash = ListRecordProto.listingDescriptor.hashCode() + 779;
         // Empty lists add nothing to the hash, which matches equals treating two empty lists as
         // equal.
         if (this.items.size() > 0) {
            hash = util.Strings.combineHash(hash, 37, 1, 53) + this.items.hashCode();
         }

         if (this.extras.size() > 0) {
            hash = util.Strings.combineHash(hash, 37, 2, 53) + this.extras.hashCode();
         }

         // 0 in j means not computed, so a hash that works out to exactly 0 is recomputed on each
         // call.
         return this.j = this.l.hashCode() + hash * 29;
      }
   }

    @Override
    public final void i(H3.n_2 output) throws IOException {
        int i;
        for(i = 0; i < this.items.size(); ++i) {
            output.V(1, (H3.O1_2)this.items.get(i));
        }

        for(i = 0; i < this.extras.size(); ++i) {
            output.V(2, (H3.O1_2)this.extras.get(i));
        }

        this.l.i(output);
    }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final boolean m() {
      // memoizedIsInitialized holds -1 until checked, then 0 or 1; the first item or extra whose
      // own m fails stops the scan and caches 0.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         int i;
         for(i = 0; i < this.items.size(); ++i) {
            if (!((Item2)this.items.get(i)).m()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(i = 0; i < this.extras.size(); ++i) {
            if (!((EntryRecord)this.extras.get(i)).m()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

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
      H3.B1_2 accessorTable = ListRecordProto.listingFieldAccessorTable;
      accessorTable.c(Listing.class, ListRecordBuilder.class);
      return accessorTable;
   }

   @Override
   public final H3.a_2 z(z3.c_2 parent) {
      ListRecordBuilder builder = new ListRecordBuilder(parent);
      builder.entries = builder.items = Collections.EMPTY_LIST;
      return builder;
   }

   public Listing(H3.p1_2 builder) {
      super(builder);
   }
}
