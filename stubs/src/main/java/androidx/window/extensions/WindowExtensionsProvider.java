/*
 * Stand-in for androidx.window.extensions.WindowExtensionsProvider (device vendor code, not served): this
 * device ships no extensions, so it answers as the AOSP stub does, with UnsupportedOperationException.
 */
package androidx.window.extensions;

public class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub Extension");
    }
}
