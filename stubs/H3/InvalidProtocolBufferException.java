// Stands in for the protobuf runtime (obfuscated name kept); the wire format is handed on to protobuf-java.
package H3;

import java.io.IOException;

/**
 * Thrown when input is not a valid message. Unchecked, as the parsers rethrow it undeclared;
 * j holds the message read so far.
 */
public class InvalidProtocolBufferException extends RuntimeException {
    public Object j;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    public Object getUnfinishedMessage() {
        return j;
    }

    public InvalidProtocolBufferException setUnfinishedMessage(Object message) {
        j = message;
        return this;
    }

    /** The I/O error behind this one, or a checked copy of this one. */
    public IOException f() {
        return getCause() instanceof IOException ? (IOException) getCause() : new IOException(getMessage(), this);
    }

    public IOException unwrapIOException() {
        return f();
    }
}
