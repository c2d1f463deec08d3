/*
 * Application class that sets up process-wide services at start-up. The constructor only wraps
 * ServiceProvider factories in synchronized lazies, so none of them is built until onCreate reads
 * them. onCreate starts the Koin container before any Koin lookup, applies developer settings,
 * enables the feature flag, runs a process-name task on an executor, registers analytics actors,
 * reports a device open on an IO coroutine, creates notification channels and initialises
 * Cloudinary's MediaManager. The memory callbacks hand ApplicationEvent codes to post with
 * MemoryListener as the target.
 */
package com.bralador.bralador.config;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.room.ProcessNameTask;

import analytics.AnalyticsManager;
import analytics2.AnalyticsModule;
import app.analytics.AnalyticsTracker;
import app.analytics.MixpanelAnalytics;
import coroutines.CoroutineLauncher;
import app.analytics2.AppsFlyerTracker;
import app.callbacks3.CallbackDispatcher;
import app.config.ConfigLookup;
import app.config.ServiceProvider;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import com.bralador.bralador.managers.analytics.actors.FirebaseAnalyticsModule;
import com.bralador.bralador.managers.analytics.actors.MixpanelAnalyticsModule;
import com.bralador.bralador.managers.analytics.actors.appsflyer.AppsFlyerAnalyticsModule;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import events.EventPoster;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.focus.ApplicationEvent;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import memory.MemoryListener;
import app.callbacks6.ActionDispatcher;
import preferences.GeneralPreferences;
import app.callbacks5.RefreshCallback;
import sdk.Executors2;
import sdk.FeatureFlag;
import sdkstate.FeatureFlagState;
import app.chat6.DeviceOpenReporter;
import app.chat6.NotificationHandler;
import app.chat6.ServiceBundle;
import app.chat6.Tagged;

import com.appsflyer.AppsFlyerLib;
import com.cloudinary.android.MediaManager;
import com.bralador.bralador.R;

import java.util.HashMap;


public class BraladorApplication extends Application implements EventPoster {

    public static final int DEFAULT_STATE = 0;

    /**
     * The lazies are held as Object, and each read casts to kotlin Lazy and then to the service
     * type, so a mismatched ServiceProvider index shows up only as a ClassCastException at first
     * use.
     */
    public final Object notificationChannelsLazy;

    public final String logTag = "BraladorApplication";
    public final Object analyticsManagerLazy;
    public final Object preferencesLazy;
    public final Object registrationRepositoryLazy;
    public final Object serviceBundleLazy;

    @Override
    public final Context getApplicationContext() {
        // Returns this Application instance itself rather than delegating to the base context.
        return BraladorApplication.this;
    }

    public BraladorApplication() {
        // SYNCHRONIZED makes each factory run at most once, even if several threads read the same
        // lazy at the same time.
        LazyThreadSafetyMode storageType = LazyThreadSafetyMode.SYNCHRONIZED;

        this.notificationChannelsLazy = LazyKt.lazy(storageType, new ServiceProvider(this, 0));
        this.analyticsManagerLazy = LazyKt.lazy(storageType, new ServiceProvider(this, 1));
        LazyKt.lazy(storageType, new ServiceProvider(this, 2));
        this.preferencesLazy = LazyKt.lazy(storageType, new ServiceProvider(this, 3));

        this.registrationRepositoryLazy = LazyKt.lazy(storageType,  new ServiceProvider(this, 4));

        this.serviceBundleLazy = LazyKt.lazy(storageType, new ServiceProvider(this, 5));
    }
    @Override
    public final void onCreate() {
        super.onCreate();

        // Start the dependency container; only one may run per process.
        ActionDispatcher moduleDeclaration = new ActionDispatcher(BraladorApplication.this, 2);
        // startKoin holds the container's lock for the null check and the registration, and the
        // container is registered before the modules are declared, so even if invoke() throws, any
        // later start attempt hits the already-started exception. Eager instances come last.
        GlobalContext.INSTANCE.startKoin(koinApp -> {
            moduleDeclaration.invoke(koinApp);
            return Unit.INSTANCE;
        });
        // The saved URL defaults to an empty string, which leaves the configured base URL
        // unchanged; any non-empty value replaces it.
        String customEnvUrl = ((GeneralPreferences)((Lazy)this.preferencesLazy).getValue()).getPreferences("preferences_dev_settings").getString("sp_custom_environment_url", "");
        if (customEnvUrl.length() > 0) {
            ConfigLookup.findCurrent().setBaseURL(customEnvUrl);
        }
        if (((GeneralPreferences)((Lazy)this.preferencesLazy).getValue()).getPreferences("preferences_dev_settings").getBoolean("sp_dev_show_logs", false)) {
            ConfigLookup.findCurrent().setDisplayDebugBug(true);
        }

        Executors2 executors = Executors2.INSTANCE;
        FeatureFlag featureFlag = FeatureFlag.INSTANCE;
        // Skipped when the SDK's crash shield marks this class as crashing. Any Throwable goes to
        // handleThrowable, so start-up continues.
        if (!CrashShieldHandler.isObjectCrashing(FeatureFlag.class)) {
            try {
                // The shared flag state is marked enabled and stamped with the current time. If
                // the flag object is already initialised, that state is written through; otherwise
                // initialize runs instead.
                FeatureFlagState flagState = FeatureFlag.flagState;
                flagState.enabled = Boolean.TRUE;
                flagState.updatedAt = System.currentTimeMillis();
                if (FeatureFlag.initialized.get()) {
                    featureFlag.writeFlag(flagState);
                } else {
                    featureFlag.initialize();
                }
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, FeatureFlag.class);
            }
        }

        Executors2.initialized = true;
        CallbackDispatcher callback = new CallbackDispatcher(BraladorApplication.this, 19);

        // Execute a task specified by a Runnable Object asynchronously.
        String processName = Executors2.getProcessName();
        // The process name is read here on the calling thread and passed in; the task itself runs
        // on the executor, so onCreate does not wait for it.
        Executors2.getExecutor().execute(new ProcessNameTask(this, processName, callback, 2));

        //-----------------Initialize and register analytics start---------------//
        ((AnalyticsManager)((Lazy)this.analyticsManagerLazy).getValue()).registerActor((AnalyticsModule)AndroidKoinScopeExtKt.getKoinScope(BraladorApplication.this).get(JvmClassMappingKt.getKotlinClass(AppsFlyerTracker.class), null, null));
        ((AnalyticsManager)((Lazy)this.analyticsManagerLazy).getValue()).registerActor((AnalyticsModule)AndroidKoinScopeExtKt.getKoinScope(BraladorApplication.this).get(JvmClassMappingKt.getKotlinClass(AnalyticsTracker.class), null, null));
        ((AnalyticsManager)((Lazy)this.analyticsManagerLazy).getValue()).registerActor((AnalyticsModule)AndroidKoinScopeExtKt.getKoinScope(BraladorApplication.this).get(JvmClassMappingKt.getKotlinClass(MixpanelAnalytics.class), null, null));
        com.bralador.bralador.managers.analytics.AnalyticsManager analyticsManager = KoinJavaComponent.get(com.bralador.bralador.managers.analytics.AnalyticsManager.class);
        analyticsManager.register(KoinJavaComponent.get(AppsFlyerAnalyticsModule.class));
        analyticsManager.register(KoinJavaComponent.get(FirebaseAnalyticsModule.class));
        analyticsManager.register(KoinJavaComponent.get(MixpanelAnalyticsModule.class));
        // Fetched from the Koin scope again only to reach its context, which AppsFlyer needs to
        // return the user id.
        AppsFlyerTracker appsFlyerTracker = (AppsFlyerTracker)AndroidKoinScopeExtKt.getKoinScope(BraladorApplication.this).get(JvmClassMappingKt.getKotlinClass(AppsFlyerTracker.class), null, null);
        ServiceBundle serviceBundle = (ServiceBundle)((Lazy)this.serviceBundleLazy).getValue();
        String userID = AppsFlyerLib.getInstance().getAppsFlyerUID(appsFlyerTracker.context);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // launch returns at once; DeviceOpenReporter then runs on the IO dispatcher with the
        // service bundle and the AppsFlyer user id.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new DeviceOpenReporter(BraladorApplication.this, serviceBundle, userID, null), 3);
        //-----------------Initialize and register analytics end---------------//

        ApplicationEvent postNotification = new ApplicationEvent(19);
        // Event code 19 is handed to this class's post method with RefreshCallback as the target
        // type.
        post(RefreshCallback.class, postNotification);

        // The lazy value is cast through Tagged to NotificationHandler to reach its context, and
        // both channels below are created with that context.
        Context appContext = ((NotificationHandler)((Tagged)((Lazy)this.notificationChannelsLazy).getValue())).context;
        NotificationHandler.createNotificationChannel(appContext, "Personal Chat", "Displays a notification for incoming personal chat messages.");
        NotificationHandler.createNotificationChannel(appContext, "Personal Updates", "Displays a notification for incoming personal updates.");
        HashMap<String, String> config = new HashMap();
        // The cloud name comes from string resources and must be in the config before
        // MediaManager.init runs.
        config.put("cloud_name", BraladorApplication.this.getResources().getString(R.string.cloud_name));
        MediaManager.init(this, config);
        Log.d(this.logTag, "Application loaded");
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Low memory sends code 20 and trim sends code 21, both with MemoryListener as the target;
        // the trim level is not forwarded.
        ApplicationEvent postNotification = new ApplicationEvent(20);
        post(MemoryListener.class, postNotification);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ApplicationEvent postNotification = new ApplicationEvent(21);
        post(MemoryListener.class, postNotification);
    }

}
