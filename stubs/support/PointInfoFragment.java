// Stands in for AndroidX lifecycle's ViewModelProvider implementation (library code under a changed name); hands on to ViewModelProvider.
package support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/** Finds or makes the view model of a key in a store. */
public final class PointInfoFragment {
    public final ViewModelStore store;
    public final ViewModelProvider.Factory factory;
    /** The creation extras; the lifecycle version here creates without them. */
    public final Object extras;

    public PointInfoFragment(ViewModelStore store, ViewModelProvider.Factory factory, Object extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    @SuppressWarnings("unchecked")
    public ViewModel get(runtime.ClassReference modelClass, String key) {
        return new ViewModelProvider(store, factory).get(key, (Class<ViewModel>) modelClass.jClass);
    }
}
