/*
 * Pads a view by its window insets for type mask 527. Left and right are always applied; top and
 * bottom only when the matching flag is set. The insets are returned unchanged.
 */
package app.feature;

import android.view.View;

import androidx.core.graphics.Insets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingFlagsInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyTop;
    public final boolean applyBottom;

    public PaddingFlagsInsetsListener(boolean applyTop, boolean applyBottom) {
        this.applyTop = applyTop;
        this.applyBottom = applyBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat windowInsetsCompat) {
        view2.getClass();
        Insets insets = windowInsetsCompat.getInsets(527);
        // Example: insets 10, 50, 10, 30 with only applyTop set give padding 10, 50, 10, 0.
        view2.setPadding(insets.left, this.applyTop ? insets.top : 0, insets.right, this.applyBottom ? insets.bottom : 0);
        return windowInsetsCompat;
    }
}
