// Stands in for emoji2's DefaultEmojiCompatConfig helper for API 28 and later under the used name.
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import platform.PlatformSupport;

/** Reads a package's signing certificates the API 28 way. */
public final class PlatformSupportApi28 extends PlatformSupport {
    public PlatformSupportApi28(int kind) {
        super(kind);
    }

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
