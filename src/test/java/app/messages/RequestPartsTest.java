package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the storage, tracking and envelope messages: required fields, repeated fields, opaque parts. */
@RunWith(RobolectricTestRunner.class)
public class RequestPartsTest {

    @Test
    public void repeatedFieldsKeepTheirOrder() throws IOException {
        SettingsBuilder5 serials = AckMessage.DEFAULT_INSTANCE.e();
        serials.list = new H3.K1_2();
        serials.list.add("A-1");
        serials.list.add("B-2");
        AckMessage ack = (AckMessage) serials.a();
        AckMessage parsedAck = (AckMessage) read(AckMessage.PARSER, write(ack));
        assertEquals(Arrays.asList("A-1", "B-2"), parsedAck.list);

        ResultBuilder2 report = new ResultBuilder2();
        report.mergeFrom((Result) read(Result.PARSER, new byte[] {0x08, 0x01, 0x10, 0x02, 0x1a, 0x02, 0x08, 0x05, 0x1a, 0x02, 0x08, 0x06}));
        Result result = (Result) report.a();
        assertEquals(2, result.count);
        assertEquals(2, result.items.size());
        assertArrayEquals(new byte[] {0x08, 0x01, 0x10, 0x02, 0x1a, 0x02, 0x08, 0x05, 0x1a, 0x02, 0x08, 0x06}, write(result));
    }

    @Test
    public void opaquePartsKeepWhatTheyCarry() throws IOException {
        // field 1 varint 7, field 2 bytes "ab": Quota knows neither.
        byte[] data = {0x08, 0x07, 0x12, 0x02, 'a', 'b'};
        Quota quota = (Quota) read(Quota.PARSER, data);
        assertArrayEquals(data, write(quota));
        assertArrayEquals(data, write(quota.e().a()));
        assertEquals(quota, read(Quota.PARSER, data));
        assertTrue(quota.m());

        StreamParserState state = (StreamParserState) read(StreamParserState.PARSER, data);
        assertArrayEquals(data, write(state));
        H3.InvalidProtocolBufferException e = assertThrows(H3.InvalidProtocolBufferException.class,
                () -> read(Quota.PARSER, Arrays.copyOf(data, 5)));
        assertTrue(e.j instanceof Quota);
    }
}
