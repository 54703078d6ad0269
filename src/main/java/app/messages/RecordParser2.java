/*
 * Parses a UserSettings message from input, reading tags until tag 0 or until the unknown-field
 * handler declines one. Tag 8 carries a number that is kept only when ConnectionType.forNumber
 * recognizes it. Tags 18 to 66 each carry a nested message, and the field's presence bit in
 * bitField0 decides whether a repeated occurrence is merged into the earlier value. Tags without a
 * case go to unknownFields, whose result is stored in the message's l field on success and on
 * failure alike. On failure the exception carries the partly filled message in its j field.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class RecordParser2
    extends H3.d_2 {

  @Override
  public final Object a(
      H3.m_2 input,
      H3.l1_2 extensionRegistry)
      throws InvalidProtocolBufferException {
    // The message is filled in place and returned. Despite its name it is a new UserSettings, not
    // a shared one.
    UserSettings defaultInstance = new UserSettings();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    H3.h2_2 unknownFields = H3.l2.n();

    boolean done = false;
    try {
      while (!done) {
        int tag = input.A();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            int value = input.j();
            // Unrecognized enum numbers are kept among the unknown fields.
            if (ConnectionType.forNumber(value) == null) {
              unknownFields.s(1, value);
              break;
            }
            // Only a recognized number sets bit 0x1 and version. For an unrecognized one both stay
            // as they were, so an earlier valid version survives.
            defaultInstance.bitField0 |= 0x00000001;
            defaultInstance.version = value;
            break;
          }
          case 18: {
            CountedTagBuilder subBuilder = null;
            // If address was already read, a builder is taken from the old value, the newly parsed
            // value is merged into it, and the result replaces address. A field that occurs twice
            // therefore combines both occurrences instead of keeping only the last. Tags 26
            // through 66 repeat this pattern with bits 0x4 up to 0x80.
            if ((defaultInstance.bitField0 & 0x00000002) != 0) {
              subBuilder = defaultInstance.address.e();
            }
            defaultInstance.address =
                (Option) input.q(Option.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(defaultInstance.address);
              defaultInstance.address = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000002;
            break;
          }
          case 26: {
            NameBuilder2 subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000004) != 0) {
              subBuilder = defaultInstance.proxy.e();
            }
            defaultInstance.proxy =
                (NameMessage2) input.q(NameMessage2.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(defaultInstance.proxy);
              defaultInstance.proxy = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000004;
            break;
          }
          case 34: {
            SettingsBuilder subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000008) != 0) {
              subBuilder = (SettingsBuilder) defaultInstance.timeout.e();
            }
            defaultInstance.timeout =
                (Settings) input.q(Settings.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(defaultInstance.timeout);
              defaultInstance.timeout = (Settings) subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000008;
            break;
          }
          case 42: {
            InfoBuilder subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000010) != 0) {
              subBuilder = defaultInstance.retry.e();
            }
            defaultInstance.retry =
                (NameOption) input.q(NameOption.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeMessage(defaultInstance.retry);
              defaultInstance.retry = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000010;
            break;
          }
          case 50: {
            TextEntryBuilder subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000020) != 0) {
              subBuilder = defaultInstance.cache.e();
            }
            defaultInstance.cache =
                (TextRecord) input.q(TextRecord.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(defaultInstance.cache);
              defaultInstance.cache = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000020;
            break;
          }
          case 58: {
            PairBuilder subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000040) != 0) {
              subBuilder = defaultInstance.logging.e();
            }
            defaultInstance.logging =
                (UserLicenseRequest) input.q(UserLicenseRequest.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromMessage(defaultInstance.logging);
              defaultInstance.logging = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000040;
            break;
          }
          case 66: {
            RecordBuilder5 subBuilder = null;
            if ((defaultInstance.bitField0 & 0x00000080) != 0) {
              subBuilder = defaultInstance.storage.e();
            }
            defaultInstance.storage =
                (FileInfo) input.q(FileInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFromMessage(defaultInstance.storage);
              defaultInstance.storage = subBuilder.l();
            }
            defaultInstance.bitField0 |= 0x00000080;
            break;
          }
          default: {
            // When unknownFields.q returns false the loop ends just as for tag 0; otherwise
            // parsing goes on with the next tag.
            if (!unknownFields.q(tag, input)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so a caller can keep what was
      // read, as RecordBuilder3.mergeFrom does with e.j.
      e.j = defaultInstance;
      throw e;
    } catch (IOException e) {
      // Plain IOExceptions are wrapped so callers see only InvalidProtocolBufferException, which
      // also carries the partial message.
      InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
      wrapped.j = defaultInstance;
      throw wrapped;
    } finally {
      // This runs on success and on failure, so both the returned message and the one attached to
      // an exception hold the unknown fields gathered so far.
      defaultInstance.l = unknownFields.a();
    }

    return defaultInstance;
  }
}
