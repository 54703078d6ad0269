/*
 * Mutable builder for DeferredJob holding three sub-messages (folder, meta and extra), an int
 * count and two lists, items and entries. mergeFrom combines another DeferredJob into it:
 * sub-messages that are already set are merged field by field, lists are appended with
 * copy-on-write, and count is overwritten. l() hands the fields to a new DeferredJob and freezes
 * the lists, and a() and o() also reject a result whose m() is false. The builder's own m() checks
 * every present sub-message and every list element. mergeFromStream parses input and merges any
 * partly parsed message before rethrowing.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder6 extends H3.p1_2 {
  /**
   * Bits 0x1 folder, 0x2 meta, 0x4 count and 0x20 extra mark presence; 0x8 and 0x10 instead mean
   * that items and entries are ArrayLists this builder owns and may add to.
   */
  public int bitField;
  public ItemListMessage folder;
  public UserProfile meta;
  public int count;
  public ItemList2 extra;
  public List items;
  public List entries;

  public RecordBuilder6() {
    super(null);
    // Both lists start as the shared immutable empty list with their ownership bits clear;
    // mergeFrom replaces an empty list before it would ever add to it.
    entries = items = Collections.EMPTY_LIST;
    // Touches the default instance so its class is initialized.
    DeferredJob defaults = DeferredJob.DEFAULT_INSTANCE;
  }

  public RecordBuilder6(H3.q1_2 parent) {
    super(parent);
    entries = items = Collections.EMPTY_LIST;
  }

  @Override
  public final H3.a_2 A(H3.Z0_2 field, Object value) {
    super.M_4(field, value);
    return this;
  }

  @Override
  public final H3.a_2 C(H3.l2 unknownFields) {
    this.m = unknownFields;
    L();
    return this;
  }

  @Override
  public final H3.p1_2 D_4(H3.Z0_2 field, Object value) {
    super.D_4(field, value);
    return this;
  }

  @Override
  public final H3.p1_2 E_4() {
    return (RecordBuilder6) super.E_4();
  }

  @Override
  public final H3.B1_2 H() {
    H3.B1_2 table = UserServiceProto.deferredJobAccessorTable;
    table.c(DeferredJob.class, RecordBuilder6.class);
    return table;
  }

  @Override
  public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
    super.M_4(field, value);
    return this;
  }

  @Override
  public final Object clone() {
    return (RecordBuilder6) super.E_4();
  }

  @Override
  public final H3.S0_2 f() {
    return UserServiceProto.deferredJobDescriptor;
  }

  @Override
  public final H3.c_2 d() {
    return DeferredJob.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.O1_2 a() {
    DeferredJob result = l();
    if (!result.m()) {
      throw H3.a_2.z(result);
    }
    return result;
  }

  @Override
  public final H3.c_2 o() {
    DeferredJob result = l();
    if (!result.m()) {
      throw H3.a_2.z(result);
    }
    return result;
  }

  @Override
  public final H3.c_2 p() {
    return l();
  }

  @Override
  public final DeferredJob l() {
    DeferredJob result = new DeferredJob(this);
    result.memoizedIsInitialized = -1;
    // Presence bits are remapped, not copied: folder, meta and count keep 0x1, 0x2 and 0x4, while
    // extra moves from 0x20 to 0x8 in the result. Example: bitField 0x2D gives result bits 0xD and
    // leaves the builder at 0x25 once the items ownership bit is cleared.
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) != 0)) {
      result.folder = folder;
      to_bitField |= 0x00000001;
    }
    if (((from_bitField & 0x00000002) != 0)) {
      result.meta = meta;
      to_bitField |= 0x00000002;
    }
    if (((from_bitField & 0x00000004) != 0)) {
      result.count = count;
      to_bitField |= 0x00000004;
    }
    // An owned list is wrapped unmodifiable and its bit cleared, so the result and the builder
    // share it and a later merge copies it into a new ArrayList rather than adding to the list the
    // result holds. This reads bitField, not from_bitField, because these bits change here.
    if (((bitField & 0x00000008) != 0)) {
      items = java.util.Collections.unmodifiableList(items);
      bitField = (bitField & ~0x00000008);
    }
    result.items = items;
    if (((bitField & 0x00000010) != 0)) {
      entries = java.util.Collections.unmodifiableList(entries);
      bitField = (bitField & ~0x00000010);
    }
    result.entries = entries;
    if (((from_bitField & 0x00000020) != 0)) {
      result.extra = extra;
      to_bitField |= 0x00000008;
    }
    result.bitField = to_bitField;
    K();
    return result;
  }

  @Override
  public final H3.N1_2 b(H3.m_2 input, H3.l1_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final H3.a_2 t_4(H3.m_2 input, H3.l1_2 extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final H3.a_2 u(H3.c_2 other) {
    if (other instanceof DeferredJob) {
      mergeFrom((DeferredJob) other);
      return this;
    }
    super.v(other);
    return this;
  }

  @Override
  public final void v(H3.c_2 other) {
    if (other instanceof DeferredJob) {
      mergeFrom((DeferredJob) other);
      return;
    }
    super.v(other);
  }

  public final void mergeFrom(DeferredJob other) {
    if (other == DeferredJob.DEFAULT_INSTANCE) return;
    if (other.hasFolder()) {
      ItemListMessage value = other.getFolder();
      // An existing non-default folder is combined with the incoming one through a fresh builder
      // from the default instance, merging the old value first and then the new one; an unset or
      // default folder is simply replaced.
      if (((bitField & 0x00000001) != 0)
          && folder != null
          && folder != ItemListMessage.DEFAULT_INSTANCE) {
        ItemListMessageBuilder builder = ItemListMessage.DEFAULT_INSTANCE.e();
        builder.mergeFrom(folder);
        builder.mergeFrom(value);
        folder = builder.l();
      } else {
        folder = value;
      }
      L();
      bitField |= 0x00000001;
    }
    if (other.hasMeta()) {
      UserProfile value = other.getMeta();
      if (((bitField & 0x00000002) != 0)
          && meta != null
          && meta != UserProfile.DEFAULT_INSTANCE) {
        ScalarBuilder builder = (ScalarBuilder) UserProfile.DEFAULT_INSTANCE.e();
        builder.mergeFrom(meta);
        builder.mergeFrom(value);
        meta = builder.l();
      } else {
        meta = value;
      }
      L();
      bitField |= 0x00000002;
    }
    if (other.hasCount()) {
      int value = other.count;
      bitField |= 0x00000004;
      count = value;
      L();
    }
    // Copy-on-write append: an empty list adopts other.items itself and is marked not owned, while
    // a non-empty list is copied to an ArrayList once, marked owned, then extended. Example: adopt
    // 2 items, then a merge of 3 more copies the 2 and ends with 5.
    if (!other.items.isEmpty()) {
      if (items.isEmpty()) {
        items = other.items;
        bitField = (bitField & ~0x00000008);
      } else {
        if ((bitField & 0x00000008) == 0) {
          items = new ArrayList<>(items);
          bitField |= 0x00000008;
        }
        items.addAll(other.items);
      }
      L();
    }
    if (!other.entries.isEmpty()) {
      if (entries.isEmpty()) {
        entries = other.entries;
        bitField = (bitField & ~0x00000010);
      } else {
        if ((bitField & 0x00000010) == 0) {
          entries = new ArrayList<>(entries);
          bitField |= 0x00000010;
        }
        entries.addAll(other.entries);
      }
      L();
    }
    if (other.hasExtra()) {
      ItemList2 value = other.getExtra();
      if (((bitField & 0x00000020) != 0)
          && extra != null
          && extra != ItemList2.DEFAULT_INSTANCE) {
        ItemListBuilder builder = ItemList2.DEFAULT_INSTANCE.e();
        builder.mergeFrom(extra);
        builder.mergeFrom(value);
        extra = builder.l();
      } else {
        extra = value;
      }
      L();
      bitField |= 0x00000020;
    }
    I(other.l);
    L();
  }

  @Override
  public final boolean m() {
    // A sub-message stored as null is checked as its default instance. Every element of items must
    // pass ItemEntry.m() and every element of entries must pass Record2.m(); empty lists pass.
    if (((bitField & 0x00000001) != 0)) {
      if (!(folder == null ? ItemListMessage.DEFAULT_INSTANCE : folder).m()) {
        return false;
      }
    }
    if (((bitField & 0x00000002) != 0)) {
      if (!(meta == null ? UserProfile.DEFAULT_INSTANCE : meta).m()) {
        return false;
      }
    }
    for (int i = 0; i < items.size(); i++) {
      if (!((ItemEntry) items.get(i)).m()) {
        return false;
      }
    }
    for (int i = 0; i < entries.size(); i++) {
      if (!((Record2) entries.get(i)).m()) {
        return false;
      }
    }
    if (((bitField & 0x00000020) != 0)) {
      if (!(extra == null ? ItemList2.DEFAULT_INSTANCE : extra).m()) {
        return false;
      }
    }
    return true;
  }

  public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
    try {
      DeferredJob parsedMessage = null;
      // On a parse error the message in e.j is kept so the finally block merges it before e.f() is
      // thrown; sneakyThrow then rethrows any throwable unchecked.
      try {
        parsedMessage = (DeferredJob) DeferredJob.PARSER.a(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (DeferredJob) e.j;
        throw e.f();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final H3.a_2 x(H3.l2 unknownFields) {
    I(unknownFields);
    return this;
  }

  @Override
  public final H3.a_2 n(H3.Z0_2 field, Object value) {
    super.D_4(field, value);
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
