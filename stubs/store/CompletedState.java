// Stands in for a state holder's state types (library code under a changed name).
package store;

/** A state of the holder: work done. */
public class CompletedState extends State {
    public CompletedState(int priority) {
        super(priority);
    }
}
