// Stands in for the Maps SDK's map view delegate (R8 name A.l_2): it holds the remote map view
// (an i2.g_2 proxy) that the lifecycle calls go to.
package A;

public class l_2 {
    /** The remote map view (i2.g_2). */
    public final Object l_3;

    public l_2(Object remote) {
        this.l_3 = remote;
    }
}
