// Stands in for a bounded object pool of the datatransport scheduler under the used name.
package pools;

/** A pool of up to capacity reusable objects. */
public class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
