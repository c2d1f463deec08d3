/*
 * Exposes one shared SingletonB, created at class initialization, through INSTANCE.
 */
package app.callbacks4;

public final class SingletonB extends SingletonBase {
    public static final SingletonB INSTANCE = new SingletonB();
}
