package app.focus;

import app.callbacks5.RefreshCallback;
import events.Listener;
import memory.MemoryListener;

/**
 * The listener the Application posts to its subscribers: kind 19 refreshes a RefreshCallback once
 * per process start, kinds 20 (low memory) and 21 (trim memory) tell a MemoryListener.
 */
public final class ApplicationEvent implements Listener {

    public final int kind;

    public ApplicationEvent(int kind) {
        this.kind = kind;
    }

    /** Refuses a character that the caller cannot read: throws with the message and the character. */
    public static void rejectChar(char c, String message) {
        throw new IllegalArgumentException(message + c);
    }

    @Override
    public final void deliver(Object event) {
        switch (kind) {
            case 19:
                ((RefreshCallback) event).onRefresh();
                break;
            default:
                ((MemoryListener) event).onLowMemory();
                break;
        }
    }
}
