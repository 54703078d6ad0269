// Stands in for material's MaterialCalendar selector toggle (its selector field and setter are not public there), as the R8-merged ActionClickListener (kind 5) flips it.
package datepicker;

public final class MaterialCalendar {
    /** The selector shown: 1 the day grid, 2 the year list. */
    public int calendarSelector = 1;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
