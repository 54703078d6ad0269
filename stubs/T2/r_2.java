// Stands in for firebase-components' ComponentContainer under its R8 name (a = get).
package T2;

public interface r_2 {
    Object a(Class type);
}
