package tiles;

import java.util.ArrayList;

/**
 * The fetched tiles of a mosaic, one TileGroup per row (null until the first tile), and the
 * number of tiles in the widest row.
 */
public final class TileSet {
    public ArrayList groups;
    public int maxColumns;
}
