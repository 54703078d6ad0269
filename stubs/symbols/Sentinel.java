// Stands in for the coroutines library's marker symbols (library code under a changed name).
package symbols;

/** A named marker value. */
public final class Sentinel {
    /** Stored where a reference holds no value. */
    public static final Sentinel NOT_SET = new Sentinel("NOT_SET");
    public final String name;

    private Sentinel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
