/*
 * Names the five states a channel subscription can be in.
 */
package app.pusher;

public enum SubscriptionState {
    INITIAL, SUBSCRIBE_SENT, SUBSCRIBED, UNSUBSCRIBED, FAILED;
}
