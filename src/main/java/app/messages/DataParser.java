/*
 * Parses a SessionConfig from a coded input stream one tag at a time, until tag 0 or a tag that
 * unknownFields.q turns down ends the loop. Singular message fields record presence in
 * config.presenceBits, and a later occurrence of a present field is combined with the earlier
 * value rather than stored directly. The two repeated fields get a fresh list on first use,
 * tracked in mutableBits, and both are sealed on the success path and on the failure path alike.
 * On failure, the exception carries the partly filled config in its j field, with unknown fields
 * already attached.
 */
package app.messages;

import H3.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class DataParser extends H3.d_2 {

	@Override
	public final Object a(H3.m_2 codedInputStream, H3.l1_2 registryLite) {
		try {
			app.messages.SessionConfig config = new app.messages.SessionConfig();
			// Calling getClass on a null registry throws NullPointerException before any input is
			// read.
			registryLite.getClass();
			H3.h2_2 unknownFields = H3.l2.n();
			int done = 0;
			// Tracks which repeated fields got a fresh mutable list
			int mutableBits = 0;
			while (done == 0) {
				try {
					try {
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						int tag = codedInputStream.A();
						H3.a_2 extrasBuilder = null;
						H3.a_2 limitsBuilder = null;
						H3.a_2 optionsBuilder = null;
						H3.a_2 detailsBuilder = null;
						H3.a_2 settingsBuilder = null;
						H3.a_2 headerBuilder = null;
						// Each tag is the field number times eight plus the wire type, so 10 is
						// field 1 length-delimited, 32 is field 4 as a varint, and 72 and 74 are
						// field 9 as a varint and as a length-delimited run.
						switch (tag) {
							case 0:
								break;
							case 10: {
								// The first occurrence of field 1 is stored as parsed; a later one
								// takes e() from the earlier value, merges the new value with u
								// and stores the result of p(). Cases 18, 26, 42, 50 and 58 follow
								// the same pattern, each with its own bit.
								if ((config.presenceBits & 1) != 0) {
									headerBuilder = config.timeout.e();
								}
								app.messages.VehicleBatch header = config.timeout = (app.messages.VehicleBatch) codedInputStream.q(app.messages.VehicleBatch.PARSER, registryLite);
								if (headerBuilder != null) {
									headerBuilder.u(header);
									config.timeout = (app.messages.VehicleBatch) headerBuilder.p();
								}
								config.presenceBits |= 1;
								continue;
							}
							case 18: {
								if ((config.presenceBits & 2) != 0) {
									settingsBuilder = config.retry.e();
								}
								app.messages.ItemList settings = config.retry = (app.messages.ItemList) codedInputStream.q(app.messages.ItemList.PARSER, registryLite);
								if (settingsBuilder != null) {
									settingsBuilder.u(settings);
									config.retry = (app.messages.ItemList) settingsBuilder.p();
								}
								config.presenceBits |= 2;
								continue;
							}
							case 26: {
								if ((config.presenceBits & 4) != 0) {
									detailsBuilder = config.cache.e();
								}
								app.messages.ConfigWrapperMessage details = config.cache = (app.messages.ConfigWrapperMessage) codedInputStream.q(app.messages.ConfigWrapperMessage.PARSER, registryLite);
								if (detailsBuilder != null) {
									detailsBuilder.u(details);
									config.cache = (app.messages.ConfigWrapperMessage) detailsBuilder.p();
								}
								config.presenceBits |= 4;
								continue;
							}
							case 32:
								config.presenceBits |= 8;
								config.limit = codedInputStream.o();
								continue;
							case 42: {
								if ((config.presenceBits & 0x10) != 0) {
									optionsBuilder = config.window.e();
								}
								app.messages.AckMessage options = config.window = (app.messages.AckMessage) codedInputStream.q(app.messages.AckMessage.PARSER, registryLite);
								if (optionsBuilder != null) {
									optionsBuilder.u(options);
									config.window = (app.messages.AckMessage) optionsBuilder.p();
								}
								config.presenceBits |= 0x10;
								continue;
							}
							case 50: {
								if ((config.presenceBits & 0x20) != 0) {
									limitsBuilder = config.policy.e();
								}
								app.messages.DataItem limits = config.policy = (app.messages.DataItem) codedInputStream.q(app.messages.DataItem.PARSER, registryLite);
								if (limitsBuilder != null) {
									limitsBuilder.u(limits);
									config.policy = (app.messages.DataItem) limitsBuilder.p();
								}
								config.presenceBits |= 0x20;
								continue;
							}
							case 58: {
								if ((config.presenceBits & 0x40) != 0) {
									extrasBuilder = config.network.e();
								}
								app.messages.RepeatedMessage extras = config.network = (app.messages.RepeatedMessage) codedInputStream.q(app.messages.RepeatedMessage.parser, registryLite);
								if (extrasBuilder != null) {
									extrasBuilder.u(extras);
									config.network = (app.messages.RepeatedMessage) extrasBuilder.p();
								}
								config.presenceBits |= 0x40;
								continue;
							}
							case 66: {
								// Only the first entry in a parse creates the list, so entries
								// from repeated tags accumulate in one list instead of replacing
								// each other.
								if ((mutableBits & 0x80) == 0) {
									config.entries = new ArrayList<>();
									mutableBits |= 0x80;
								}
								config.entries.add((app.messages.VehicleDetails) codedInputStream.q(app.messages.VehicleDetails.PARSER, registryLite));
								continue;
							}
							case 72: {
								if ((mutableBits & 0x100) == 0) {
									config.flags = new protobuf.IntArrayList();
									mutableBits |= 0x100;
								}
								protobuf.IntList values = config.flags;
								int value = codedInputStream.o();
								values.addInt(value);
								continue;
							}
							case 74: {
								// Packed form of the repeated int field
								int oldLimit = codedInputStream.f(codedInputStream.t());
								// The list is created only when c() is positive at the start, so a
								// run for which c() is already 0 leaves flags untouched and sets
								// no bit. Values from this packed form and from case 72 go into
								// the same list.
								if ((mutableBits & 0x100) == 0 && codedInputStream.c() > 0) {
									config.flags = new protobuf.IntArrayList();
									mutableBits |= 0x100;
								}
								while (codedInputStream.c() > 0) {
									protobuf.IntList values = config.flags;
									int value = codedInputStream.o();
									values.addInt(value);
								}
								// The value saved in oldLimit goes back to the stream through e
								// once the run is consumed, before the next tag is read.
								codedInputStream.e(oldLimit);
								continue;
							}
							default:
								// When q returns false, break leaves the switch and done = 1 ends
								// the loop, the same exit as tag 0.
								if (!unknownFields.q(tag, codedInputStream)) {
									break;
								}
								continue;
						}
						done = 1;
					}
					catch (InvalidProtocolBufferException e) {
						// Attaching config lets a caller keep the fields read before the failure.
						e.j = config;
						throw e;
					}
					catch (IOException e) {
						InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
						wrapped.j = config;
						throw wrapped;
					}
				}
				catch (Throwable e) {
					// Sealing here as well as below gives the partial config attached to the
					// exception the same list state as a fully parsed one.
					if ((mutableBits & 0x80) != 0) {
						config.entries = Collections.unmodifiableList(config.entries);
					}
					if ((mutableBits & 0x100) != 0) {
						((H3.e_2) config.flags).j = false;
					}
					config.l = unknownFields.a();
					throw e;
				}
			}
			if ((mutableBits & 0x80) != 0) {
				config.entries = Collections.unmodifiableList(config.entries);
			}
			if ((mutableBits & 0x100) != 0) {
				((H3.e_2) config.flags).j = false;
			}
			config.l = unknownFields.a();
			return config;
		}
		catch (Throwable thrown) {
			// rethrowUnchecked always throws; this form lets checked exceptions leave without a
			// throws clause.
			throw rethrowUnchecked(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
