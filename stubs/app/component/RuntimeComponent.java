// Stands in for a measurement SDK component (Google Analytics for Firebase) under the used name: the part that
// holds its runtime.
package app.component;

/** A part of the measurement service, holding the service's runtime. */
public class RuntimeComponent {
    public Object runtime;
}
