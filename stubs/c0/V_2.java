// Stands in for androidx.fragment's SpecialEffectsController.Operation under its R8 name.
package c0;

public class V_2 {
    public Object fragment;

    @Override
    public String toString() {
        return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {fragment = " + fragment + "}";
    }
}
