// Stands in for androidx.fragment's AnimationInfo (a SpecialEffectsInfo) under its R8 name.
package c0;

public abstract class d_2 extends T0.b_2 {
}
