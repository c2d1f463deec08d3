package app.view;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps an activity's content clear of the system bars drawn over it: the content view is padded
 * by the insets of the bar types in typeMask (WindowInsetsCompat.Type: 1 status bars, 2 navigation
 * bars) whenever insets are applied. Screens with a toolbar pass 2 and let the toolbar take the
 * status-bar inset.
 */
public final class WindowInsetsPadding {

    public static void apply(Activity activity, int typeMask) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(typeMask);
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /**
     * The toolbar of a screen that passed 2 above takes the status-bar inset as its top padding.
     */
    public static void applyToToolbar(Activity activity, View toolbar) {
        int left = toolbar.getPaddingLeft();
        int top = toolbar.getPaddingTop();
        int right = toolbar.getPaddingRight();
        int bottom = toolbar.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            view.setPadding(left, top + bars.top, right, bottom);
            return insets;
        });
    }
}
