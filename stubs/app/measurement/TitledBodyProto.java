// Stands in for a measurement SDK component (Google Analytics for Firebase) under the used name: the one whose
// events ProjectStore's logEvent writes to the service's logger.
package app.measurement;

import app.component.RuntimeComponent;

/** The measurement service's event logging component. */
public class TitledBodyProto extends RuntimeComponent {
}
