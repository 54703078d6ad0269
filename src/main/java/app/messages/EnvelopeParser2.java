/*
 * Reads one ResourceInfo from a tag-stream reader, looping over wire tags until tag 0 arrives or
 * the unknown-field set refuses a tag. Field 1 is a varint checked against ResourceKind, field 2
 * is a byte string, and fields 3 and 4 are nested messages that merge with an earlier copy when
 * their tag repeats. Each accepted field sets its own bit in bitField, and unhandled tags go to
 * the unknown-field set, which is attached to the message in the finally block. On failure the
 * partly built message rides on the thrown exception's j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class EnvelopeParser2 extends H3.d_2 {
  @Override
  public final Object a(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      {
    try {
      ResourceInfo parsedMessage = new ResourceInfo();
      if (extensionRegistry == null) {
        // The registry is checked before any input is read, so a null registry fails without
        // consuming the stream.
        throw new NullPointerException();
      }
      H3.h2_2 unknownFields = H3.l2.n();
      try {
        // never true; lets the handlers below compile
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        boolean done = false;
        while (!done) {
          int tag = input.A();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.j();
              // A number with no ResourceKind is not dropped: it is kept as unknown field 1, and
              // bit 0x1 and count stay unset.
              if (ResourceKind.forNumber(rawValue) == null) {
                unknownFields.s(1, rawValue);
              } else {
                parsedMessage.bitField |= 0x00000001;
                parsedMessage.count = rawValue;
              }
              break;
            }
            case 18: {
              H3.j_2 bs = input.h();
              parsedMessage.bitField |= 0x00000002;
              parsedMessage.name = bs;
              break;
            }
            case 26: {
              ValueBuilder4
                  subBuilder = null;
              // When field 3 appeared earlier, a second occurrence merges into it instead of
              // replacing it: the builder from e() takes the newly read message and l() rebuilds
              // the result.
              if (((parsedMessage.bitField & 0x00000004) != 0)) {
                subBuilder = parsedMessage.location.e();
              }
              parsedMessage.location = (NamedOffset) input.q(
                  NamedOffset.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromMessage(parsedMessage.location);
                parsedMessage.location = subBuilder.l();
              }
              parsedMessage.bitField |= 0x00000004;
              break;
            }
            case 34: {
              TaggedRecordBuilder
                  subBuilder = null;
              if (((parsedMessage.bitField & 0x00000008) != 0)) {
                subBuilder = (TaggedRecordBuilder) parsedMessage.detail.e();
              }
              parsedMessage.detail = (TextEntry) input.q(
                  TextEntry.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(parsedMessage.detail);
                parsedMessage.detail = subBuilder.l();
              }
              parsedMessage.bitField |= 0x00000008;
              break;
            }
            default: {
              if (!unknownFields.q(tag, input)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partial message lets callers such as ResultBuilder2.parseAndMerge recover
        // the fields read before the error.
        e.j = parsedMessage;
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException ex =
          new InvalidProtocolBufferException(e);
        ex.j = parsedMessage;
        throw ex;
      } finally {
        // Runs on success and on failure, so the returned or attached message carries the unknown
        // fields collected so far.
        parsedMessage.l = unknownFields.a();
      }
      return parsedMessage;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
