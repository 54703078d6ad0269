/*
 * Reads a wire-format stream into a Record, tag by tag, until the end of input or an end-group
 * tag. Fields 1, 2 and 5 are read as bytes and fields 3 and 4 as int32, each setting its presence
 * bit. Any other tag goes to an unknown-field set, which the finally block attaches even when
 * parsing fails.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import protobuf.AbstractParser;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.UnknownFieldSet;
import protobuf.UnknownFieldSetBuilder;

public final class SessionConfigParser extends AbstractParser {

	  @Override
	  public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
		  Record record = new Record();
		  // Throws NullPointerException for a null registry before any input is read.
		  registry.getClass();
		  boolean done = false;
		  UnknownFieldSetBuilder unknownFields = UnknownFieldSet.newBuilder();
		  try {
			  while (false == done) {
			      try {
			        int tag = input.readTag();
			        if (tag != 0) {
			          // A tag is the field number shifted left by 3, ORed with the wire type. For
			          // example, 10 is field 1 with wire type 2 (length-delimited), and 24 is
			          // field 3 with wire type 0 (varint).
			          if (tag == 10) {
			        	ByteString bytes = input.readBytes();
			            record.bitField0_ = 0x1 | record.bitField0_;
			            record.text_ = bytes;
			            continue;
			          } 
			          if (tag == 18) {
			            record.bitField0_ |= 0x2;
			            record.data_ = input.readBytes();
			            continue;
			          } 
			          if (tag == 24) {
			            record.bitField0_ |= 0x4;
			            record.number_ = input.readInt32();
			            continue;
			          } 
			          if (tag == 32) {
			            record.bitField0_ |= 0x8;
			            record.level_ = input.readInt32();
			            continue;
			          } 
			          if (tag == 42) {
			            record.bitField0_ |= 0x10;
			            record.extra_ = input.readBytes();
			            continue;
			          } 
			          // A false result ends parsing, as does tag 0, which marks the end of input.
			          if (unknownFields.mergeFieldFrom(tag, input))
			            continue; 
			        } 
			        // end of input or an end-group tag
			        done = true;
			      } catch (InvalidProtocolBufferException e) {
			        // The partly filled record rides on the exception so a caller can merge what
			        // was read.
			        e.j = record;
			        throw e;
			      } catch (IOException e) {
			        // Other I/O failures are wrapped so callers see one exception type that still
			        // carries the partial record.
			        InvalidProtocolBufferException e1 = new InvalidProtocolBufferException(e);
			        e1.j = record;
			        throw e1;
			      }
			  } 
		  } finally {
			  record.l = unknownFields.build();
		  }
		  return record;
	  }
}
