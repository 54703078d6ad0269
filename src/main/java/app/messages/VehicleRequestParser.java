/*
 * Decodes a VehicleRequest from a coded input stream one tag at a time. Field 1 is an enum-valued
 * int, fields 10, 15, 16 and 17 are nested messages, and field 18 is raw bytes. Every other tag is
 * kept by the unknown-field builder. Each field read sets its bit in bitField0. Reading stops at
 * tag 0 or when the unknown-field builder refuses a tag. On any failure, the partly filled request
 * and the unknown fields read so far are attached before the exception propagates.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;

public final class VehicleRequestParser
extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 codedInputStream, H3.l1_2 extensionRegistryLite) {
        try {
            VehicleRequest request = new VehicleRequest();
            // Calling getClass() throws NullPointerException at once if no registry is passed.
            extensionRegistryLite.getClass();
            H3.h2_2 unknownFieldSetBuilder = H3.l2.n();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Lets the compiler accept the catch below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number times 8 plus the wire type. Tag 8 is field 1
                        // as a varint, 82 is field 10 and 122 is field 15, both length-delimited,
                        // and 130, 138 and 146 are fields 16, 17 and 18.
                        int tag = codedInputStream.A();
                        if (tag != 0) {
                            if (tag == 8) {
                                int value = codedInputStream.j();
                                VehicleOperation operation = null;
                                // Only 8 and 13 to 16 map to a VehicleOperation. Any other number,
                                // such as 9, leaves operation null.
                                if (value != 8) {
                                    switch (value) {
                                        case 13:
                                            operation = VehicleOperation.ADD_VEHICLE;
                                            break;
                                        case 14:
                                            operation = VehicleOperation.UPDATE_VEHICLE;
                                            break;
                                        case 15:
                                            operation = VehicleOperation.DELETE_VEHICLE;
                                            break;
                                        case 16:
                                            operation = VehicleOperation.GET_VEHICLE;
                                            break;
                                        default:
                                            {
                                                // Unrecognised values leave the operation unset.
                                                VehicleOperation fallback = VehicleOperation.GET_VEHICLES;
                                                break;
                                            }
                                    }
                                } else {
                                    operation = VehicleOperation.GET_VEHICLES;
                                }
                                // An unmapped number is not dropped: it is stored as unknown field
                                // 1 with its raw value, and bit 1 of the request stays clear.
                                if (operation == null) {
                                    unknownFieldSetBuilder.s(1, value);
                                    continue;
                                }
                                request.bitField0 |= 1;
                                // The raw number is stored, not the enum constant.
                                request.operation = value;
                                continue;
                            }
                            if (tag == 82) {
                                EmptyRecordBuilder builder = null;
                                // If this message field appeared earlier, the new occurrence is
                                // merged into the earlier value through its builder instead of
                                // replacing it. Fields 15, 16 and 17 follow the same rule.
                                if ((request.bitField0 & 2) != 0) {
                                    builder = request.emptyRecord.e();
                                }
                                EmptyRecord emptyRecord = request.emptyRecord = (EmptyRecord)codedInputStream.q(EmptyRecord.PARSER, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFromMessage(emptyRecord);
                                    request.emptyRecord = builder.l();
                                }
                                request.bitField0 |= 2;
                                continue;
                            }
                            if (tag == 122) {
                                RecordBuilder builder = null;
                                if ((request.bitField0 & 4) != 0) {
                                    builder = request.userRecord.e();
                                }
                                UserRecord userRecord = request.userRecord = (UserRecord)codedInputStream.q(UserRecord.PARSER, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFromMessage(userRecord);
                                    request.userRecord = builder.l();
                                }
                                request.bitField0 |= 4;
                                continue;
                            }
                            if (tag == 130) {
                                RecordWrapperBuilder builder = null;
                                if ((request.bitField0 & 8) != 0) {
                                    builder = request.recordWrapper.e();
                                }
                                RecordWrapper recordWrapper = request.recordWrapper = (RecordWrapper)codedInputStream.q(RecordWrapper.PARSER, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(recordWrapper);
                                    request.recordWrapper = builder.l();
                                }
                                request.bitField0 |= 8;
                                continue;
                            }
                            if (tag == 138) {
                                ValueBuilderAlt builder = null;
                                if ((request.bitField0 & 16) != 0) {
                                    builder = request.bytesMessage.e();
                                }
                                BytesMessage bytesMessage = request.bytesMessage = (BytesMessage)codedInputStream.q(BytesMessage.PARSER, extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(bytesMessage);
                                    request.bytesMessage = builder.l();
                                }
                                request.bitField0 |= 16;
                                continue;
                            }
                            if (tag == 146) {
                                // Bytes are replaced, not merged, when field 18 repeats.
                                H3.j_2 data = codedInputStream.h();
                                request.bitField0 |= 32;
                                request.data = data;
                                continue;
                            }
                            // Any other tag goes to the unknown-field builder. A false return ends
                            // the loop just as tag 0 does.
                            if (unknownFieldSetBuilder.q(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // The partially built request is attached to the exception's j field
                        // before it is rethrown.
                        invalidProtocolBufferException.j = request;
                        throw invalidProtocolBufferException;
                    }
                    catch (IOException ioException) {
                        // Plain I/O errors are wrapped so they carry the partial request in the
                        // same way.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException);
                        invalidProtocolBufferException.j = request;
                        throw invalidProtocolBufferException;
                    }
                }
                catch (Throwable throwable) {
                    // Unknown fields collected so far are attached to the request before the error
                    // propagates.
                    request.l = unknownFieldSetBuilder.a();
                    throw throwable;
                }
            }
            request.l = unknownFieldSetBuilder.a();
            return request;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
