package app.filelist;

import access.ops.ErrorObserver;

/** The observer type of FailureNotifier.notifier, which nothing sets. */
public abstract class FileListNotifier implements ErrorObserver {
}
