package app.sort;

/**
 * How a file list is sorted: order 0 name ascending, 1 name descending, 2 date ascending, 3 date
 * descending.
 */
public final class SortState {
    public int order;

    public SortState(int order) {
        this.order = order;
    }
}
