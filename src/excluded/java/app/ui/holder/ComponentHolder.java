/*
 * Bundles many unrelated helpers behind three untyped slots, primary, secondary and tertiary,
 * whose contents depend on the constructor that filled them. Each method casts the slots to the
 * types it needs, so an instance works only in the role its constructor set up. A wrong pairing
 * fails with ClassCastException, or with NullPointerException if the slot is still null. The roles
 * include an object pool, a remote-call adapter, a queue-backed logger, a per-thread value, stream
 * extractor selection, layout pass routing into three dispatchers, styled attribute reading, span
 * rendering into an output buffer, listener removal and activity state broadcasting.
 */
package app.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import app.network2.EnqueueCall;
import checks.DeviceInfo;
import checks.StateChecks;
import collection.LruMap;
import collection.MapDefaults;
import content.ColorResolver;
import display.ActivityState;
import dom.ElementSpan;
import dom.Escaper;
import dom.LeafSpan;
import dom.RenderSettings;
import dom.TextSpan;
import dom.TrackSelectionRequest;
import errors.ErrorReporter;
import events.LogEvent;
import events.LogLevel;
import extract.BufferedInput;
import extract.ExtractorRegistry;
import extract.StreamExtractor;
import filetypes.ActionButton;
import app.dispatch.FontLoader;
import app.util2.CountryFlags;
import layout.AppNotifier;
import layout.Layoutable;
import layout.PassType;
import logging.LogFacade;
import org.java_websocket.exceptions.InvalidDataException;
import output.NavigationAction;
import pool.BackingPool;
import pool.ObjectPool;
import pooling.PoolFactory;
import pooling.Poolable;
import app.dispatch3.TaggedDispatcher;
import reader.RoomSurvey;
import reset.Resetter;
import rest.RemoteCall;
import rest.ResponseAdapter;
import runtime.State;
import snapshot.FontLoadRequest;
import socketlog.SocketLogger;
import sources.LogSource;
import text.OutputBuffer;
import text.Padding;
import app.chat2.ThreadDispatcher;
import threads.ThreadConstants;
import threads.ThreadIds;
import threads.ThreadMap;
import tracking.ListenerRegistry;
import traversal.ShareTarget;
import ui.ContentView;
import validation.Checks;
import widget.DatabaseHolder;
import widget.DrawableManager;
import window.ActivityCallback;
import window.CallbackList;

import java.io.EOFException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

/**
 * The interface methods read the same three slots as the plain methods, so one instance cannot
 * serve two roles that need different slot types.
 */
public class ComponentHolder implements ObjectPool, ResponseAdapter, ShareTarget, SocketLogger {
    /**
     * In the pool role, primary is the PoolFactory, secondary the Resetter and tertiary the
     * BackingPool; in the attribute role, primary is the Context, secondary the TypedArray and
     * tertiary a reused TypedValue.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Keeps the request in primary, a parent holder in secondary and a snapshot of the request's
     * value in tertiary; isReady later compares the live value against this snapshot.
     */
    public ComponentHolder(FontLoadRequest fontLoadRequest, ComponentHolder componentHolder) {
        this.primary = fontLoadRequest;
        this.secondary = componentHolder;
        this.tertiary = fontLoadRequest.getValue();
    }

    /**
     * The kind code picks the slot setup: 14 fills all three slots with weak maps, and 18 prepares
     * the per-thread role with an empty thread map plus a lock object. 26 creates the three
     * dispatchers used by routeByPassType, and any other code stores an LruMap in primary for
     * removeListener.
     */
    public ComponentHolder(int kind) {
        switch (kind) {
            case 14:
                this.primary = new WeakHashMap<>();
                this.secondary = new WeakHashMap<>();
                this.tertiary = new WeakHashMap<>();
                return;
            case 18:
                this.primary = new AtomicReference<>(ThreadIds.EMPTY);
                this.secondary = new Object();
                return;
            case 26:
                this.primary = new TaggedDispatcher(24);
                this.secondary = new TaggedDispatcher(24);
                this.tertiary = new TaggedDispatcher(24);
                return;
            default:
                {
                    long[] emptyGroups = MapDefaults.EMPTY_GROUPS;
                    this.primary = new LruMap();
                    return;
                }
        }
    }

    /**
     * Stores references only; the group parameter is not kept in any slot.
     */
    public ComponentHolder(ViewGroup group, View view, Object secondary, Object tertiary) {
        this.primary = view;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ComponentHolder(ViewGroup group, Object tertiary, TextView textView) {
        this.secondary = group;
        this.tertiary = tertiary;
        this.primary = textView;
    }

    public ComponentHolder(ConstraintLayout layout, ContentView contentView, View view, TextView textView) {
        this.secondary = contentView;
        this.tertiary = view;
        this.primary = textView;
    }

    public ComponentHolder(boolean flag, Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ComponentHolder(ViewGroup group, View view, TextView textView, View otherView) {
        this.secondary = view;
        this.primary = textView;
        this.tertiary = otherView;
    }

    /**
     * Leaves every slot null, so any method that reads a slot fails until that slot is assigned.
     */
    public ComponentHolder() {}

    /**
     * Builds the event through enqueueEvent with null params; only what is passed to enqueueEvent
     * reaches the event.
     */
    @Override
    public void logMessage(String message) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(null);
    }

    /**
     * The single value becomes a one-element params array.
     */
    @Override
    public void logWithValue(Object value, String message) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(new Object[]{value});
    }

    @Override
    public void logInvalidData(String message, InvalidDataException invalidDataException) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(null);
    }

    /**
     * Params keep the order code, then value; for example, code 404 and value x give [404, x].
     */
    @Override
    public void logWithCode(String message, Integer code, Object value) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(new Object[]{code, value});
    }

    @Override
    public void logDetail(String message) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(null);
    }

    @Override
    public void logException(String message, Exception exception) {
        LogLevel level = LogLevel.ERROR;
        enqueueEvent(null);
    }

    /**
     * Sets a Poolable's released flag before resetting. Resetter kind 11 keeps the contents; every
     * other kind clears the instance as a List, so for those kinds the instance must be a List.
     * The result is whatever the backing pool returns for the hand-back.
     */
    @Override
    public boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getStateTracker().released = true;
        }
        switch (((Resetter) this.secondary).kind) {
            case 11:
                break;
            default:
                ((List) instance).clear();
                break;
        }
        return ((BackingPool) this.tertiary).release(instance);
    }

    @Override
    public Type responseType() {
        return (Type) this.tertiary;
    }

    /**
     * Each call makes a new EnqueueCall around the call, using the dispatcher from primary and the
     * log facade from secondary.
     */
    @Override
    public Object adapt(RemoteCall call) {
        return new EnqueueCall<>(call, (ThreadDispatcher) this.primary, (LogFacade) this.secondary);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Requires primary to hold a String.
     */
    @Override
    public String getName() {
        return (String) this.primary;
    }

    /**
     * Reuses an instance from the backing pool first and asks the factory only when the pool
     * returns null. Level 2 is Log.VERBOSE, so the creation message appears only when verbose
     * logging is on for the FactoryPools tag. Clearing the released flag undoes what release set,
     * so the flag flips back on each acquire.
     */
    @Override
    public Object acquire() {
        Object instance = ((BackingPool) this.tertiary).acquire();
        if (instance == null) {
            instance = ((PoolFactory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getStateTracker().released = false;
        }
        return instance;
    }

    public static ComponentHolder instance;

    /**
     * Paired with getThreadLocal: a thread that never calls this reads null there, except the
     * primary thread, which reads whatever tertiary holds.
     */
    public void setThreadLocal(Object object) {
        long currentThreadIdentifier = ThreadIds.currentThreadId();
        // The primary thread keeps its value directly, other threads go through the map
        if (currentThreadIdentifier == ThreadConstants.PRIMARY_THREAD_ID) {
            this.tertiary = object;
            return;
        }
        // The lock on secondary serializes writers, so two threads adding their first entries
        // cannot both copy the same map and lose one of the additions.
        synchronized (this.secondary) {
            ThreadMap threadMap = (ThreadMap) ((AtomicReference) this.primary).get();
            // A negative index means this thread has no entry yet. An existing entry is
            // overwritten in place in the current map; otherwise with() builds a map that includes
            // the new entry, and the AtomicReference is set to it.
            int index = threadMap.indexOf(currentThreadIdentifier);
            if (index >= 0) {
                threadMap.values[index] = object;
                return;
            }
            ((AtomicReference) this.primary).set(threadMap.with(currentThreadIdentifier, object));
        }
    }

    /**
     * Reads without the lock, taking whichever map the AtomicReference currently holds; returns
     * null when this thread has no entry.
     */
    public Object getThreadLocal() {
        long currentThreadIdentifier = ThreadIds.currentThreadId();
        if (currentThreadIdentifier == ThreadConstants.PRIMARY_THREAD_ID) {
            return this.tertiary;
        }
        ThreadMap threadMap = (ThreadMap) ((AtomicReference) this.primary).get();
        int index = threadMap.indexOf(currentThreadIdentifier);
        if (index >= 0) {
            return threadMap.values[index];
        }
        return null;
    }

    /**
     * Resolves the attributes with the given default style attribute and default style resource 0.
     * Call recycleAttributes on the result once reading is done.
     */
    public static ComponentHolder obtain(Context context, AttributeSet attributeSet, int[] iArr, int i10) {
        return new ComponentHolder(context, context.obtainStyledAttributes(attributeSet, iArr, i10, 0));
    }

    /**
     * Parameter order is tertiary, primary, secondary, not the slot order.
     */
    public ComponentHolder(Object tertiary, Object primary, Object secondary) {
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Wraps the reader in a BufferedInput starting at position and stores it in tertiary on every
     * call. An extractor chosen on an earlier call is reused as is: the method returns before
     * attach, so output is attached only on the call that picks the extractor.
     */
    public void initExtractor(RoomSurvey reader, Uri uri, Map headers, long position, long length, NavigationAction output) throws UnrecognizedInputFormatException {
        BufferedInput input = new BufferedInput(reader, position, length);
        this.tertiary = input;
        if ((StreamExtractor) this.secondary != null) {
            return;
        }
        ExtractorRegistry registry = (ExtractorRegistry) this.primary;
        StreamExtractor[] extractors;
        // Candidates are collected under the registry lock: first the type from the first
        // Content-Type value, then the URI's type, then the rest of ORDER. A type of -1 means none
        // was recognized. If the header and the URI give the same type, its extractors are added
        // once and the loop skips it.
        synchronized (registry) {
            int[] order = ExtractorRegistry.ORDER;
            ArrayList list = new ArrayList<>(16);
            List contentTypes = (List) headers.get("Content-Type");
            int mimeFileType = ActionButton.typeFromMimeType(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
            if (mimeFileType != -1) {
                registry.addExtractors(mimeFileType, list);
            }
            int uriFileType = ActionButton.typeFromUri(uri);
            if (uriFileType != -1 && uriFileType != mimeFileType) {
                registry.addExtractors(uriFileType, list);
            }
            // Remaining file types in default order, skipping the ones already added
            for (int i = 0; i < 16; i++) {
                // Reads the first 16 entries of ORDER, so ORDER must have at least that many.
                int fileType = order[i];
                if (fileType != mimeFileType && fileType != uriFileType) {
                    registry.addExtractors(fileType, list);
                }
            }
            extractors = (StreamExtractor[]) list.toArray(new StreamExtractor[list.size()]);
        }
        // A single candidate is used without sniffing; with several, the first whose sniff returns
        // true wins. With none, nothing matches and the exception lists an empty set of names.
        if (extractors.length != 1) {
            for (StreamExtractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor;
                        break;
                    }
                } catch (EOFException e) {
                    // Not enough data for this extractor, try the next one
                } finally {
                    // Runs after every attempt, including the match. Sniffing must only peek, so
                    // unless an extractor matched, the read position must still equal the start.
                    // Resetting peekPosition lets the next extractor sniff from the beginning.
                    StateChecks.checkState(this.secondary != null || input.position == position);
                    input.peekPosition = 0;
                }
            }
            if ((StreamExtractor) this.secondary == null) {
                // Joins candidate simple class names with commas; two candidates A and B give None
                // of the available extractors (A, B) could read the stream.
                StringBuilder builder = new StringBuilder("None of the available extractors (");
                int sdkLevel = DeviceInfo.LEVEL;
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    names.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                String message = builder.append(names.toString()).append(") could read the stream.").toString();
                throw new UnrecognizedInputFormatException(message, null, false, 1);
            }
        } else {
            this.secondary = extractors[0];
        }
        ((StreamExtractor) this.secondary).attach(output);
    }

    /**
     * Measurement work goes to primary and placement work to secondary. Tertiary receives any node
     * that has a lookahead root, plus every lookahead pass. So a node with a lookahead root in a
     * Measurement pass goes only to tertiary, while a LookaheadMeasurement pass adds the node to
     * both primary and tertiary.
     */
    public void routeByPassType(Layoutable node, PassType pass) {
        switch (pass) {
            case Measurement:
                if (node.lookaheadRoot != null) {
                    ((TaggedDispatcher)this.tertiary).addNode(node);
                } else {
                    ((TaggedDispatcher)this.primary).addNode(node);
                }

                return;
            case Placement:
                if (node.lookaheadRoot != null) {
                    ((TaggedDispatcher)this.tertiary).addNode(node);
                } else {
                    ((TaggedDispatcher)this.secondary).addNode(node);
                }

                return;
            case LookaheadMeasurement:
                ((TaggedDispatcher)this.primary).addNode(node);
                ((TaggedDispatcher)this.tertiary).addNode(node);
                return;
            case LookaheadPlacement:
                ((TaggedDispatcher)this.secondary).addNode(node);
                ((TaggedDispatcher)this.tertiary).addNode(node);
                return;
            default:
                // Every PassType value is handled above, so reaching here is reported as
                // unreachable.
                ErrorReporter.unreachable();
                return;
        }
    }

    /**
     * Returns true only for a node with a lookahead root that is queued in the primary or
     * secondary dispatcher's target. A node without a lookahead root yields false whatever is
     * queued, and the tertiary queue is not consulted.
     */
    public boolean needsRemeasure(Layoutable node) {
        boolean measureRequired = node.lookaheadRoot == null;
        boolean placeRequired = ((AppNotifier)((TaggedDispatcher)this.primary).target).contains(node) || ((AppNotifier)((TaggedDispatcher)this.secondary).target).contains(node);
        return !measureRequired && placeRequired;
    }

    /**
     * True while any of the three dispatcher targets still holds a node.
     */
    public boolean hasPendingWork() {
        return !((AppNotifier)((TaggedDispatcher)this.primary).target).isEmpty() || !((AppNotifier)((TaggedDispatcher)this.tertiary).target).isEmpty() || !((AppNotifier)((TaggedDispatcher)this.secondary).target).isEmpty();
    }


    /**
     * Compares by identity, so a value equal to the snapshot but held in a different object still
     * counts as changed. If this holder's value is unchanged, the answer comes from the parent in
     * secondary, recursively, until a holder with no parent.
     */
    public boolean isReady() {
        return ((State)this.primary).getValue() != this.tertiary || (this.secondary != null && ((ComponentHolder)this.secondary).isReady());
    }

    /**
     * The exact class test sends only plain TextSpan objects to drawInline; a TextSpan subclass
     * falls through to the other branches. Anything that is not an ElementSpan is cast to
     * LeafSpan.
     */
    @Override
    public void enter(TrackSelectionRequest span, int draw) {
        if (span.getClass() == TextSpan.class) {
            this.drawInline((TextSpan)span, 0, draw);
        } else if (span instanceof ElementSpan) {
            this.drawWith((ElementSpan)span, draw);
        } else {
            this.drawSpan((LeafSpan)span, draw);
        }
    }
    /**
     * Only element spans write on exit, emitting the tail that matches the head written in enter.
     */
    @Override
    public void exit(TrackSelectionRequest span, int position) {
        if (span instanceof ElementSpan) {
            this.measureWith((ElementSpan)span, position);
        }
    }

    /**
     * Takes the event's source from secondary and its params from the argument, then appends the
     * event to the queue in tertiary.
     */
    public void enqueueEvent(Object[] arrayOfObjects) {
        LogEvent event = new LogEvent();
        System.currentTimeMillis();
        event.source = (LogSource)this.secondary;
        event.params = arrayOfObjects;
        Thread.currentThread().getName();
        ((Queue)this.tertiary).add(event);
    }


    /**
     * Tertiary stays null until loadFont creates a TypedValue.
     */
    public ComponentHolder(Context context, final TypedArray typedArray) {
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Prefers loading the referenced resource through CountryFlags.loadDrawable. When the
     * attribute is absent or holds no resource ID (0), it falls back to the TypedArray's own
     * getDrawable.
     */
    public Drawable getDrawableAttr(int i10) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i10)) {
            int resourceId = typedArray.getResourceId(i10, 0);
            if (resourceId != 0) {
                return CountryFlags.loadDrawable((Context)this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(i10);
    }
    /**
     * After this the TypedArray must not be read, so every attribute getter on this holder stops
     * working.
     */
    public void recycleAttributes() {
        ((TypedArray)this.secondary).recycle();
    }

    /**
     * Unlike getDrawableAttr, there is no fallback: an absent attribute or one with no resource ID
     * returns null. The lookup runs while holding the manager's monitor.
     */
    public Drawable getCachedDrawable(int resId) {
        if (((TypedArray)this.secondary).hasValue(resId)) {
            int resourceId = ((TypedArray)this.secondary).getResourceId(resId, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context)this.primary;
                synchronized (manager) {
                    return manager.resourceManager.getDrawable(context, resourceId, true);
                }
            }
        }

        return null;
    }

    /**
     * Tries ColorResolver first for a resource reference. It falls back to the TypedArray's own
     * value when the attribute is absent, has no resource ID, or the resolver returns null.
     */
    public ColorStateList getColorStateList(int id) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(id)) {
            int r_id = typedArray.getResourceId(id, 0);
            if (r_id != 0) {
                ColorStateList colorStateList = ColorResolver.getColorStateList(
                        (Context) this.primary, r_id);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(id);
    }

    /**
     * Returns null when the attribute has no font resource ID or the context is restricted. The
     * TypedValue in tertiary is created once and reused by later calls.
     */
    public Typeface loadFont(int index, int textStyle, DatabaseHolder databaseHolder) {
        int resId = ((TypedArray)this.secondary).getResourceId(index, 0);
        if (resId == 0) {
            return null;
        } else {
            if (this.tertiary == null) {
                this.tertiary = new TypedValue();
            }

            Context context = (Context)this.primary;
            TypedValue typedValue = (TypedValue)this.tertiary;
            ThreadLocal cache = FontLoader.CACHE;
            // Restricted contexts cannot load font resources
            if (!context.isRestricted()) {
                return FontLoader.load(context, resId, typedValue, textStyle, databaseHolder, true, false);
            }
            return null;
        }
    }


    /**
     * The span renderers all write to the OutputBuffer in secondary under the RenderSettings in
     * tertiary; the draw and position arguments play no part in the output.
     */
    public void drawWith(ElementSpan span, int draw) {
        span.renderHead((OutputBuffer)this.secondary, (RenderSettings)this.tertiary);
    }
    public void measureWith(ElementSpan span, int position) {
        span.renderTail((OutputBuffer)this.secondary, (RenderSettings)this.tertiary);
    }
    public void drawSpan(LeafSpan span, int draw) {
        span.renderHead((OutputBuffer)this.secondary, (RenderSettings)this.tertiary);
    }
    /**
     * The end argument plays no part; start is passed with its lowest bit set, so the call from
     * enter passes 1.
     */
    public void drawInline(TextSpan span, int start, int end) {
        Escaper.escape((OutputBuffer)this.secondary, span.getText(), (RenderSettings)this.tertiary, start | 1);
    }

    /**
     * Starts a new line, then indents by indentLevels times indentSize spaces, capped at maxIndent
     * unless it is -1, which disables the cap. For example, 3 levels with indentSize 4 give 12,
     * and a maxIndent of 10 cuts that to 10. A negative width, including one from int overflow,
     * fails the argument check.
     */
    public void appendIndent(int indentLevels) {
        OutputBuffer out = ((OutputBuffer)this.secondary).appendChar('\n');
        RenderSettings renderContext = (RenderSettings)this.tertiary;
        int width = indentLevels * renderContext.indentSize;
        int indentMax = renderContext.maxIndent;
        String[] padding = Padding.SPACES;
        Checks.checkArgument("width must be >= 0", width >= 0);
        Checks.checkCondition(indentMax >= -1);
        if (indentMax != -1) {
            width = Math.min(width, indentMax);
        }
        // Short indents come from the precomputed table
        if (width < 21) {
            out.appendText(padding[width]);
        } else {
            // Widths of 21 or more are built from a new char array of spaces, so the table is
            // indexed only from 0 to 20.
            char[] spaces = new char[width];

            for (int i = 0; i < width; ++i) {
                spaces[i] = ' ';
            }

            out.appendText(String.valueOf(spaces));
        }
    }

    /**
     * Removes this holder's callback from the list stored under its key. The list is taken out
     * first and put back only if it still has listeners, so a key whose last listener leaves
     * disappears from the map. An absent key changes nothing.
     */
    public void removeListener() {
        LruMap map = (LruMap) this.primary;
        String key = (String) this.secondary;
        List listeners = (List) map.remove(key);
        if (listeners != null) {
            listeners.remove((Function0) this.tertiary);
        }

        if (listeners != null && !listeners.isEmpty()) {
            map.put(key, listeners);
        }

    }
    /**
     * Records the new state for the activity under the lock and returns without notifying when it
     * equals the stored one. The first update for an activity always notifies, since equals
     * returns false against the missing entry.
     */
    public void updateActivityState(Activity activity, ActivityState state) {
        WeakHashMap activityStatesMap = (WeakHashMap) this.tertiary;
        // Throws NullPointerException for a null activity before the lock is taken.
        activity.getClass();
        ReentrantLock lock = (ReentrantLock) this.secondary;
        lock.lock();

        try {
            if (!state.equals((ActivityState)activityStatesMap.get(activity))) {
                activityStatesMap.put(activity, state);
            } else {
                return;
            }
        } finally {
            lock.unlock();
        }
        // Runs after the lock is released, so listeners are called without holding it. Each
        // callback whose activity equals this one gets lastState set and its listener invoked.
        Iterator iterator = ((CallbackList) ((ListenerRegistry)this.primary).callbackSource).callbacks.iterator();
        iterator.getClass();

        while (iterator.hasNext()) {
            ActivityCallback entry = (ActivityCallback) iterator.next();
            if (entry.activity.equals(activity)) {
                entry.lastState = state;
                entry.listener.accept(state);
            }
        }

    }

}
