/*
 * While enabled, swallows back presses and does nothing, which blocks the default back navigation.
 */
package app.onboarding;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Does nothing.
     */
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressCallback(boolean z) {
        super(z);
    }
}
