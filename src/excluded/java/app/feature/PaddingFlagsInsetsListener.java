package app.feature;

import android.view.View;

import b4.Insets;

import k4.OnApplyWindowInsetsListener;
import k4.WindowInsetsCompat;

public final class PaddingFlagsInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyTop;
    public final boolean applyBottom;

    public PaddingFlagsInsetsListener(boolean z, boolean z2) {
        this.applyTop = z;
        this.applyBottom = z2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view2, WindowInsetsCompat windowInsetsCompat) {
        view2.getClass();
        Insets insets = windowInsetsCompat.a.f(527);
        // Left and right insets are always applied; top and bottom are applied only when their
        // flag is set, otherwise 0.
        view2.setPadding(insets.a, this.applyTop ? insets.b : 0, insets.c, this.applyBottom ? insets.d : 0);
        // Insets are passed on unconsumed.
        return windowInsetsCompat;
    }
}
