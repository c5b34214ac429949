/*
 * Seven int constants, 17825792 through 17825798 with none missing, each named STYLEABLE_ plus its
 * own value, listed out of numeric order, with no methods or state.
 */
package com.cmcm.gl.constants;

public final class StyleableIds {
    public static final int STYLEABLE_17825797 = 17825797;
    public static final int STYLEABLE_17825793 = 17825793;
    public static final int STYLEABLE_17825796 = 17825796;
    public static final int STYLEABLE_17825795 = 17825795;
    public static final int STYLEABLE_17825798 = 17825798;
    public static final int STYLEABLE_17825794 = 17825794;
    public static final int STYLEABLE_17825792 = 17825792;
}
