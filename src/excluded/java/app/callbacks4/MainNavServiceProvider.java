package app.callbacks4;

import com.bralador.bralador.activities.MainNavActivity;

import kotlin.jvm.functions.Function0;

import injection.EventParams;

import appstate.LifecycleState;

import analytics.EventSink;

import app.notifications.NotificationService;

import preferences.GeneralPreferences;

/**
 * The kind value picks which dependency invoke resolves. Kinds 3 and above all give
 * GeneralPreferences.
 */
public final class MainNavServiceProvider implements Function0 {
    public final int kind;
    public final MainNavActivity activity;

    public MainNavServiceProvider(MainNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call runs EventParams.get again with a scope taken from the activity.
                // Keeping a single result is up to the caller.
                return EventParams.get(LifecycleState.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            case 1:
                return EventParams.get(EventSink.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            case 2:
                return EventParams.get(NotificationService.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
            default:
                return EventParams.get(GeneralPreferences.class, android.support.v4.media.session.b_2.w(this.activity), null, null);
        }
    }
}
