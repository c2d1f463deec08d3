/*
 * Exposes one shared SingletonG, created at class initialization, through INSTANCE.
 */
package app.callbacks4;

public final class SingletonG extends SingletonBase {
    public static final SingletonG INSTANCE = new SingletonG();
}
