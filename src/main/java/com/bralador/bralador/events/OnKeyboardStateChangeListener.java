package com.bralador.bralador.events;

import app.callbacks5.BooleanCallback;

/**
 * A screen that reacts when the soft keyboard opens or closes. The base activity's keyboard
 * listener posts the new state to BooleanCallback listeners, which this hands on.
 */
public interface OnKeyboardStateChangeListener extends BooleanCallback {

    void onKeyboardStateChanged(boolean isKeyboardShown);

    @Override
    default void onToggled(boolean value) {
        onKeyboardStateChanged(value);
    }
}
