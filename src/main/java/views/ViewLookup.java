package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up a view inside a binding's root by id; null when the layout lacks it.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
