package app.deferred;

import com.dratalia.net.storage.errors.StorageException;

/**
 * The Access server could not be reached; the job stays queued and is retried after a pause.
 */
public final class ConnectionException extends StorageException {
	public ConnectionException(int code, String message, Exception exc) {
		super(code, message, exc);
	}

	public ConnectionException(String message, int code) {
		super(message, code);
	}
}
