// Stands in for a play-services result under the used names: its status (0 failed) and value.
package results;

/** A result with its status and value. */
public class ResultHolder {
    public int status;
    public Object value;
}
