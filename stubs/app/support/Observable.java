// Stands in for a play-services listener registry under the used name: observers are told when it changes.
package app.support;

import java.util.ArrayList;

/** Keeps observers. */
public class Observable {
    public final ArrayList observers = new ArrayList();

    public void addObserver(Object observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
