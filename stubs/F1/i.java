// Stands in for datatransport's EventInternal under its R8 name (c = toBuilder).
package F1;

import java.util.HashMap;
import java.util.Map;

public final class i {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public i(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public h_2 c() {
        return new h_2(name, payload, new HashMap<>(metadata));
    }
}
