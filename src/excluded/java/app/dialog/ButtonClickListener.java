/*
 * Handles a dialog button tap according to kind. Kind 0 confirms and runs the dialog's
 * confirmAction, kind 1 cancels and runs cancelAction if one is set, and any other value only
 * dismisses. Each branch dismisses the dialog last, after its callback.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialog dialog;
    public ButtonClickListener(BaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        switch(kind) {
            case 1 :
                dialog.cancel();
                Function0 cancelAction = dialog.cancelAction;
                // cancelAction may be null, and then only cancel and dismiss run.
                if(cancelAction != null) {
                    cancelAction.invoke();
                }
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;

            case 0 :
                BaseDialog dialog = this.dialog;
                dialog.confirm();
                Function0 confirmAction = dialog.confirmAction;
                confirmAction.invoke();
                dialog.dismiss();
                break;
        }

    }
}
