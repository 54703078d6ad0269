// Stands in for androidx ActivityResultRegistry.LifecycleContainer under a changed name.
package results;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.s_2;

import java.util.ArrayList;
import java.util.List;

/** The lifecycle that a registered result key follows, and the observers put on it for that key. */
public class LifecycleContainer {
    public final s_2 lifecycle;
    public final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleContainer(s_2 lifecycle) {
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
