/*
 * Storage exception for deferred jobs that passes an error code, a message and an optional cause
 * to the superclass.
 */
package app.deferred;

import com.dratalia.net.storage.errors.StorageException;

public final class JobException extends StorageException {
	public JobException(int code, String message, Exception exc) {
		super(code, message, exc);
	}

	public JobException(String message, int code) {
		super(message, code);
	}
}
