/*
 * Singleton that passes through the primary status value from StatusSource.
 */
package app.status;

import app.provider.StatusSource;

public final class ProviderStatusA {
    public static final ProviderStatusA INSTANCE = new ProviderStatusA();

    public final int readPrimaryStatus() {
        return StatusSource.primaryStatus();
    }
}
