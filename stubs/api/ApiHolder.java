// Stands in for play-services' Api descriptor under the used name: the API a client telemetry holder is for.
package api;

/** A Play services API. */
public class ApiHolder {
    public final String name;

    public ApiHolder(String name) {
        this.name = name;
    }
}
