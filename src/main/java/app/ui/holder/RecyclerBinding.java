/*
 * Keeps a recycler view and one other view from a layout; the root passed in is not stored.
 */
package app.ui.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {

    public final RecyclerView recyclerView;
    public final View view;

    public RecyclerBinding(ConstraintLayout rootView,
                           RecyclerView recyclerView,
                           View view) {
        this.recyclerView = recyclerView;
        this.view = view;
    }

}
