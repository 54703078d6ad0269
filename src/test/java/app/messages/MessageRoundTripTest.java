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

        // An action number the enum does not know (7) is kept as an unknown field, not as the action.
        ReportRequest unknown = (ReportRequest) read(ReportRequest.PARSER, new byte[] {0x08, 0x07});
        assertFalse(unknown.hasType());
        assertArrayEquals(new byte[] {0x08, 0x07}, write(unknown));
        ReportRequest run = (ReportRequest) read(ReportRequest.PARSER, new byte[] {0x08, 0x02});
        assertEquals(ReportRequestType.RUN_REPORT.number, run.type);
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
    public void builderCopiesAreWrittenAsRead() throws IOException {
        // size = 300 (two varint bytes), then label "x": the builder's copy keeps both, sized as written.
        byte[] entry = {0x08, (byte) 0xac, 0x02, 0x12, 0x01, 'x'};
        ProjectEntry parsed = (ProjectEntry) read(ProjectEntry.PARSER, entry);
        assertArrayEquals(entry, write(parsed.e().a()));

        // A complete message built by its builder passes the required-field check.
        byte[] pair = {0x08, 0x01, 0x10, 0x02};
        assertArrayEquals(pair, write(((PairValue) read(PairValue.PARSER, pair)).e().a()));
    }

    @Test
    public void packedAndUnpackedIntListsReadAlike() throws IOException {
        // count = 3, items 5 and 300 (field 7) written one by one, then as one packed block.
        byte[] unpacked = {0x08, 0x03, 0x38, 0x05, 0x38, (byte) 0xac, 0x02};
        byte[] packed = {0x08, 0x03, 0x3a, 0x03, 0x05, (byte) 0xac, 0x02};
        Location one = (Location) read(Location.PARSER, unpacked);
        Location other = (Location) read(Location.PARSER, packed);
        assertEquals(Arrays.asList(5, 300), one.items);
        assertEquals(one, other);
        assertArrayEquals(unpacked, write(other));

        // The builder appends merged items and keeps the message's list unchanged.
        LocationBuilder builder = one.e();
        builder.mergeFrom(other);
        assertEquals(Arrays.asList(5, 300, 5, 300), builder.l().items);
        assertEquals(Arrays.asList(5, 300), one.items);
    }

    @Test
    public void reportDetailSizeMatchesItsBytes() throws IOException {
        // A run report (action 2) whose detail has kind 1 and size 300, the size taking two varint bytes.
        byte[] data = {0x08, 0x02, 0x12, 0x05, 0x08, 0x01, 0x18, (byte) 0xac, 0x02};
        ReportRequest parsed = (ReportRequest) read(ReportRequest.PARSER, data);
        assertEquals(300, parsed.getDetail().size);
        assertArrayEquals(data, write(parsed));
    }
}
