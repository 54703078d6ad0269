// Stands in for androidx.fragment's SpecialEffectsInfo under its R8 name (d = completeSpecialEffect); nothing creates
// one here.
package T0;

public abstract class b_2 {
    /** Marks the effect complete, running its completion once. */
    public abstract void d();
}
