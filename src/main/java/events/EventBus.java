/*
 * Keeps a lock-guarded map from event names to sets of subscribed objects and hands events to them
 * on the chosen thread. register stores each object under ALL_EVENTS_KEY and the value of each
 * @Subscribe field under that field's eventName, and unregister removes the same entries. post
 * looks up the set under ALL_EVENTS_KEY, copies it under the lock, and builds one task for each
 * subscriber whose object is an instance of the posted class. Each task runs inline, goes to the
 * main looper or goes to a background HandlerThread, depending on its EventType.
 */
package events;

import diagnostics.SingleStringPayload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import logging.LogFacade;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Passes messages from object to object individually or to threads
 */
@SuppressWarnings("unused")
public final class EventBus implements EventPoster {

    /**
     * Created lazily by getInstance while holding the class lock.
     */
    public static EventBus instance;
    /**
     * Sets keep insertion order, and because Subscriber equality uses only the wrapped object, an
     * object appears at most once per key; register, unregister and post touch the map under
     * writeLock.
     */
    public final LinkedHashMap<String, LinkedHashSet<Subscriber>> subscribersByEvent = new LinkedHashMap<>();
    public LogFacade logger = new NoOpLogger();
    /**
     * Evaluates to "EventBus_ALLEVENTS"; holds whole registered objects and fields with a blank
     * eventName, and is the key post reads.
     */
    public static final String ALL_EVENTS_KEY = EventBus.class.getSimpleName() + "_ALLEVENTS";
    public final Handler backgroundHandler;
    public final Handler uiHandler;
    /**
     * The main looper's thread. UiEvent posts from this thread run inline instead of being queued.
     */
    public final Thread mainThread;
    /**
     * Only the write half of the lock is used, so every guarded access excludes every other;
     * reentrancy lets register call registerFields while holding it.
     */
    public final ReentrantReadWriteLock.WriteLock writeLock;


    public EventBus() {
        HandlerThread thread = new HandlerThread("BackgroundEventThread", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        mainThread = Looper.getMainLooper().getThread();

        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        writeLock = lock.writeLock();
    }

    /**
     * Synchronizing on the class means concurrent first calls still create a single bus.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return EventBus.instance;
    }

    public final void register(Object... params) {
        writeLock.lock();
        try {
            for (Object subscriber : params) {
                logger.debug("f", "adding subscriber:" + subscriber.getClass().getSimpleName());
                EventType eventType = EventType.valueOf(subscriber.getClass());
                String name = subscriber.getClass().getSimpleName();
                addSubscriber(ALL_EVENTS_KEY, subscriber, name, eventType, true);
                registerFields(subscriber, true);
            }
        } finally {
            writeLock.unlock();
        }
    }

    public final void unregister(Object... params) {
        writeLock.lock();
        try {
            for (Object subscriber : params) {
                logger.debug("f", "removing subscriber:" + subscriber.getClass().getSimpleName());
                // addSubscriber maps a null event name to ALL_EVENTS_KEY, so this call and the
                // next both remove from that set.
                addSubscriber(null, subscriber, null, null, false);
                addSubscriber(ALL_EVENTS_KEY, subscriber, null, null, false);
                registerFields(subscriber, false);
            }
        } finally {
            writeLock.unlock();
        }
    }

    public final void registerFields(Object target, boolean registerEvent) {
        List<Field> fields = new ArrayList<>();
        Class<?> type = target.getClass();
        fields.addAll(Arrays.asList(type.getDeclaredFields()));
        while (type.getSuperclass() != null) {
            if (type.getSuperclass().isAnnotationPresent(Subscribe.class)) {
                type = type.getSuperclass();
                fields.addAll(Arrays.asList(type.getDeclaredFields()));
            } else {
                break;
            }
        }
        for (Field field : fields) {
            if (field.isAnnotationPresent(Subscribe.class)) {
                try {
                    // Lets non-public fields be read; if access still fails and the field stays
                    // inaccessible, the remaining fields are skipped.
                    field.setAccessible(true);
                    Object fetchedField = field.get(target);
                    if (fetchedField == null) {
                        // A null field value aborts registration with an exception, leaving
                        // subscribers added before it in place.
                        throw new RuntimeException("Subscriber cannot be null:" + target.getClass() + "$" + field.getName());
                    }
                    EventType eventType = EventType.valueOf(field);
                    addSubscriber(field.getAnnotation(Subscribe.class).eventName(), fetchedField, field.getName(), eventType, registerEvent);
                } catch (IllegalAccessException e) {
                    if (!field.isAccessible()) {
                        SingleStringPayload.log("Can only subscribe to protected or public fields");
                        break;
                    }
                }
            }
        }
    }

    /**
     * register and unregister call this under writeLock. Re-adding an object keeps the existing
     * wrapper, since LinkedHashSet.add does not replace equal elements.
     */
    public final void addSubscriber(String eventName, Object subscriber, String name, EventType eventType, boolean isStarting) {
        if (eventName == null && isStarting) {
            SingleStringPayload.log("Cant put subscriber on null event name:" + subscriber.getClass().getSimpleName());
            return;
        }
        // Null only reaches here when removing, because the check above rejects it when adding.
        if ("".equals(eventName) || eventName == null) {
            eventName = ALL_EVENTS_KEY;
        }
        LinkedHashSet<Subscriber> subscribers = subscribersByEvent.get(eventName);
        if (subscribers == null) {
            subscribers = new LinkedHashSet<>();
        }
        if (isStarting) {
            subscribers.add(new Subscriber(subscriber, eventType, name));
        } else {
            // A bare wrapper is enough to remove, because equality ignores type and name.
            Subscriber sub = new Subscriber(subscriber, null, null);
            subscribers.remove(sub);
        }
        // The set is stored even when empty, so removing under an unknown key creates an empty
        // entry.
        subscribersByEvent.put(eventName, subscribers);
    }

    @Override
    public final void post(Class event, Listener listener) {
        String eventName = ALL_EVENTS_KEY;
        if ("".equals(eventName)) {
            eventName = ALL_EVENTS_KEY;
        }
        writeLock.lock();
        Set<Subscriber> subscribers = subscribersByEvent.get(eventName);
        writeLock.unlock();

        if (subscribers == null || subscribers.size() == 0) {
            return;
        }
        writeLock.lock();
        // Delivery iterates this snapshot without the lock, so subscribers can register or
        // unregister during it; the HashSet copy does not keep registration order.
        Set<Subscriber> localSubs = new HashSet<>(subscribers);
        writeLock.unlock();

        for (Subscriber subscriber : localSubs) {
            Object target = subscriber.subscriber;
            EventType eventType = subscriber.eventType;
            // Matches when the target's class equals or extends the posted class, so
            // post(Runnable.class, l) reaches every registered Runnable.
            if (event.isAssignableFrom(target.getClass())) {
                logger.debug("f",
                        "processing event from:" + event.getSimpleName() + " eventType:"
                                + eventType.name() + " sending event to listener:" + subscriber.eventName
                );
                tasks.EventTask task = new tasks.EventTask(9, listener, subscriber);
                // UI events posted from the main thread are delivered directly
                if (eventType == EventType.UiEvent && Thread.currentThread() == this.mainThread) {
                    // Turning this into Event makes the switch run the task synchronously.
                    eventType = EventType.Event;
                }
                // Event tasks run on the posting thread before the loop continues, while UiEvent
                // and BackgroundEvent tasks are queued, and post can return before they run.
                switch (eventType) {
                    case UiEvent:
                        uiHandler.post(task);
                        break;
                    case Event:
                        task.run();
                        break;
                    case BackgroundEvent:
                        backgroundHandler.post(task);
                        break;
                }
            }
        }
    }


}
