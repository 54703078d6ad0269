/*
 * Message holding a repeated list of entries under field number 1, plus the unknown fields kept in
 * l. Serialized size, hash and the initialization check are each computed once and cached in k, j
 * and memoizedIsInitialized, so changing items after a first call leaves those values stale.
 * Builders come from e(), p() and z().
 */
package app.messages;

import H3.C1_2;
import H3.n_2;
import H3.FieldAccessorTable;
import H3.O1_2;
import H3.l2;
import H3.a_2;
import H3.c_2;
import H3.p1_2;
import util.Strings;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProjectList extends C1_2 {

   public static final ProjectList DEFAULT_INSTANCE = new ProjectList();
   public static final ProjectListParser PARSER = new ProjectListParser();
   /**
    * -1 means not yet checked, 0 means some entry failed its own check, and 1 means all entries
    * passed.
    */
   public byte memoizedIsInitialized;
   public List items;

   public ProjectList() {
      this.memoizedIsInitialized = -1;
      this.items = Collections.emptyList();
   }

   public ProjectList(p1_2 builder) {
      super(builder);
   }

   /**
    * The default instance gets a fresh builder with nothing merged; any other instance is copied
    * in through mergeList.
    */
   public final ItemListBuilder2 e() {
      if (this == DEFAULT_INSTANCE)
         return new ItemListBuilder2();

      ItemListBuilder2 builder = new ItemListBuilder2();
      builder.mergeList(this);
      return builder;
   }

   /**
    * k holds the size, with -1 meaning not yet computed. The size is the n_2.C value of each entry
    * as field 1, summed, plus the size of l: entries of 12 and 30 with an l of 0 give 42.
    */
   public final int c() {
      int cached = this.k;
      if (cached != -1) {
         return cached;
      } else {
         int size = 0;

         for(int index = 0; index < this.items.size(); ++index) {
            int itemSize = n_2.C(1, (O1_2)this.items.get(index));
            size += itemSize;
         }

         this.k = this.l.c() + size;
         return this.k;
      }
   }

   public final c_2 d() {
      return DEFAULT_INSTANCE;
   }

   public final boolean equals(Object obj) {
      if (obj == this)
         return true;
      if (!(obj instanceof ProjectList))
         return super.equals(obj);
      ProjectList other = (ProjectList)obj;
      if (!this.items.equals(other.items))
         return false;

      if (!this.l.equals(other.l))
         return false;

      return true;
   }

   /**
    * j caches the hash, with 0 meaning not yet computed. The descriptor's hash seeds it, items are
    * mixed in only when the list is non-empty, and the unknown fields are added last.
    */
   public final int hashCode() {
      int cached = this.j;
      if (cached != 0)
         return cached;

      int hash = 779 + ServiceDescriptors.storepathRecordService.hashCode();
      if (this.items.size() > 0) {
         hash = Strings.v(hash, 37, 1, 53) + this.items.hashCode();
      }

      cached = hash * 29;
      cached += this.l.hashCode();
      this.j = cached;
      return cached;
   }

   /**
    * Writes entries in list order, each under field number 1, before the unknown fields, matching
    * the terms summed in c().
    */
   public final void i(n_2 output) throws IOException {
      for(int index = 0; index < this.items.size(); ++index) {
         output.V(1, (O1_2)this.items.get(index));
      }
      this.l.i(output);
   }

   public final l2 k() {
      return this.l;
   }

   public final boolean m() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         for(int index = 0; index < this.items.size(); ++index) {
            if (!((ProjectEntry)this.items.get(index)).m()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public final a_2 p() {
      return DEFAULT_INSTANCE.e();
   }

   public final a_2 r() {
      return this.e();
   }

   public final FieldAccessorTable x() {
      FieldAccessorTable table = ServiceDescriptors.storepathRecordFields;
      table.ensureFieldAccessorsInitialized(ProjectList.class, ItemListBuilder2.class);
      return table;
   }

   public final a_2 z(z3.c_2 parent) {
      ItemListBuilder2 builder = new ItemListBuilder2(parent);
      builder.items = Collections.emptyList();
      return builder;
   }

}
