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
}
