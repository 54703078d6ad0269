/*
 * Decodes one Bundle2 from an input stream by reading tags in a loop and filling a new message.
 * Header, footer and payload are single sub-messages, enabled is a scalar, and notes and
 * attachments are lists. The presence of the four singular fields goes into the message's
 * bitField, while a local bit set tracks which lists this call created. Tags that match no branch
 * go to an unknown-field collector, and its result is stored on the message. On failure the partly
 * filled message is attached to the thrown InvalidProtocolBufferException in e.j, which is the
 * field the builders' stream merges read back.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class BundleParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            Bundle2 partialResult = new Bundle2();
            // Dereferencing the registry makes a null registry fail at once with
            // NullPointerException, before any input is read.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;
            // Bits 0x10 and 0x20 record that this call has already given notes_ or attachments_
            // its own ArrayList. They are separate from the message's bitField and are never
            // stored on it.
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag of 0 ends the loop normally. In the protocol-buffer wire format a
                        // tag is (field number << 3) | wire type, so 10, 18, 50, 58 and 66 are
                        // fields 1, 2, 6, 7 and 8 with length-delimited values, and 24 is field 3
                        // as a varint.
                        int tag = input.A();
                        if (tag == 0) {
                            done = true;
                            continue;
                        }
                        if (tag == 10) {
                            HeaderBuilder subBuilder = null;
                            // A header that appears twice in the same input is not simply
                            // replaced: the new one is merged into a builder taken from the
                            // earlier header. The footer (bit 2) and the payload (bit 8) follow
                            // the same pattern.
                            if ((partialResult.bitField & 1) != 0) {
                                subBuilder = partialResult.header_.e();
                            }
                            partialResult.header_ = (Header) input.q(Header.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(partialResult.header_);
                                partialResult.header_ = subBuilder.l();
                            }
                            partialResult.bitField |= 1;
                            continue;
                        }
                        if (tag == 18) {
                            FooterBuilder subBuilder = null;
                            if ((partialResult.bitField & 2) != 0) {
                                subBuilder = partialResult.footer_.e();
                            }
                            partialResult.footer_ = (Footer) input.q(Footer.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(partialResult.footer_);
                                partialResult.footer_ = subBuilder.l();
                            }
                            partialResult.bitField |= 2;
                            continue;
                        }
                        if (tag == 24) {
                            // A repeated scalar overwrites the earlier value. Bit 4 is set before
                            // the read, so if the read throws, the partial message already has bit
                            // 4 set.
                            partialResult.bitField |= 4;
                            partialResult.enabled_ = input.o();
                            continue;
                        }
                        if (tag == 50) {
                            RecordBuilder8 subBuilder = null;
                            if ((partialResult.bitField & 8) != 0) {
                                subBuilder = partialResult.payload_.e();
                            }
                            partialResult.payload_ = (Payload2) input.q(Payload2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(partialResult.payload_);
                                partialResult.payload_ = subBuilder.buildPartial();
                            }
                            partialResult.bitField |= 8;
                            continue;
                        }
                        if (tag == 58) {
                            // The list is created only when the first note arrives, so a message
                            // with no notes keeps the list it was constructed with. Later notes
                            // are appended in input order, and attachments work the same way.
                            if ((mutable_bitField0_ & 0x10) == 0) {
                                partialResult.notes_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x10;
                            }
                            Note note = (Note) input.q(Note.PARSER, extensionRegistry);
                            partialResult.notes_.add(note);
                            continue;
                        }
                        if (tag == 66) {
                            if ((mutable_bitField0_ & 0x20) == 0) {
                                partialResult.attachments_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x20;
                            }
                            Attachment attachment = (Attachment) input.q(Attachment.PARSER, extensionRegistry);
                            partialResult.attachments_.add(attachment);
                            continue;
                        }
                        // When the collector does not accept the tag, parsing stops as if the
                        // input had ended.
                        if (unknownFields.q(tag, input)) continue;
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.j = partialResult;
                        throw e;
                    } catch (IOException e) {
                        // I/O failures are wrapped so they reach callers as
                        // InvalidProtocolBufferException carrying the partial message.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e);
                        ex.j = partialResult;
                        throw ex;
                    }
                } catch (Throwable e) {
                    // Runs on every failure so the partial message handed out with the exception
                    // has read-only lists and its unknown fields, just like a message that
                    // finished normally.
                    if ((mutable_bitField0_ & 0x10) != 0) {
                        partialResult.notes_ = Collections.unmodifiableList(partialResult.notes_);
                    }
                    if ((mutable_bitField0_ & 0x20) != 0) {
                        partialResult.attachments_ = Collections.unmodifiableList(partialResult.attachments_);
                    }
                    partialResult.l = unknownFields.a();
                    throw e;
                }
            }
            if ((mutable_bitField0_ & 0x10) != 0) {
                partialResult.notes_ = Collections.unmodifiableList(partialResult.notes_);
            }
            if ((mutable_bitField0_ & 0x20) != 0) {
                partialResult.attachments_ = Collections.unmodifiableList(partialResult.attachments_);
            }
            partialResult.l = unknownFields.a();
            return partialResult;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
