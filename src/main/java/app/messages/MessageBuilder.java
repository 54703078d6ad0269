/*
 * Builds CountMessage values that carry one optional int count. A count from mergeMessage, or from
 * mergeFromStream reading the wire form through CountMessage.PARSER, is kept in bodyValue, with
 * bit 1 of presenceBits marking it present. l() copies both into a new CountMessage, while a() and
 * o() also reject a result whose m() check fails. The overridden setters and merge entry points
 * return this so that calls can chain.
 */
package app.messages;

import H3.B1_2;
import H3.N1_2;
import H3.O1_2;
import H3.S0_2;
import H3.Z0_2;
import H3.a_2;
import H3.c_2;
import H3.l1_2;
import H3.l2;
import H3.m_2;
import H3.p1_2;
import H3.q1_2;

import H3.InvalidProtocolBufferException;

public final class MessageBuilder extends p1_2 {

   /**
    * Only bit 1 is read or written here. It says whether bodyValue holds a value that l() should
    * copy.
    */
   public int presenceBits;
   public int bodyValue;

   public MessageBuilder() {
      super(null);
      // Reading the default instance forces CountMessage's class initialization
      CountMessage defaultInstance = CountMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final a_2 A(Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final a_2 C(l2 unknownFields) {
      // Replaces the stored unknown fields outright, whereas x hands them to I.
      this.m = unknownFields;
      this.L ( );
      return this;
   }

   @Override
   public final p1_2 D_4(Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final p1_2 E_4() {
      return (MessageBuilder) super.E_4 ( );
   }

   @Override
   public final B1_2 H() {
      // Pairs with the descriptor returned by f(). Both come from position 4 of StorageProto's
      // lists.
      B1_2 table = StorageProto.getFileType;
      table.c(CountMessage.class, MessageBuilder.class);
      return table;
   }

   @Override
   public final p1_2 M_4(Z0_2 field, Object value) {
      super.M_4(field, value);
      return this;
   }

   @Override
   public final CountMessage l() {
      CountMessage result = new CountMessage ( this);
      // -1 leaves the initialization check uncomputed on the new message, as protobuf-generated
      // code does.
      result.memoizedIsInitialized = -1;
      int otherBits = this.presenceBits;
      int resultBits = 0;
      // Example: presenceBits 1 and bodyValue 7 give count 7 and bitField0 1. presenceBits 0
      // leaves count untouched and gives bitField0 0. Other bits are ignored.
      if ((otherBits & 1) != 0) {
         result.count = this.bodyValue;
         resultBits = 1;
      }
      result.bitField0 = resultBits;
      this.K ( );
      return result;
   }

   public final void mergeMessage(CountMessage other) {
      // This is an identity test, not equals, so only the shared default instance is skipped.
      if (other ==  CountMessage.DEFAULT_INSTANCE) {
         return;
      }
      // A present count overwrites any count already held here; it is not added.
      if (other.hasCount()) {
         int count = other.count;
         this.presenceBits |= 1;
         this.bodyValue = count;
         this.L ( );
      }
      this.I ( other.l );
      this.L ( );

   }

   public final void mergeFromStream(m_2 input, l1_2 extensionRegistry) {
      try {
         CountMessage parsedMessage = null;

         CountMessage parsedMessage2;
         try {
            try {
               parsedMessage2 = (CountMessage)CountMessage.PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (CountMessage)e.j;
               throw e.unwrapIOException();
            }
         } catch (Throwable e) {
            // Stays null for failures other than InvalidProtocolBufferException, so nothing is
            // merged in that case.
            if (parsedMessage != null) {
               this.mergeMessage(parsedMessage);
            }
            throw e;
         }

         this.mergeMessage(parsedMessage2);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final O1_2 a() {
      CountMessage result = this.l();
      // a() and o() share this check, while p() returns l() without it.
      if (!result.m()) {
         throw a_2.z(result);
      }
      return result;
   }

   @Override
   public final N1_2 b(m_2 input, l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final Object clone() {
      return (MessageBuilder) super.E_4 ( );
   }

   @Override
   public final c_2 d() {
      return CountMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final S0_2 f() {
      return StorageProto. getFileDescriptor;
   }

   @Override
   public final boolean m() {
      // The count is required: this stays false until bit 1 is set.
      return  (this.presenceBits & 1) != 0;
   }

   @Override
   public final a_2 n(Z0_2 field, Object value) {
      super.D_4(field, value);
      return this;
   }

   @Override
   public final c_2 o() {
      CountMessage result = this.l();
      if (!result.m()) {
         throw a_2.z(result);
      }
      return result;
   }

   @Override
   public final c_2 p() {
      return this.l();
   }

   @Override
   public final a_2 t_4(m_2 input, l1_2 extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final a_2 u(c_2 other) {
      // Other message types fall back to the superclass's generic v merge.
      if (other instanceof CountMessage) {
         this.mergeMessage((CountMessage) other);
         return this;
      }
      super.v(other);
      return this;
   }

   @Override
   public final void v(c_2 other) {
      if (other instanceof CountMessage) {
         this.mergeMessage((CountMessage) other);
         return;
      }
      super.v(other);
   }

   @Override
   public final a_2 x(l2 unknownFields) {
      this.I ( unknownFields );
      return this;
   }

   public MessageBuilder(q1_2 parent) {
      super(parent);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable leaves unchanged. The RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
