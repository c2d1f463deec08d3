package app.util2;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Static helpers the decompiled screens call: Koin look-ups of their dependencies.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Koin's inject(): a kotlin.Lazy that resolves type on first read of its value. */
    public static Lazy lazyResolve(Class type) {
        return KoinJavaComponent.inject(type, null, null);
    }

    /** Koin's get(): the instance of type. */
    public static Object resolveDependency(Class type) {
        return KoinJavaComponent.get(type, null, null);
    }
}
