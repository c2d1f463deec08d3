/*
 * Single shared GlobalHolder instance that carries no picker parameters.
 */
package app.dalridex;

public final class NoYearSelection extends GlobalHolder {
    public static final NoYearSelection INSTANCE = new NoYearSelection();
}
