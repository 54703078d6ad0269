package app.geometry;

import java.util.ArrayList;

/** Lines of text written about a surveyed item, in order. */
public class Notes {
    public final ArrayList<String> lines = new ArrayList<String>();
}
