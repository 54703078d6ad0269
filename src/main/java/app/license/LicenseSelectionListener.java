package app.license;

/** Marks the activity that hosts LicenseListFragment: it is handed the result of the key checkout and finished. */
public interface LicenseSelectionListener {
}
