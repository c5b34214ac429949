package android.support.u2071u2ca;

/**
 * Stand-in for an annotation from a support library that can't be had; the activities mark a
 * parameter with it. The name is kept as the code gives it.
 */
public @interface u2c6u1d54 {
}
