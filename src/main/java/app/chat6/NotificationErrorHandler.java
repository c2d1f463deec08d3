/*
 * Logs failures of NotificationHandler coroutines, choosing the message by the kind given at
 * construction. Each kind stands for one notification stream, and the branches differ in tag and
 * in how the failure is recorded. Kinds 0 and 1 write only a text line that embeds the exception's
 * toString. Kind 2 records only the throwable. Kinds 3, 5 and 6 use the fixed tag "j2", while 4
 * and the default use the handler's simple class name, and all of these write a text line and also
 * record the throwable. The instance is installed in a coroutine context under
 * CoroutineExceptionHandler.Key.
 */
package app.chat6;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.LogFacade;

/**
 * Error handler for notification coroutines; logs the failure.
 */
public final class NotificationErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Picks the branch in handleException. Values 0 to 6 have their own case, and any other value
     * falls through to the rate-us branch.
     */
    public final int kind;
    public final NotificationHandler this$0;

    public NotificationErrorHandler(NotificationHandler notificationHandler, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.this$0 = notificationHandler;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            // Generic notification failure. Appending the exception uses its toString, so only its
            // class and message reach the log and no stack trace is recorded.
            case 0:
                LogFacade genericLogger = this.this$0.logger;
                String genericTag = NotificationHandler.class.getSimpleName();
                StringBuilder genericMessage = new StringBuilder("showGenericNotification got error: ");
                genericMessage.append(exception);
                genericLogger.error(genericTag, genericMessage.toString());
                return;
            // Loyalty update failure, handled like kind 0: a text line only, with no throwable
            // recorded.
            case 1:
                LogFacade loyaltyLogger = this.this$0.logger;
                String loyaltyTag = NotificationHandler.class.getSimpleName();
                StringBuilder loyaltyMessage = new StringBuilder("showLoyaltyUpdateNotification got error: ");
                loyaltyMessage.append(exception);
                loyaltyLogger.error(loyaltyTag, loyaltyMessage.toString());
                return;
            // Records only the throwable itself, with no tag or text line.
            case 2:
                this.this$0.logger.logThrowable(exception);
                return;
            // Connection request collection failure. It writes a text line under "j2" and then
            // records the full throwable.
            case 3:
                LogFacade requestsLogger = this.this$0.logger;
                requestsLogger.error("j2", "An error occurred collecting connection requests: " + exception);
                requestsLogger.logThrowable(exception);
                return;
            // In-app notification subscription failure, tagged with the handler's class name
            // rather than "j2".
            case 4:
                LogFacade inAppLogger = this.this$0.logger;
                String inAppTag = NotificationHandler.class.getSimpleName();
                inAppLogger.error(inAppTag, "subscribeToInAppNotifications got error: " + exception);
                inAppLogger.logThrowable(exception);
                return;
            case 5:
                LogFacade messagesLogger = this.this$0.logger;
                messagesLogger.error("j2", "An error occurred collecting new private messages: " + exception);
                messagesLogger.logThrowable(exception);
                return;
            case 6:
                LogFacade notificationsLogger = this.this$0.logger;
                notificationsLogger.error("j2", "An error occurred collecting new private notifications: " + exception);
                notificationsLogger.logThrowable(exception);
                return;
            // Handles kind 7 and every value not matched above, so an unknown kind is logged as a
            // rate-us subscription failure.
            default:
                LogFacade rateUsLogger = this.this$0.logger;
                String rateUsTag = NotificationHandler.class.getSimpleName();
                rateUsLogger.error(rateUsTag, "subscribeToNewRateUs got error: " + exception);
                rateUsLogger.logThrowable(exception);
                return;
        }
    }
}
