// Stands in for the follow-up of a Volley delivery (library code under a changed name).
package entries;

/** Run after a response is delivered. */
public interface Entry extends Runnable {
}
