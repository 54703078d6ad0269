// Stands in for appcompat's ListPopupWindow (its list field is private there), as the R8-merged SelectionListener reads it.
package widget;

public class ListPopup {
    /** The popup's list while it shows, else null. */
    public PopupListView popupList;
}
