package app.pusher;

import com.pusher.client.AuthorizationFailureException;

/**
 * Interface for subscription callbacks with additional authorization failure
 * callback method
 */
public interface AuthorizationFailureListener extends SubscriptionListener {
    /**
     * Called when authorization fails, with a message and the causing exception.
     */
    void onAuthorizationFailed(String message, AuthorizationFailureException exception);
}
