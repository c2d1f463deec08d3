/*
 * Replaces all padding of the stored view from window insets chosen by edge. Edge 0 puts the
 * bottom inset of type 2 at the bottom, edge 1 puts the top inset of type 1 at the top, and any
 * other value clears all four sides.
 */
package app.feature;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final int edge;
    public final View targetView;

    public PaddingInsetsListener(View targetView, int edge) {
        this.edge = edge;
        this.targetView = targetView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View targetView, WindowInsetsCompat windowInsetsCompat) {
        switch (this.edge) {
            case 0:

                targetView.getClass();
                int bottom = windowInsetsCompat.getInsets(2).bottom;
                // Padding goes on the view given at construction; the view passed to this callback
                // is only null-checked.
                this.targetView.setPadding(0, 0, 0, bottom);
                break;

            case 1:

                targetView.getClass();
                int top = windowInsetsCompat.getInsets(1).top;
                this.targetView.setPadding(0, top, 0, 0);
                break;

            default:

                targetView.getClass();
                this.targetView.setPadding(0, 0, 0, 0);
                break;
        }
        return windowInsetsCompat;
    }
}
