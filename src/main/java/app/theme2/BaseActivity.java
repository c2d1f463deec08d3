/*
 * Base for the app's activities that ties shared services to the Android lifecycle. The
 * constructor pulls services from the global Koin container. onCreate sets up edge-to-edge insets,
 * restarts from the splash screen after process death, shows the offline dialog, and starts
 * observing access-expiry and, a second later, rate-us events. onStart and onStop pair up
 * event-bus registration, the keyboard layout listener and the shake detector, while the static
 * startedCount turns the first start and the last stop into app foreground and background events.
 * Subclasses name their page through getPageName.
 */
package app.theme2;

import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.SplashScreenActivity;
import com.bralador.bralador.ui.aggregated_architecture.trial_dialog.TrialNoticeDialogFragment;
import com.bralador.bralador.ui.views.BraladorProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import analytics.AnalyticsManager;
import analytics.AnalyticsEvent;
import analytics.EventSink;
import app.access.LifecycleState;
import app.callbacks5.ConnectivityChangeListener;
import app.chat6.AppNotifier;
import app.chat6.NotificationHandler;
import app.common.ImageManager;
import app.common.ToggleFlag;
import app.config.ApiEnvironment;
import app.deeplink.DeepLinkHandler;
import app.dispatch3.TaggedDispatcher;
import app.network.ServerErrorReceiver;
import app.notify.NotificationPoster;
import app.sensors.SampleQueue;
import app.sensors.ShakeDetector;
import app.sensors.TimedSample;
import app.startup.CurrentUserChecker;
import app.threading2.ChatSender;
import app.view.DelayedFocus;
import app.view.WindowInsetsPadding;
import events.EventBus;
import events.EventPoster;
import logging.LogFacade;
import preferences.GeneralPreferences;
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;
import ui.DialogBuilder;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowCompat;

import kotlin.Pair;

import org.koin.java.KoinJavaComponent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements EventPoster, ConnectivityChangeListener, ServerErrorReceiver {
    /**
     * Counts started BaseActivity instances across the whole process; only onStart and onStop
     * change it.
     */
    public static int startedCount;
    public final LogFacade logger;
    public final String tag;
    public final DialogBuilder dialogBuilder;
    public final ShakeDetector shakeDetector;
    public final ChatSender chatSender;
    public final ToggleFlag keyboardState;
    /**
     * Holds the kotlin.Lazy returned by KoinJavaComponent.inject, typed as Object, so each use
     * casts it and calls getValue; the service is resolved on the first getValue.
     */
    public final Object analyticsLazy;
    public final CurrentUserChecker userSession;
    /**
     * Set in onCreate. The keyboard listener measures it, and onStart and onStop skip that
     * listener while it is null.
     */
    public View contentView;
    /**
     * The no-internet dialog, built on the first disconnect and reused by later disconnects and by
     * the dismiss in onConnected.
     */
    public AlertDialog dialog;
    public final KeyboardVisibilityListener keyboardListener;
    public final DeepLinkHandler linkNavigator;
    /**
     * Stays null when the layout has no loaderContainer view, which makes showLoader and
     * hideLoader do nothing.
     */
    public LinearLayout loaderContainer;
    public final AppNotifier appNotifier;
    public final NotificationPoster notificationHelper;
    public final GeneralPreferences generalPreferences;
    public final ImageManager preferenceStore;
    public final LifecycleState lifecycleState;
    /**
     * The expiry dialog last shown, or null; DialogLiveDataObserver sets and clears it.
     */
    public TrialNoticeDialogFragment trialDialogFragment;

    /**
     * Returning "NONE", in any letter case, turns off the page-view event in onStart; subclasses
     * override this to log a page name.
     */
    public String getPageName() {
        return "NONE";
    }

    /**
     * Every service is fetched here, before onCreate, so the global Koin container must already be
     * started. tag is always "BaseActivity", because it uses this class rather than getClass().
     */
    public BaseActivity() {
        this.dialogBuilder = (DialogBuilder) KoinJavaComponent.get(DialogBuilder.class);
        this.keyboardState = (ToggleFlag) KoinJavaComponent.get(ToggleFlag.class);
        this.logger = (LogFacade) KoinJavaComponent.get(LogFacade.class);
        this.linkNavigator = (DeepLinkHandler) KoinJavaComponent.get(DeepLinkHandler.class);
        this.notificationHelper = (NotificationPoster) KoinJavaComponent.get(NotificationPoster.class);
        this.userSession = (CurrentUserChecker) KoinJavaComponent.get(CurrentUserChecker.class);
        this.generalPreferences = (GeneralPreferences) KoinJavaComponent.get(GeneralPreferences.class);
        // Created unregistered; onStart attaches it to the accelerometer.
        this.shakeDetector = new ShakeDetector(this);
        this.appNotifier = (AppNotifier) KoinJavaComponent.get(AppNotifier.class);
        this.chatSender = (ChatSender) KoinJavaComponent.get(ChatSender.class);
        this.preferenceStore = (ImageManager) KoinJavaComponent.get(ImageManager.class);
        this.tag = BaseActivity.class.getSimpleName();
        this.analyticsLazy = KoinJavaComponent.inject(EventSink.class);
        this.lifecycleState = (LifecycleState) KoinJavaComponent.get(LifecycleState.class);
        this.keyboardListener = new KeyboardVisibilityListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        this.logger.debug(this.tag, this + " onCreate", new Throwable[0]);
        super.onCreate(savedInstanceState);
        // Edge to edge: transparent status bar, default light and dark scrims on the navigation
        // bar; dark mode is detected from the resources' night mode.
        EdgeToEdge.enable(this, SystemBarStyle.auto(0, 0), SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim()));
        final View decorView = this.getWindow().getDecorView();
        // Pads the content by the status and navigation bars, and asks for dark status-bar icons.
        WindowInsetsPadding.apply(this, 3);
        WindowCompat.getInsetsController(this.getWindow(), decorView).setAppearanceLightStatusBars(true);
        // A different process id means the app was restored after process death, so restart from the splash screen
        if (savedInstanceState != null && Process.myPid() != savedInstanceState.getInt("pid_key")) {
            final Intent intent = new Intent(this.getApplicationContext(), SplashScreenActivity.class);
            // The restored task is replaced by the splash screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            // finish does not leave onCreate, so the steps below still run for this instance.
            this.finish();
        }
        // android.R.id.content is the frame that holds the layout set through setContentView.
        this.contentView = this.findViewById(android.R.id.content);
        // The splash screen never shows the offline dialog; onDisconnected repeats this check.
        if (this instanceof SplashScreenActivity == false) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService("connectivity");
            // A missing manager, no active network, or a network that is neither connected nor
            // connecting all count as offline.
            if (connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                this.onDisconnected();
            }
        }
        // After one second, action 1 starts observing the notifier's pendingActions, whose values
        // become rate-us dialogs.
        this.contentView.postDelayed(new DialogActionRunnable(this, 1), 1000L);
        // Observer kind 0 shows or dismisses the access-expiry dialog. LiveData delivers only
        // while this activity is at least started and drops the observer on destroy.
        this.lifecycleState.liveData.observe(this, new DialogLiveDataObserver(this, 0));
    }

    @Override
    public void onDestroy() {
        this.logger.debug(this.tag, this + " onDestroy", new Throwable[0]);
        this.logger.logMessage(this.getClass().getSimpleName() + " has been destroy");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        final LifecycleState lifecycleState = this.lifecycleState;
        // The deferred action runs only when both ready and pending are set. pending is cleared
        // after the run, so the next resume does not repeat it; it stays set if the action throws.
        if (lifecycleState.ready && lifecycleState.pending) {
            lifecycleState.action.run();
            lifecycleState.pending = false;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so that onCreate can compare it with the new process id after a restore.
        bundle.putInt("pid_key", Process.myPid());
    }

    @Override
    public void onStart() {
        this.logger.debug(this.tag, this + " onStart", new Throwable[0]);
        super.onStart();
        // Logged on every start, including a return from another activity.
        if (!this.getPageName().equalsIgnoreCase("NONE")) {
            ((AnalyticsManager) ((kotlin.Lazy<?>) this.analyticsLazy).getValue()).logPageView(this.getPageName());
        }
        // The first started activity marks the app as in the foreground. Android starts the next
        // activity before it stops the previous one, so going from A to B counts 1, 2, 1 and never
        // fires a background event.
        if (++BaseActivity.startedCount == 1) {
            this.logger.debug(this.tag, this + " App goes to foreground");
            final AnalyticsManager analyticsManager = (AnalyticsManager) ((kotlin.Lazy<?>) this.analyticsLazy).getValue();
            // The event carries the runtime class name of the activity that brought the app
            // forward.
            final Bundle params = BundleKt.bundleOf(new Pair("pageName", this.getClass().getSimpleName()));
            final AnalyticsEvent record = new AnalyticsEvent();
            new Bundle();
            record.type = AnalyticsEventType.AppForeground;
            record.parameters = params;
            analyticsManager.logEvent(record);
            // Clears every posted notification, then tells both notification helpers that the app
            // is visible.
            NotificationManagerCompat.from(this.notificationHelper.context).cancelAll();
            this.notificationHelper.enabled = true;
            ((NotificationHandler) this.appNotifier).isForeground = true;
        }
        EventBus.getInstance().register(this);
        if (this.contentView != null) {
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
        }
        // The shake detector is attached only when the current API config is not release.
        if (!ApiEnvironment.currentConfig().isRelease()) {
            final SensorManager sensorManager = (SensorManager) this.getSystemService("sensor");
            final ShakeDetector shakeDetector = this.shakeDetector;
            // A non-null mAccelerometer means the detector is already attached, so a second start
            // does not register twice. Without an accelerometer the field stays null, and the next
            // start tries again.
            if (shakeDetector.mAccelerometer == null) {
                // Sensor type 1 is TYPE_ACCELEROMETER, and the rate of 1 below is
                // SENSOR_DELAY_GAME.
                final Sensor defaultSensor = sensorManager.getDefaultSensor(1);
                shakeDetector.mAccelerometer = defaultSensor;
                if (defaultSensor != null) {
                    shakeDetector.mSensorManager = sensorManager;
                    sensorManager.registerListener(shakeDetector, defaultSensor, 1);
                }
            }
        }
    }

    @Override
    public void onStop() {
        this.logger.debug(this.tag, this + " onStop", new Throwable[0]);
        // Mirrors onStart: when the last started activity stops, notifications are turned off and
        // all shown ones are cancelled.
        if (--BaseActivity.startedCount == 0) {
            this.logger.debug(this.tag, this + " App goes to background");
            this.notificationHelper.enabled = false;
            final NotificationHandler notificationHandler = (NotificationHandler) this.appNotifier;
            notificationHandler.isForeground = false;
            NotificationManagerCompat.from(notificationHandler.context).cancelAll();
        }
        EventBus.getInstance().unregister(this);
        if (this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
        }
        final ShakeDetector shakeDetector = this.shakeDetector;
        // Runs only if onStart attached the detector; the samples are returned to the pool before
        // the listener is removed.
        if (shakeDetector.mAccelerometer != null) {
            final SampleQueue mWindow = shakeDetector.mWindow;
            TimedSample sample;
            // Moves every sample from the window's list onto the pool's list (pool.head), then
            // empties the window.
            while ((sample = mWindow.oldest) != null) {
                mWindow.oldest = sample.next;
                final TimedSample timedSample = sample;
                final TaggedDispatcher pool = mWindow.pool;
                timedSample.next = (TimedSample) pool.head;
                pool.head = timedSample;
            }
            // With the list drained, newest, size and activeCount are reset so that the window
            // starts empty at the next registration.
            mWindow.newest = null;
            mWindow.size = 0;
            mWindow.activeCount = 0;
            shakeDetector.mSensorManager.unregisterListener(shakeDetector, shakeDetector.mAccelerometer);
            // Both fields are nulled so that the next onStart registers again.
            shakeDetector.mSensorManager = null;
            shakeDetector.mAccelerometer = null;
        }
        super.onStop();
    }

    @Override
    public void setContentView(final int resID) {
        super.setContentView(resID);
        final BraladorProgressBar progress_BAR = (BraladorProgressBar) this.findViewById(R.id.progress_bar);
        // Looked up after each content change, since a new layout may or may not contain the
        // loader.
        this.loaderContainer = (LinearLayout) this.findViewById(R.id.loaderContainer);
    }

    @Override
    public void setContentView(final View contentView) {
        super.setContentView(contentView);
        final BraladorProgressBar progress_BAR = (BraladorProgressBar) this.findViewById(R.id.progress_bar);
        this.loaderContainer = (LinearLayout) this.findViewById(R.id.loaderContainer);
    }

    @Override
    public void onBackPressed() {
        // While the keyboard flag is set, back only hides the keyboard; once the flag is cleared,
        // the next back press navigates as usual.
        if (this.keyboardState.enabled) {
            this.hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    public void showSoftKeyboard(final View view) {
        if (view != null) {
            // Null views are ignored; the focus step runs 700 ms later from the view's message
            // queue.
            view.postDelayed(new DelayedFocus(view, 2), 700L);
        }
    }

    public void showSoftKeyboardNoDelay(final View view) {
        if (view != null) {
            // Focus comes first because showSoftInput acts on the focused view.
            view.requestFocus();
            ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideKeyboard() {
        // Uses the token of the decor's root view, so the keyboard hides whichever view has focus.
        // The flag is cleared only when that root view exists.
        final View rootView = this.getWindow().getDecorView().getRootView();
        final ToggleFlag keyboardState = this.keyboardState;
        if (rootView != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) rootView.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            keyboardState.enabled = false;
        }
    }

    public final void showLoader() {
        final LinearLayout loaderContainer = this.loaderContainer;
        if (loaderContainer != null) {
            loaderContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoader() {
        final LinearLayout loaderContainer = this.loaderContainer;
        if (loaderContainer != null) {
            loaderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDisconnected() {
        // Does nothing once the activity is finishing or destroyed, and never on the splash
        // screen. runOnUiThread runs the step at once on the UI thread and posts it from any other
        // thread.
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (this instanceof SplashScreenActivity) {
                return;
            }
            this.runOnUiThread(new DialogActionRunnable(this, 0));
        }
    }

    @Override
    public final void onConnected() {
        // Unlike onDisconnected, this has no finishing or splash check; action 2 dismisses only a
        // dialog that is showing.
        this.runOnUiThread(new DialogActionRunnable(this, 2));
    }

    public final Bundle getIntentExtras() {
        // Returns null when the launching intent carries no extras.
        return this.getIntent().getExtras();
    }
}
