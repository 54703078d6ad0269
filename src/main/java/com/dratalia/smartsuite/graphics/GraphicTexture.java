package com.dratalia.smartsuite.graphics;

/**
 * An icon drawn on the map: the name it is registered under and its drawing mode.
 */
public class GraphicTexture {
    public String name;
    public int mode;
}
