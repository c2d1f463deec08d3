/*
 * Runs one of three dialog steps on a BaseActivity, picked by action. 0 shows the no-internet
 * dialog, 1 starts observing the notifier's pendingActions, and any other value dismisses the
 * dialog.
 */
package app.theme2;

import android.app.Dialog;

import com.bralador.bralador.R;

import app.chat6.NotificationHandler;

/**
 * Main actions that performs in UI Thread
 */

public final class DialogActionRunnable implements Runnable {

    public final int action;
    public final BaseActivity activity;

    public DialogActionRunnable(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Built on first use and kept in the activity, so repeated disconnects reuse one
                // dialog.
                if (activity.dialog == null) {
                    activity.dialog = activity.dialogBuilder.buildDialog(activity, "", activity.getResources().getString(R.string.no_internet),
                            null, null,
                            activity.getResources().getString(R.string.OK),
                            null);
                }
                if (!activity.dialog.isShowing()) {
                    activity.dialog.show();
                }
                break;
            case 1:
                ((NotificationHandler) activity.appNotifier).pendingActions.observe(activity, new DialogLiveDataObserver(activity, 1));
                break;
            // onConnected passes 2.
            default: {
                Dialog dialog = activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            }
        }
    }
}
