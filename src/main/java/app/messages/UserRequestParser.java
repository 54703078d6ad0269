/*
 * Reads one RecordMessage from an input stream, field by field, until tag 0 or until the
 * unknown-field set signals an end. Each tag selects a field, sets that field's presence bit in
 * bitField0_ and stores the value; nested messages are read with their own PARSER. Tags not listed
 * are collected into an unknown-field set, which is attached to the message as l both on success
 * and when parsing fails. Errors carry the partly filled message and leave through sneakyThrow,
 * since a() declares no checked exception.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class UserRequestParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 extensionRegistry) {
        try {
            RecordMessage listEntry = new RecordMessage();
            // Throws NullPointerException here if no registry was passed, before any input is
            // read.
            extensionRegistry.getClass();
            H3.h2_2 unknownFields = H3.l2.n();
            boolean done = false;

            while(!done) {
                try {
                    try {
                        // A tag is the field number times 8 plus the wire type; 0 ends the loop.
                        int tag = input.A();
                        if (tag != 0) {
                            // 10 = 1 * 8 + 2: field 1 with wire type 2, a length-delimited nested
                            // message.
                            if (tag == 10) {
                                NodeBuilder builder = null;
                                // If item was already read, the new occurrence is merged into the
                                // old one through a builder rather than replacing it.
                                if ((listEntry.bitField0_ & 1) != 0) {
                                    builder = listEntry.item.e();
                                }

                                listEntry.item = (ItemMessage) input.q(ItemMessage.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(listEntry.item);
                                    listEntry.item = builder.l();
                                }

                                listEntry.bitField0_ |= 1;
                            } else if (tag == 18) {
                                AssociationListBuilder builder = null;
                                if ((listEntry.bitField0_ & 2) != 0) {
                                    builder = listEntry.associations.e();
                                }

                                listEntry.associations = (AssociationList) input.q(AssociationList.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(listEntry.associations);
                                    listEntry.associations = builder.l();
                                }

                                listEntry.bitField0_ |= 2;
                            } else if (tag == 26) {
                                // Field 3 is kept as an H3.j_2 without decoding.
                                H3.j_2 t1 = input.h();
                                listEntry.bitField0_ |= 4;
                                listEntry.name = t1;
                            } else if (tag == 34) {
                                ValueRecordBuilder b = null;
                                if ((listEntry.bitField0_ & 8) != 0) {
                                    b = listEntry.record.e();
                                }

                                // Same merge rule for field 4, using mergeFromMessage instead of
                                // mergeFrom.
                                listEntry.record = (Record5) input.q(Record5.PARSER, extensionRegistry);
                                if (b != null) {
                                    b.mergeFromMessage(listEntry.record);
                                    listEntry.record = b.l();
                                }

                                listEntry.bitField0_ |= 8;
                            } else if (tag == 42) {
                                H3.j_2 n = input.h();
                                listEntry.bitField0_ |= 16;
                                listEntry.label = n;
                            } else {
                                SerialBuilder b;
                                if (tag == 50) {
                                    b = null;
                                    if ((listEntry.bitField0_ & 32) != 0) {
                                        b = listEntry.namedValue.e();
                                    }

                                    listEntry.namedValue = (NamedValue) input.q(NamedValue.PARSER, extensionRegistry);
                                    if (b != null) {
                                        b.mergeFromMessage(listEntry.namedValue);
                                        listEntry.namedValue = b.l();
                                    }

                                    listEntry.bitField0_ |= 32;
                                } else if (tag == 56) {
                                    listEntry.bitField0_ |= 64;
                                    listEntry.longValue = input.p();
                                } else if (tag == 66) {
                                    listEntry.bitField0_ |= 128;
                                    listEntry.checksum = input.h();
                                } else if (tag == 72) {
                                    listEntry.bitField0_ |= 256;
                                    listEntry.streamed = input.g();
                                } else if (!unknownFields.q(tag, input)) {
                                    done = true;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly built message is attached to the exception's j before the
                        // exception propagates.
                        e.j = listEntry;
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures are wrapped so that callers see one exception type,
                        // again carrying the partial message.
                        InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e);
                        e2.j = listEntry;
                        throw e2;
                    }
                } catch (Throwable e) {
                    // Unknown fields gathered so far are attached even when parsing fails.
                    listEntry.l = unknownFields.a();
                    throw e;
                }
            }

            listEntry.l = unknownFields.a();
            return listEntry;
        } catch (Throwable thrown) {
            // Rethrows unchanged through sneakyThrow, so checked exceptions escape a() without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    // passes the checked parse exception through a method that declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
