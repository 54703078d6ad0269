/*
 * Mutable builder for ItemMessage with ten fields, each tracked by one bit of bitField, from 0x1
 * for kind up to 0x200 for extra. mergeFrom copies the present fields of an ItemMessage,
 * mergeFromStream parses one and merges it, and l() copies the builder's fields and bits into a
 * new ItemMessage. a() and o() also reject a result whose m() is false, while the builder's own
 * m() requires only the kind bit. Builder names differ from the message's: count, depth, summary,
 * parent, checksum, createdAt, modifiedAt and extra become priority, rank, note, owner, label,
 * startTime, endTime and tag.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.Serializable;

public final class NodeBuilder extends H3.p1_2 {
  public int bitField;
  public int kind;
  public int count;
  public int depth;
  public Serializable title;
  public Serializable summary;
  public Serializable parent;
  public Serializable checksum;
  public long createdAt;
  public long modifiedAt;
  public Serializable extra;

  public NodeBuilder() {
    super(null);
    kind = 0;
    title = "";
    summary = "";
    parent = "";
    checksum = "";
    extra = "";
    // Touches the default instance so its class is initialized.
    ItemMessage defaults = ItemMessage.DEFAULT_INSTANCE;
  }

  public NodeBuilder(H3.q1_2 builderParent) {
    super(builderParent);
  }

  /**
   * A forwards to super.M_4 and n below forwards to super.D_4; every setter returns this so calls
   * can be chained.
   */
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
    return (NodeBuilder) super.E_4();
  }

  @Override
  public final H3.B1_2 H() {
    H3.B1_2 table = StorageProto.storedFileAccessorTable;
    table.c(ItemMessage.class, NodeBuilder.class);
    return table;
  }

  @Override
  public final H3.p1_2 M_4(H3.Z0_2 field, Object value) {
    super.M_4(field, value);
    return this;
  }

  @Override
  public final Object clone() {
    return (NodeBuilder) super.E_4();
  }

  @Override
  public final H3.S0_2 f() {
    return StorageProto.storedFileDescriptor;
  }

  @Override
  public final H3.c_2 d() {
    return ItemMessage.DEFAULT_INSTANCE;
  }

  @Override
  public final H3.O1_2 a() {
    ItemMessage result = l();
    if (!result.m()) {
      throw H3.a_2.z(result);
    }
    return result;
  }

  @Override
  public final H3.c_2 o() {
    ItemMessage result = l();
    if (!result.m()) {
      throw H3.a_2.z(result);
    }
    return result;
  }

  @Override
  public final H3.c_2 p() {
    return l();
  }

  /**
   * Bits carry over one for one into bitField0, but fields differ: key, title, note, owner, label
   * and tag are copied even when unset, holding the constructor's 0 or empty string, while
   * priority, rank, startTime and endTime are copied only when their bit is set. Example: bitField
   * 0x81 yields bitField0 0x81, with key and startTime assigned and priority not assigned.
   */
  @Override
  public final ItemMessage l() {
    ItemMessage result = new ItemMessage(this);
    // The value is set after construction to -1, the unknown state in the m() methods shown here.
    result.memoizedIsInitialized = -1;
    int from_bitField = bitField;
    int to_bitField = 0;
    if (((from_bitField & 0x00000001) != 0)) {
      to_bitField |= 0x00000001;
    }
    result.key = kind;
    if (((from_bitField & 0x00000002) != 0)) {
      result.priority = count;
      to_bitField |= 0x00000002;
    }
    if (((from_bitField & 0x00000004) != 0)) {
      result.rank = depth;
      to_bitField |= 0x00000004;
    }
    if (((from_bitField & 0x00000008) != 0)) {
      to_bitField |= 0x00000008;
    }
    result.title = title;
    if (((from_bitField & 0x00000010) != 0)) {
      to_bitField |= 0x00000010;
    }
    result.note = summary;
    if (((from_bitField & 0x00000020) != 0)) {
      to_bitField |= 0x00000020;
    }
    result.owner = parent;
    if (((from_bitField & 0x00000040) != 0)) {
      to_bitField |= 0x00000040;
    }
    result.label = checksum;
    if (((from_bitField & 0x00000080) != 0)) {
      result.startTime = createdAt;
      to_bitField |= 0x00000080;
    }
    if (((from_bitField & 0x00000100) != 0)) {
      result.endTime = modifiedAt;
      to_bitField |= 0x00000100;
    }
    if (((from_bitField & 0x00000200) != 0)) {
      to_bitField |= 0x00000200;
    }
    result.tag = extra;
    result.bitField0 = to_bitField;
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
    if (other instanceof ItemMessage) {
      mergeFrom((ItemMessage) other);
      return this;
    }
    super.v(other);
    return this;
  }

  @Override
  public final void v(H3.c_2 other) {
    if (other instanceof ItemMessage) {
      mergeFrom((ItemMessage) other);
      return;
    }
    super.v(other);
  }

  public final void mergeFrom(ItemMessage other) {
    // Merging DEFAULT_INSTANCE does nothing; otherwise each present field of other overwrites the
    // builder's value and sets its bit, and unset fields leave the builder as it was.
    if (other == ItemMessage.DEFAULT_INSTANCE) return;
    if (other.hasKey()) {
      int number = other.key;
      FileType resolved;
      // Only 0 and 1 map to a FileType directly: 0 gives FOLDER and 1 gives FILE. For key 7,
      // resolved stays null and kind becomes FOLDER.number.
      if (number != 0) {
        if (number != 1) {
          resolved = null;
        } else {
          resolved = FileType.FILE;
        }
      } else {
        resolved = FileType.FOLDER;
      }
      // Unknown numbers fall back to FOLDER.
      FileType value = resolved == null ? FileType.FOLDER : resolved;
      bitField = 0x00000001 | bitField;
      kind = value.number;
      L();
    }
    if (other.hasPriority()) {
      int value = other.priority;
      bitField |= 0x00000002;
      count = value;
      L();
    }
    if (other.hasRank()) {
      int value = other.rank;
      bitField |= 0x00000004;
      depth = value;
      L();
    }
    if (other.hasTitle()) {
      bitField |= 0x00000008;
      title = other.title;
      L();
    }
    if (other.hasNote()) {
      bitField |= 0x00000010;
      summary = other.note;
      L();
    }
    if (other.hasOwner()) {
      bitField |= 0x00000020;
      parent = other.owner;
      L();
    }
    if (other.hasLabel()) {
      bitField |= 0x00000040;
      checksum = other.label;
      L();
    }
    if (other.hasStartTime()) {
      long value = other.startTime;
      bitField |= 0x00000080;
      createdAt = value;
      L();
    }
    if (other.hasEndTime()) {
      long value = other.endTime;
      bitField |= 0x00000100;
      modifiedAt = value;
      L();
    }
    if (other.hasTag()) {
      bitField |= 0x00000200;
      extra = other.tag;
      L();
    }
    I(other.l);
    L();
  }

  @Override
  public final boolean m() {
    // Only the kind bit 0x1 is checked; no other field affects the result.
    return ((bitField & 0x00000001) != 0);
  }

  public final void mergeFromStream(H3.m_2 input, H3.l1_2 extensionRegistry) {
    try {
      ItemMessage parsedMessage = null;
      // If parsing fails, the message held in e.j is kept so the finally block merges it before
      // e.f() is thrown; on success the whole message is merged the same way.
      try {
        parsedMessage = (ItemMessage) ItemMessage.PARSER.a(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ItemMessage) e.j;
        throw e.f();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, is rethrown through sneakyThrow, so this method declares no
      // exceptions.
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
