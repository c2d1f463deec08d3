/*
 * Cancels and schedules app notifications in response to lifecycle and user callbacks from the
 * interfaces it implements. The constructor stores its collaborators, registers the instance with
 * the shared EventBus and creates a notification channel, so building it needs a Context that
 * provides the notification service. onStop2 marks a push-token retry as pending and onStateUpdate
 * clears that mark. refresh cancels one notification per UserNotificationType, and onUserLoaded
 * starts background work on the coroutine scope held by the injected NotificationScope.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.callbacks2.ActionCallbacks;
import app.callbacks5.StartStopListener;
import app.community.ui.ErrorLogHandler;
import app.coroutines.MultiStepSuspendLambda;
import app.lifecycle2.AppStateListener;
import app.events3.Notifier;
import app.network.api2.NotificationApi;
import app.notify.NotificationPoster;
import app.threading2.AuthRepositoryInterface;
import preferences.GeneralPreferences;
import logging.LogFacade;
import events.EventBus;
import coroutines.CoroutineLauncher;
import systemnotifications.NotificationCanceller;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserNotificationType;

public final class NotificationHandler implements
        ActionCallbacks,
        StartStopListener,
        AppStateListener,
        Notifier {

  public static final int DEFAULT_FLAG = 0;

  public final NotificationPoster contextHolder;
  public final AuthRepositoryInterface notifier;
  public final NotificationApi tokenStore;
  public final LogFacade logger;
  public final GeneralPreferences tracker;

  public boolean tokenRetryPending;

  public final NotificationScope scopeHolder;

  public NotificationHandler(Context context, NotificationPoster contextHolder,
                             NotificationApi tokenStore, LogFacade logger,
                             AuthRepositoryInterface notifier, NotificationScope scopeHolder,
                             GeneralPreferences tracker) {

    this.tokenStore = tokenStore;
    this.contextHolder = contextHolder;
    this.logger = logger;
    this.notifier = notifier;
    this.scopeHolder = scopeHolder;
    this.tracker = tracker;
    EventBus.getInstance().register(this);
    // Android 8.0 and later need the channel to exist before anything is posted to its id.
    // Creating a channel whose id already exists leaves the user's settings for it unchanged, so
    // building the handler more than once does not reset them.
    NotificationChannel channel = new NotificationChannel("BraladorChannelId",
        "Bralador",
        NotificationManager.IMPORTANCE_DEFAULT);
    channel.setDescription("Bralador Channel");
    NotificationManager notificationManager = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.createNotificationChannel(channel);
  }

  @Override
  public void onStateUpdate() {
    if (tokenRetryPending) {
      tokenRetryPending = false;
    }
  }

  @Override
  public void refresh() {

    // Each cancel uses a null tag and the constant's ordinal as id, so it removes only a
    // notification posted under that id without a tag. A new NotificationCanceller is built for
    // each constant from the poster's context.
    for (UserNotificationType type : UserNotificationType.values()) {
      NotificationCanceller notificationCanceller = new NotificationCanceller(contextHolder.context);
      notificationCanceller.notificationManager.cancel(null, type.ordinal());
    }
  }

  @Override
  public void onUserLoaded(User currentUser) {
    NotificationScope notificationScope = scopeHolder;
    // The currentUser argument is not passed on: the launched lambda gets only the
    // NotificationScope and no user data from this call.
    CoroutineLauncher.launch(notificationScope.scope, new ErrorLogHandler(notificationScope),
        null, new MultiStepSuspendLambda(notificationScope,
            null, 10), 2);
  }

  @Override
  public void onStop2() {
    logger.debug("a", "retry getting push notification token");

    // Only the flag is set here; onStateUpdate is the one place in this class that clears it.
    tokenRetryPending = true;
  }
}
