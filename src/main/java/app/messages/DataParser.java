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
						app.messages.SessionExtrasBuilder extrasBuilder = null;
						app.messages.SessionLimitsBuilder limitsBuilder = null;
						app.messages.SessionOptionsBuilder optionsBuilder = null;
						app.messages.SessionDetailsBuilder detailsBuilder = null;
						app.messages.SessionSettingsBuilder settingsBuilder = null;
						app.messages.SessionHeaderBuilder headerBuilder = null;
						switch (tag) {
							case 0:
								break;
							case 10: {
								if ((config.bitField0 & 1) != 0) {
									headerBuilder = config.header.e();
								}
								app.messages.SessionHeader header = config.header = (app.messages.SessionHeader) codedInputStream.q(app.messages.SessionHeader.PARSER, registryLite);
								if (headerBuilder != null) {
									headerBuilder.mergeFromMessage(header);
									config.header = headerBuilder.l();
								}
								config.bitField0 |= 1;
								continue;
							}
							case 18: {
								if ((config.bitField0 & 2) != 0) {
									settingsBuilder = config.settings.e();
								}
								app.messages.SessionSettings settings = config.settings = (app.messages.SessionSettings) codedInputStream.q(app.messages.SessionSettings.PARSER, registryLite);
								if (settingsBuilder != null) {
									settingsBuilder.mergeFromMessage(settings);
									config.settings = settingsBuilder.l();
								}
								config.bitField0 |= 2;
								continue;
							}
							case 26: {
								if ((config.bitField0 & 4) != 0) {
									detailsBuilder = config.details.e();
								}
								app.messages.SessionDetails details = config.details = (app.messages.SessionDetails) codedInputStream.q(app.messages.SessionDetails.PARSER, registryLite);
								if (detailsBuilder != null) {
									detailsBuilder.mergeFromMessage(details);
									config.details = detailsBuilder.l();
								}
								config.bitField0 |= 4;
								continue;
							}
							case 32:
								config.bitField0 |= 8;
								config.mode = codedInputStream.o();
								continue;
							case 42: {
								if ((config.bitField0 & 0x10) != 0) {
									optionsBuilder = config.options.e();
								}
								app.messages.SessionOptions options = config.options = (app.messages.SessionOptions) codedInputStream.q(app.messages.SessionOptions.PARSER, registryLite);
								if (optionsBuilder != null) {
									optionsBuilder.mergeFromMessage(options);
									config.options = optionsBuilder.l();
								}
								config.bitField0 |= 0x10;
								continue;
							}
							case 50: {
								if ((config.bitField0 & 0x20) != 0) {
									limitsBuilder = config.limits.e();
								}
								app.messages.SessionLimits limits = config.limits = (app.messages.SessionLimits) codedInputStream.q(app.messages.SessionLimits.PARSER, registryLite);
								if (limitsBuilder != null) {
									limitsBuilder.mergeFromMessage(limits);
									config.limits = limitsBuilder.l();
								}
								config.bitField0 |= 0x20;
								continue;
							}
							case 58: {
								if ((config.bitField0 & 0x40) != 0) {
									extrasBuilder = config.extras.e();
								}
								app.messages.SessionExtras extras = config.extras = (app.messages.SessionExtras) codedInputStream.q(app.messages.SessionExtras.PARSER, registryLite);
								if (extrasBuilder != null) {
									extrasBuilder.mergeFromMessage(extras);
									config.extras = extrasBuilder.l();
								}
								config.bitField0 |= 0x40;
								continue;
							}
							case 66: {
								if ((mutableBits & 0x80) == 0) {
									config.vehicles = new ArrayList<>();
									mutableBits |= 0x80;
								}
								config.vehicles.add((app.messages.VehicleDetails) codedInputStream.q(app.messages.VehicleDetails.PARSER, registryLite));
								continue;
							}
							case 72: {
								if ((mutableBits & 0x100) == 0) {
									config.values = H3.C1_2.A();
									mutableBits |= 0x100;
								}
								H3.F1_2 values = config.values;
								int value = codedInputStream.o();
								((H3.D1_2) values).b(value);
								continue;
							}
							case 74: {
								// Packed form of the repeated int field
								int oldLimit = codedInputStream.f(codedInputStream.t());
								if ((mutableBits & 0x100) == 0 && codedInputStream.c() > 0) {
									config.values = H3.C1_2.A();
									mutableBits |= 0x100;
								}
								while (codedInputStream.c() > 0) {
									H3.F1_2 values = config.values;
									int value = codedInputStream.o();
									((H3.D1_2) values).b(value);
								}
								codedInputStream.e(oldLimit);
								continue;
							}
							default:
								if (!unknownFields.q(tag, codedInputStream)) {
									break;
								}
								continue;
						}
						done = 1;
					}
					catch (InvalidProtocolBufferException e) {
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
					if ((mutableBits & 0x80) != 0) {
						config.vehicles = Collections.unmodifiableList(config.vehicles);
					}
					if ((mutableBits & 0x100) != 0) {
						((H3.e_2) config.values).j = false;
					}
					config.l = unknownFields.a();
					throw e;
				}
			}
			if ((mutableBits & 0x80) != 0) {
				config.vehicles = Collections.unmodifiableList(config.vehicles);
			}
			if ((mutableBits & 0x100) != 0) {
				((H3.e_2) config.values).j = false;
			}
			config.l = unknownFields.a();
			return config;
		}
		catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
