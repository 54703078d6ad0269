/*
 * Reads a ReportRequest from a tag stream until it meets a zero tag or a tag the unknown-field
 * builder declines. Tag 8 (field 1, varint) holds a request type, which is accepted only for the
 * values 1 to 3. Tag 18 (field 2, length-delimited) holds a TaggedBlob, which merges into any
 * earlier one. All other tags go to the unknown-field builder, whose contents end up in l both on
 * return and on failure.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class CommandParser extends H3.d_2 {

    @Override
    public final Object a(H3.m_2 codedinputstream, H3.l1_2 extensionregistrylite) throws InvalidProtocolBufferException {
        ReportRequest command = new ReportRequest();
        // Throws NullPointerException at once when the registry is null, before any input is read.
        extensionregistrylite.getClass();

        H3.h2_2 unknownfieldsetbuilder = H3.l2.n();

        boolean i = false;

        while (!i) {
            try {
                try {

                    int j = codedinputstream.A();
                    if (j == 0) {
                        i = true;
                    } else if (j != 8) {
                        if (j != 18) {
                            if (unknownfieldsetbuilder.q(j, codedinputstream)) {
                                continue;
                            }

                            i = true;
                        } else {
                            TaggedBlobBuilder recordbuilder = null;

                            // Bit 2 marks field 2 as present, so a second field 2 in the input is
                            // merged over the first rather than replacing it.
                            if ((2 & command.bitField) != 0) {
                                recordbuilder = command.payload.e();
                            }

                            command.payload = (TaggedBlob) codedinputstream.q(TaggedBlob.PARSER, extensionregistrylite);

                            if (recordbuilder != null) {
                                recordbuilder.mergeFrom(command.payload);
                                command.payload = recordbuilder.l();
                            }

                            command.bitField |= 2;
                        }
                    } else {
                        int i2 = codedinputstream.j();
                        ReportRequestType taggedinfo$action;
                        // Values other than 1, 2 or 3 are kept as unknown field 1: for example, 7
                        // leaves bit 1 clear and type unchanged, and is stored with s(1, 7).
                        if (i2 == 1) {
                            taggedinfo$action = ReportRequestType.GET_REPORT_LIST;
                        } else if (i2 == 2) {
                            taggedinfo$action = ReportRequestType.RUN_REPORT;
                        } else if (i2 == 3) {
                            taggedinfo$action = ReportRequestType.GET_ACTIVE_PRODUCT_CODES;
                        } else {
                            taggedinfo$action = null;
                        }

                        if (taggedinfo$action == null) {
                            unknownfieldsetbuilder.s(1, i2);
                        } else {
                            command.bitField |= 1;
                            command.type = i2;
                        }
                    }
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    // The partly built message travels on the exception in its j field, and plain
                    // I/O errors are wrapped first so callers see one exception type.
                    invalidprotocolbufferexception.j = command;
                    throw invalidprotocolbufferexception;
                } catch (IOException ioexception) {
                    InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception);
                    invalidprotocolbufferexception1.j = command;
                    throw invalidprotocolbufferexception1;
                }
            } catch (Throwable throwable) {
                // keep the unknown fields read so far on the partial message
                command.l = unknownfieldsetbuilder.a();
                throw throwable;
            }
        }

        // Empty input ends at once on a zero tag and yields a ReportRequest with no bits set.
        command.l = unknownfieldsetbuilder.a();
        return command;
    }

}
