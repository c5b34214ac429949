package com.cmcm.gl.engine.color;

/**
 * Stand-in for the GL engine's colour: the red, green, blue and alpha of an ARGB colour, each
 * from 0 to 1.
 */
public class GLColor {
    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public GLColor(int argb) {
        alpha = (argb >>> 24) / 255f;
        red = ((argb >> 16) & 0xff) / 255f;
        green = ((argb >> 8) & 0xff) / 255f;
        blue = (argb & 0xff) / 255f;
    }
}
