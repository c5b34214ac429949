/*
 * Holds one int constant whose value matches its name's digits.
 */
package com.cmcm.gl.constants;

public final class MiscResIds {
    public static final int ID_17629184 = 17629184;
}
