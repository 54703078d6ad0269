package app.deferred;

import java.io.File;
import java.io.IOException;

import access.ops.Connection;
import app.project.ProjectRecord;

/**
 * A connection that also handles listeners, commands and file uploads for deferred jobs.
 */
public interface JobService extends Connection {
	void addListener(JobListener listener);

	void connect();

	void disconnect();

	boolean isConnected();

	void removeListener(JobListener listener);

	void reset();

	/** Stops sending jobs; the jobs not sent stay saved for the next start. */
	void stop();

	/** Whether saved jobs are still waiting to be sent. */
	boolean hasPendingJobs();

	void sendCommand(String command);

	void setConnectionListener(PositionUploadJob netUploadJob);

	/**
	 * Both upload methods may throw IOException, which callers have to handle.
	 */
	void upload(File file, ProjectRecord project, String name) throws IOException;

	void uploadFile(File file, ProjectRecord project, String name, String folder) throws IOException;
}
