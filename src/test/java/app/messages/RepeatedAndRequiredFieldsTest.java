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

/** Repeated and required fields of messages built by the first commit's builders. */
@RunWith(RobolectricTestRunner.class)
public class RepeatedAndRequiredFieldsTest {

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
    public void listIsInitializedOnlyWhenEveryEntryIs() throws IOException {
        // Entry 1: size = 1, label = "a" (both required); entry 2: size = 2 without its label.
        byte[] complete = {0x0a, 0x05, 0x08, 0x01, 0x12, 0x01, 'a'};
        byte[] sizeOnly = {0x0a, 0x02, 0x08, 0x02};
        ProjectList list = (ProjectList) read(ProjectList.PARSER, complete);
        assertTrue(list.m());
        assertEquals(1, list.items.size());
        assertArrayEquals(complete, write(list));

        ItemListBuilder2 builder = list.e();
        builder.mergeList((ProjectList) read(ProjectList.PARSER, sizeOnly));
        assertEquals(2, builder.l().items.size());
        assertFalse(builder.l().m());
        assertThrows(RuntimeException.class, builder::a);
    }
}
