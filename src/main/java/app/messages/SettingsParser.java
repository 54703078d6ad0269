/*
 * Parses a message carrying one repeated int32 field into a new Holder, with the ints going into
 * values and all other fields into an unknown-field set. Tags are read until tag 0 or an end-group
 * tag, and both plain and packed encodings of field 1 are accepted. On failure the Holder built so
 * far rides on the thrown exception; the finally block freezes its list and attaches the unknown
 * fields.
 */
package app.messages;

import protobuf.AbstractParser;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageV3;
import H3.InvalidProtocolBufferException;
import protobuf.UnknownFieldSet;

import java.io.IOException;

public final class SettingsParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(final CodedInputStream codedInputStream,
      final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    final Holder intListMessage = new Holder();
    // Throws NullPointerException on a null registry, which is not otherwise used.
    extensionRegistryLite.getClass();
    final UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
    boolean done = false;
    boolean listCreated = false;
    try {
      while (!done) {
        final int tag = codedInputStream.readTag();
        if (tag != 0) {
          // Tag 8 is field 1 as a single varint (1 << 3 | 0); tag 10 is field 1 length-delimited
          // (1 << 3 | 2), that is, a packed run.
          if (tag != 8) {
            if (tag == 10) {
              // Packed encoding: a length-delimited run of ints.
              final int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
              // The list is created lazily, so an empty packed run with no other values creates no
              // list.
              if (!listCreated && codedInputStream.getBytesUntilLimit() > 0) {
                intListMessage.values = GeneratedMessageV3.newIntList();
                listCreated = true;
              }
              while (codedInputStream.getBytesUntilLimit() > 0) {
                intListMessage.values.addInt(codedInputStream.readInt32());
              }
              codedInputStream.popLimit(pushLimit);
            }
            else {
              // Other tags go to the unknown-field builder, and a false return, given for an
              // end-group tag, stops parsing.
              if (builder.mergeFieldFrom(tag, codedInputStream)) {
                continue;
              }
              done = true;
            }
          }
          else {
            if (!listCreated) {
              intListMessage.values = GeneratedMessageV3.newIntList();
              listCreated = true;
            }
            intListMessage.values.addInt(codedInputStream.readInt32());
          }
        }
        else {
          done = true;
        }
      }
    }
    catch (InvalidProtocolBufferException ex) {
      throw ex.setUnfinishedMessage(intListMessage);
    }
    catch (IOException ex2) {
      // Plain I/O errors are wrapped, so callers only ever see InvalidProtocolBufferException
      // carrying the partial Holder.
      throw new InvalidProtocolBufferException(ex2).setUnfinishedMessage(intListMessage);
    }
    finally {
      if (listCreated) {
        intListMessage.values.makeImmutable();
      }
      intListMessage.l = builder.build();
    }
    return intListMessage;
  }
}
