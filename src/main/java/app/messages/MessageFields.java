package app.messages;

import java.util.List;

/** Helpers of the messages written for this family: string fields and nested initialization checks. */
final class MessageFields {
    private MessageFields() {
    }

    /** The value to keep in a string field: the decoded String once its bytes (H3.j_2) are known to be valid UTF-8. */
    @SuppressWarnings("unchecked")
    static <T> T cache(T value) {
        if (value instanceof H3.j_2 && ((H3.j_2) value).j()) {
            return (T) ((H3.j_2) value).n();
        }
        return value;
    }

    /** The text of a string field held as a String or as bytes. */
    static String text(Object value) {
        return value instanceof String ? (String) value : ((H3.j_2) value).n();
    }

    /** Whether every message of a repeated field has its required fields. */
    static boolean initialized(List<? extends H3.O1_2> messages) {
        for (H3.O1_2 message : messages) {
            if (!message.m()) {
                return false;
            }
        }
        return true;
    }
}
