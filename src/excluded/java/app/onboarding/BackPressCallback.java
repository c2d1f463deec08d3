package app.onboarding;

import activity.BackPressHandler;

/**
 * Whether it starts enabled comes from the constructor. The handler ignores the press.
 */
public final class BackPressCallback extends BackPressHandler {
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
