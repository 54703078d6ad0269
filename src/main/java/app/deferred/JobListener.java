/*
 * Callbacks a deferred job reports to: a failure with its exception, or a numeric progress value.
 */
package app.deferred;

public interface JobListener {
	void onError(DeferredJob deferredJob, Exception exc);

	void onProgress(DeferredJob deferredJob, double progress);
}
