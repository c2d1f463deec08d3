package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The main screen's included toolbar: its root view and the toolbar in it.
 */
public final class ToolbarLayoutBinding {
    public final int kind;
    public final View root;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(int kind, View root, Toolbar toolbar) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
    }
}
