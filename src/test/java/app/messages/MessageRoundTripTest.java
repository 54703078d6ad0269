package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages written and read back through the first commit's message, builder and parser classes. */
@RunWith(RobolectricTestRunner.class)
public class MessageRoundTripTest {

    static byte[] write(H3.O1_2 message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        H3.n_2 out = new H3.n_2(bytes);
        message.i(out);
        out.H();
        assertEquals(message.c(), bytes.size());
        return bytes.toByteArray();
    }

    static Object read(H3.d_2 parser, byte[] data) {
        return parser.a(H3.m_2.d(data, 0, data.length, false), H3.d_2.a);
    }

    @Test
    public void flagsValueRoundTrip() throws IOException {
        MixedFlagsMessageBuilder builder = FlagsValue.defaultInstance.e();
        builder.bitField0 = 1 | 2;
        builder.intValue = 150;
        builder.firstFlag = true;
        FlagsValue message = builder.a();

        byte[] data = write(message);
        // The encoding protobuf-java gives for count = 150, enabled = true.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x10, 0x01}, data);
        FlagsValue parsed = (FlagsValue) read(FlagsValue.parser, data);
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        assertTrue(parsed.hasEnabled());
        assertFalse(parsed.hasFlagged());
        assertEquals(150, parsed.count);
    }

    @Test
    public void unknownFieldsAreKept() throws IOException {
        // count = 7, then field 9 (varint 5) and field 10 (bytes "ab"), which FlagsValue does not know.
        byte[] data = {0x08, 0x07, 0x48, 0x05, 0x52, 0x02, 'a', 'b'};
        FlagsValue parsed = (FlagsValue) read(FlagsValue.parser, data);
        assertEquals(7, parsed.count);
        assertArrayEquals(data, write(parsed));

        FlagsValue plain = (FlagsValue) read(FlagsValue.parser, Arrays.copyOf(data, 2));
        assertNotEquals(plain, parsed);
        // A builder merge carries the unknown fields on.
        assertArrayEquals(data, write(parsed.e().a()));
    }

    @Test
    public void singleIntMessageBuilderMergesFromStream() throws IOException {
        IntValueBuilder builder = SingleIntMessage.defaultInstance.e();
        builder.b(H3.m_2.d(new byte[] {0x08, 0x2a}, 0, 2, false), H3.d_2.a);
        SingleIntMessage message = builder.a();
        assertEquals(42, message.value);
        assertEquals(message, read(SingleIntMessage.parser, write(message)));
    }

    @Test
    public void truncatedInputThrowsWithThePartialMessage() {
        // count = 7, then a bool field whose value byte is missing.
        byte[] data = {0x08, 0x07, 0x10};
        H3.InvalidProtocolBufferException e =
                assertThrows(H3.InvalidProtocolBufferException.class, () -> read(FlagsValue.parser, data));
        assertEquals(7, ((FlagsValue) e.j).count);
        assertTrue(e.f() instanceof IOException);
    }

    @Test
    public void missingRequiredFieldIsRefused() {
        // Only the optional flag: count, which is required, is missing.
        FlagsValue parsed = (FlagsValue) read(FlagsValue.parser, new byte[] {0x18, 0x01});
        assertFalse(parsed.m());
        H3.InvalidProtocolBufferException e =
                assertThrows(H3.InvalidProtocolBufferException.class, () -> H3.d_2.b(parsed));
        assertSame(parsed, e.j);

        MixedFlagsMessageBuilder builder = parsed.e();
        assertThrows(RuntimeException.class, builder::a);
    }

    @Test
    public void nestedMessageRoundTrip() throws IOException {
        SettingsBuilder4 profile = Profile.DEFAULT_INSTANCE.e();
        profile.bitField0 |= 1 | 4;
        profile.kind = 3;
        profile.firstName = "Ada";
        AnnouncementFilterBuilder builder = AnnouncementFilter.DEFAULT_INSTANCE.e();
        builder.bitField |= 1 | 4 | 0x10;
        builder.name = "gr\u00fcn";
        builder.flagB = true;
        builder.extension = (Profile) profile.a();
        AnnouncementFilter filter = (AnnouncementFilter) builder.a();

        AnnouncementFilter parsed = (AnnouncementFilter) read(AnnouncementFilter.PARSER, write(filter));
        assertEquals(filter, parsed);
        assertEquals("gr\u00fcn", parsed.getText());
        assertTrue(parsed.hasPinned());
        assertFalse(parsed.hasActive());
        assertEquals(3, parsed.getRange().kind);
        assertEquals("Ada", parsed.getRange().getFirstName());
    }

    @Test
    public void timeRangeNeedsBothTimes() {
        // Field 1 (start time) only: the end time, also required, is missing.
        TimeRange parsed = (TimeRange) read(TimeRange.PARSER, new byte[] {0x08, 0x05});
        assertEquals(5, parsed.startTime);
        assertThrows(H3.InvalidProtocolBufferException.class, () -> H3.d_2.b(parsed));
        TimeRangeBuilder builder = parsed.e();
        assertThrows(RuntimeException.class, builder::a);
        builder.bitField |= 2;
        builder.endTime = 9;
        assertTrue(((TimeRange) builder.a()).hasEndTime());
    }

    @Test
    public void repeatedMessagesRoundTrip() throws IOException {
        Record4Builder first = Record4.DEFAULT_INSTANCE.e();
        first.bitField0 |= 1 | 8;
        first.id = 7;
        first.title = "Rain";
        Record4Builder second = Record4.DEFAULT_INSTANCE.e();
        second.bitField0 |= 1;
        second.id = 8;
        ListMessageBuilder builder = ListMessage.DEFAULT_INSTANCE.e();
        builder.items = java.util.Arrays.asList(first.a(), second.a());
        ListMessage list = builder.a();

        ListMessage parsed = (ListMessage) read(ListMessage.PARSER, write(list));
        assertEquals(list, parsed);
        assertEquals(2, parsed.items.size());
        assertEquals("Rain", ((Record4) parsed.items.get(0)).getTitle());
        // An item without its required id makes the list uninitialized.
        builder.items = java.util.Arrays.asList(Record4.DEFAULT_INSTANCE);
        assertFalse(builder.l().m());
    }

    @Test
    public void doublesAndPackedIntsAreRead() throws IOException {
        PageMessageBuilder page = PageMessage.DEFAULT_INSTANCE.e();
        page.bitField |= 1 | 2 | 16;
        page.id = 1L << 40;
        page.x = 2.5;
        page.height = -0.125;
        PageMessage message = page.a();
        PageMessage parsed = (PageMessage) read(PageMessage.PARSER, write(message));
        assertEquals(message, parsed);
        assertEquals(2.5, parsed.x, 0);
        assertEquals(-0.125, parsed.height, 0);

        // Field 1 packed (tag 10, three values) and then unpacked (tag 8): the parser takes both.
        Holder holder = (Holder) read(Holder.PARSER, new byte[] {0x0a, 0x03, 0x01, 0x02, 0x03, 0x08, 0x04});
        assertEquals(Arrays.asList(1, 2, 3, 4), holder.values);
        assertEquals(holder, read(Holder.PARSER, write(holder)));
    }

    /** Record through the bridged families: SettingsBuilder (real names) builds, SessionConfigParser (protobuf.*) reads. */
    @Test
    public void recordRoundTripThroughBridgedFamilies() throws IOException {
        SettingsBuilder builder = Record.DEFAULT_INSTANCE.e();
        builder.bitField0 = 1 | 2 | 4;
        builder.keyName = "key";
        builder.valueName = H3.j_2.c(new byte[] {1, 2}, 0, 2);
        builder.count = 300;
        // Field 4 (level) is required and unset.
        assertThrows(RuntimeException.class, builder::build);
        builder.bitField0 |= 8;
        builder.hint = -1;
        Record message = builder.build();

        byte[] data = write(message);
        Record parsed = (Record) read(Record.PARSER, data);
        assertEquals(message, parsed);
        assertEquals("key", parsed.getText());
        assertEquals(300, parsed.number_);
        assertEquals(-1, parsed.level_);
        // A builder merging from the stream goes through the same parser.
        SettingsBuilder merged = Record.DEFAULT_INSTANCE.e();
        merged.b(H3.m_2.d(data, 0, data.length, false), H3.d_2.a);
        assertEquals(message, merged.build());
    }

    /** NamedLabel through the ProtoRuntime family: NamedIntBuilder builds, NamedLabelParser reads. */
    @Test
    public void namedLabelRoundTripThroughProtoRuntime() throws IOException {
        NamedIntBuilder builder = NamedLabel.DEFAULT_INSTANCE.newBuilderInstance();
        builder.bitField0_ |= 1;
        builder.count = 42;
        // Field 2 (name) is required and unset.
        assertThrows(RuntimeException.class, builder::build);
        builder.bitField0_ |= 2;
        builder.name = "Folder \u00e9";
        NamedLabel message = builder.build();

        byte[] data = write(message);
        NamedLabel parsed = (NamedLabel) read(NamedLabel.PARSER, data);
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        assertEquals("Folder \u00e9", parsed.getName());
        assertEquals(42, parsed.id);
        // An unknown field 3 is kept and written back; a builder merging from the stream keeps it too.
        byte[] extra = Arrays.copyOf(data, data.length + 2);
        extra[data.length] = 0x18;
        extra[data.length + 1] = 0x07;
        NamedIntBuilder merged = NamedLabel.DEFAULT_INSTANCE.newBuilderInstance();
        merged.b(H3.m_2.d(extra, 0, extra.length, false), H3.d_2.a);
        assertArrayEquals(extra, write(merged.build()));
    }

    /** Batch2 through the ProtoRuntime family: its NamedOffset items are written and read back in order. */
    @Test
    public void batchRoundTripThroughProtoRuntime() throws IOException {
        ValueBuilder4 item = NamedOffset.DEFAULT_INSTANCE.e();
        item.bitField0 |= 1 | 2;
        item.name = "a";
        item.timestamp = 1L << 35;
        ItemsMessageBuilder builder = Batch2.DEFAULT_INSTANCE.newBuilderInstance();
        builder.items = Arrays.asList(item.o(), NamedOffset.DEFAULT_INSTANCE);
        // The second item lacks its required fields.
        assertThrows(RuntimeException.class, builder::build);
        builder.items = Arrays.asList(item.o(), item.o());
        Batch2 batch = builder.build();

        Batch2 parsed = (Batch2) read(Batch2.PARSER, write(batch));
        assertEquals(batch, parsed);
        assertEquals(2, parsed.items.size());
        assertEquals("a", ((NamedOffset) parsed.items.get(1)).getName());
    }

    /** Measurement through the ProtoRuntime family: ints, longs, a bool and doubles, all required. */
    @Test
    public void measurementRoundTripThroughProtoRuntime() throws IOException {
        MeasurementBuilderImpl builder = Measurement.DEFAULT_INSTANCE.newBuilderInstance();
        builder.bitField = 0x03ff;
        builder.count = 3;
        builder.startTime = -5L;
        builder.maxValue = 1L << 40;
        builder.enabled = true;
        builder.ratio = 0.75;
        // Field 11 (scale) is required and unset.
        assertThrows(RuntimeException.class, builder::build);
        builder.bitField |= 0x0400;
        builder.scale = -2.5;
        Measurement message = builder.build();

        Measurement parsed = (Measurement) read(Measurement.PARSER, write(message));
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        assertEquals(-5L, parsed.startTime);
        assertTrue(parsed.enabled);
        assertEquals(-2.5, parsed.scale, 0);
    }
}
