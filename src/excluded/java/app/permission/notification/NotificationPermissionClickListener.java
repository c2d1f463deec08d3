/*
 * Handles the two buttons of the notification permission screen with one listener type, picked by
 * kind. Kind 0 records the turn-on event and then calls the activity's onTurnOn. Any other kind
 * records the later event and then calls onLater. Both paths fetch the view model through the
 * activity's Lazy first, so the analytics call always comes before the activity callback.
 */
package app.permission.notification;

import android.view.View;

import com.bralador.bralador.activities.permission.NotificationPermissionActivity;

import app.analytics.events.LaterNotificationsOnboardingEvent;
import app.analytics.events.TurnOnNotificationsOnboardingEvent;

import companions.NotificationPermissionCompanion;

import kotlin.Lazy;

public final class NotificationPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationPermissionActivity activity;

    public NotificationPermissionClickListener(NotificationPermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                // The first getValue on the Lazy builds the view model, and its constructor itself
                // logs the approve-notifications screen event.
                NotificationPermissionViewModel V = (NotificationPermissionViewModel) ((kotlin.Lazy) this.activity.viewModel).getValue();
                V.trackEvent(TurnOnNotificationsOnboardingEvent.instance);
                this.activity.onTurnOn();
                return;
            }
            default: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                NotificationPermissionViewModel V2 = (NotificationPermissionViewModel) ((kotlin.Lazy) this.activity.viewModel).getValue();
                V2.trackEvent(LaterNotificationsOnboardingEvent.instance);
                this.activity.onLater();
                return;
            }
        }
    }
}
