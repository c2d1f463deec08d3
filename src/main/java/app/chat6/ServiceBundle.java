/*
 * Groups a NotificationApi with a LogFacade in two final, non-null fields so both can be handed on
 * as a single argument.
 */
package app.chat6;

import org.jetbrains.annotations.NotNull;

import app.network.api2.NotificationApi;
import logging.LogFacade;

/**
 * Holds the notification API and the logger.
 */

public final class ServiceBundle {
    @NotNull
    public final NotificationApi api;
    @NotNull
    public final LogFacade logger;

    public ServiceBundle(@NotNull NotificationApi api, @NotNull LogFacade logger) {
        this.api = api;
        this.logger = logger;
    }
}
