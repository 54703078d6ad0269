// Stands in for a state holder's state types (library code under a changed name).
package store;

/** The state before any work: always replaced. */
public final class IdleState extends State {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
