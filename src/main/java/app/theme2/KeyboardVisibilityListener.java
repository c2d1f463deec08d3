/*
 * Watches layout passes of the activity's content view to tell when the soft keyboard opens or
 * closes, and posts a BooleanCallback event only when that state changes.
 */
package app.theme2;

import android.view.View;
import android.view.ViewTreeObserver;


import app.actions.CallbackInvoker;
import app.callbacks5.BooleanCallback;

import com.bralador.bralador.core.utils.ScreenUtils;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity activity;
    /**
     * The last reported state. It starts closed, so a first layout with the keyboard already up
     * posts an opening event.
     */
    public boolean keyboardOpen;

    public KeyboardVisibilityListener(final BaseActivity activity) {
        this.activity = activity;
        this.keyboardOpen = false;
    }

    @Override
    public final void onGlobalLayout() {
        int n = 200;
        final BaseActivity activity;
        final View view = (activity = this.activity).contentView;
        // The keyboard counts as open when the root view exceeds the content view by more than the
        // threshold of 200 dp in pixels.
        if (view.getRootView().getHeight() - view.getHeight() > ScreenUtils.dpToPx(n, activity.getApplicationContext())) {
            if (!keyboardOpen) {
                keyboardOpen = true;
                activity.post(BooleanCallback.class, new CallbackInvoker(25));
            }
        } else if (keyboardOpen) {
            keyboardOpen = false;
            activity.post(BooleanCallback.class, new CallbackInvoker(26));
        }
    }
}
