package app.permission.notification;

import android.content.DialogInterface;

import com.bralador.bralador.activities.permission.NotificationPermissionActivity;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;

import app.theme2.BaseActivity;

import companions.NotificationPermissionCompanion;

/**
 * Button handler switched on kind. Every kind except 2 dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 2: {
                // case 2 leaves the dialog open
                int value = BaseActivity.companionValue;
                return;
            }
            case 1: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
            // Kinds not listed, including negative values, dismiss just like kinds 0, 1, 3 and 4.
            default: {
                int value = OtherProfileActivity.companionValue;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
