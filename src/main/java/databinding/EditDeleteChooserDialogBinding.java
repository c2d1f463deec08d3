package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's views once all are found: the root layout, the separator above the bottom
 * navigation, the bottom navigation (communitiesTab) and the toolbar binding (toolbarMain).
 */
public final class EditDeleteChooserDialogBinding {
    public final ConstraintLayout root;
    public final View separator;
    public final BottomNavigationView communitiesTab;
    public final ToolbarLayoutBinding toolbarMain;
    public final int kind;

    public EditDeleteChooserDialogBinding(ConstraintLayout root, View separator, BottomNavigationView communitiesTab,
            ToolbarLayoutBinding toolbarMain, int kind) {
        this.root = root;
        this.separator = separator;
        this.communitiesTab = communitiesTab;
        this.toolbarMain = toolbarMain;
        this.kind = kind;
    }
}
