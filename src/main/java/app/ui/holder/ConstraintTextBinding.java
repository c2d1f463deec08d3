/*
 * Holds final references to a recycler view, a text view and an inner constraint layout from one
 * layout.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintTextBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;
    public final ConstraintLayout constraintLayout;

    /**
     * Both constructors fill the same three fields and differ only in parameter order. Here
     * rootView and constraintLayout are both ConstraintLayout, so passing them swapped compiles
     * but stores the root.
     */
    public ConstraintTextBinding(ConstraintLayout rootView,
                                 ConstraintLayout constraintLayout,
                                 RecyclerView recyclerVie,
                                 TextView textView) {
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerVie;
        this.textView = textView;
    }

    /**
     * Taking the inner layout last gives this constructor a signature distinct from the one above.
     */
    public ConstraintTextBinding(ConstraintLayout rootView,
                                 RecyclerView recyclerView,
                                 TextView textView,
                                 ConstraintLayout constraintLayout) {
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
    }

}
