// Stands in for the Maps SDK's deferred lifecycle helper (R8 name H3.v1_2): the map view's
// lifecycle steps wait until the map's delegate exists, then run on it.
package H3;

import java.util.LinkedList;

public class v1_2 {
    /** The map's delegate (A.l_2), null until the map is created. */
    public Object a;
    /** Lifecycle steps (a2.c_2) waiting for the delegate, oldest first. */
    public final LinkedList b = new LinkedList();

    /** Runs the step on the delegate, or keeps it until the delegate exists. */
    public void b(a2.c_2 step) {
        if (a != null) {
            step.b((A.l_2) a);
        } else {
            b.add(step);
        }
    }
}
