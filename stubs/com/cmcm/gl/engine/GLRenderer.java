package com.cmcm.gl.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the GL renderer: no GL. It keeps each quad drawn since the frame began, so a caller
 * can read back what the last frame drew.
 */
public final class GLRenderer {
    private static final List<Quad> frame = new ArrayList<>();

    /** One textured quad as drawn: centre, size, rotation in degrees, colour and flags. */
    public static final class Quad {
        public final float x, y, z, width, height, rotationX, rotationY, rotationZ;
        public final float red, green, blue, alpha;
        public final String type;
        public final boolean crossFlip, doubleSide;

        public Quad(float x, float y, float z, float width, float height, float rotationX, float rotationY,
                float rotationZ, float red, float green, float blue, float alpha, String type, boolean crossFlip,
                boolean doubleSide) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.width = width;
            this.height = height;
            this.rotationX = rotationX;
            this.rotationY = rotationY;
            this.rotationZ = rotationZ;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            this.type = type;
            this.crossFlip = crossFlip;
            this.doubleSide = doubleSide;
        }

        @Override
        public String toString() {
            return String.format("%s at (%.1f, %.1f) %.1fx%.1f rot %.0f rgba(%.2f, %.2f, %.2f, %.2f)",
                    type, x, y, width, height, rotationZ, red, green, blue, alpha);
        }
    }

    public static synchronized void beginFrame() {
        frame.clear();
    }

    public static synchronized void drawQuad(Quad quad) {
        frame.add(quad);
    }

    public static synchronized List<Quad> getFrame() {
        return Collections.unmodifiableList(new ArrayList<>(frame));
    }
}
