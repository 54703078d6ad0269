package app.messages;

import static app.messages.MessageRoundTripTest.read;
import static app.messages.MessageRoundTripTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import messages.RequestEnvelope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tracking and vehicle requests ServerOperations sends, in the request envelope, through their parsers. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAndVehicleRequestTest {

    @Test
    public void gpsStatsUploadKeepsTheRecordAndItsReadingsInOrder() throws IOException {
        RequestBuilder2 record = RecordMessage2.newBuilder();
        record.setName("tracker-7");
        record.setOffset(0.4);
        TrackingRequestBuilder request = Limits.newBuilder();
        request.setOperation(RequestType.UPDATE_GPS_STATS);
        request.setStats(record.build());
        request.addVehicles(RecordItem.DEFAULT_INSTANCE.e().setTrackerId("tracker-7").setTime(5).setKind(1)
                .setNumber(2.5).a());
        request.addVehicles(RecordItem.DEFAULT_INSTANCE.e().setKind(4).setFlag(false).a());
        Settings4 envelope = RequestEnvelope.newBuilder();
        envelope.status = MessageKind.TRACKING.number;
        envelope.bitField |= 1;
        envelope.setLimits(request);

        RequestEnvelope parsed = (RequestEnvelope) read(RequestEnvelope.PARSER, write(envelope.a()));
        Limits limits = parsed.getLimits();
        assertEquals(RequestType.UPDATE_GPS_STATS, RequestType.forNumber(limits.action));
        assertEquals("tracker-7", limits.gpsStats.getName());
        assertEquals(2, limits.vehicles.size());
        RecordItem number = limits.vehicles.get(0);
        assertEquals(2.5, number.number, 0);
        assertFalse(number.has(5));
        RecordItem flag = limits.vehicles.get(1);
        assertEquals(4, flag.kind);
        assertTrue(flag.has(5) && !flag.has(4));
        assertEquals(envelope.a(), parsed);
    }

    @Test
    public void theArgumentMessageGoesToTheFieldOfItsOperation() throws IOException {
        EventBuilder2 positions = Event.DEFAULT_INSTANCE.e();
        positions.bitField0 |= 1;
        positions.sourceName = "ann";
        TrackingRequestBuilder upload = Limits.newBuilder();
        upload.setType(RequestType.PUT_POSITIONS);
        upload.payload = positions.a();
        upload.bits |= 4;
        TrackingRequestBuilder list = Limits.newBuilder();
        list.setAction(RequestType.GET_GPS_STATS);
        list.payload = EmptyMessage.DEFAULT_INSTANCE;
        list.bits |= 128;

        Limits uploaded = (Limits) read(Limits.PARSER, write(upload.a()));
        assertTrue(((Event) uploaded.payload).hasSourceName());
        assertEquals(1 | 4, uploaded.bits);
        Limits listed = (Limits) read(Limits.PARSER, write(list.a()));
        assertTrue(listed.payload instanceof EmptyMessage);
        assertEquals(1 | 128, listed.bits);
    }
}
