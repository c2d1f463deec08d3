/*
 * A fixed, ordered array of thirteen integer attribute ids, read by index position, so their order
 * matters.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] ATTRS = {16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968999, 2130969000, 2130969002, 2130969003, 2130969005};
}
