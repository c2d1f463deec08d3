/*
 * Base class for the adapter's rows; viewType is what getItemViewType returns, with 0 for header
 * rows and 1 for content rows.
 */
package app.readcontent;

public abstract class ViewItem {
    public final int viewType;

    public ViewItem(int viewType) {
        this.viewType = viewType;
    }
}
