// Stands in for firebase-common's user-agent value extractor under its R8 name: j = which value
// (7 target SDK, 8 min SDK, 9 device form, else installer).
package B3;

public class o_2 {
    public final int j;

    public o_2(int kind) {
        this.j = kind;
    }
}
