// Stands in for a play-services lifecycle callback under the used name: tells its owner when the host starts.
package lifecycle;

/** A start listener of kind kind for owner. */
public final class OnStartListener {
    public final int kind;
    public final Object owner;

    public OnStartListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
