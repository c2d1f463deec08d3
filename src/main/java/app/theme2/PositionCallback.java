/*
 * Callback that receives an int position; each BaseViewHolder can store one.
 */
package app.theme2;

public interface PositionCallback {

    void onPositionChanged(int position);
}
