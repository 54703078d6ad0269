// Stands in for androidx LifecycleRegistry under its obfuscated name; the real registry does the work.
package androidx.lifecycle;

/** Lifecycle of an activity: field c mirrors the current state, a(observer) adds an observer. */
public class s_2 extends LifecycleRegistry {
    public l_2 c = l_2.INITIALIZED;

    public s_2(LifecycleOwner owner) {
        super(owner);
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        c = l_2.valueOf(state.name());
        super.setCurrentState(state);
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        setCurrentState(event.getTargetState());
    }
}
