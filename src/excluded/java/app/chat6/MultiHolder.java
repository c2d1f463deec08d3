/*
 * One class that, depending on the type code fixed at construction, acts as an upload callback, a
 * run-once cancel action, a database driver wrapper, a provider, an emoji span handler, a parser
 * factory, an insets listener, a media codec adapter factory, a Glide request-manager cache, a
 * RecyclerView bounds helper or a view binding. Two untyped slots, primary and secondary, hold the
 * collaborators. Most instance methods cast them to the types that behaviour needs, so a method
 * called on an instance built for another type would fail with ClassCastException. The upload
 * callbacks switch on type: type 0 reports to a producer channel, other types resume a
 * continuation.
 */
package app.chat6;

import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.bralador.bralador.R;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

import support.Cancellable;
import support.CodecAdapter;

public final class MultiHolder implements UploadCallback, Cancellable, sqlite.DatabaseDriver, provider.Provider,
        events.Listener, emoji.EmojiProcessor, extractor.ParserFactory, viewcompat.InsetsListener,
        codec.AdapterFactory {
    // Selects which of the merged behaviours this instance provides.
    public final int type;
    /**
     * Not final because handleEmoji creates its value lazily on first use, and the type 9
     * constructor leaves it null.
     */
    public Object primary;
    /**
     * Fixed at construction; its runtime type depends on type, for example AtomicState for type 8
     * or the Room manager for type 6.
     */
    public final Object secondary;

    /**
     * Builds both collaborators itself for a few codes: 4 gets two SparseIntArrays, 7 two
     * KeyedStores, 15 a Holder(19) plus a CapacityBuffer(16), 19 an AtomicReference plus
     * Registry(0). Every other code gets a state flow and a read-only view of it.
     */
    public MultiHolder(int type, byte marker) {
        this.type = type;
        switch (type) {
            case 4:
                this.primary = new SparseIntArray();
                secondary = new SparseIntArray();
                return;
            case 7:
                this.primary = new collections.KeyedStore();
                secondary = new collections.KeyedStore();
                return;
            case 15:
                this.primary = new helpers.Holder(19);
                secondary = new util.CapacityBuffer(16);
                return;
            case 19:
                this.primary = new AtomicReference<>();
                secondary = new util.Registry(0);
                return;
            default:
                {
                    // The counter starts at Integer.MIN_VALUE and send increments it, so the first
                    // send publishes (MIN_VALUE + 1, value).
                    flows.MutableState state = (flows.MutableState) (this.primary = flows.StateFlows.create(new Pair<>(Integer.MIN_VALUE, null)));
                    secondary = new support.ReadOnlyFlow(state, 1);
                    return;
                }
        }
    }

    /**
     * Binds an already inflated LinearLayout that must contain pclRecyclerView. If that child is
     * missing, Checks.fail gets the resource name, and null is returned only if fail returns.
     */
    public static MultiHolder bindRecyclerLayout(View view) {
        LinearLayout layout = (LinearLayout) view;
        RecyclerView recyclerView = (RecyclerView) views.ViewLookup.findChild(view, R.id.pclRecyclerView);
        if (recyclerView != null) {
            return new MultiHolder(29, layout, recyclerView);
        }
        errors.Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pclRecyclerView)));
        return null;
    }

    /**
     * Counts complete rows only. With perRow 2 and 5 items, column goes 1, 0, 1, 0, 1 and rows
     * ends at 2, so the trailing partial row is not counted. For perRow of 1 or more the result
     * equals itemCount / perRow.
     */
    public static int countRows(int itemCount, int perRow) {
        int column = 0;
        int rows = 0;
        for (int index = 0; index < itemCount; index++) {
            if (++column == perRow) {
                rows++;
                column = 0;
            } else if (column > perRow) {
                rows++;
                column = 1;
            }
        }
        return column + 1 > perRow ? rows + 1 : rows;
    }

    /**
     * Inflates the activity layout with no parent and checks the toolbar first, then the fragment
     * container. missingId tracks whichever required view was not found, so the failure message
     * names that one.
     */
    public static MultiHolder inflateWebSurveyActivity(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_web_survey, null, false);
        int missingId = R.id.tool_bar_web_survey;
        View toolbarView = views.ViewLookup.findChild(root, R.id.tool_bar_web_survey);
        if (toolbarView != null) {
            Toolbar toolbar = (Toolbar) toolbarView;
            merged.TripleHolder toolbarBinding = new merged.TripleHolder(1, toolbar, toolbar);
            if ((FragmentContainerView) views.ViewLookup.findChild(root, R.id.web_view_evaluation_survey_container) != null) {
                return new MultiHolder(25, (ConstraintLayout) root, toolbarBinding);
            }
            missingId = R.id.web_view_evaluation_survey_container;
        }
        errors.Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Inflates the fragment layout against parent without attaching it and requires the webView
     * child. The type 27 binding keeps the root layout and the WebView.
     */
    public static MultiHolder inflateEvaluationSurveyFragment(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_web_evaluation_survey, parent, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        WebView webView = (WebView) views.ViewLookup.findChild(root, R.id.webView);
        if (webView != null) {
            return new MultiHolder(27, layout, webView);
        }
        errors.Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView)));
        return null;
    }

    private final void reportUploadError(String requestId, ErrorInfo info) {}

    private final void reportUploadFailure(String requestId, ErrorInfo info) {}

    private final void markUploading(String requestId) {}

    /**
     * Wraps the parser from the factory in primary, together with the list in secondary, in a type
     * 6 CompositeObject. createParser does the same for a given source and options.
     */
    @Override
    public parsing.Parser createDefaultParser() {
        return new merged.CompositeObject(6, ((extractor.ParserFactory) primary).createDefaultParser(), (List) secondary);
    }

    /**
     * Forwards to the holder in primary, whose send bumps the sequence number. Repeated triggers
     * therefore publish distinct states even though the value is always Unit.
     */
    @Override
    public void onTrigger() {
        ((MultiHolder) primary).send(Unit.INSTANCE);
    }

    @Override
    public parsing.Parser createParser(extractor.Source source, extractor.Options options) {
        return new merged.CompositeObject(6, ((extractor.ParserFactory) primary).createParser(source, options), (List) secondary);
    }

    /**
     * Returns true in every path. When the 4 bit of metadata.flags is set, nothing is changed.
     * Otherwise the first call wraps the text, reusing it when already Spannable, and later calls
     * reuse that wrapper. An EmojiGlyphSpan then covers start to end.
     */
    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, emoji.EmojiMetadata metadata) {
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        if ((emoji.SpannableWrapper) primary == null) {
            primary = new emoji.SpannableWrapper(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((spans.SpanFactory) secondary).getClass();
        emoji.EmojiGlyphSpan span = new emoji.EmojiGlyphSpan(metadata);
        ((emoji.SpannableWrapper) primary).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Runs the action in primary only if compareAndSet(0, 1) on secondary succeeds, so it runs at
     * most once. The type 8 constructor starts that state at 0.
     */
    @Override
    public void cancel() {
        if (((atomic.AtomicState) secondary).compareAndSet(0, 1)) {
            ((functions.Action) primary).invoke();
        }
    }

    /**
     * Signals the refresh controller in secondary by sending TRUE through its loaded field.
     */
    @Override
    public void onReady() {
        ((support.RefreshController) secondary).loaded.send(Boolean.TRUE);
    }

    /**
     * Opens a connection through the wrapped driver while holding a per-path ReentrantLock and,
     * when DatabaseLock provides one, a process lock. Failures are rethrown through sneakyThrow
     * without being wrapped in a checked-exception carrier.
     */
    @Override
    public sqlite.DatabaseConnection open(String fileName) {
        try {
            fileName.getClass();
            androidx.room.e0_2 manager = (androidx.room.e0_2) secondary;
            // ":memory:" is SQLite's in-memory database name and has no file, so it is not
            // resolved through getDatabasePath.
            if (!fileName.equals(":memory:")) {
                fileName = manager.c.a.getDatabasePath(fileName).getAbsolutePath();
                fileName.getClass();
            }
            // Stays 1 unless processLock.lock() throws. It decides below whether the error is
            // wrapped or rethrown as is.
            int lockAcquired = 1;
            // The boolean is true only when both manager.a and manager.b are false and the name is
            // not ":memory:".
            locking.DatabaseLock databaseLock = new locking.DatabaseLock(fileName, !manager.a && !manager.b && !fileName.equals(":memory:"));
            ReentrantLock threadLock = databaseLock.lock;
            // Taken before the process lock. It is released after the channel is closed on
            // success, or in the finally block on any failure.
            threadLock.lock();
            merged.CompositeObject processLock = databaseLock.processLock;
            Throwable failure;
            lockFailed: {
                if (processLock != null) {
                    try {
                        processLock.lock();
                    } catch (Throwable error) {
                        failure = error;
                        lockAcquired = 0;
                        break lockFailed;
                    }
                }
                openFailed: {
                    sqlite.DatabaseConnection connection;
                    try {
                        // manager.b is true only while e0_2.a runs on a connection, so a nested
                        // open during that call throws here.
                        if (manager.b) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((sqlite.DatabaseDriver) this.primary).open(fileName);
                        if (!manager.a) {
                            try {
                                manager.b = true;
                                // The finally resets b even when e0_2.a throws, so a later open is
                                // not mistaken for a nested one.
                                androidx.room.e0_2.a(manager, connection);
                            } finally {
                                manager.b = false;
                            }
                        } else {
                            androidx.room.e0_2.b(connection);
                            if (manager.c.g == androidx.room.j0_2.WRITE_AHEAD_LOGGING) {
                                com.bumptech.glide.c_2.m(connection, "PRAGMA synchronous = NORMAL");
                            } else {
                                com.bumptech.glide.c_2.m(connection, "PRAGMA synchronous = FULL");
                            }
                            manager.d.d(connection);
                        }
                    } catch (Throwable error) {
                        // On any open or setup error the process lock's file channel is closed
                        // before rethrowing. The inner catch passes either the original error or a
                        // close error on as failure.
                        try {
                            if (processLock != null) {
                                AbstractInterruptibleChannel fileChannel = (FileChannel) processLock.channel;
                                if (fileChannel != null) {
                                    try {
                                        fileChannel.close();
                                    } finally {
                                        // Cleared even if close throws, so the lock does not keep
                                        // a closed or broken channel.
                                        processLock.channel = null;
                                    }
                                }
                            }
                            throw error;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break openFailed;
                        }
                    }
                    // On success, closing the channel releases the file lock taken through it. The
                    // connection itself stays open and is returned after the thread lock is
                    // dropped.
                    if (processLock != null) {
                        try {
                            AbstractInterruptibleChannel fileChannel = (FileChannel) processLock.channel;
                            if (fileChannel != null) {
                                try {
                                    fileChannel.close();
                                } finally {
                                    processLock.channel = null;
                                }
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break openFailed;
                        }
                    }
                    threadLock.unlock();
                    return connection;
                }
            }
            // If processLock.lock() failed (lockAcquired 0), the error is wrapped in an
            // IllegalStateException naming the file. Failures after locking are rethrown
            // unchanged, and the thread lock is released in both cases.
            try {
                if (lockAcquired != 0) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + fileName
                        + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean hasConnectionPool() {
        return ((sqlite.DatabaseDriver) primary).hasConnectionPool();
    }

    /**
     * Each call builds a new ContextService from the context in the ContextHolder in primary and
     * whatever the settings factory in secondary returns.
     */
    @Override
    public Object get() {
        Context context = (Context) ((modules.ContextHolder) primary).context;
        Object settingsValue = ((inject.Factory) secondary).get();
        return new services.ContextService(context, (settings.Preferences) settingsValue);
    }

    /**
     * Returns the wrapper from primary, which handleEmoji creates on the first emoji it spans.
     */
    @Override
    public Object getResult() {
        return (emoji.SpannableWrapper) primary;
    }

    /**
     * Creates the codec by name inside a trace section and wraps it with the two handler threads
     * from the suppliers. It then configures the adapter. On failure the adapter is released if it
     * was built, otherwise the bare MediaCodec, before the exception is rethrown.
     */
    @Override
    public CodecAdapter createAdapter(codec.AdapterConfiguration configuration) throws IOException {
        String codecName = configuration.codecInfo.name;
        CodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            tracing.Tracer.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            adapter = new CodecAdapter(mediaCodec, (HandlerThread) ((codec.ThreadSupplier) primary).get(), (HandlerThread) ((codec.ThreadSupplier) secondary).get());
            tracing.Tracer.endSection();
            CodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Walks children from fromIndex toward toIndex, which is excluded, writing parent and child
     * bounds into secondary before each test. A child passing preferredFlags is returned at once.
     * Otherwise the last child in walk order passing acceptableFlags is returned, or null. A flag
     * value of 0 skips that test.
     */
    public View findFirstMatch(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
        androidx.recyclerview.widget.d2_2 boundFlags = (androidx.recyclerview.widget.d2_2) secondary;
        androidx.recyclerview.widget.c1_2 callback = (androidx.recyclerview.widget.c1_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        // A negative step walks backwards when toIndex is below fromIndex. Equal indexes test
        // nothing and return null.
        int step = toIndex > fromIndex ? 1 : -1;
        View acceptable = null;
        for (; fromIndex != toIndex; fromIndex += step) {
            View child;
            switch (callback.a) {
                case 0:
                    child = callback.b.v(fromIndex);
                    break;
                default:
                    child = callback.b.v(fromIndex);
                    break;
            }
            int childStart = callback.b(child);
            int childEnd = callback.a(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            if (preferredFlags != 0) {
                boundFlags.a = preferredFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                boundFlags.a = acceptableFlags;
                if (boundFlags.a()) {
                    acceptable = child;
                }
            }
        }
        return acceptable;
    }

    /**
     * Caches one request manager per lifecycle in the HashMap in primary, after asserting the main
     * thread. A new manager is stored, a removal listener holding this holder and the lifecycle is
     * added, and onStart is called right away when the parent is visible.
     */
    public com.bumptech.glide.q_2 getOrCreateRequestManager(Context context, com.bumptech.glide.b_2 glide, androidx.lifecycle.d0_2 lifecycle,
            androidx.fragment.app.m1_2 fragmentManager, boolean isParentVisible) {
        threads.ThreadChecks.assertMainThread();
        threads.ThreadChecks.assertMainThread();
        HashMap managers = (HashMap) this.primary;
        com.bumptech.glide.q_2 existing = (com.bumptech.glide.q_2) managers.get(lifecycle);
        if (existing == null) {
            lifecycles.LifecycleAdapter glideLifecycle = new lifecycles.LifecycleAdapter(lifecycle);
            helpers.Holder factory = (helpers.Holder) secondary;
            helpers.Holder treeNode = new helpers.Holder(this, fragmentManager);
            factory.getClass();
            com.bumptech.glide.q_2 manager = new com.bumptech.glide.q_2(glide, glideLifecycle, treeNode, context);
            managers.put(lifecycle, manager);
            glideLifecycle.addListener(new lifecycles.LifecycleRemovalListener(this, lifecycle));
            if (isParentVisible) {
                manager.onStart();
            }
            return manager;
        }
        return existing;
    }

    /**
     * Empties the SparseIntArray in primary. secondary is left as is.
     */
    public void clearCounts() {
        ((SparseIntArray) primary).clear();
    }

    /**
     * Same bounds test as findFirstMatch, but for a single view with the fixed flag set 24579. It
     * reuses the shared bounds object in secondary.
     */
    public boolean checkViewVisibility(View view) {
        androidx.recyclerview.widget.d2_2 boundFlags = (androidx.recyclerview.widget.d2_2) secondary;
        androidx.recyclerview.widget.c1_2 callback = (androidx.recyclerview.widget.c1_2) this.primary;
        int parentStart = callback.d();
        int parentEnd = callback.c();
        int childStart = callback.b(view);
        int childEnd = callback.a(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Type 0 logs the description, or a log fallback, and sends UploadFailed with the description
     * or a separate user-facing fallback. It then closes the channel. Other types require non-null
     * requestId and info and resume the continuation with an OutcomeFailure wrapping an Error.
     */
    @Override
    public void onError(String requestId, ErrorInfo info) {
        switch (type) {
            case 0:
                {
                    channels.ProducerChannel channel = (channels.ProducerChannel) this.primary;
                    logging.Logger logger = ((ComponentBundle) secondary).logger;
                    String simpleName = MultiHolder.class.getSimpleName();
                    String description;
                    if (info == null || (description = info.getDescription()) == null) {
                        description = "Failed to upload file";
                    }
                    logger.logError(simpleName, description);
                    String message;
                    if (info == null || (message = info.getDescription()) == null) {
                        message = "Something went wrong during the upload";
                    }
                    channel.trySend(new uploadstate.UploadFailed(message));
                    channel.close(null);
                    return;
                }
            default:
                {
                    requestId.getClass();
                    info.getClass();
                    resume.SafeResumable continuation = (resume.SafeResumable) this.primary;
                    results.OutcomeCompanion companion = results.Outcome.COMPANION;
                    String message = text.Strings.concat("Failed to upload picture to cloudinary, reason: ", info.getDescription());
                    Error error = new Error(message);
                    continuation.resumeWith(new results.OutcomeFailure(error));
                    return;
                }
        }
    }

    /**
     * Fraction of bytes sent: 512 of 2048 gives 0.25. The double cast avoids integer division. A
     * totalBytes of 0 yields NaN or Infinity rather than an exception.
     */
    @Override
    public void onProgress(String requestId, long bytes, long totalBytes) {
        switch (type) {
            case 0:
                {
                    ((channels.ProducerChannel) primary).trySend(new app.upload.state.UploadProgress((double) bytes / totalBytes));
                    return;
                }
            default:
                {
                    ((progress.ProgressCallback) secondary).invoke((double) bytes / totalBytes);
                    return;
                }
        }
    }

    @Override
    public void onReschedule(String requestId, ErrorInfo info) {
        int mode = type;
    }

    /**
     * Only type 0 reports the start, by sending UploadStarted; other types return without effect.
     */
    @Override
    public void onStart(String requestId) {
        switch (type) {
            case 0:
                {
                    ((channels.ProducerChannel) primary).trySend(uploadstate.UploadStarted.INSTANCE);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Type 0 takes the URL from the secure_url entry via toString and sends UploadSucceeded. A
     * null map or missing entry sends UploadFailed instead. The channel is closed either way.
     */
    @Override
    public void onSuccess(String requestId, Map map) {
        switch (type) {
            case 0:
                {
                    channels.ProducerChannel channel = (channels.ProducerChannel) this.primary;
                    Object urlValue;
                    String url;
                    if (map != null && (urlValue = map.get("secure_url")) != null) {
                        url = urlValue.toString();
                    } else {
                        url = null;
                    }
                    if (url != null) {
                        channel.trySend(new uploadstate.UploadSucceeded(url));
                    } else {
                        channel.trySend(new uploadstate.UploadFailed("Unable to obtain url"));
                    }
                    channel.getClass();
                    channel.close(null);
                    return;
                }
            // Requires map and its secure_url entry to be non-null and casts the entry to String,
            // so another type throws ClassCastException. The continuation is resumed with the URL
            // string itself, while onError resumes with an OutcomeFailure.
            default:
                {
                    requestId.getClass();
                    map.getClass();
                    Object urlValue = map.get("secure_url");
                    urlValue.getClass();
                    String url = (String) urlValue;
                    resume.SafeResumable continuation = (resume.SafeResumable) this.primary;
                    results.OutcomeCompanion companion = results.Outcome.COMPANION;
                    continuation.resumeWith(url);
                    return;
                }
        }
    }

    // Publishes the value together with an incremented sequence number.
    public void send(Object value) {
        value.getClass();
        flows.MutableState state = (flows.MutableState) this.primary;
        state.getClass();
        Object current;
        Pair pair;
        // If another send changes the state between getValue and compareAndSet, the pair is
        // rebuilt from the newer value, so concurrent sends never publish the same number.
        // Example: state (5, a) then send(b) publishes (6, b).
        do {
            current = state.getValue();
            pair = new Pair<>(((Number) ((Pair) current).getFirst()).intValue() + 1, value);
        } while (!state.compareAndSet(current, pair));
    }

    /**
     * The listener gets a fresh copy of the stored initial padding on each call. It may change
     * that copy without altering the values later calls start from.
     */
    @Override
    public viewcompat.WindowInsetsWrapper onApplyInsets(View view, viewcompat.WindowInsetsWrapper insets) {
        padding.PaddingListener listener = (padding.PaddingListener) this.primary;
        padding.InitialPadding initial = (padding.InitialPadding) secondary;
        padding.InitialPadding copy = new padding.InitialPadding();
        copy.left = initial.left;
        copy.top = initial.top;
        copy.right = initial.right;
        copy.bottom = initial.bottom;
        return listener.onApply(view, insets, copy);
    }

    public MultiHolder(ViewGroup parent, Object first, Object second, int type) {
        this.type = type;
        primary = first;
        secondary = second;
    }

    /**
     * Type 12 keeps the two sides of the pair. Either cast fails if that side is not a JSONObject.
     */
    public MultiHolder(json.JsonPair pair) {
        type = 12;
        primary = (JSONObject) pair.first;
        secondary = (JSONObject) pair.second;
    }

    /**
     * Type 16 starts with an empty lifecycle-to-manager map for getOrCreateRequestManager and
     * keeps factory in secondary.
     */
    public MultiHolder(helpers.Holder factory) {
        type = 16;
        primary = new HashMap<>();
        secondary = factory;
    }

    public MultiHolder(int type, Object first, Object second) {
        this.type = type;
        primary = first;
        secondary = second;
    }

    public MultiHolder(functions.Action action) {
        type = 8;
        this.primary = action;
        secondary = new atomic.AtomicState(0);
    }

    /**
     * Type 6, used by open: rejects a null driver and keeps manager for path resolution and the
     * flags open checks.
     */
    public MultiHolder(androidx.room.e0_2 manager, sqlite.DatabaseDriver driver) {
        type = 6;
        driver.getClass();
        secondary = manager;
        this.primary = driver;
    }

    /**
     * Both suppliers use the same trackType. The one built with 0 goes into primary and the one
     * with 1 into secondary, and createAdapter passes them to CodecAdapter in that order.
     */
    public MultiHolder(int trackType) {
        type = 21;
        codec.ThreadSupplier callbackThread = new codec.ThreadSupplier(trackType, 0);
        codec.ThreadSupplier queueingThread = new codec.ThreadSupplier(trackType, 1);
        primary = callbackThread;
        secondary = queueingThread;
    }

    /**
     * The bounds object starts with flags 0 and is overwritten by findFirstMatch and
     * checkViewVisibility. One instance therefore must not serve two threads at once.
     */
    public MultiHolder(androidx.recyclerview.widget.c1_2 callback) {
        type = 5;
        this.primary = callback;
        androidx.recyclerview.widget.d2_2 boundFlags = new androidx.recyclerview.widget.d2_2();
        boundFlags.a = 0;
        secondary = boundFlags;
    }

    /**
     * Attaches an emoji text watcher and installs one shared EditableFactory. A lock with a second
     * null check ensures concurrent constructors build only one.
     */
    public MultiHolder(EditText editText) {
        type = 17;
        this.primary = editText;
        emojitext.EmojiTextWatcher watcher = new emojitext.EmojiTextWatcher(editText);
        secondary = watcher;
        editText.addTextChangedListener(watcher);
        if (emojitext.EditableFactory.instance == null) {
            Object lock = emojitext.EditableFactory.lock;
            synchronized (lock) {
                if (emojitext.EditableFactory.instance == null) {
                    emojitext.EditableFactory factory = new emojitext.EditableFactory();
                    try {
                        // Loads the class without initializing it. If loading fails, watcherClass
                        // keeps its previous value.
                        emojitext.EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                emojitext.EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The watcher class is optional; the factory works without it.
                    }
                    emojitext.EditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(emojitext.EditableFactory.instance);
    }

    /**
     * Type 2: onTrigger forwards to trigger and onReady signals controller. trigger must be
     * non-null.
     */
    public MultiHolder(support.RefreshController controller, MultiHolder trigger) {
        type = 2;
        trigger.getClass();
        secondary = controller;
        this.primary = trigger;
    }

    public MultiHolder(extras.Config extra) {
        type = 9;
        secondary = extra;
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable, checked or not, is thrown as is.
     * The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
