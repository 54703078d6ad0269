// Stands in for the analytics SDK's event filter lists (library code under a changed name).
package filters;

import java.util.HashSet;
import java.util.Set;

/** Origins and event names that are not logged, and parameter names an automatic event must not carry. */
public final class AnalyticsFilter {
    public static final Set<String> blockedPrefixes = new HashSet<>();
    public static final Set<String> blockedNames = new HashSet<>();
    public static final lists.StringList allowedParams = new lists.StringList();

    private AnalyticsFilter() {
    }
}
