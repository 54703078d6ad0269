/*
 * Message with one optional int field, value, marked by bit 1, plus unknown fields in l. It
 * serializes field 1 only when present and caches its serialized size in k and its hash in j. Its
 * initialization check requires value and is memoized in memoizedIsInitialized. Builders come from
 * ValueBuilder5, starting empty for the default instance and otherwise pre-filled through
 * mergeValue.
 */
package app.messages;

import util.Strings;

import java.io.IOException;

public final class ValueMessage extends H3.C1_2 {
   public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
   public static final ValueMessageParser PARSER = new ValueMessageParser();
   public int bitField;
   public int value;
   public byte memoizedIsInitialized;

   @Override
   public final H3.a_2 z(z3.c_2 builderParent) {
      return new ValueBuilder5(builderParent);
   }

   public ValueMessage(H3.p1_2 builder) {
      super(builder);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ValueMessage)) {
         // A non-ValueMessage falls through to the superclass equality.
         return super.equals(obj);
      } else {
         ValueMessage other = (ValueMessage)obj;
         // Presence must agree first: an unset value never equals a set 0, and values are compared
         // only when both are present.
         if (this.hasValue() != other.hasValue()) {
            return false;
         } else if (this.hasValue()) {
            int list0 = this.value;
            int list1 = other.value;
            if (list0 != list1) {
               return false;
            }
         }

         // The unknown fields must also be equal for the messages to match.
         return true && this.l.equals(other.l);
      }
   }

   @Override
   public final int hashCode() {
      // 0 means not yet computed, so a hash that really comes out as 0 is recomputed on each call.
      int hash = this.j;
      if (hash != 0) {
         return hash;
      } else {
         // Mixes in the message type's hashCode, so equal field values in different message types
         // hash differently.
         hash = 779 + TrackSchema.handleType.hashCode();
         if (this.hasValue()) {
            hash = Strings.v(hash, 37, 1, 53) + this.value;
         }

         // The result is stored in j, so later calls return it directly.
         return this.j = 29 * hash + this.l.hashCode();
      }
   }

   @Override
   public final void i(H3.n_2 output) throws IOException {
      // An unset value writes nothing for field 1; only the unknown fields follow.
      if ((this.bitField & 1) != 0) {
         output.T(1, this.value);
      }

      this.l.i(output);
   }

   public ValueMessage() {
      // -1 marks the initialization check as not yet done, so the first m() call computes it.
      this.memoizedIsInitialized = -1;
   }

   public final boolean hasValue() {
      return (this.bitField & 1) != 0;
   }

   @Override
   public final H3.a_2 p() {
      return DEFAULT_INSTANCE.e();
   }

   @Override
   public final H3.a_2 r() {
      return this.e();
   }

   @Override
   public final H3.B1_2 x() {
      H3.B1_2 table = TrackSchema.handleMessage;
      table.c(ValueMessage.class, ValueBuilder5.class);
      return table;
   }

   @Override
   public final H3.c_2 d() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final ValueBuilder5 e() {
      // The default instance has nothing to copy, so it gets a plain new builder.
      if (this == DEFAULT_INSTANCE) {
         return new ValueBuilder5();
      }

      ValueBuilder5 builder = new ValueBuilder5();
      builder.mergeValue(this);
      return builder;
   }

   @Override
   public final H3.l2 k() {
      return this.l;
   }

   @Override
   public final boolean m() {
      byte isInitialized = this.memoizedIsInitialized;
      // Cached states: 1 means true and 0 means false; -1 falls through to the presence check and
      // is then replaced by 0 or 1.
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.hasValue()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final int c() {
      int size = this.k;
      // -1 means the size has not been computed; once computed it is stored in k and reused.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) != 0) {
            // Counts field 1 only when present, matching what i() writes.
            size = H3.n_2.z(1, this.value);
         }

         size += this.l.c();
         this.k = size;
         return size;
      }
   }
}
