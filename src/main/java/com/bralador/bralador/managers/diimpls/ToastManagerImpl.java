/*
 * Shows short user messages as toasts or error snackbars, posting the UI work through the
 * ThreadManager at UI priority. Toasts are dropped while the ForegroundManager reports the app in
 * the background, and debug toasts appear only in the DEBUG config. The last toast and snackbar
 * are kept in fields so each new one replaces the previous instead of queueing behind it.
 */
package com.bralador.bralador.managers.diimpls;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.bralador.bralador.R;
import com.bralador.bralador.config.AppConfig;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.foreground.ForegroundManager;
import com.bralador.bralador.managers.interfaces.ThreadManager;
import com.bralador.bralador.managers.interfaces.ToastManager;

public class ToastManagerImpl implements ToastManager {

    private static final String TAG = ToastManagerImpl.class.getSimpleName();

    private Context context;
    /**
     * Last shown toast; read and written only inside runnables posted at UI priority.
     */
    private Toast toast;
    private Snackbar snackbar;
    private ForegroundManager mForegroundManager;
    private final ThreadManager mThreadManager;
    private final Logger mLogger;
    public ToastManagerImpl(Context context, ForegroundManager foregroundManager, ThreadManager threadManager, Logger logger) {
        this.context = context;
        mForegroundManager = foregroundManager;
        mThreadManager = threadManager;
        mLogger = logger;

    }

    @Override
    public void showToast(String text, int length) {
        showTheToast(text, length);
    }

    @Override
    public void showToast(String text) {
        showTheToast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(int stringRes) {
        // The string resource is resolved on the calling thread, before posting.
        showTheToast(context.getString(stringRes), Toast.LENGTH_SHORT);
    }

    @Override
    public void showDebugToast(String text) {
        if (AppConfig.currentConfig() == AppConfig.DEBUG) {
            showToast(text);
        }
    }

    private void showTheToast(String text, int length) {
        showTheToast(text, length, 0);
    }

    private void showTheToast(String text, int length, int gravity) {

        // The foreground check runs at call time on the caller's thread, not when the posted
        // runnable executes.
        if (!mForegroundManager.isInForeground()) {
            return;
        }

        mThreadManager.post(ThreadManager.Priority.UI, () -> {

            // Cancelling the previous toast lets rapid calls replace it instead of waiting for it
            // to time out.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, text, length);
            toast.show();
            mLogger.d(TAG, text);
        });

    }

    @Override
    public void showErrorSnackBar(View view, String text) {
        mThreadManager.post(ThreadManager.Priority.UI, () -> {
            // Unlike toasts, snackbars have no foreground check; a visible one is dismissed first
            // so only the newest shows.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);

            //set onclick listener to dismiss
            snackbar.getView().setOnClickListener(view1 -> snackbar.dismiss());
            // Tapping the snackbar dismisses it early; its background uses the fail color.
            snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.fail));
            snackbar.show();
        });
    }

}
