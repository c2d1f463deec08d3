/*
 * Exposes one shared, field-less Holder instance through INSTANCE.
 */
package app.lifecycle;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
