// Stands in for androidx.fragment's SpecialEffectsInfo under its R8 name (d = completeSpecialEffect).
package T0;

public class b_2 {
    public final Runnable onComplete;
    public boolean completed;

    public b_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    /** Marks the effect complete, running onComplete once. */
    public void d() {
        if (!completed) {
            completed = true;
            onComplete.run();
        }
    }
}
