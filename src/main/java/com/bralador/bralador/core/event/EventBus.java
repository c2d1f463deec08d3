package com.bralador.bralador.core.event;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.google.gson.internal.LinkedTreeMap;
import com.bralador.bralador.core.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The EventBus is a basic implementation of the observer pattern. The primary goal is
 * to permit communication between components which do not need to hold references to
 * each other.
 * <p>
 * Subscribers can be added and removed using register and unregister
 * </p>
 */

public class EventBus implements EventSender {
    private static final String TAG = EventBus.class.getSimpleName();
    /**
     * Key of the list every registered object joins; empty event names, and null ones when
     * removing, map here too.
     */
    private static final String ALL_EVENTS = TAG + "_ALLEVENTS";
    private static EventBus instance;

    //subscribers grouped by event name
    private Map<String, LinkedHashSet<EventRepresentation>> eventByNameSubscribers = new LinkedTreeMap<>();

    //default logger that does nothing
    private Logger logger = new Logger() {
        @Override
        public void v(String tag, String text, Throwable... loggable) {
        }

        @Override
        public void i(String tag, String text, Throwable... loggable) {
        }

        @Override
        public void w(String tag, String text, Throwable... loggable) {
        }

        @Override
        public void w(String tag, Throwable text) {
        }

        @Override
        public void d(String tag, String text, Throwable... loggable) {
        }

        @Override
        public void e(String tag, String text, Throwable... loggable) {
        }

        @Override
        public void action(String tag) {
        }

        @Override
        public void sendCustomException(Throwable message) {
        }

        @Override
        public void setCustomProperties(Bundle properties, String userID) {
        }
    };

    //holds our background handler thread
    private HandlerThread backgroundHandlerThread = new HandlerThread("BackgroundEventThread", Process.THREAD_PRIORITY_BACKGROUND);
    private Handler backgroundHandler;
    private Handler uiHandler;
    private Thread uiThread;
    private ReentrantReadWriteLock.WriteLock writeLock;

    /**
     * uiThread is the main looper's thread; post treats it as the UI thread, and uiHandler
     * always uses the main looper.
     */
    private EventBus() {
        // Must start before getLooper, which waits until the thread's looper exists.
        backgroundHandlerThread.start();
        backgroundHandler = new Handler(backgroundHandlerThread.getLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        uiThread = Looper.getMainLooper().getThread();
        writeLock = new ReentrantReadWriteLock().writeLock();
    }

    /**
     * singleton get instance
     *
     * @return event bus instance
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Sums all list sizes without the lock; a registered object and each of its subscribed fields
     * count separately.
     */
    public int getSubscriberCount() {
        int result = 0;
        for (String key : eventByNameSubscribers.keySet()) {
            result += eventByNameSubscribers.get(key).size();
        }
        return result;
    }

    /**
     * register subscribers
     *
     * @param otherSubscribers the lists of subscribers
     */
    public void register(Object... otherSubscribers) {
        writeLock.lock();
        try {
            lockedRegister(otherSubscribers);
        } finally {
            writeLock.unlock();
        }
    }

    private void lockedRegister(Object[] otherSubscribers) {
        for (Object o : otherSubscribers) {
            getLogger().d(TAG, "adding subscriber:" + o.getClass().getSimpleName());
            EventType eventType = EventType.valueOf(o.getClass());
            //add subscriber to all event list
            updateSubscribers(ALL_EVENTS, o, o.getClass().getSimpleName(), eventType, true);
            //process subscribers fields
            processSubscribedFields(o, true);
        }
    }

    /**
     * unregister subscribers
     *
     * @param otherSubscribers the lists of subscribers
     */
    public void unregister(Object... otherSubscribers) {
        writeLock.lock();
        try {
            lockedUnregister(otherSubscribers);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Caller holds writeLock. Removal matches by listener equality, so the registered thread type
     * and name do not matter.
     */
    private void lockedUnregister(Object[] otherSubscribers) {
        for (Object o : otherSubscribers) {
            getLogger().d(TAG, "removing subscriber:" + o.getClass().getSimpleName());
            removeSubscriber(o);
            processSubscribedFields(o, false);
        }
    }

    /**
     * This method adds a subscriber to or removes it from a list of subscribers. If null or
     * an empty name is passed for the eventName then the all events list is used.
     *
     * @param eventName      the name of the event that the subscriber listens to
     * @param subscriber     the subscriber
     * @param subscribedName the name of the object holding this subscriber
     * @param eventType      the thread type the subscriber runs on
     * @param updateType     true to add false to remove
     */
    private void updateSubscribers(String eventName, Object subscriber, String subscribedName, EventType eventType, boolean updateType) {
        // Null is rejected only when adding; adding with an empty name, or removing with null or
        // empty, uses ALL_EVENTS.
        if (eventName == null && updateType) {
            throw new RuntimeException("Cant put subscriber on null event name:" + subscriber.getClass().getSimpleName());
        } else if ("".equals(eventName) || eventName == null) {
            //we need to have a default list of objects
            //incase we use the event bus for events which
            //dont really matter
            eventName = ALL_EVENTS;
        }

        LinkedHashSet<EventRepresentation> deque = eventByNameSubscribers.get(eventName);

        // Lists are created on first use and put back even when a removal empties them, so empty
        // lists stay in the map.
        if (deque == null) {
            deque = new LinkedHashSet<EventRepresentation>();
        }
        if (updateType) {
            deque.add(new EventRepresentation(subscriber, eventType, subscribedName));
        } else {
            deque.remove(EventRepresentation.from(subscriber));
        }
        eventByNameSubscribers.put(eventName, deque);
    }

    /**
     * Removes the subscriber from the all events list
     *
     * @param subscriber the subscriber to remove
     */
    private void removeSubscriber(Object subscriber) {
        updateSubscribers(null, subscriber, null, null, false);
        updateSubscribers(ALL_EVENTS, subscriber, null, null, false);
    }

    /**
     * Process the subscriber fields
     *
     * @param subscriber the subscriber
     * @param add        true to add to the list
     */
    private void processSubscribedFields(Object subscriber, boolean add) {
        List<Field> fields = new ArrayList<>();
        Class clz = subscriber.getClass();
        fields.addAll(Arrays.asList(clz.getDeclaredFields()));
        // Superclass fields are scanned only while each superclass has @Subscriber; e.g. C extends
        // annotated B extends plain A: fields of C and B.
        while (clz != null && clz.getSuperclass() != null && clz.getSuperclass().isAnnotationPresent(Subscriber.class)) {
            clz = clz.getSuperclass();
            fields.addAll(Arrays.asList(clz.getDeclaredFields()));
        }
        for (Field f : fields) {
            if (f.isAnnotationPresent(Subscriber.class)) {
                try {
                    // Lets private fields be read too; each field must hold a non-null value when
                    // registering or unregistering.
                    f.setAccessible(true);
                    Object o = f.get(subscriber);
                    if (o == null) {
                        throw new RuntimeException("Subscriber cannot be null:" + subscriber.getClass() + "$" + f.getName());
                    }
                    EventType eventType = EventType.valueOf(f);
                    // The field's value goes under the annotation's event name, with the field's
                    // own thread annotation, named after the field.
                    updateSubscribers(f.getAnnotation(Subscriber.class).eventName(), o, f.getName(), eventType, add);
                } catch (IllegalAccessException e) {
                    // Rethrown only if the field is still inaccessible; otherwise that field is
                    // skipped.
                    if (!f.isAccessible()) {
                        throw new RuntimeException("Can only subscribe to protected or public fields");
                    }
                }
            }
        }
    }

    /**
     * send an event
     *
     * @param eventName event name to run on
     * @param clz       the subscribe listener class
     * @param action    the action to send
     * @param <T>       the subscriber
     */
    @Override
    public <T> void sendEvent(String eventName, Class<T> clz, Action<T> action) {
        // Only an empty name maps to ALL_EVENTS here; other names are looked up as given.
        eventName = "".equals(eventName) ? ALL_EVENTS : eventName;
        Set<EventRepresentation> listeners;
        writeLock.lock();
        try {
            listeners = eventByNameSubscribers.get(eventName);
        } finally {
            writeLock.unlock();
        }
        sendEvent(clz, action, listeners);
    }

    private <T> void sendEvent(Class<T> clz, Action<T> action, Set<EventRepresentation> listeners) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        Set<EventRepresentation> list;
        // Copied under the lock so subscribers can change during dispatch; the HashSet copy loses
        // registration order.
        writeLock.lock();
        list = new HashSet<>(listeners);
        writeLock.unlock();

        for (EventRepresentation representation : list) {
            if (representation.listener == null) continue;
            notifyListener(clz, action, representation);
        }
    }

    private <T> void notifyListener(Class<T> clz, Action<T> action, EventRepresentation representation) {
        // Listeners not assignable to clz are skipped silently, which also makes the lambda's cast
        // hold.
        if (clz.isAssignableFrom(representation.listener.getClass())) {
            getLogger().d(TAG, "processing event from:" + clz.getSimpleName() +
                    " eventType:" + representation.type.name() + " sending event to listener:" + representation.objectName);
            Runnable runnable = () -> action.run((T) representation.listener);
            post(representation.type, runnable);
        }
    }


    /**
     * send an event to all subscribers
     *
     * @param clz    class type
     * @param action action to issue
     * @param <T>    class type
     */
    @Override
    public <T> void sendEvent(Class<T> clz, Action<T> action) {
        sendEvent(ALL_EVENTS, clz, action);
    }

    /**
     * post to run on the specific thread
     *
     * @param type     thread type
     * @param runnable the method to execute
     */
    private void post(EventType type, Runnable runnable) {
        //if current is ui thread and type is ui then just run runnable
        if (type == EventType.UiEvent && Thread.currentThread() == uiThread) {
            type = EventType.Event;
        }
        //run on correct type
        switch (type) {
            case BackgroundEvent:
                // All background events share one HandlerThread, so they run one at a time in post
                // order.
                backgroundHandler.post(runnable);
                break;
            case UiEvent:
                uiHandler.post(runnable);
                break;
            case Event:
                // Runs synchronously on the sender's thread.
                runnable.run();
                break;
        }
    }

}
