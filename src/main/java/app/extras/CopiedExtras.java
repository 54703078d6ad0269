/*
 * Creates a storage session whose data map gets every entry of another session's map; the
 * no-argument form copies from EmptyExtras.EMPTY.
 */
package app.extras;

import app.licensing.AbstractStorageSession;

public final class CopiedExtras extends AbstractStorageSession {

    public CopiedExtras() {
        this(EmptyExtras.EMPTY);
    }

    public CopiedExtras(AbstractStorageSession initialExtras) {
        ((java.util.Map<Object, Object>) data).putAll((java.util.Map<?, ?>) initialExtras.data);
    }

}
