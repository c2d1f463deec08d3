/*
 * Adds and reads suppressed exceptions by reflection through the Method handles held in
 * ThrowableMethods. When a handle is null, adding does nothing and reading yields an empty list.
 * Any throwable raised during either call is rethrown unchecked via sneakyThrow.
 */
package app.util.core;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;

public class SuppressedExceptions {
    public SuppressedExceptions() {}

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method addSuppressed = ThrowableMethods.addSuppressed;
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Method.invoke wraps the target's own exceptions in InvocationTargetException, and
            // that wrapper is what escapes here.
            throw sneakyThrow(thrown);
        }
    }

    public List getSuppressed(Throwable exception) {
        try {
            Method getSuppressed = ThrowableMethods.getSuppressed;
            if (getSuppressed != null) {
                // A null argument array invokes the no-argument getSuppressed.
                Object result = getSuppressed.invoke(exception, (Object[]) null);
                if (result != null) {
                    // Arrays.asList returns a fixed-size list backed by the returned array.
                    List listAsList = Arrays.asList((Throwable[]) result);
                    listAsList.getClass();
                    return listAsList;
                }
            }
            // Falls back to kotlin.collections.EmptyList.INSTANCE when the method is missing or returns null.
            return kotlin.collections.EmptyList.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SuppressedExceptions(int i) {}

    // Rethrows any throwable without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
