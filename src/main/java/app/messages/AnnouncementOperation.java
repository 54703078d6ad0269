/*
 * Two operations with integer codes 1 and 2, returned by a(); the static block calls values() at
 * class initialization.
 */
package app.messages;

public enum AnnouncementOperation implements H3.E1_2 {
    GET_ALL_ANNOUNCEMENTS(1),
    GET_FILTERED_ANNOUNCEMENTS(2);

    public final int value;

    static {
        values();
    }

    AnnouncementOperation(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
