package app.messages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vehicle request's empty details message, read through its builder. */
@RunWith(RobolectricTestRunner.class)
public class EmptyRecordTest {

    @Test
    public void builderKeepsTheFieldsItReads() throws IOException {
        // field 3 (varint 5) and field 4 (bytes "ab"): EmptyRecord declares neither.
        byte[] data = {0x18, 0x05, 0x22, 0x02, 'a', 'b'};
        EmptyRecordBuilder builder = EmptyRecord.newBuilder();
        builder.b(H3.m_2.d(data, 0, data.length, false), H3.d_2.a);
        EmptyRecord record = builder.a();
        assertArrayEquals(data, MessageRoundTripTest.write(record));
        assertEquals(record, MessageRoundTripTest.read(EmptyRecord.PARSER, data));
    }

    @Test
    public void truncatedInputKeepsWhatWasRead() {
        // field 3 is whole, field 4 announces two bytes and has one.
        byte[] data = {0x18, 0x05, 0x22, 0x02, 'a'};
        H3.InvalidProtocolBufferException e = assertThrows(H3.InvalidProtocolBufferException.class,
                () -> MessageRoundTripTest.read(EmptyRecord.PARSER, data));
        assertTrue(e.j instanceof EmptyRecord);
        assertEquals(2, ((EmptyRecord) e.j).c());
    }
}
