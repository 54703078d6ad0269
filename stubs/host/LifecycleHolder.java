// Stands in for play-services' LifecycleFragment under the used name; nothing creates one here.
package host;

import lifecycle.OnStartListener;

/** A host whose start listeners are kept. */
public abstract class LifecycleHolder {
    public abstract void addListener(OnStartListener listener);
}
