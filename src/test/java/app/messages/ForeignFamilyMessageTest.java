package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages of the proto, protobuf, ProtoRuntime and real-protobuf families, through their H3-built builders and parsers. */
@RunWith(RobolectricTestRunner.class)
public class ForeignFamilyMessageTest {

    @Test
    public void recordInfoRoundTripKeepsBytesAndUnknownFields() throws IOException {
        PageInfoBuilder2 builder = RecordInfo.DEFAULT_INSTANCE.newBuilderForType();
        builder.bitField = 1 | 2 | 8 | 32;
        builder.intValue = 3;
        builder.text = "név";
        builder.payload = H3.j_2.c(new byte[] {1, 2}, 0, 2);
        builder.flag = true;
        RecordInfo message = builder.a();

        byte[] data = write(message);
        byte[] withUnknown = Arrays.copyOf(data, data.length + 2);
        withUnknown[data.length] = 0x78; // field 15, varint
        withUnknown[data.length + 1] = 0x01;
        RecordInfo parsed = (RecordInfo) read(RecordInfo.PARSER, withUnknown);
        assertEquals("név", parsed.getText());
        assertEquals(message.payload, parsed.payload);
        assertTrue(parsed.flag && !parsed.hasLongValue());
        assertArrayEquals(withUnknown, write(parsed));
        // The builder a message gives carries its fields and unknown fields on.
        assertArrayEquals(withUnknown, write(((PageInfoBuilder2) parsed.toBuilder()).a()));
        assertEquals(message, read(RecordInfo.PARSER, data));
    }

    @Test
    public void recordInfoNeedsIntValueAndText() {
        PageInfoBuilder2 builder = new PageInfoBuilder2();
        builder.bitField = 1;
        assertThrows(RuntimeException.class, builder::a);
        RecordInfo partial = builder.l();
        assertFalse(partial.isInitialized());
        H3.InvalidProtocolBufferException e =
                assertThrows(H3.InvalidProtocolBufferException.class, () -> H3.d_2.b(partial));
        assertEquals(partial, e.j);
    }

    @Test
    public void textEntryRepeatedItemsAreReadInOrderAndFrozen() throws IOException {
        // text "a", number 5, items "x" and "yz".
        byte[] data = {0x0a, 0x01, 'a', 0x10, 0x05, 0x1a, 0x01, 'x', 0x1a, 0x02, 'y', 'z'};
        TextEntry parsed = (TextEntry) read(TextEntry.PARSER, data);
        assertEquals("a", parsed.getText());
        assertEquals(5, parsed.number);
        assertEquals(Arrays.asList("x", "yz"), parsed.items);
        assertThrows(UnsupportedOperationException.class, () -> parsed.items.add("w"));
        assertArrayEquals(data, write(parsed));

        // Merging two entries appends the second one's items to a copy of the first one's.
        TaggedRecordBuilder builder = (TaggedRecordBuilder) parsed.toBuilder();
        builder.mergeFrom(parsed);
        assertEquals(Arrays.asList("x", "yz", "x", "yz"), builder.l().items);
        assertEquals(2, parsed.items.size());
    }

    @Test
    public void settingsRoundTripThroughItsBuilderAndParser() throws IOException {
        SessionConfigBuilder builder = Settings.DEFAULT_INSTANCE.newBuilderForType();
        builder.presenceBits = 1 | 4;
        builder.valueOne = "host";
        builder.valueThree = "label";
        Settings message = builder.build();
        assertTrue(message.hasLabelName() && !message.hasValueName());

        byte[] data = write(message);
        Settings parsed = (Settings) read(Settings.PARSER, data);
        assertEquals("host", parsed.getKeyName());
        assertEquals(message, parsed);
        assertEquals(message.hashCode(), parsed.hashCode());
        // Merging keeps the parsed fields, so the rebuilt message writes the same bytes.
        assertArrayEquals(data, write(parsed.toBuilder().build()));
    }

    @Test
    public void refusalErrorNeedsItsCode() throws IOException {
        AppInfoBuilder builder = AppInfo.DEFAULT_INSTANCE.e();
        builder.bitField0 = 2;
        builder.message = "licence in use";
        assertThrows(RuntimeException.class, builder::a);
        builder.bitField0 |= 1;
        builder.code = 443;
        AppInfo parsed = (AppInfo) read(AppInfo.PARSER, write(builder.a()));
        assertEquals(443, parsed.code);
        assertEquals("licence in use", parsed.getMessage());
    }

    @Test
    public void intListReadsPackedAndSingleValuesIntoOneFrozenList() {
        // field 1 packed (3, 300), then field 1 as a single varint (7), then unknown field 2.
        byte[] data = {0x0a, 0x03, 0x03, (byte) 0xac, 0x02, 0x08, 0x07, 0x10, 0x01};
        Holder parsed = (Holder) read(new SettingsParser(), data);
        assertEquals(Arrays.asList(3, 300, 7), parsed.values);
        assertThrows(UnsupportedOperationException.class, () -> parsed.values.add(1));
        assertEquals(2, parsed.l.c());
    }
}
