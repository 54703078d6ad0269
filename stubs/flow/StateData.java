// Stands in for a state flow's value type (library code under a changed name).
package flow;

/** The data a state store holds. */
public interface StateData {
}
