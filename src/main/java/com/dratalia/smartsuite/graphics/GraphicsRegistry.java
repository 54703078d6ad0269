/*
 * Keeps one shared, synchronized table of GraphicTexture entries keyed by an integer mode.
 * getStyle returns null for a mode that was never stored.
 */
package com.dratalia.smartsuite.graphics;

import java.util.Hashtable;

public final class GraphicsRegistry {

    public static final GraphicsRegistry INSTANCE = new GraphicsRegistry();

    public final Hashtable entries = new Hashtable();

    public final synchronized GraphicTexture getStyle(int mode) {
        Integer key = Integer.valueOf(mode);
        return (GraphicTexture) this.entries.get(key) ;
    }

    /**
     * Replaces any earlier entry for the same mode key, and the new texture's own mode field is
     * set to 0.
     */
    public final synchronized void putStyle(String name, int mode) {
        Integer key = Integer.valueOf(mode);
        GraphicTexture fillStyle = new GraphicTexture();
        fillStyle.name = name;
        fillStyle.mode = 0;
        this.entries.put(key, fillStyle);
    }
}
