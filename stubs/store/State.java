// Stands in for a state holder's state types (library code under a changed name).
package store;

/** A state with the priority that decides whether a new state replaces it. */
public abstract class State {
    public final int priority;

    protected State(int priority) {
        this.priority = priority;
    }
}
