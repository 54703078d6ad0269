package app.messages;

/**
 * Operation of an association request (its type field). Each number is the value used on the wire, as
 * AssociationParser and RecordBuilder4 switch on it.
 */
public enum AssociationAction {
    GET_ASSOCIATIONS(0),
    ADD_ASSOCIATION(1),
    UPDATE_ASSOCIATION(2),
    DELETE_ASSOCIATION(3);

    public final int number;

    AssociationAction(int number) {
        this.number = number;
    }
}
