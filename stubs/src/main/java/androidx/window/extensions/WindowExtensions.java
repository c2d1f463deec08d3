/*
 * Stand-in for androidx.window.extensions.WindowExtensions (the device vendor's Window Manager extensions,
 * compile-only in AndroidX and not served).
 */
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
