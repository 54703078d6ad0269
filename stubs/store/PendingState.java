// Stands in for a state holder's state types (library code under a changed name).
package store;

/** A state of the holder: work waiting. */
public class PendingState extends State {
    public PendingState(int priority) {
        super(priority);
    }
}
