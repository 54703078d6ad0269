/*
 * Marker interface with no methods; implementers take on no obligations.
 */
package firebase.sessions;

public interface SessionListener {
}
