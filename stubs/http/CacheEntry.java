// Stands in for Volley's Cache.Entry under the used name: the validators of a cached answer.
package http;

/** A cached answer's ETag and last modified time (ms, 0 unknown). */
public class CacheEntry {
    public String etag;
    public long lastModified;
    public byte[] data;
}
