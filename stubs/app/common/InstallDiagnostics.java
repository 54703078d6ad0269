// Stands in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback under the used names.
package app.common;

import java.io.Serializable;

/** Told how a baseline profile install went. */
public interface InstallDiagnostics {
    void onInstallResult(int code, Serializable data);

    void onProfileCompressed();
}
