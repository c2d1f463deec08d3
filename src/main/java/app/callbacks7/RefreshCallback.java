/*
 * Callback with one method, onRefresh, which takes no arguments and returns nothing.
 */
package app.callbacks7;

public interface RefreshCallback {
    void onRefresh();
}
