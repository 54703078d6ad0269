// Stands in for datatransport's Clock under the used name (a type only here).
package timing;

/** A time source. */
public interface ClockSource {
}
