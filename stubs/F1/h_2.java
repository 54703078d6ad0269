// Stands in for datatransport's EventInternal.Builder under its R8 name (a = addMetadata, b = build).
package F1;

import java.util.Map;

public final class h_2 {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public h_2(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public h_2 a(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public i b() {
        return new i(name, payload, metadata);
    }
}
