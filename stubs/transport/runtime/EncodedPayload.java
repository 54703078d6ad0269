// Stands in for Google's data transport encoded payload (runtime.EncodedPayload) built by firebase.sessions.JobStore.
package transport.runtime;

import app.transport.Encoding;

/**
 * An event's bytes and their encoding.
 */
public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null || bytes == null) {
            throw new NullPointerException("Null encoding or bytes");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
