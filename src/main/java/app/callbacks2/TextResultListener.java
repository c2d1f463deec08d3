/*
 * Reports a message through one of two hooks, informational or error.
 */
package app.callbacks2;

public interface TextResultListener {
    void onInfo(String message);
    void onError(String message);
}
