package com.bralador.bralador.events;

/**
 * Event-bus listener told once the Application has finished onCreate.
 */
public interface OnApplicationCreatedListener {
    void onApplicationCreateFinished();
}
