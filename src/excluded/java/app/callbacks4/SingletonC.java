/*
 * Exposes one shared SingletonC, created at class initialization, through INSTANCE.
 */
package app.callbacks4;

public final class SingletonC extends SingletonBase {
    public static final SingletonC INSTANCE = new SingletonC();
}
