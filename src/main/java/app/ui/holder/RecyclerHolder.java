/*
 * Keeps only the recycler view from a layout; the root view group passed in is not stored.
 */
package app.ui.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {

    public final RecyclerView recyclerView;

    public RecyclerHolder(ViewGroup rootView,
                          RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
