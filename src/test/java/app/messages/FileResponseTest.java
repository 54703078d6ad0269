package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file answer RemoteStorageClient reads, and the report request's action enum. */
@RunWith(RobolectricTestRunner.class)
public class FileResponseTest {

    @Test
    public void fileAnswerRoundTrip() throws IOException {
        SerialBuilder chunk = NamedValue.DEFAULT_INSTANCE.e();
        chunk.bitField0 |= 1 | 2;
        chunk.name = "part";
        chunk.value = H3.j_2.c(new byte[] {9, 8}, 0, 2);
        RecordMessageBuilder builder = new RecordMessageBuilder();
        builder.bitField |= 4 | 16 | 32 | 128 | 256;
        builder.name = "https://host/file";
        builder.label = "tmp-17";
        builder.namedValue = (NamedValue) chunk.a();
        builder.payload = H3.j_2.c(new byte[] {1, 2, 3, 4}, 0, 4);
        builder.flagValue = true;
        RecordMessage answer = (RecordMessage) builder.a();

        RecordMessage parsed = (RecordMessage) read(RecordMessage.PARSER, write(answer));
        assertEquals(answer, parsed);
        assertEquals("https://host/file", parsed.getAccess());
        assertEquals("tmp-17", parsed.getTempName());
        assertEquals(2, parsed.getData().data.size());
        assertEquals(4, parsed.checksum.size());
        assertTrue(parsed.hasStreamed() && parsed.streamed);
        assertFalse(parsed.hasEntry());
        // A data chunk without its required bytes makes the answer incomplete.
        chunk.bitField0 &= ~2;
        builder.namedValue = chunk.l();
        assertFalse(builder.l().m());
    }

    @Test
    public void unknownReportActionIsKeptAsUnknownField() throws IOException {
        // action 7 (no such action), then action 2 (RUN_REPORT)
        ReportRequest unknown = (ReportRequest) read(ReportRequest.PARSER, new byte[] {0x08, 0x07});
        assertFalse(unknown.hasType());
        assertEquals(ReportRequestType.GET_REPORT_LIST.number, unknown.type);
        assertFalse(unknown.m());
        assertArrayEquals(new byte[] {0x08, 0x07}, write(unknown));
        ReportRequest run = (ReportRequest) read(ReportRequest.PARSER, new byte[] {0x08, 0x02});
        assertEquals(ReportRequestType.RUN_REPORT.number, run.type);
        assertTrue(run.m());
    }
}
