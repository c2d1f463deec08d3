/*
 * One-method callback whose only argument is a boolean named hidden.
 */
package app.callbacks4;

public interface StateChangeListener {
    void onStateChanged(boolean hidden);
}
