/*
 * Builds the follow-up dialog for a notification permission request, picked by kind. Kind 0 shows
 * the rationale message with Retry and Cancel buttons. Any other kind shows the permanently-denied
 * message with Settings and Cancel buttons. The argument passed to invoke is never read; only the
 * activity and the kind decide the result. Each positive button gets a SplashLifecycleAction bound
 * to the same activity, and each Cancel button gets a DialogDismissListener, whose kinds 0 and 1
 * both dismiss.
 */
package app.permission.notification;

import com.bralador.bralador.activities.permission.NotificationPermissionActivity;

import companions.NotificationPermissionCompanion;

import dialogs.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationPermissionDialogAction implements Function1 {
    public final int kind;
    public final NotificationPermissionActivity activity;

    public NotificationPermissionDialogAction(NotificationPermissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object permissionsRequest) {
        switch (this.kind) {
            case 0: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setMessage(com.bralador.bralador.R.string.allow_notification_permission_rationale_message);
                builder.params.cancelable = false;
                builder.setPositiveButton(com.bralador.bralador.R.string.retry, new SplashLifecycleAction(this.activity, 1)).setNegativeButton(com.bralador.bralador.R.string.cancel, new DialogDismissListener(1)).show();
                return Unit.INSTANCE;
            }
            default: {
                NotificationPermissionCompanion companion = NotificationPermissionActivity.Companion;
                DialogBuilder builder = new DialogBuilder(this.activity);
                builder.setMessage(com.bralador.bralador.R.string.allow_notification_user_permanently_denied_permission_message);
                builder.params.cancelable = false;
                builder.setPositiveButton(com.bralador.bralador.R.string.settings, new SplashLifecycleAction(this.activity, 0)).setNegativeButton(com.bralador.bralador.R.string.cancel, new DialogDismissListener(0)).show();
                return Unit.INSTANCE;
            }
        }
    }
}
