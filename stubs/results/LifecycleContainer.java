// Stands in for androidx ActivityResultRegistry.LifecycleContainer under a changed name.
package results;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle that a registered result key follows, and the observers put on it for that key. */
public class LifecycleContainer {
    public final LifecycleRegistry lifecycle;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Takes every observer of this key off the lifecycle. */
    public void clearObservers() {
        for (LifecycleEventObserver observer : observers) {
            lifecycle.removeObserver(observer);
        }
        observers.clear();
    }
}
