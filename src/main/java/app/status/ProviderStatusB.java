/*
 * Singleton that passes through the secondary status value from StatusSource.
 */
package app.status;

import app.provider.StatusSource;

public final class ProviderStatusB {
    public static final ProviderStatusB INSTANCE = new ProviderStatusB();

    public final int readSecondaryStatus() {
        return StatusSource.secondaryStatus();
    }
}
