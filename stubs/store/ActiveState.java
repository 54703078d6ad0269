// Stands in for a state holder's state types (library code under a changed name).
package store;

/** A state of the holder: work running. */
public class ActiveState extends State {
    public ActiveState(int priority) {
        super(priority);
    }
}
