package databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's views once all are found: the root layout, the separator above the bottom
 * navigation, the bottom navigation (communitiesTab) and the toolbar binding (toolbarMain).
 * Kind 29 is the edit/delete chooser sheet's: its root, delete and edit buttons and title.
 */
public final class EditDeleteChooserDialogBinding {
    public final ConstraintLayout root;
    public final View separator;
    public final BottomNavigationView communitiesTab;
    public final ToolbarLayoutBinding toolbarMain;
    public final int kind;
    public final FrameLayout chooserRoot;
    public final TextView deleteFieldBtn;
    public final TextView editFieldBtn;
    public final TextView titleView;

    public EditDeleteChooserDialogBinding(ConstraintLayout root, View separator, BottomNavigationView communitiesTab,
            ToolbarLayoutBinding toolbarMain, int kind) {
        this.root = root;
        this.separator = separator;
        this.communitiesTab = communitiesTab;
        this.toolbarMain = toolbarMain;
        this.kind = kind;
        this.chooserRoot = null;
        this.deleteFieldBtn = null;
        this.editFieldBtn = null;
        this.titleView = null;
    }

    public EditDeleteChooserDialogBinding(FrameLayout root, TextView deleteFieldBtn, TextView editFieldBtn, TextView titleView, int kind) {
        this.root = null;
        this.separator = null;
        this.communitiesTab = null;
        this.toolbarMain = null;
        this.kind = kind;
        this.chooserRoot = root;
        this.deleteFieldBtn = deleteFieldBtn;
        this.editFieldBtn = editFieldBtn;
        this.titleView = titleView;
    }
}
