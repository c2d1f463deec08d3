package tasks;

import events.Listener;
import events.Subscriber;

/**
 * One delivery of a posted event: kind 9 hands the subscriber's object to the listener given to
 * EventBus.post.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((Listener) first).deliver(((Subscriber) second).subscriber);
    }
}
