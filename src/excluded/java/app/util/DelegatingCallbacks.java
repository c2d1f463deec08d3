/*
 * Lets one untyped delegate object serve many unrelated callback roles: each method casts delegate
 * to the one type it needs, so the methods an instance can use depend on what it was built with.
 * The int constructor picks a default delegate, while the other constructors take one from the
 * caller. The upload callbacks report to an ImageUploadTask, prefetch scheduling reads a
 * ListState, and the analytics methods share one MixpanelClient and its IdentityStore.
 * parseAnimationStream works out the archive kind, decodes the stream and promotes its cache file.
 * A delegate of the wrong type fails at the first cast.
 */
package app.util;

import analytics.AnalyticsManager;

import bindings.EditDeleteChooserDialogBinding;

import decoding.InputStreamDecoder;
import decoding.ParsedResult;

import dispatch.ChatSession;
import dispatch.DatabaseHolder;
import dispatch.EmptyValue;
import dispatch.MainQueue;
import dispatch.PrefetchTarget;
import app.dispatch2.RetryTimer;
import app.dispatch2.ValueHolder;

import app.events2.UiHelpers;

import factory.ObjectFactory;

import app.tagusers.DispatchFunction1;

import graphics.Color2;

import handlers.HandlerHolder;
import handlers.HandlerTask;
import app.handlers.ListItemBinding;
import handlers.PlayerHost;

import app.ui.holder.ComponentHolder;

import lazylist.ListSnapshot;
import lazylist.ListState;

import listeners.ProgressListener;

import logging.ErrorLog;

import logs.LottieLogger;

import media.Logger;

import model.QuestionType;

import packing.UnitPacking;

import paging.LoadEvent;
import paging.LoadType;
import app.coroutines.PageSource;
import paging.PagingConfigHolder;
import paging.RefreshEvent;

import playback.PlaybackSink;

import prefetch.PrefetchSlot;
import prefetch.SessionHolder;

import app.profile.edit.ProfileEditViewModel;
import profile.ProfileUpload;

import scrolling.ScrollFlingConfigHolder;

import segments.TimeProvider;

import snapshots.GlobalHolder;
import app.callbacks3.ListSupport;

import app.startup.MultiTaskHandler;

import support.AppUtils;

import text.FontTarget;

import time.TimeUnit;
import time.TimeUnits;

import timeline.TimelineSource;

import tracking.ContextHolder;
import tracking.EventQueue;
import tracking.IdentityStore;
import tracking.MixpanelClient;
import tracking.UploadRunnable;
import tracking.UserIdEvent;

import units.Durations;
import units.Sentinels;
import units.TimeValue;

import upload.ImageUploadTask;

import app.util3.AppHelpers;

import kotlinx.coroutines.flow.FlowCollector;

import com.airbnb.lottie.LottieAnimationView;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.search.MainSearchFragment;
import com.bralador.bralador.fragments.search.SearchPageHost;
import com.bralador.bralador.fragments.search.SearchQueryDispatcher;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingCallbacks implements UploadCallback, ObjectFactory, TimeProvider, PlaybackSink, ProgressListener {
    /**
     * Left null by the no-argument constructor; most methods cast it to the single type they
     * expect, so it must match the role the instance is used in.
     */
    public Object delegate;

    /**
     * Kind 19 yields a ScrollFlingConfigHolder and 20 an empty SparseArray; any other value, such
     * as 0, creates a single-thread executor, which is what submitUploadTask expects.
     */
    public DelegatingCallbacks(int kind) {
        switch (kind) {
            case 19:
                this.delegate = new ScrollFlingConfigHolder(1.0F, 5, false);
                break;
            case 20:
                this.delegate = new SparseArray();
                break;
            default:
                this.delegate = Executors.newSingleThreadExecutor();
        }
    }

    public DelegatingCallbacks(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * parent is not stored; only delegate is kept.
     */
    public DelegatingCallbacks(ViewGroup parent, Object delegate) {
        this.delegate = delegate;
    }

    public DelegatingCallbacks() {
    }

    /**
     * Wraps root only when it contains the loader animation view; otherwise it passes the missing
     * resource's name to throwNullPointer and returns null.
     */
    public static DelegatingCallbacks bindLoader(View root) {
        LottieAnimationView loader = (LottieAnimationView)FlowCollector.findChildViewById(root, R.id.bralador_loader_animation);
        if (loader != null) {
            return new DelegatingCallbacks((ConstraintLayout)root);
        }
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bralador_loader_animation)));
        return null;
    }

    /**
     * Schedules a prefetch of item index for the ListState in delegate and returns the request as
     * a handle, or EmptyValue.INSTANCE when the prefetch state has no slot to run it.
     */
    public static DatabaseHolder schedulePrefetch(DelegatingCallbacks callbacks, int index) {
        ListState state = (ListState)callbacks.delegate;
        // Read the current layout info without registering a snapshot read
        GlobalHolder snapshot = ListSupport.currentSnapshot();
        Function1 readObserver = null;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        }

        GlobalHolder previous = ListSupport.makeCurrentNonObservable(snapshot);

        ListSnapshot layoutInfo;
        try {
            layoutInfo = (ListSnapshot)state.layoutInfoState.getValue();
        } finally {
            // Kept in finally so the previous snapshot and its read observer come back even when
            // getValue throws.
            ListSupport.restoreNonObservable(snapshot, previous, readObserver);
        }

        ChatSession prefetchState = state.prefetchState;
        long constraints = layoutInfo.constraints;
        boolean prioritized = state.prioritized;
        DispatchFunction1 onPrefetched = new DispatchFunction1(index, layoutInfo);
        PrefetchSlot slot = prefetchState.slot;
        // Without a slot no request is built and nothing is queued, so callers must handle the
        // shared empty handle.
        if (slot != null) {
            ComponentHolder holder = prefetchState.holder;
            PrefetchTarget target = (PrefetchTarget)slot.target;
            boolean isMainQueue = target instanceof MainQueue;
            RetryTimer request = new RetryTimer(slot, index, holder, onPrefetched);
            // The layout constraints travel with the request, so they are attached before any
            // queue can see it.
            request.constraints = new TimeValue(constraints);
            // A MainQueue receives the request wrapped with tag 1 when the list state is
            // prioritized and tag 0 otherwise; any other target is asked to schedule it directly.
            if (isMainQueue) {
                if (prioritized) {
                    MainQueue queue = (MainQueue)target;
                    queue.pending.add(new ValueHolder(1, request));
                    // The scheduled flag lets the queue post itself to its host at most once until
                    // the flag is cleared; later requests are only appended to pending.
                    if (!queue.scheduled) {
                        queue.scheduled = true;
                        queue.host.post(queue);
                    }
                } else {
                    MainQueue queue = (MainQueue)target;
                    queue.pending.add(new ValueHolder(0, request));
                    if (!queue.scheduled) {
                        queue.scheduled = true;
                        queue.host.post(queue);
                    }
                }
            } else {
                target.schedule(request);
            }

            UiHelpers.applyTraceSection(index, "compose:lazy:schedule_prefetch:index");
            return request;
        } else {
            return EmptyValue.INSTANCE;
        }
    }

    /**
     * These time-provider methods ignore their arguments and return fixed answers, except this
     * one, which passes second through unchanged.
     */
    @Override
    public final long getAdjustedPositionUs(long first, long second) {
        return second;
    }

    @Override
    public final long getDefaultUs(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public final long getDeltaUs(long first, long second) {
        return 0L;
    }

    @Override
    public final long getMinBufferUs(long value) {
        return 1L;
    }

    @Override
    public final long getOffsetUs(long first, long second) {
        return 0L;
    }

    @Override
    public final long getSeekOffsetUs(long first, long second) {
        return 1L;
    }

    @Override
    public final long getStartPositionUs(long value) {
        return 0L;
    }

    /**
     * Ignores the time and returns the delegate as the track, so the delegate must be a
     * TimelineSource.
     */
    @Override
    public final TimelineSource getTrackAt(long value) {
        return (TimelineSource)this.delegate;
    }

    @Override
    public final long getZeroUs() {
        return 0L;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public void onError(String requestId, ErrorInfo error) {
        // The getClass calls throw NullPointerException on null arguments before anything else
        // runs; the error description then becomes the IOException that fails the delegate task.
        requestId.getClass();
        error.getClass();
        System.out.println("requestId = " + requestId);
        ((ImageUploadTask)this.delegate).fail(new IOException(error.getDescription()));
    }

    /**
     * Progress, reschedule and start only check their arguments for null and have no other effect.
     */
    @Override
    public void onProgress(String requestId, long bytes, long totalBytes) {
        requestId.getClass();
    }

    @Override
    public void onReschedule(String requestId, ErrorInfo error) {
        requestId.getClass();
        error.getClass();
    }

    @Override
    public void onStart(String requestId) {
        requestId.getClass();
    }

    /**
     * Takes the secure_url entry of the upload result, which is null if the key is missing, and
     * emits it as a ProfileUpload together with a file Uri for the task's file to the owning view
     * model.
     */
    @Override
    public void onSuccess(String requestId, Map resultData) {
        requestId.getClass();
        resultData.getClass();
        String secureUrl = (String)resultData.get("secure_url");
        ImageUploadTask task = (ImageUploadTask)this.delegate;
        ProfileEditViewModel.emitState((ProfileEditViewModel)task.owner, new ProfileUpload(Objects.requireNonNull(Uri.fromFile((File)task.file)), secureUrl));
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        FontTarget target = (FontTarget)this.delegate;
        // The target is refreshed only when applyTypeface returns true.
        if (target.applyTypeface(typeface)) {
            target.refresh(false);
        }

    }

    /**
     * Records a paging load event in the states held by the delegate's binding. A refresh event is
     * also kept as the last refresh, and the prepend and append states are each updated only when
     * shouldUpdate accepts the event for that direction.
     */
    public void dispatchPlaylistChange(LoadEvent event) {
        ActivityOtherProfileBinding binding = ((PagingConfigHolder)this.delegate).binding;
        binding.getClass();
        ListItemBinding states = (ListItemBinding)binding.state;
        RefreshEvent refresh;
        if (event instanceof RefreshEvent) {
            refresh = (RefreshEvent)event;
        } else {
            refresh = null;
        }

        // The refresh record and both direction updates happen under one lock, so concurrent
        // dispatches cannot interleave them.
        synchronized((AppHelpers)states.lock) {
            if (refresh != null) {
                states.lastRefresh = refresh;
            }

            QuestionType prepend = (QuestionType)states.prependState;
            QuestionType append = (QuestionType)states.appendState;
            prepend.getClass();
            append.getClass();
            if (PageSource.shouldUpdate(event, (LoadEvent)prepend.current, LoadType.PREPEND)) {
                prepend.update(event);
            }

            if (PageSource.shouldUpdate(event, (LoadEvent)append.current, LoadType.APPEND)) {
                append.update(event);
            }

        }
    }

    /**
     * Only checks that delegate is a non-null SessionHolder; there is no other effect.
     */
    public void flushPendingEvents() {
        ((SessionHolder)this.delegate).getClass();
    }

    /**
     * Builds a new chooser dialog binding on every call from the delegate's context, two AppUtils
     * helpers of kinds 1 and 0, and the value 10.
     */
    @Override
    public Object get() {
        Context context = (Context)((ContextHolder)this.delegate).context;
        AppUtils first = new AppUtils(1);
        AppUtils second = new AppUtils(0);
        return new EditDeleteChooserDialogBinding(context, first, second, 10);
    }

    /**
     * Debounces typing. Each change stores the query, clears every callback and message pending on
     * the fragment's handler, and posts the search runnable again after debounceDelayMs, so the
     * runnable runs only once changes stop for that long.
     */
    @Override
    public boolean onQueryChanged(String query) {
        query.getClass();
        MainSearchFragment fragment = (MainSearchFragment)this.delegate;
        fragment.pendingQuery = query;
        Handler handler = fragment.handler;
        handler.removeCallbacksAndMessages((Object)null);
        handler.postDelayed(fragment.searchRunnable, fragment.debounceDelayMs);
        return false;
    }

    /**
     * Reads one long from the parcel. Examples: raw 0x50 has low bits 16 and becomes 0x51, while
     * 0x4F has low bits 15 and stays. For low bits 63 the sum 64 is ORed into bit 6 rather than
     * carried, so both 63 and 127 become 64.
     */
    public long readTimestamp() {
        int defaultColor = Color2.DEFAULT;
        long raw = ((Parcel)this.delegate).readLong();
        long lowBits = 63L & raw;
        long value = raw;
        // Low six bits of 16 or more are bumped by one
        if (lowBits >= 16L) {
            value = raw & -64L | lowBits + 1L;
        }

        TimeUnit defaultUnit = TimeUnits.DEFAULT;
        return value;
    }

    /**
     * Reads a kind byte, where 1 selects unit bits 1<<32 and 2 selects 1<<33, and any other byte
     * leaves 0. Because the float is read only on the non-sentinel branch of the conditional, an
     * UNSPECIFIED result consumes just the kind byte from the parcel.
     */
    public long readScaledValue() {
        Parcel parcel = (Parcel)this.delegate;
        byte kind = parcel.readByte();
        long unitBits;
        if (kind == 1) {
            unitBits = 4294967296L;
        } else if (kind == 2) {
            unitBits = 8589934592L;
        } else {
            unitBits = 0L;
        }

        return Durations.isSame(unitBits, 0L) ? Sentinels.UNSPECIFIED : UnitPacking.packFloatWithBits(parcel.readFloat(), unitBits);
    }

    /**
     * Passes the query to the fragment's SearchPageHost children through a dispatcher, then
     * submits it to the fragment's model.
     */
    @Override
    public void onSearchSubmitted(String query) {
        query.getClass();
        MainSearchFragment fragment = (MainSearchFragment)this.delegate;
        fragment.dispatchToChildren(SearchPageHost.class, new SearchQueryDispatcher(query, 0));
        ((AnalyticsManager)fragment.getModel()).submitQuery(query);
    }

    /**
     * Picks the archive kind from the content type, which defaults to JSON when none is given, or
     * from the URL path. Zip types or a .lottie path mean ZIP, gzip types or a .tgs path mean
     * GZIP, and anything else is JSON. With a cacheKey the stream is first written to a temp cache
     * file and decoded from that file using the URL as key; without one it is decoded straight
     * from the stream with a null key.
     */
    public ParsedResult parseAnimationStream(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        ActivityOtherProfileBinding cache = (ActivityOtherProfileBinding)this.delegate;
        String mimeType;
        if (contentType == null) {
            mimeType = "application/json";
        } else {
            mimeType = contentType;
        }

        ArchiveType type;
        ParsedResult result;
        // Splitting on ? drops any query string, so a URL ending anim.lottie?v=2 is checked as
        // anim.lottie and treated as ZIP.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                LottieLogger.debug();
                type = ArchiveType.JSON;
                if (cacheKey != null) {
                    File file = cache.writeTempCacheFile(url, stream, type);
                    result = InputStreamDecoder.decodeJson(url, new FileInputStream(file.getAbsolutePath()));
                } else {
                    result = InputStreamDecoder.decodeJson((String)null, stream);
                }
            } else {
                LottieLogger.debug();
                type = ArchiveType.GZIP;
                if (cacheKey != null) {
                    File file = cache.writeTempCacheFile(url, stream, type);
                    result = InputStreamDecoder.decodeJson(url, new GZIPInputStream(new FileInputStream(file)));
                } else {
                    result = InputStreamDecoder.decodeJson((String)null, new GZIPInputStream(stream));
                }
            }
        } else {
            LottieLogger.debug();
            type = ArchiveType.ZIP;
            if (cacheKey != null) {
                File file = cache.writeTempCacheFile(url, stream, type);
                result = InputStreamDecoder.decodeZip(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = InputStreamDecoder.decodeZip(context, new ZipInputStream(stream), (String)null);
            }
        }

        // Only a cached, successful decode promotes the temp file: the same path with .temp
        // removed becomes the final cache file. A failed rename is only logged, and the result is
        // returned either way.
        if (cacheKey != null && result.value != null) {
            String fileName = ActivityOtherProfileBinding.cacheFileName(url, type, true);
            File tempFile = new File(cache.parentDir(), fileName);
            String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = tempFile.renameTo(finalFile);
            finalFile.toString();
            LottieLogger.debug();
            if (!renamed) {
                StringBuilder message = new StringBuilder("Unable to rename cache file ");
                message.append(tempFile.getAbsolutePath());
                message.append(" to ");
                message.append(finalFile.getAbsolutePath());
                message.append(".");
                LottieLogger.warning(message.toString());
            }
        }

        return result;
    }

    /**
     * Stores the new distinct id under the identity store's lock, loading persisted state first if
     * it has not been loaded, then persists it. Afterwards it hands a UserIdEvent to the event
     * queue's worker in a message with what set to 4.
     */
    public void identifyDistinctId(String distinctId) {
        Object lock = ((MixpanelClient)this.delegate).identityStore;
        synchronized(lock) {
            IdentityStore store = ((MixpanelClient)this.delegate).identityStore;
            // Both blocks lock the same identityStore object; Java monitors are reentrant, so the
            // inner block does not wait.
            synchronized(store) {
                if (!store.loaded) {
                    store.load();
                }

                store.distinctId = distinctId;
                store.persist();
            }
        }

        EventQueue queue = ((MixpanelClient)this.delegate).eventQueue;
        UserIdEvent event = new UserIdEvent(distinctId);
        queue.getClass();
        Message message = Message.obtain();
        message.what = 4;
        message.obj = event;
        queue.worker.runMessage(message);
    }

    /**
     * Sends a $add people message that maps name to amount and does nothing when the client is
     * opted out; the opt-out check runs again just before the JSON is built. A JSON failure is
     * logged and that increment is dropped.
     */
    public void incrementProperty(String name, double amount) {
        MixpanelClient client = (MixpanelClient)this.delegate;
        if (!client.isOptedOut()) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(name, amount);
            if (!client.isOptedOut()) {
                JSONObject json = new JSONObject(properties);

                try {
                    MixpanelClient.enqueuePeopleMessage(client, buildPeopleMessage(json, "$add"));
                    return;
                } catch (JSONException e) {
                    ErrorLog.error("MixpanelAPI.API", "Exception incrementing properties", e);
                }
            }
        }

    }

    /**
     * Wraps an UploadRunnable in a FutureTask, runs it on the delegate executor and returns the
     * task so callers can wait for it or cancel it. With the int constructor's default executor,
     * uploads run one at a time.
     */
    public FutureTask submitUploadTask(Context context, String name, ActivityOtherProfileBinding cache) {
        UploadRunnable runnable = new UploadRunnable(context, name, cache);
        FutureTask task = new FutureTask(runnable);
        ((ExecutorService)this.delegate).execute(task);
        return task;
    }

    /**
     * Logs the error, then posts it to the player's event dispatcher handler as a HandlerTask of
     * kind 2; when that handler is null the error is only logged.
     */
    public void reportAudioSinkError(Exception error) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", error);
        HandlerHolder dispatcher = ((PlayerHost)this.delegate).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new HandlerTask(dispatcher, error, 2));
        }

    }

    /**
     * Wraps a single name and value in a JSON object and forwards it to setPeopleProperties, which
     * checks the opt-out again; a JSON error is logged and the value dropped.
     */
    public void setProperty(Object value, String name) {
        if (!((MixpanelClient)this.delegate).isOptedOut()) {
            JSONObject properties;
            try {
                properties = new JSONObject();
                properties.put(name, value);
                this.setPeopleProperties(properties);
            } catch (JSONException e) {
                ErrorLog.error("MixpanelAPI.API", "set", e);
            }
        }

    }

    /**
     * Starts from a new JSONObject built from the client's deviceInfo and overlays each given
     * property, so a caller key that matches a device key wins. The merged object is then sent as
     * a $set people message.
     */
    public void setPeopleProperties(JSONObject properties) {
        MixpanelClient client = (MixpanelClient)this.delegate;
        if (!client.isOptedOut()) {
            try {
                JSONObject merged = new JSONObject(client.deviceInfo);
                Iterator<String> keys = properties.keys();

                while(keys.hasNext()) {
                    String key = keys.next();
                    merged.put(key, properties.get(key));
                }

                MixpanelClient.enqueuePeopleMessage(client, buildPeopleMessage(merged, "$set"));
            } catch (JSONException e) {
                ErrorLog.error("MixpanelAPI.API", "Exception setting people properties", e);
            }

        }
    }

    /**
     * Builds the envelope for every people update: the action key holds value, along with the
     * token, the current time in milliseconds, whether a distinct id had been persisted, and
     * metadata. The device id is added only when non-null; a non-null distinct id is sent twice,
     * as $distinct_id and $user_id.
     */
    public JSONObject buildPeopleMessage(Object value, String action) throws JSONException {
        JSONObject message = new JSONObject();
        IdentityStore store = ((MixpanelClient)this.delegate).identityStore;
        String distinctId;
        // The loaded check and the load run together under the store's lock, so two threads
        // reaching first use cannot both load it.
        synchronized(store) {
            if (!store.loaded) {
                store.load();
            }

            distinctId = store.distinctId;
        }

        MixpanelClient client = (MixpanelClient)this.delegate;
        String deviceId = client.getDeviceId();
        message.put(action, value);
        message.put("$token", "YOUR_MIXPANEL_TOKEN");
        message.put("$time", System.currentTimeMillis());
        IdentityStore identity = client.identityStore;
        boolean hadPersistedDistinctId;
        synchronized(identity) {
            if (!identity.loaded) {
                identity.load();
            }

            hadPersistedDistinctId = identity.hadPersistedDistinctId;
        }

        message.put("$had_persisted_distinct_id", hadPersistedDistinctId);
        if (deviceId != null) {
            message.put("$device_id", deviceId);
        }

        if (distinctId != null) {
            message.put("$distinct_id", distinctId);
            message.put("$user_id", distinctId);
        }

        message.put("$mp_metadata", client.metadata.build(false));
        return message;
    }
}
