// Stands in for androidx.core's FontRequest under the used name; hands on to it.
package fonts;

import androidx.core.provider.FontRequest;

import java.util.List;

/** A request for a downloadable font: the provider, its package, the query and the provider's certificates. */
public final class FontProviderRequest {
    public final FontRequest request;

    public FontProviderRequest(String authority, String packageName, String query, List<List<byte[]>> certificates) {
        request = new FontRequest(authority, packageName, query, certificates);
    }
}
