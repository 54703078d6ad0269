/*
 * Maps each request kind to a fixed wire number from 0 to 15. forNumber turns a number back into
 * its constant, and a() returns the stored number.
 */
package app.messages;

public enum RequestType implements H3.E1_2 {
   GET_POSITIONS(0),
   PUT_POSITIONS(1),
   GET_TRACKS(2),
   DELETE_TRACK(3),
   MOVE_TRACK(4),
   GET_SERIALS(5),
   GET_GPS_STATS(6),
   GET_TRACK_STAT(7),
   GET_TRACK_STAT_SUMMARIES(8),
   UPDATE_TRACK_STATS(9),
   SET_TOTAL_TRACK_STATS(10),
   UPDATE_GPS_STATS(11),
   GET_TRACK(12),
   GET_GPS_TELEMETRY(13),
   COMBINE_TRACKS(14),
   UPDATE_TRACKS(15);

   /**
    * Stored explicitly, so the wire number stays fixed even if constants are reordered, which
    * would change their ordinal.
    */
   public final int number;

   static {
      values();
   }

   RequestType(int number) {
      this.number = number;
   }

   /**
    * Unknown numbers give null instead of throwing: forNumber(16) or forNumber(-1) returns null,
    * so callers must check for null.
    */
   public static RequestType forNumber(int number) {
      switch (number) {
         case 0:
            return GET_POSITIONS;
         case 1:
            return PUT_POSITIONS;
         case 2:
            return GET_TRACKS;
         case 3:
            return DELETE_TRACK;
         case 4:
            return MOVE_TRACK;
         case 5:
            return GET_SERIALS;
         case 6:
            return GET_GPS_STATS;
         case 7:
            return GET_TRACK_STAT;
         case 8:
            return GET_TRACK_STAT_SUMMARIES;
         case 9:
            return UPDATE_TRACK_STATS;
         case 10:
            return SET_TOTAL_TRACK_STATS;
         case 11:
            return UPDATE_GPS_STATS;
         case 12:
            return GET_TRACK;
         case 13:
            return GET_GPS_TELEMETRY;
         case 14:
            return COMBINE_TRACKS;
         case 15:
            return UPDATE_TRACKS;
         default:
            return null;
      }
   }

   @Override
   public final int a() {
      // Returns the explicit number rather than ordinal(); the two happen to match for the current
      // order.
      return this.number;
   }
}
