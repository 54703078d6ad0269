package app.messages;

/** Descriptors of the batch track messages. */
public abstract class BatchTrackProto {
    public static final H3.a1_2 fileDescriptor = H3.a1_2.i(new String[] {""}, new H3.a1_2[0]);
    public static final H3.S0_2 batchTrackType = fileDescriptor.g().get(0);
    public static final H3.B1_2 batchTrackMessage = new H3.B1_2(batchTrackType, new String[0]);
}
