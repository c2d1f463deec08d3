/*
 * Groups helpers that share no instance state: piecewise interpolation, media load-error fallback
 * and retry policy, intent builders for app screens, error-code JSON parsing and crash report
 * upload. Instances are told apart only by kind, which picks the clock in currentTimeMs and the
 * text in toString. They also implement several callback interfaces, mostly as no-ops or as an
 * iterator with no chunks. The instance methods that touch shared static state in TimeSync,
 * ErrorClassification and LogFilter do so under locks.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import app.anr.ReportsCallback;
import app.cache.CacheKeyUpdater;
import app.callbacks4.ReviewsInputData;
import app.chat7.SectionKind;
import app.deeplink.BaseParcelable;
import app.deeplink.MainScreen;
import app.fallback.FallbackOptions;
import app.internal.ErrorClassification;
import app.internal.LogFilter;
import app.internal.SdkUtils;
import app.lifecycle.Releasable;
import app.loaderror.LoadErrorInfo;
import app.loading.LoadTask;
import app.media.ChunkIterator;
import app.media.FallbackSelection;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import app.ranges.IntStepIterator;
import app.ranges.Ranges;
import app.reports.ReportReader;
import app.sdk.LogBehavior;
import app.sdk.SdkSettings;
import app.text.SortComparator;
import app.timesync.TimeSync;

import com.bralador.bralador.activities.AboutMeUpdateActivity;
import com.bralador.bralador.activities.FeedbacksActivity;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.notifications.PushNotificationPayload;
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity;
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity;

import crashreport.TimedRecord;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.f_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppUtils implements LoadTask, Releasable, f_2, Factory, MenuCallback, ChunkIterator, CacheKeyUpdater {
    public static volatile AppUtils instance;
    /**
     * Chooses the behaviour of currentTimeMs and toString.
     */
    public final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    // Piecewise linear lookup of |value| in inputs, mapped onto outputs and given the sign of value.
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // Inputs must be sorted ascending for the binary search. A negative result encodes the
        // insertion point, which becomes upper, with lower as the entry just below it.
        int index = Arrays.binarySearch(inputs, abs);
        if (index >= 0) {
            return signum * outputs[index];
        }
        int upper = -(index + 1);
        int lower = upper - 1;
        // Past the last input the curve extrapolates along the line through the origin and the
        // last point. With inputs {10, 20} and outputs {100, 300}, a value of 40 gives 300 / 20 *
        // 40 = 600. The value is used still signed, so no signum factor is needed.
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            if (lastInput == 0.0F) {
                return 0.0F;
            }
            return lastOutput / lastInput * value;
        }
        float startInput;
        float endInput;
        float startOutput;
        float endOutput;
        // Below the first input the segment starts at (0, 0). With the same arrays, a value of 5
        // gives fraction 0.5 and result 50.
        if (lower == -1) {
            endInput = inputs[0];
            endOutput = outputs[0];
            startInput = 0.0F;
            startOutput = 0.0F;
        } else {
            startInput = inputs[lower];
            endInput = inputs[upper];
            startOutput = outputs[lower];
            endOutput = outputs[upper];
        }
        // Between neighbours, -15 lands between 10 and 20 with fraction 0.5, giving 200 * 0.5 +
        // 100 = 200, then -200 after the sign. Equal neighbouring inputs give fraction 0 so there
        // is no division by zero.
        float fraction = startInput == endInput ? 0.0F : (abs - startInput) / (endInput - startInput);
        return ((endOutput - startOutput) * Math.max(0.0F, Math.min(1.0F, fraction)) + startOutput) * signum;
    }

    /**
     * Builds the fallback classification from fixed code lists, in the same code-to-subcodes map
     * shape that parseErrorCodes produces. Each code has a null subcode set.
     */
    public static ErrorClassification createDefaultClassification() {
        Pair[] transientPairs = new Pair[] {
                new Pair<>(2, null),
                new Pair<>(4, null),
                new Pair<>(9, null),
                new Pair<>(17, null),
                new Pair<>(341, null)
        };
        HashMap transientCodes = MapsKt.hashMapOf(transientPairs);
        Pair[] recoverablePairs = new Pair[] {
                new Pair<>(102, null),
                new Pair<>(190, null),
                new Pair<>(412, null)
        };
        HashMap recoverableCodes = MapsKt.hashMapOf(recoverablePairs);
        return new ErrorClassification(null, transientCodes, recoverableCodes, null, null, null);
    }

    /**
     * Only an InvalidResponseCodeException with one of the listed HTTP statuses yields a fallback.
     * Type 1 is preferred with a 300000 ms (five minute) duration, then type 2 with 60000 ms. Any
     * other error, or no available type, returns null.
     */
    public static FallbackSelection getFallbackSelection(FallbackOptions options, LoadErrorInfo info) {
        IOException exception = (IOException) info.exception;
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416
                    || responseCode == 500 || responseCode == 503) {
                if (options.isAvailable(1)) {
                    return new FallbackSelection(1, 300000L);
                }
                if (options.isAvailable(2)) {
                    return new FallbackSelection(2, 60000L);
                }
            }
        }
        return null;
    }

    public static Intent createSplashIntent(Context context, BaseParcelable deepLink, PushNotificationPayload payload) {
        // getClass throws NullPointerException for a null context, acting as a required-argument
        // check.
        context.getClass();
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.addFlags(268468224);
        // Deep link and payload extras are added only when present, so the splash screen sees them
        // as absent rather than null.
        if (deepLink != null) {
            intent.putExtra("DEEP_LINK", deepLink);
        }
        if (payload != null) {
            intent.putExtra("PAYLOAD", payload);
        }
        return intent;
    }

    public static Intent createFinalStepIntent(Context context, MainScreen nextFlow, boolean surveyWhereAreFrom) {
        context.getClass();
        Intent intent = new Intent(context, FinalStepAnimationActivity.class);
        // Both extras are always written, even when nextFlow is null.
        intent.putExtra("_key_next_flow_", nextFlow);
        intent.putExtra("_survey_where_are_from_", surveyWhereAreFrom);
        return intent;
    }

    public static Intent createAboutMeIntent(Context context, SectionKind type) {
        context.getClass();
        Intent intent = new Intent(context, AboutMeUpdateActivity.class).putExtra("ABOUT_ME_TYPE", type);
        intent.getClass();
        return intent;
    }

    // Bits 4 and 8 of the mask drop the optional data and message id.
    public static Intent createChatRoomIntent(Context context, String chatroomId, PrePopulatedData data, String messageId, int mask) {
        int screenId = PersonalChatRoomActivity.screenId;
        if ((mask & 4) != 0) {
            data = null;
        }
        if ((mask & 8) != 0) {
            messageId = null;
        }
        // Context and chatroomId are required; data and messageId are optional after masking. For
        // example, mask 12 drops both and leaves only chatroomId.
        context.getClass();
        chatroomId.getClass();
        Intent intent = new Intent(context, PersonalChatRoomActivity.class);
        intent.putExtra("chatroomId", chatroomId);
        if (data != null) {
            intent.putExtra("PRE_POPULATED_CHAT_DATA", data);
        }
        if (messageId != null) {
            intent.putExtra("chatMessageId", messageId);
        }
        return intent;
    }

    // Bits 2 and 4 of the mask drop the optional user id and reviews.
    public static Intent createFeedbacksIntent(Context context, String userId, ReviewsInputData reviews, int mask) {
        int screenId = FeedbacksActivity.screenId;
        if ((mask & 2) != 0) {
            userId = null;
        }
        if ((mask & 4) != 0) {
            reviews = null;
        }
        context.getClass();
        Intent intent = new Intent(context, FeedbacksActivity.class);
        // user_id is written even when null or masked out, while reviews is added only when
        // present.
        intent.putExtra("user_id", userId);
        if (reviews != null) {
            intent.putExtra("reviews", reviews);
        }
        return intent;
    }

    public static long getRetryDelayMs(LoadErrorInfo info) {
        Throwable cause = (IOException) info.exception;
        // These exception types, or a DataSourceException with reason 2008 anywhere in the cause
        // chain, return the sentinel -9223372036854775807L instead of a delay.
        if (!(cause instanceof ParserException) && !(cause instanceof FileNotFoundException)
                && !(cause instanceof HttpDataSource.CleartextNotPermittedException)
                && !(cause instanceof Loader.UnexpectedLoaderException)) {
            for (; cause != null; cause = cause.getCause()) {
                if (cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                    return -9223372036854775807L;
                }
            }
            // Delay grows by one second per error after the first and is capped at five seconds:
            // error count 1 gives 0, 3 gives 2000, 7 gives 5000.
            return Math.min((info.errorCount - 1) * 1000, 5000);
        }
        return -9223372036854775807L;
    }

    // Logging output is compiled out; only the lock is taken.
    public static void log(LogBehavior behavior, String tag, String message) {
        behavior.getClass();
        tag.getClass();
        synchronized (SdkSettings.lock) {}
    }

    /**
     * Same null checks on behavior and tag, and the same lock, as log.
     */
    public static void logFormat(LogBehavior behavior, String tag, String format, Object... args) {
        behavior.getClass();
        tag.getClass();
        synchronized (SdkSettings.lock) {}
    }

    public static HashMap parseErrorCodes(JSONObject object) {
        JSONArray items = object.optJSONArray("items");
        // Returns null when items is missing or empty, not an empty map.
        if (items != null && items.length() != 0) {
            HashMap map = new HashMap<>();
            int length = items.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    // optInt gives 0 for a missing or non-numeric code, so such items are skipped.
                    int code = item.optInt("code");
                    if (code != 0) {
                        JSONArray subcodesArray = item.optJSONArray("subcodes");
                        HashSet subcodes;
                        // A missing or empty subcodes array maps the code to null. An array of
                        // only zeros gives an empty set instead, because zero subcodes are
                        // dropped.
                        if (subcodesArray != null && subcodesArray.length() > 0) {
                            subcodes = new HashSet<>();
                            int subcodeCount = subcodesArray.length();
                            for (int j = 0; j < subcodeCount; j++) {
                                int subcode = subcodesArray.optInt(j);
                                if (subcode != 0) {
                                    subcodes.add(subcode);
                                }
                            }
                        } else {
                            subcodes = null;
                        }
                        // A repeated code replaces the earlier entry, so the last item for that
                        // code wins. For example, items [{"code":190,"subcodes":[0,460]}] give
                        // {190=[460]}.
                        map.put(code, subcodes);
                    }
                }
            }
            return map;
        }
        return null;
    }

    private final void ignore(Object value) {}

    // Sends up to five of the valid stored crash reports, in sorted order.
    public static void sendCrashReports() {
        if (SdkUtils.isDisabled()) {
            return;
        }
        File reportsDir = SdkUtils.getReportsDirectory();
        File[] files;
        // A missing directory or a failed listing both fall back to an empty array. The upload
        // below still runs, with an empty array.
        if (reportsDir == null) {
            files = new File[0];
        } else {
            files = reportsDir.listFiles(new com.google.firebase.crashlytics.internal.persistence.a_2(3));
            if (files == null) {
                files = new File[0];
            }
        }
        ArrayList records = new ArrayList<>(files.length);
        int length = files.length;
        for (int i = 0; i < length; i++) {
            records.add(ReportReader.read(files[i]));
        }
        ArrayList validRecords = new ArrayList<>();
        int size = records.size();
        int i = 0;
        while (i < size) {
            Object record = records.get(i);
            i++;
            if (((TimedRecord) record).isValid()) {
                validRecords.add(record);
            }
        }
        // Only valid records are sorted; the first five after sorting are sent.
        List sortedRecords = CollectionsKt.Q(new SortComparator(22), validRecords);
        JSONArray array = new JSONArray();
        Iterator iterator = Ranges.until(0, Math.min(sortedRecords.size(), 5)).iterator();
        while (((IntStepIterator) iterator).hasNext) {
            array.put(sortedRecords.get(((IntIterator) iterator).nextInt()));
        }
        // The callback receives the full sorted list, not just the five records placed in the
        // array.
        SdkUtils.sendReports("crash_reports", array, new ReportsCallback(1, sortedRecords));
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public long getStartTime() {
        // With next always returning false, this instance acts as an iterator with no chunks, and
        // asking for a start or end time throws.
        throw new NoSuchElementException();
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public long getEndTime() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public Object create() {
        // Each call returns a new, separate list.
        return new ArrayList<>();
    }

    @Override
    public void updateLastSync() throws IOException {
        // loadLock lets only one thread load the offset. The flag is checked again under valueLock
        // so that a completed load is not repeated.
        synchronized (TimeSync.loadLock) {
            Object valueLock = TimeSync.valueLock;
            synchronized (valueLock) {
                if (TimeSync.initialized) {
                    return;
                }
            }
            // The load runs outside valueLock, so readers of the offset are not held up by it. If
            // it throws, initialized stays false and the next call tries again.
            long offset = TimeSync.loadOffset();
            synchronized (valueLock) {
                TimeSync.offsetMs = offset;
                TimeSync.initialized = true;
            }
        }
    }

    @Override
    public void release() {
    }

    public synchronized ErrorClassification getClassification() {
        // The default classification is built on first use and reused afterwards.
        if (ErrorClassification.defaultInstance == null) {
            ErrorClassification.defaultInstance = createDefaultClassification();
        }
        ErrorClassification classification = ErrorClassification.defaultInstance;
        classification.getClass();
        return classification;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void onScrollLimit(int i, int i1, int i2, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i1, int i2, int i3) {
    }

    public int mapCode(int code) {
        // 7 maps to 6, and every other code, including 0, maps to 3.
        if (code == 7) {
            return 6;
        }
        return 3;
    }

    public long currentTimeMs() {
        switch (kind) {
            // Kind 0 uses the monotonic time since boot; any other kind uses wall-clock time,
            // which can jump when the clock is changed.
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 24:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    // Unless access tokens are included in logs, registers the token so that it is replaced in log output.
    public void removeAccessToken(String token) {
        synchronized (this) {
            token.getClass();
            // When access tokens are allowed in logs, the token is not registered.
            if (SdkSettings.isBehaviorEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)) {
                return;
            }
            synchronized (this) {
                // Log output then shows ACCESS_TOKEN_REMOVED in place of the token.
                LogFilter.replacements.put(token, "ACCESS_TOKEN_REMOVED");
            }
        }
    }
}
