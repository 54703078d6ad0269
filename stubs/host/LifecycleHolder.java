// Stands in for play-services' LifecycleFragment under the used name: the host whose start listeners are kept.
package host;

import java.util.ArrayList;

import lifecycle.OnStartListener;

/** Keeps the start listeners of a host. */
public class LifecycleHolder {
    public final ArrayList<OnStartListener> listeners = new ArrayList<>();

    public void addListener(OnStartListener listener) {
        listeners.add(listener);
    }
}
