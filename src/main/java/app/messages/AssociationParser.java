/*
 * Decodes an AssociationRequest from a protobuf input stream one tag at a time, stopping at tag 0
 * or at a tag that the unknown-field set does not accept. Field 1 holds an action number that is
 * checked against four known values, and fields 2 to 5 hold nested messages, each parsed by that
 * type's own PARSER with the same registry. Each field that is read sets its own bit in
 * result.bitField, and a nested field that appears twice is merged into the earlier value rather
 * than replacing it. On failure, the partly built request travels in the exception's j field with
 * its unknown fields attached, and the Throwable is rethrown unchecked.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class AssociationParser extends H3.d_2 {
    @Override
    public final Object a(H3.m_2 input, H3.l1_2 registry) {
        try {
            // The result is filled in place as fields arrive, so the error paths below can still
            // reach it if parsing stops midway.
            AssociationRequest result = new AssociationRequest();
            // A null registry fails here, before any bytes are consumed.
            Objects.requireNonNull(registry);
            // Collects fields this parser does not map; it is attached to result.l on both the
            // success path and the failure path.
            H3.h2_2 unknown = H3.l2.n();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        // Tags follow the protobuf rule (field number << 3) | wire type; 0 marks
                        // the end of input and skips straight to done = true.
                        int tag = input.A();
                        if (tag != 0) {
                            // 8 = (1 << 3) | 0: field 1 as a varint, read as an int enum number.
                            if (tag == 8) {
                                int number = input.j();
                                AssociationAction action = null;
                                if (number == 0) {
                                    action = AssociationAction.GET_ASSOCIATIONS;
                                }
                                else if (number == 1) {
                                    action = AssociationAction.ADD_ASSOCIATION;
                                }
                                else if (number == 2) {
                                    action = AssociationAction.UPDATE_ASSOCIATION;
                                }
                                else if (number == 3) {
                                    action = AssociationAction.DELETE_ASSOCIATION;
                                }
                                else {
                                    AssociationAction fallback = AssociationAction.GET_ASSOCIATIONS;
                                }
                                // Unrecognised enum numbers are kept as unknown fields.
                                if (action == null) {
                                    // With number 7, for example, the value lands under field 1 in
                                    // the unknown set, bit 0x1 stays clear and actionNumber keeps
                                    // whatever it held before.
                                    unknown.s(1, number);
                                    continue;
                                }
                                result.bitField |= 0x00000001;
                                // The raw number is stored rather than the enum constant; action
                                // only serves to test whether the number is one of the four known
                                // values.
                                result.actionNumber = number;
                                continue;
                            }
                            // 18 = (2 << 3) | 2: field 2, length-delimited, holding a nested
                            // message.
                            if (tag == 18) {
                                NoFieldsBuilder emptyBuilder = null;
                                // Bit 2 set means field 2 already appeared earlier in this stream,
                                // so a builder is taken from the earlier value and the new
                                // occurrence is merged into it.
                                if ((result.bitField & 2) != 0) {
                                    emptyBuilder = result.emptyMessage.e();
                                }
                                // The freshly parsed message is stored first and is replaced below
                                // by the merged result only when an earlier value existed.
                                EmptyMessage7 emptyMessage = result.emptyMessage = (EmptyMessage7) input.q(EmptyMessage7.PARSER, registry);
                                if (emptyBuilder != null) {
                                    emptyBuilder.mergeFromMessage(emptyMessage);
                                    result.emptyMessage = emptyBuilder.l();
                                }
                                result.bitField |= 0x00000002;
                                continue;
                            }
                            // 26 = (3 << 3) | 2: field 3, with the same merge-on-repeat pattern
                            // guarded by bit 4.
                            if (tag == 26) {
                                TitledBodyBuilder sourceBuilder = null;
                                if ((result.bitField & 4) != 0) {
                                    sourceBuilder = result.source.e();
                                }
                                AssociationSource source = result.source = (AssociationSource) input.q(AssociationSource.PARSER, registry);
                                if (sourceBuilder != null) {
                                    sourceBuilder.mergeFrom(source);
                                    result.source = sourceBuilder.l();
                                }
                                result.bitField |= 0x00000004;
                                continue;
                            }
                            // 34 = (4 << 3) | 2: field 4, guarded by bit 8.
                            if (tag == 34) {
                                ContainerBuilder envelopeBuilder = null;
                                if ((result.bitField & 8) != 0) {
                                    envelopeBuilder = result.envelope.e();
                                }
                                Envelope3 envelope = result.envelope = (Envelope3) input.q(Envelope3.PARSER, registry);
                                if (envelopeBuilder != null) {
                                    envelopeBuilder.mergeFrom(envelope);
                                    result.envelope = envelopeBuilder.l();
                                }
                                result.bitField |= 0x00000008;
                                continue;
                            }
                            // 42 = (5 << 3) | 2: field 5, guarded by bit 0x10.
                            if (tag == 42) {
                                ValueBuilder3 optionBuilder = null;
                                if ((result.bitField & 0x10) != 0) {
                                    optionBuilder = result.option.e();
                                }
                                AssociationOption option = result.option = (AssociationOption) input.q(AssociationOption.PARSER, registry);
                                if (optionBuilder != null) {
                                    optionBuilder.mergeFrom(option);
                                    result.option = optionBuilder.l();
                                }
                                result.bitField |= 0x00000010;
                                continue;
                            }
                            // Any other tag goes to the unknown-field set; when that call returns
                            // false, control falls through to done = true and parsing stops
                            // without an error.
                            if (unknown.q(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partial request lets a caller recover the fields that were
                        // read before the failure.
                        e.j = result;
                        throw e;
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped, so they reach callers as
                        // InvalidProtocolBufferException carrying the partial result.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.j = result;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Runs for every exception that leaves the loop, so the partial result also
                    // carries the unknown fields gathered so far.
                    result.l = unknown.a();
                    throw e;
                }
            }

            // On normal completion the unknown fields are attached in the same way before the
            // request is returned.
            result.l = unknown.a();
            return result;
        } catch (Throwable undeclared) {
            // Failures from requireNonNull and parse exceptions both pass through here; rethrow
            // lets the checked InvalidProtocolBufferException leave a method that has no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T cannot fail, so the original Throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
