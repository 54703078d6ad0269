// Stands in for firebase-components' ComponentFactory under its R8 name (d = create).
package T2;

public interface e_2 {
    Object d(r_2 container);
}
