/*
 * Runs one of many unrelated small jobs, picked by an integer kind code and applied to a target
 * and an argument stored when the task is built. Each instance is immutable and does its work only
 * when the Runnable is run, usually after being posted to an executor, handler or queue. Branches
 * cover player analytics and surfaces, audio release, runnable queues, load requests, websocket
 * and auth callbacks, sign-in token lookup, share credential refresh, event logging and flushing,
 * and reporting which optional library classes are on the classpath. The branches share no state
 * except the static fields of the helper classes they call.
 */
package dispatch;

import activity.BackDispatcher;
import activity.ConnectionManager;

import analytics.AnalyticsCollector;
import analytics.ErrorEvent;
import analytics.EventTime;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.Surface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.g1_2;

import batch.TranslationBatch;

import app.callbacks2.GoogleAuthCallback;

import channels.AuthRequest;

import app.focus.Check;

import app.sensors.LongPriorityQueue;

import com.cloudinary.android.cldvideoplayer.analytics.VideoEventsManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.pusher.client.AuthorizationFailureException;
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity;

import app.analytics.events.AppEventsHelper;

import app.callbacks3.CallbackDispatcher;

import eventlog.AppUtils;
import eventlog.EntryValue;
import eventlog.EventCoordinator;
import eventlog.EventLogger;
import eventlog.FlushPolicy;
import eventlog.FlushReason;
import app.events2.NullableStringPair;
import app.events2.Settings2;

import extractor.MediaTimeline;
import extractor.PlaceholderTimeline;
import extractor.Releasable;

import flags.FeatureFlags;

import handlers.ChatHandler;
import handlers.SharedExecutor;

import intents.SplashIntents;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import launch.SplashLoader;

import loading.LoadRequest;
import loading.Loader;

import auth.login.GoogleSignInHandler;

import media.MediaHolder;
import media.MediaListener;
import media.TrackSelectionRequest;

import observers.ChangeEvent;
import observers.SettingsObserver;

import playback.Format;
import playback.PlaybackItem;

import preload.UriLoader;

import app.pusher.AuthorizationFailureListener;
import app.pusher.PusherEvent;
import app.pusher.SubscriptionListener;

import reporting.ReportCache;
import reporting.ReportRegistry;

import responses.Response;
import responses.ResponseListener;

import share.PendingShare;
import share.ShareBatch;
import share.ShareCredential;
import share.ShareListener;
import share.ShareStore;
import share.ShareTarget;

import source.NavigationAction;
import source.TrackGroupRequest;

import state.AuthState;

import storage.EventStore;

import app.startup.MultiTaskHandler;

import app.threading2.ThreadMode;

import translation.TranslationUtils;

import util.Util2;

import video.QuestionType;

import websocket.ClientListener;

/**
 * Packs a job and its two operands into one Runnable; the meaning and runtime type of target and
 * argument depend entirely on kind, and a wrong pairing fails with a ClassCastException inside
 * run.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run; any value other than 0 to 28 takes the default branch.
     */
    public final int kind;
    /**
     * First operand, cast in run to the type the chosen branch expects.
     */
    public final Object target;
    /**
     * Second operand, cast in run to the type the chosen branch expects; some branches reject null
     * here.
     */
    public final Object argument;

    /**
     * Stores the three values unchecked, so a mismatch between kind and operand types only shows
     * up when run is called.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                ((FontCallback) this.target).onTypefaceLoaded((Typeface) this.argument);
                return;
            case 1:
                ChatHandler chatHandler = (ChatHandler) this.target;
                MediaListener mediaListener = (MediaListener) this.argument;
                synchronized (mediaListener) {
                }
                MediaHolder mediaHolder = chatHandler.holder;
                int i = Util2.value;
                AnalyticsCollector analyticsCollector = mediaHolder.player.analytics;
                // The event time is built from the period held by the analytics queue and is then
                // attached to error event 1013.
                EventTime eventTime = analyticsCollector.generateEventTime((TrackGroupRequest) analyticsCollector.queue.period);
                analyticsCollector.sendEvent(eventTime, 1013, new ErrorEvent(6));
                return;
            case 2:
                AudioTrack audioTrack = (AudioTrack) this.target;
                Releasable releasable = (Releasable) this.argument;
                try {
                    // The track is flushed before release so pending audio is dropped rather than
                    // played; the return still runs the finally block below.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Runs even if flush or release throws, so the holder is released and the
                    // shared pending-release count always drops by one.
                    releasable.release();
                    // the last pending release shuts the shared executor down
                    synchronized (SharedExecutor.releaseLock) {
                        if (--SharedExecutor.pendingReleaseCount == 0) {
                            SharedExecutor.releaseExecutor.shutdown();
                            SharedExecutor.releaseExecutor = null;
                        }
                    }
                }
            case 3:
                DispatchQueue runnableQueue = (DispatchQueue) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The runnable is drained right away only when the queue accepts it.
                if (((ArrayDeque) runnableQueue.queue).offer(runnable)) {
                    runnableQueue.drainQueue();
                    return;
                } else {
                    // Reached only when the offer is refused, reporting the full queue instead of
                    // dropping the runnable silently.
                    Check.fail("cannot enqueue any more runnables");
                    return;
                }
            case 4:
                Runnable runnable2 = (Runnable) this.target;
                g1_2 loadSession = (g1_2) this.argument;
                try {
                    // The session's a() in the finally block runs whether the runnable returns or
                    // throws.
                    runnable2.run();
                    return;
                } finally {
                    loadSession.a();
                }
            case 5:
                UserMetadata.b((UserMetadata) this.target, (List) this.argument);
                return;
            case 6:
                BackDispatcher._access$addObserverForBackInvoker((FragmentActivity) this.target, (ConnectionManager) this.argument);
                return;
            case 7:
                LoadRequest loadRequest = (LoadRequest) this.target;
                Format format = (Format) this.argument;
                Loader loader = loadRequest.loader;
                // A request is started only while the loader has a nonzero count and the request
                // has not been released; otherwise the format is ignored.
                if (loader.count != 0 && !loadRequest.released) {
                    Looper looper = loader.looper;
                    // getClass() throws a NullPointerException when the loader has no looper,
                    // before start is called.
                    looper.getClass();
                    loadRequest.holder = loader.start(looper, loadRequest.period, format, false);
                    // The request is tracked as pending only after its holder is set by start.
                    loader.pending.add(loadRequest);
                    return;
                }
                return;
            case 8:
                UriLoader uriLoader = (UriLoader) this.target;
                Uri uri = (Uri) this.argument;
                // The flag is cleared before load, so it already reads false while load runs.
                uriLoader.loadPending = false;
                uriLoader.load(uri);
                return;
            case 9:
                ((SubscriptionListener) this.target).onEvent((PusherEvent) this.argument);
                return;
            case 10:
                AuthRequest authRequest = (AuthRequest) this.target;
                AuthorizationFailureException authorizationFailureException = (AuthorizationFailureException) this.argument;
                ((AuthorizationFailureListener) authRequest.listener).onAuthorizationFailed(authorizationFailureException.getMessage(), authorizationFailureException);
                return;
            case 11:
                ((SettingsObserver) this.target).onChange((ChangeEvent) this.argument, Unit.INSTANCE);
                return;
            case 12:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i2 = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 13:
                String str = (String) this.target;
                Violation violation = (Violation) this.argument;
                // Logs the violation with the fragment name, then rethrows it, so running this
                // task ends by throwing on the thread that runs it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(str), violation);
                throw violation;
            case 14:
                ((ResponseListener) this.target).onResponse((Response) this.argument);
                return;
            case 15:
                ((ClientListener) this.target).onFailure((Exception) this.argument, "An exception was thrown by the websocket", null);
                return;
            case 16:
                String str2 = (String) this.target;
                String str3 = (String) this.argument;
                // A null argument throws here, before anything is reported.
                Objects.requireNonNull(str3);
                HashSet registered = ReportRegistry.entries;
                // Reports the two strings with an empty float array.
                ReportCache.report(str2, str3, new float[0]);
                return;
            case 17:
                SplashLoader splashLoader = (SplashLoader) this.target;
                Context hostContext = (FragmentActivity) this.argument;
                // Resetting the start time before start means the loader begins timing again from
                // zero.
                splashLoader.startTime = 0L;
                splashLoader.start();
                int i3 = SplashScreenActivity.stateFlag;
                // Launches the splash screen from the host activity, with both optional intent
                // values left null.
                hostContext.startActivity(SplashIntents.createSplashIntent(hostContext, null, null));
                return;
            case 18:
                g1_2 loadSession2 = (g1_2) this.target;
                Runnable runnable3 = (Runnable) this.argument;
                try {
                    runnable3.run();
                    return;
                } finally {
                    loadSession2.a();
                }
            case 19:
                NavigationAction navigationAction = (NavigationAction) this.target;
                MediaTimeline mediaTimeline = (MediaTimeline) this.argument;
                // The new timeline is used directly only when no prepare is pending; otherwise a
                // placeholder built with the sentinel value is stored.
                navigationAction.playlistTimeline = navigationAction.pendingPrepare == null ? mediaTimeline : new PlaceholderTimeline(-9223372036854775807L);
                navigationAction.durationUs = mediaTimeline.getDurationUs();
                boolean z = true;
                // The duration counts as unset only for a non-live item whose duration equals the
                // sentinel; a live item is never marked unset.
                boolean z2 = (navigationAction.isLive || mediaTimeline.getDurationUs() != -9223372036854775807L) ? false : true;
                navigationAction.durationUnset = z2;
                if (z2) {
                    z = false;
                }
                // State becomes 7 when the duration is unset and 1 otherwise.
                navigationAction.state = z ? 1 : 7;
                // The timer gets the seekability, the unset flag and the duration read above, so
                // it matches the fields just stored.
                navigationAction.timer.update(mediaTimeline.isSeekable(), navigationAction.durationUnset, navigationAction.durationUs);
                // Preparation is finished only once; later timeline updates just refresh the
                // fields above.
                if (!navigationAction.prepared) {
                    navigationAction.finishPreparation();
                    return;
                }
                return;
            case 20:
                GoogleSignInHandler googleSignInHandler = (GoogleSignInHandler) this.target;
                Task task = (Task) this.argument;
                try {
                    // getResult throws ApiException when sign-in failed, jumping to the first
                    // catch.
                    GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) task.getResult(ApiException.class);
                    // GoogleAuthUtil.getToken blocks while it fetches an OAuth token for the email
                    // and profile scopes, so this branch must run off the main thread.
                    String token = GoogleAuthUtil.getToken(googleSignInHandler.getGoogleClient().getApplicationContext(), googleSignInAccount.getAccount(), "oauth2:email profile", new Bundle());
                    // The account and token are handed back to the UI thread via the handler's
                    // executor.
                    googleSignInHandler.executor.post(ThreadMode.UI, new androidx.fragment.app.d_2(googleSignInHandler, googleSignInAccount, token, 12));
                    return;
                } catch (ApiException e) {
                    // Sign-in failure, token failure and I/O failure all post the same callback
                    // with code 5; only the last two print a stack trace.
                    googleSignInHandler.post(GoogleAuthCallback.class, new MultiTaskHandler(5));
                    return;
                } catch (GoogleAuthException e2) {
                    e2.printStackTrace();
                    googleSignInHandler.post(GoogleAuthCallback.class, new MultiTaskHandler(5));
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    googleSignInHandler.post(GoogleAuthCallback.class, new MultiTaskHandler(5));
                    return;
                }
            case 21:
                ChatHandler chatHandler2 = (ChatHandler) this.target;
                PlaybackItem playbackItem = (PlaybackItem) this.argument;
                MediaHolder mediaHolder2 = chatHandler2.holder;
                int i4 = Util2.value;
                // Sends message 25 to the player's event dispatcher with the item wrapped as a
                // track selection request.
                mediaHolder2.player.eventDispatcher.sendMessage(25, new TrackSelectionRequest(playbackItem));
                return;
            case 22:
                ChatHandler chatHandler3 = (ChatHandler) this.target;
                MediaListener mediaListener2 = (MediaListener) this.argument;
                synchronized (mediaListener2) {
                }
                MediaHolder mediaHolder3 = chatHandler3.holder;
                int i22 = Util2.value;
                AnalyticsCollector analyticsCollector2 = mediaHolder3.player.analytics;
                EventTime eventTime2 = analyticsCollector2.generateEventTime((TrackGroupRequest) analyticsCollector2.queue.period);
                // Same event time logic as kind 1, but sends event 1020 with a dispatcher that
                // carries the event time and the listener.
                analyticsCollector2.sendEvent(eventTime2, 1020, new CallbackDispatcher(eventTime2, mediaListener2, 28));
                return;
            case 23:
                QuestionType question = (QuestionType) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture surfaceTexture2 = question.surfaceTexture;
                Surface surface = question.surface;
                // The new Surface is created and installed before the old objects are released, so
                // no player is left holding a released surface.
                Surface surface2 = new Surface(surfaceTexture);
                question.surfaceTexture = surfaceTexture;
                question.surface = surface2;
                Iterator<MediaHolder> it = question.listeners.iterator();
                while (it.hasNext()) {
                    // Every registered player is switched to the new surface.
                    it.next().player.setSurface(surface2);
                }
                // Old texture and surface are released only after all players have moved; either
                // may be null on the first call.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 24:
                VideoEventsManager.a((VideoEventsManager) this.target, (List) this.argument);
                return;
            case 25:
                TranslationUtils.applyTranslationResponses((TranslationBatch) this.target, (LongSparseArray) this.argument);
                return;
            case 26:
                ArrayList arrayList = (ArrayList) this.target;
                ShareBatch shareBatch = (ShareBatch) this.argument;
                Objects.requireNonNull(shareBatch);
                // Each listener receives its paired target before any credential is refreshed.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Pair pair = (Pair) it2.next();
                    ((ShareListener) pair.first).onTarget((ShareTarget) pair.second);
                }
                Iterator<PendingShare> it3 = shareBatch.entries.iterator();
                while (it3.hasNext()) {
                    PendingShare next = it3.next();
                    LongPriorityQueue longPriorityQueue = next.queue;
                    ShareCredential credential = next.source;
                    AtomicBoolean atomicBoolean = next.flag;
                    Set set = next.addSet;
                    Set set2 = next.removeSet;
                    Set set3 = next.updateSet;
                    AtomicBoolean atomicBoolean2 = next.holder.busy;
                    String str4 = (String) longPriorityQueue.keys;
                    int i5 = longPriorityQueue.size;
                    Long l = (Long) longPriorityQueue.ids;
                    String str5 = (String) longPriorityQueue.slots;
                    try {
                        AuthState authState = ShareStore.current;
                        // Nothing is committed when there is no current credential.
                        if (authState.getState().current != null) {
                            ShareCredential currentCredential = authState.getState().current;
                            // The update applies only to the same user's credential, and only when
                            // there is something new: the flag is set, a new label exists, or the
                            // size field is nonzero.
                            if ((currentCredential != null ? currentCredential.userId : null) == credential.userId && (atomicBoolean.get() || str4 != null || i5 != 0)) {
                                Date date = credential.createdAt;
                                // The expiry date comes from the size field as seconds since the
                                // epoch, for example 1700000000 gives 1700000000000 ms; otherwise
                                // a nonzero freeHead is added as seconds to now, for example 3600
                                // gives one hour ahead; otherwise the old created date is kept.
                                if (longPriorityQueue.size != 0) {
                                    date = new Date(longPriorityQueue.size * 1000L);
                                } else if (longPriorityQueue.freeHead != 0) {
                                    date = new Date(new Date().getTime() + (longPriorityQueue.freeHead * 1000L));
                                }
                                Object companion = ShareCredential.DEFAULT;
                                // Each field falls back to the existing credential when the batch
                                // gives no value; the three item sets are replaced only when the
                                // flag is set, and the last-refresh date is always now.
                                ShareCredential updatedCredential = new ShareCredential(str4 != null ? str4 : credential.label, credential.token, credential.userId, atomicBoolean.get() ? set : credential.addItems, atomicBoolean.get() ? set2 : credential.removeItems, atomicBoolean.get() ? set3 : credential.updateItems, credential.meta, date, new Date(), l != null ? new Date(l.longValue() * 1000) : credential.expiresAt, str5 != null ? str5 : credential.signature);
                                // Commits the rebuilt credential as the new current state.
                                authState.getState().commit(updatedCredential, true);
                            }
                        }
                        // The busy flag is cleared on both the success and failure paths, and a
                        // thrown error still propagates after clearing it.
                        atomicBoolean2.set(false);
                    } catch (Throwable th) {
                        atomicBoolean2.set(false);
                        throw th;
                    }
                }
                return;
            case 27:
                NullableStringPair nullableStringPair = (NullableStringPair) this.target;
                Settings2 settings2 = (Settings2) this.argument;
                // Does nothing when the coordinator is listed as disabled.
                if (!FeatureFlags.disabled.contains(EventCoordinator.class)) {
                    try {
                        EventStore store = EventCoordinator.store;
                        synchronized (store) {
                            // Lookup and update happen under the store's lock, so both see the
                            // same entry; an unknown key is skipped.
                            EntryValue entryValue = store.lookup(nullableStringPair);
                            if (entryValue != null) {
                                entryValue.update(settings2);
                            }
                        }
                        String tag = EventLogger.TAG;
                        // More than 100 stored entries forces an immediate flush unless the policy
                        // is explicit-only; for example 101 entries under any other policy flushes
                        // now.
                        if (AppEventsHelper.getSharedConfig() != FlushPolicy.EXPLICIT_ONLY && EventCoordinator.store.size() > 100) {
                            EventCoordinator.flush(FlushReason.EVENT_THRESHOLD);
                            return;
                        } else if (EventCoordinator.pendingFlush == null) {
                            // Otherwise a flush is scheduled 15 seconds out, but only if none is
                            // pending, so repeated events share one scheduled flush.
                            EventCoordinator.pendingFlush = EventCoordinator.scheduler.schedule(EventCoordinator.flushTask, 15L, TimeUnit.SECONDS);
                            return;
                        } else {
                            return;
                        }
                    } catch (Throwable th2) {
                        // Any error is reported against the coordinator instead of being thrown to
                        // the caller.
                        FeatureFlags.reportError(th2, EventCoordinator.class);
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                NullableStringPair nullableStringPair2 = (NullableStringPair) this.target;
                EntryValue entryValue2 = (EntryValue) this.argument;
                if (!FeatureFlags.disabled.contains(EventCoordinator.class)) {
                    try {
                        // Persists the entry under the key unless the coordinator is disabled;
                        // failures are reported, not thrown.
                        AppUtils.persistEntry(nullableStringPair2, entryValue2);
                        return;
                    } catch (Throwable th3) {
                        FeatureFlags.reportError(th3, EventCoordinator.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                Context context = (Context) this.target;
                EventLogger eventLogger2 = (EventLogger) this.argument;
                Bundle bundle = new Bundle();
                String[] strArr = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] strArr2 = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int i6 = 0;
                // The two arrays are parallel: each class name at index i sets the flag name at
                // index i and bit i of the mask.
                for (int i7 = 0; i7 < 11; i7++) {
                    String str6 = strArr[i7];
                    String str7 = strArr2[i7];
                    try {
                        Class.forName(str6);
                        bundle.putInt(str7, 1);
                        // A class that loads sets its bit; a missing one leaves it clear, for
                        // example classes 0 and 9 present give 1 + 512 = 513.
                        i6 |= 1 << i7;
                    } catch (ClassNotFoundException unused) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The stored mask defaults to 0, so a first run with any class present always
                // counts as a change.
                if (sharedPreferences.getInt("kitsBitmask", 0) != i6) {
                    sharedPreferences.edit().putInt("kitsBitmask", i6).apply();
                    // The new mask is saved before logging, and the initialize event is logged
                    // only when the set of present classes differs from the saved one.
                    eventLogger2.log(bundle, "fb_sdk_initialize");
                    return;
                }
                return;
        }
    }
}
