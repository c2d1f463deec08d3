package com.bralador.bralador.core.event;

/**
 * Interface for sending events through the event bus
 */
public interface EventSender {
    /**
     * send an Action to be run on all subscribers that are part of the classType group
     *
     * @param classType the type of class
     * @param action    the action
     * @param <T>       type we are looking up
     */

    default <T> void sendEvent(Class<T> classType, Action<T> action) {
        // Default methods forward to the singleton, so implementers can send events without
        // holding a bus reference.
        EventBus.getInstance().sendEvent(classType, action);
    }

    /**
     * send an Action to be run on a subscriber that is part of the classType group
     *
     * @param tag       the tag to search for, an empty tag means all events
     * @param classType the type of class
     * @param action    the action
     * @param <T>       type we are looking up
     */
    default <T> void sendEvent(String tag, Class<T> classType, Action<T> action) {
        // An empty tag selects the all-events list.
        EventBus.getInstance().sendEvent(tag, classType, action);
    }
}
