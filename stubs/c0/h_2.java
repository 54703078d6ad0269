// Stands in for androidx.fragment's SpecialEffectsController under its R8 name: the container a.
package c0;

import android.view.ViewGroup;

public class h_2 {
    public final ViewGroup a;

    public h_2(ViewGroup container) {
        this.a = container;
    }
}
