/*
 * Handles a dialog button according to kind. Every kind except 2 dismisses the dialog, including
 * unlisted values through default, while kind 2 leaves it open. The button index argument is never
 * read.
 */
package app.permission.notification;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The permission dialogs pass kinds 0 and 1 for their Cancel buttons, and both of those
        // dismiss.
        switch (this.kind) {
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 2: {
                // case 2 leaves the dialog open
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
