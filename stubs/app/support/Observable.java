// Stands in for a play-services listener registry under the used name; nothing creates one here.
package app.support;

/** Keeps observers, told when it changes. */
public abstract class Observable {
    public abstract void addObserver(Object observer);
}
