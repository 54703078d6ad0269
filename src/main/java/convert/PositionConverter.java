/*
 * Copies time, position, altitude, speed and heading of a TrackPoint one to one into a fresh
 * builder and builds the message; no value is converted on the way.
 */
package convert;

import app.messages.PositionMessage;
import app.messages.PositionMessageBuilder;

import track.TrackPoint;

/** Converts a track file's point to the message the tracking service takes. */
public final class PositionConverter {
    public static PositionMessage toMessage(TrackPoint point) {
        PositionMessageBuilder builder = PositionMessage.DEFAULT_INSTANCE.e();
        builder.time = point.time;
        builder.latitude = point.latitude;
        builder.longitude = point.longitude;
        builder.altitude = point.altitude;
        builder.speed = point.speed;
        builder.heading = point.heading;
        builder.bits = 63;
        builder.L();
        return builder.build();
    }
}
