package tasks;

import events.Listener;
import events.Subscriber;

/**
 * One delivery of a posted event: hands the subscriber's object to the poster's listener, on
 * whichever thread the bus runs or queues this task.
 */
public final class EventTask implements Runnable {

    public final int kind;
    public final Listener listener;
    public final Subscriber subscriber;

    public EventTask(int kind, Listener listener, Subscriber subscriber) {
        this.kind = kind;
        this.listener = listener;
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        listener.deliver(subscriber.subscriber);
    }
}
