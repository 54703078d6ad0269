// Stands in for the crash reporter's analytics event receiver type (library code under a changed name).
package analytics;

/** Something that events of crashes are sent through. */
public interface EventSource {
}
