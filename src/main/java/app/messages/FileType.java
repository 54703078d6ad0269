/*
 * Maps FOLDER to number 0 and FILE to number 1, which a() returns.
 */
package app.messages;

public enum  FileType implements H3.E1_2 {

    FOLDER(0),
    FILE(1);

    public final int number;

    static {
        values();
    }

    FileType(int pos) {
        this.number = pos;
    }

    @Override
    public final int a() {
        return number;
    }

}
