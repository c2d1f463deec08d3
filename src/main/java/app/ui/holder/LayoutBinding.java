/*
 * Holds the root constraint layout and two text views of one layout.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding {

    public final ConstraintLayout constraintLayout;

    public final TextView secondText;
    public final TextView firstText;

    /**
     * Unlike the other bindings, rootView itself is kept, as constraintLayout. Both text views
     * share a type, so argument order alone decides which is first.
     */
    public LayoutBinding(ConstraintLayout rootView,
                         TextView secondText,
                         TextView firstText) {
        this.constraintLayout = rootView;
        this.secondText = secondText;
        this.firstText = firstText;
    }

}
