package app.messages;

/** Operation of a tracker request (TrackerRequest's action). The number is the value TrackingJob sends. */
public enum TrackerRequestType implements H3.E1_2 {
    GET_TRACKERS(4);

    public final int number;

    TrackerRequestType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }
}
