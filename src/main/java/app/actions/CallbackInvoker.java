package app.actions;

import app.callbacks5.BooleanCallback;
import events.Listener;

/**
 * Delivers the keyboard state to a BooleanCallback subscriber: kind 25 reports it open, any other
 * kind closed.
 */
public final class CallbackInvoker implements Listener {
    public final int kind;

    public CallbackInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public void deliver(Object event) {
        ((BooleanCallback) event).onToggled(kind == 25);
    }
}
