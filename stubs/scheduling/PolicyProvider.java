// Stands in for the datatransport scheduler's scheduling policy under the used name (a type only here).
package scheduling;

/** Tells when a backend's next upload may run. */
public interface PolicyProvider {
}
