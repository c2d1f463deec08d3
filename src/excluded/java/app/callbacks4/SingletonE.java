/*
 * Exposes one shared SingletonE, created at class initialization, through INSTANCE.
 */
package app.callbacks4;

public final class SingletonE extends SingletonBase {
    public static final SingletonE INSTANCE = new SingletonE();
}
