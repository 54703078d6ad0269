// Stands in for the datatransport scheduler's default configuration under the used name.
package scheduling;

/** Configuration of the upload scheduler. */
public final class ConfigDefaults {
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();
}
