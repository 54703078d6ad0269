// Stands in for a byte array pool of the datatransport scheduler under the used name.
package util;

import pools.ObjectPool;

/** Keeps up to capacity released arrays for reuse. */
public class ArrayPool extends ObjectPool {
    public ArrayPool(int capacity) {
        super(capacity);
    }
}
