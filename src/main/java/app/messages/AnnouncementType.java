package app.messages;

/**
 * Operation of a file-storage request (the type of the Request that AnnouncementRequestBuilder builds; the
 * announcement operations are AnnouncementOperation). Each number is the value used on the wire; an unknown number
 * reads as GET_TREE.
 */
public enum AnnouncementType implements H3.E1_2 {
    GET_TREE(0),
    ADD_FOLDER(1),
    ADD_FILE(2),
    DEL_FILE(3),
    GET_FILE(4),
    FILE_DATA(5),
    FILE_DATA_STREAM(6),
    GET_STORED_FILE(7),
    GET_STORED_FOLDER(8),
    SET_ACCESS(9);

    public final int number;

    AnnouncementType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
        return number;
    }

    /** The operation with the given number, or null for an unknown one. */
    public static AnnouncementType forNumber(int number) {
        for (AnnouncementType t : values())
            if (t.number == number)
                return t;
        return null;
    }
}
