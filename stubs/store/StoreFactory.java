// Stands in for datatransport's event store schema (SchemaManager) under the used name: the store's context and limits.
package store;

import android.content.Context;

/** Makes the event store of an app. */
public final class StoreFactory {
    public final Context context;
    public final StoreConfig config;

    public StoreFactory(Context context, StoreConfig config) {
        this.context = context;
        this.config = config;
    }
}
