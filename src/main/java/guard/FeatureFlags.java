package guard;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Facebook SDK's crash shield: a class that threw is reported to the SDK and, once the SDK
 * marks it as crashing, skipped from then on.
 */
public final class FeatureFlags {

    public static final Set<Object> disabledClasses = Collections.newSetFromMap(new WeakHashMap<>());

    private FeatureFlags() {
    }

    public static void handleThrowable(Throwable e, Object source) {
        CrashShieldHandler.handleThrowable(e, source);
        if (CrashShieldHandler.isObjectCrashing(source)) {
            disabledClasses.add(source);
        }
    }
}
