// Stands in for library helpers merged under one name: emoji2's DefaultEmojiCompatConfig helper (signatures of a
// font provider's package) and the time source handed to the settings JSON parser (maps.model.JsonParser).
package platform;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads package information from the platform.
 */
public class PlatformSupport {

    /** Which role this instance was made for (7: emoji font provider lookup). */
    public final int kind;

    public PlatformSupport(int kind) {
        this.kind = kind;
    }

    /** The signatures of the installed package {@code packageName}. */
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
