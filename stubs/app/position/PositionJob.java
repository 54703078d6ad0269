// Stands in for a measurement SDK request (Google Analytics for Firebase) that ProjectStore kind 0 holds; no member
// of it is called.
package app.position;

/** A request held by a callback. */
public class PositionJob {
}
