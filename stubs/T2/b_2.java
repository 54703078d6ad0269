// Stands in for firebase-components' Component under its R8 name: its factory f.
package T2;

public class b_2 {
    public final e_2 f;

    public b_2(e_2 factory) {
        this.f = factory;
    }
}
