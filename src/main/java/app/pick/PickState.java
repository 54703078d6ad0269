package app.pick;

/** What a pick on the map is looking for, handed down the overlay tree while it is searched. */
public class PickState {
    /** Bit set of the kinds of element that may be hit. */
    public final int kinds;

    public PickState(int kinds) {
        this.kinds = kinds;
    }
}
