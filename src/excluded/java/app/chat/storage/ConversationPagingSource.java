/*
 * Serves positional pages of conversation summary rows from a Room query. The constructor derives
 * a COUNT(*) wrapper and a LIMIT/OFFSET wrapper from the base SQL; countRows and buildPageQuery
 * fill them with the base query's arguments, and convertRows maps each cursor row to a
 * ConversationUIData. load handles a refresh by counting and reading one window inside a
 * transaction, and an append or prepend by reading one page from an integer key. registerObserver
 * does its work once per instance, and isEnabled, checked after each read, makes load hand back an
 * empty page instead of the rows it read.
 */
package app.chat.storage;

import app.blocking.BlockingRunner;
import kotlinx.coroutines.CancellableContinuation;
import coroutine.CoroutineIntrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.BaseDispatcher;
import app.coroutines.InvalidationState;
import app.coroutines.LoadType;
import app.coroutines.PageKeyType;
import app.coroutines.PageResult;
import app.coroutines.QueryRunnable;
import app.coroutines.SuspendStateWorker;
import app.cursor.CursorWrapper;
import app.focus.Check;
import app.params.EventParams;
import app.result.ResultCompanion;
import app.result.Results;
import app.util4.AppUtils;
import app.util5.Checks;

import android.database.Cursor;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.c1_2;
import androidx.room.l_2;
import androidx.room.w1_2;

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;

import conversations.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;

public final class ConversationPagingSource extends BaseDispatcher {
    /**
     * Base query; its SQL is wrapped by both derived statements and its bound arguments are copied
     * into each of them, so it is not run on its own here.
     */
    public final RoomSQLiteQuery query;
    public final ConversationsUiDataDao dao;
    /**
     * Base SQL as a subquery with two trailing placeholders, which buildPageQuery binds as LIMIT
     * and then OFFSET.
     */
    public final String pageSql;
    /**
     * Yields a single row holding the number of rows the base query returns.
     */
    public final String countSql;
    /**
     * Selects the branch in convertRows; 0 and every other value map rows the same way.
     */
    public final int pageType;
    public final c1_2 observer;
    /**
     * Set by the first registerObserver call; compareAndSet keeps registration to a single call
     * even when several threads load at once.
     */
    public final AtomicBoolean invalidated = new AtomicBoolean(false);
    public final RoomDatabase database;

    public ConversationPagingSource(RoomSQLiteQuery query, ConversationsUiDataDao dao, RoomDatabase db,
                                    String[] tableNames, int pageType) {
        // Positional keys: every key is an Integer row position in the base query's result.
        super(PageKeyType.POSITIONAL);
        this.pageType = pageType;
        this.dao = dao;
        this.database = db;
        this.query = query;
        this.countSql = "SELECT COUNT(*) FROM ( " + query.getSql() + " )";
        this.pageSql = "SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?";
        // Observer over the given tables, created before registerObserver needs it.
        this.observer = new c1_2(this, tableNames);
        this.registerObserver();
    }

    @Override
    public final boolean isEnabled() {
        // registerObserver runs first so the observer is registered even when isEnabled is the
        // first method called.
        this.registerObserver();
        InvalidationTracker invalidationTracker = this.database.getInvalidationTracker();
        invalidationTracker.getClass();
        BlockingRunner.runBlockingInterruptible(
                new l_2(invalidationTracker, null, 1)
        );
        // The invalid flag of the payload held by the base class; true makes load return an empty
        // page.
        return ((InvalidationState)this.payload).invalid;
    }

    @Override
    public final Object load(QueryRunnable params, SuspendStateWorker
            continuation) {
        LoadType loadType = (LoadType) params.loadType;
        boolean placeholdersEnabled = params.placeholdersEnabled;
        Object requestedKey = params.requestedKey;
        int pageSize = params.pageSize;
        // A refresh counts rows and picks a window around requestedKey; append and prepend take
        // the else branch and start at an explicit key.
        if (loadType == LoadType.REFRESH) {
            int loadSize = params.requestedLoadSize;
            int position = 0;
            int windowSize;
            if (requestedKey != null) {
                int initialPosition = ((Number) requestedKey).intValue();
                // Example with placeholders: requestedLoadSize 50, pageSize 20, key 95: loadSize
                // becomes max(2, 2) * 20 = 40 and windowSize (95 - 20) / 20 * 20 = 60.
                if (placeholdersEnabled) {
                    // load whole pages, at least two, centred on the requested position
                    loadSize = Math.max(loadSize / pageSize, 2) * pageSize;
                    windowSize = Math.max(0, (initialPosition - loadSize / 2) / pageSize * pageSize);
                } else {
                    // Without placeholders the window is not page aligned: key 95 and loadSize 50
                    // give 95 - 25 = 70.
                    windowSize = Math.max(0, initialPosition - loadSize / 2);
                }
            } else {
                // With no key the refresh starts at row 0.
                windowSize = 0;
            }
            if (windowSize < 0) {
                Checks.reject(EventParams.formatMessage(windowSize, "invalid start position: "));
                return null;
            }
            // After Checks.reject load returns null and the continuation below is never created.
            if (loadSize < 0) {
                Checks.reject(EventParams.formatMessage(loadSize, "invalid " +
                        "load size: "));
                return null;
            }
            if (pageSize < 0) {
                Checks.reject(EventParams.formatMessage(pageSize, "invalid page size: "));
                return null;
            }

            // Wraps the intercepted caller continuation; it is resumed at most once below, with
            // either an empty page or the loaded one.
            CancellableContinuation ca = new CancellableContinuation(1,
                    CoroutineIntrinsics.intercept(continuation));
            ca.initCancellability();
            this.registerObserver();

            int totalCount = 0;
            // Stays empty when the count is 0, so an empty result gives position 0 and null keys
            // in both directions.
            List data = Collections.EMPTY_LIST;
            RoomDatabase database = this.database;
            // Count and page are read in one transaction, so the row total and the rows come from
            // the same database state.
            database.beginTransaction();

            RoomSQLiteQuery query = null;
            Cursor cursor = null;
            try {
                totalCount = this.countRows();
                if (totalCount != 0) {
                    // Example: totalCount 70, loadSize 40, pageSize 20, windowSize 60:
                    // alignedStart 60, the last-window bound (70 - 40 + 19) / 20 * 20 = 40, so
                    // position 40 and limit min(30, 40) = 30 read rows 40 to 69.
                    int alignedStart = windowSize / pageSize * pageSize;
                    // move the start back so that the last page can still be loaded in full
                    position = Math.max(0, Math.min((totalCount - loadSize + pageSize - 1) / pageSize * pageSize,
                            alignedStart));
                    query = this.buildPageQuery(position, Math.min(totalCount - position, loadSize));
                    cursor = database.query(query);
                    data = this.convertRows(new CursorWrapper(cursor));
                    // Only marked successful after rows were read; with a total of 0 the
                    // transaction just ends.
                    database.setTransactionSuccessful();
                }
            } finally {
                // Cleanup runs even if counting or reading throws: cursor first, then the
                // transaction, then the pooled page query.
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
                if (query != null) {
                    query.release();
                }
            }

            data.getClass();
            // Checked after the read, so an invalid flag set by then replaces the rows with an
            // empty page that has null keys and zero counts.
            if (this.isEnabled()) {
                ResultCompanion companion = Results.companion;
                ca.resumeWith(new PageResult(EmptyList.INSTANCE, null,
                        null, 0, 0));
            } else {
                // Continuing the example: 30 rows from 40 of 70 give nextPosition 70, equal to the
                // total, so nextKey is null, prevKey is 40 and itemsAfter 0.
                int nextPosition = data.size() + position;
                int itemsAfter = totalCount - data.size() - position;
                PageResult result = new PageResult(data, position == 0 ? null : Integer.valueOf(position),
                        nextPosition == totalCount ? null : Integer.valueOf(nextPosition), position, itemsAfter);
                // These are the positional rules for placeholders: counts must be known, a window
                // with rows after it must be whole pages, and the start must be page aligned.
                if (placeholdersEnabled) {
                    if (position == Integer.MIN_VALUE || itemsAfter == Integer.MIN_VALUE) {
                        Check.warn("Placeholders requested, but totalCount not provided. Please " +
                                "call the three-parameter onResult method, or disable placeholders " +
                                "in the PagedList.Config");
                        return null;
                    }
                    // Example: pageSize 20, 30 rows from 0 with 10 after gives 30 % 20 = 10 with
                    // items left, so this throws; a short final window with itemsAfter 0 passes.
                    if (itemsAfter > 0 && data.size() % pageSize != 0) {
                        int loadedTotal = data.size() + position + itemsAfter;
                        throw new IllegalArgumentException("PositionalDataSource requires " +
                                "initial load size to be a multiple of page size to support internal " +
                                "tiling. loadSize " + data.size() + ", position " + position
                                + ", totalCount " + loadedTotal + ", pageSize " + pageSize);
                    }
                    if (position % pageSize != 0) {
                        Check.warnMessage(EventParams.formatPositionMessage("Initial " +
                                "load must be pageSize aligned." + "Position = ", position, pageSize, ", pageSize = "));
                        return null;
                    }
                }
                ResultCompanion companion = Results.companion;
                ca.resumeWith(result);
            }

            // Returns whatever the continuation yields to the caller.
            Object suspendResult = ca.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return suspendResult;
        } else {
            // Append and prepend need an integer key; a null key throws NullPointerException on
            // the cast value.
            int offset = ((Number) requestedKey).intValue();
            if (loadType == LoadType.PREPEND) {
                // Prepend reads the page that ends at the key, shortened near the top: key 15 with
                // pageSize 20 reads 15 rows from offset 0.
                pageSize = Math.min(pageSize, offset);
                offset -= pageSize;
            }

            CancellableContinuation ca = new
                    CancellableContinuation(1, CoroutineIntrinsics.intercept(continuation));
            ca.initCancellability();
            // These reads run outside a transaction and never count rows.
            RoomSQLiteQuery pageQuery = this.buildPageQuery(offset, pageSize);
            Cursor cursor = this.database.query(pageQuery);
            List data;
            try {
                CursorWrapper wrapper =
                        new CursorWrapper(cursor);
                data = this.convertRows(wrapper);
            } finally {
                // Cursor and pooled query are released even if row mapping throws.
                cursor.close();
                pageQuery.release();
            }
            // A page starting at row 0 reports no previous key; the prepend example above gives
            // offset 0 and so null.
            Object previousKey = offset != 0 ? Integer.valueOf(offset) : null;
            if (this.isEnabled()) {
                ResultCompanion companion = Results.companion;
                ca.resumeWith(new PageResult(EmptyList.INSTANCE, null,
                        null, 0, 0));
            } else {
                ResultCompanion companion = Results.companion;
                // These loads do not count rows, so Integer.MIN_VALUE marks itemsBefore and
                // itemsAfter as unknown; an empty or short page ends the list with no nextKey.
                Object nextKey = data.isEmpty() || data.size() < pageSize ? null
                        : Integer.valueOf(data.size() + offset);
                ca.resumeWith(new PageResult(data, previousKey, nextKey, Integer.MIN_VALUE,
                        Integer.MIN_VALUE));
            }
            Object suspendResult = ca.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return suspendResult;
        }
    }

    /**
     * Keys are row positions, which a row cannot yield, so this always throws.
     */
    @Override
    public final Object getItem(Object value) {
        throw new IllegalStateException("Cannot get key by item in positionalDataSource");
    }

    /**
     * Maps each remaining cursor row to a ConversationUIData, reading the columns written by
     * ChatEntityInsertAdapter kind 0. Both branches of the pageType switch run the same mapping,
     * pageType 0 by breaking out to the copy after the switch, so a column change must be made in
     * both copies.
     */
    public final ArrayList convertRows(CursorWrapper cursorWrapper) {
        // text holds the lastMessage JSON, then the badgeStyle JSON and finally representingColor,
        // the last constructor argument, so the order of reads below matters.
        String text;
        String otherUserId;
        String otherUserFullName;
        String imageUrl;
        Integer onlineVisibility;
        UserRole badgeStyle;
        LastMessage lastMessage;
        int unreadMessagesCount;
        String chatRoomId;
        String collaborationType;
        switch (this.pageType) {
            case 0:
                break;
            default:
                Cursor cursor = cursorWrapper.cursor;
                int chatRoomIdIndex = com.bumptech.glide.f_2.n(cursorWrapper, "chatRoomId");
                int collaborationTypeIndex = com.bumptech.glide.f_2.n(cursorWrapper, "collaborationType");
                int imageUrlIndex = com.bumptech.glide.f_2.n(cursorWrapper, "imageUrl");
                int otherUserFullNameIndex = com.bumptech.glide.f_2.n(cursorWrapper, "otherUserFullName");
                int otherUserIdIndex = com.bumptech.glide.f_2.n(cursorWrapper, "otherUserId");
                int lastMessageIndex = com.bumptech.glide.f_2.n(cursorWrapper, "lastMessage");
                int unreadMessagesCountIndex = com.bumptech.glide.f_2.n(cursorWrapper, "unreadMessagesCount");
                int timestampIndex = com.bumptech.glide.f_2.n(cursorWrapper, "timestamp");
                int isLoadingIndex = com.bumptech.glide.f_2.n(cursorWrapper, "isLoading");
                int badgeStyleIndex = com.bumptech.glide.f_2.n(cursorWrapper, "badgeStyle");
                int onlineVisibilityIndex = com.bumptech.glide.f_2.n(cursorWrapper, "onlineVisibility");
                int representingColorIndex = com.bumptech.glide.f_2.n(cursorWrapper, "representingColor");
                ArrayList arrayList = new ArrayList();

                // Reads forward from the cursor's current position; a cursor with no rows gives an
                // empty list.
                while (cursor.moveToNext()) {
                    chatRoomId = cursorWrapper.getString(chatRoomIdIndex);
                    if (cursor.isNull(collaborationTypeIndex)) {
                        collaborationType = null;
                    } else {
                        collaborationType = cursorWrapper.getString(collaborationTypeIndex);
                    }

                    imageUrl = cursorWrapper.getString(imageUrlIndex);
                    otherUserFullName = cursorWrapper.getString(otherUserFullNameIndex);
                    otherUserId = cursorWrapper.getString(otherUserIdIndex);
                    text = cursorWrapper.getString(lastMessageIndex);
                    lastMessage = this.dao.converters.parseLastMessage(text);
                    // Stored as a long and narrowed to int.
                    unreadMessagesCount = (int)cursor.getLong(unreadMessagesCountIndex);
                    long timestamp = cursor.getLong(timestampIndex);
                    boolean isLoading = (int)cursor.getLong(isLoadingIndex) != 0;
                    if (cursor.isNull(badgeStyleIndex)) {
                        text = null;
                    } else {
                        text = cursorWrapper.getString(badgeStyleIndex);
                    }

                    // A NULL badgeStyle column gives a null UserRole without calling
                    // parseBadgeStyle.
                    if (text == null) {
                        badgeStyle = null;
                    } else {
                        badgeStyle = this.dao.converters.parseBadgeStyle(text);
                    }

                    if (cursor.isNull(onlineVisibilityIndex)) {
                        onlineVisibility = null;
                    } else {
                        onlineVisibility = (int)cursor.getLong(onlineVisibilityIndex);
                    }

                    if (cursor.isNull(representingColorIndex)) {
                        text = null;
                    } else {
                        text = cursorWrapper.getString(representingColorIndex);
                    }

                    // By now text holds representingColor, not the message or badge JSON.
                    ConversationUIData item = new ConversationUIData(chatRoomId, collaborationType, imageUrl,
                            otherUserFullName, otherUserId, lastMessage, unreadMessagesCount, timestamp,
                            isLoading, badgeStyle, onlineVisibility, text);

                    arrayList.add(item);
                }
                return arrayList;
        }

        // Mapping for pageType 0, the same as the default branch above.
        Cursor cursor = cursorWrapper.cursor;
        int chatRoomIdIndex = com.bumptech.glide.f_2.n(cursorWrapper, "chatRoomId");
        int collaborationTypeIndex = com.bumptech.glide.f_2.n(cursorWrapper, "collaborationType");
        int imageUrlIndex = com.bumptech.glide.f_2.n(cursorWrapper, "imageUrl");
        int otherUserFullNameIndex = com.bumptech.glide.f_2.n(cursorWrapper, "otherUserFullName");
        int otherUserIdIndex = com.bumptech.glide.f_2.n(cursorWrapper, "otherUserId");
        int lastMessageIndex = com.bumptech.glide.f_2.n(cursorWrapper, "lastMessage");
        int unreadMessagesCountIndex = com.bumptech.glide.f_2.n(cursorWrapper, "unreadMessagesCount");
        int timestampIndex = com.bumptech.glide.f_2.n(cursorWrapper, "timestamp");
        int isLoadingIndex = com.bumptech.glide.f_2.n(cursorWrapper, "isLoading");
        int badgeStyleIndex = com.bumptech.glide.f_2.n(cursorWrapper, "badgeStyle");
        int onlineVisibilityIndex = com.bumptech.glide.f_2.n(cursorWrapper, "onlineVisibility");
        int representingColorIndex = com.bumptech.glide.f_2.n(cursorWrapper, "representingColor");
        ArrayList arrayList = new ArrayList();

        while (cursor.moveToNext()) {
            chatRoomId = cursorWrapper.getString(chatRoomIdIndex);
            if (cursor.isNull(collaborationTypeIndex)) {
                collaborationType = null;
            } else {
                collaborationType = cursorWrapper.getString(collaborationTypeIndex);
            }

            imageUrl = cursorWrapper.getString(imageUrlIndex);
            otherUserFullName = cursorWrapper.getString(otherUserFullNameIndex);
            otherUserId = cursorWrapper.getString(otherUserIdIndex);
            text = cursorWrapper.getString(lastMessageIndex);
            lastMessage = this.dao.converters.parseLastMessage(text);
            unreadMessagesCount = (int)cursor.getLong(unreadMessagesCountIndex);
            long timestamp = cursor.getLong(timestampIndex);
            boolean isLoading = (int)cursor.getLong(isLoadingIndex) != 0;
            if (cursor.isNull(badgeStyleIndex)) {
                text = null;
            } else {
                text = cursorWrapper.getString(badgeStyleIndex);
            }

            if (text == null) {
                badgeStyle = null;
            } else {
                badgeStyle = this.dao.converters.parseBadgeStyle(text);
            }

            if (cursor.isNull(onlineVisibilityIndex)) {
                onlineVisibility = null;
            } else {
                onlineVisibility = (int)cursor.getLong(onlineVisibilityIndex);
            }

            if (cursor.isNull(representingColorIndex)) {
                text = null;
            } else {
                text = cursorWrapper.getString(representingColorIndex);
            }

            ConversationUIData item = new ConversationUIData(chatRoomId, collaborationType, imageUrl,
                    otherUserFullName, otherUserId, lastMessage, unreadMessagesCount, timestamp,
                    isLoading, badgeStyle, onlineVisibility, text);

            arrayList.add(item);
        }
        return arrayList;
    }

    /**
     * Runs the COUNT(*) wrapper with a pooled query sized to the base query's argument count and
     * given the same arguments, so the count matches the base query's rows; a cursor with no first
     * row gives 0.
     */
    public final int countRows() {
        this.registerObserver();
        RoomSQLiteQuery query = this.query;
        int argCount = query.argCount;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery countQuery = AppUtils.acquireQuery(argCount, this.countSql);
        countQuery.copyArgumentsFrom(query);
        Cursor cursor = this.database.query(countQuery);
        try {
            if (!cursor.moveToFirst()) {
                return 0;
            } else {
                return cursor.getInt(0);
            }
        } finally {
            cursor.close();
            // The pooled query is released only after its cursor is closed.
            countQuery.release();
        }
    }

    /**
     * Example: a base query with 1 argument gives a page query with 3; argument 1 is copied, 2 is
     * the limit and 3 the offset. The caller owns the result and must release it, as load does in
     * its finally blocks.
     */
    public final RoomSQLiteQuery buildPageQuery(int offset, int limit) {
        RoomSQLiteQuery query = this.query;
        int argCount = query.argCount;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery paginatedQuery = AppUtils.acquireQuery(argCount + 2, this.pageSql);
        paginatedQuery.copyArgumentsFrom(query);
        // LIMIT and OFFSET are the last two arguments
        paginatedQuery.bindLong(paginatedQuery.argCount - 1, limit);
        paginatedQuery.bindLong(paginatedQuery.argCount, offset);
        return paginatedQuery;
    }

    /**
     * Only the first call on an instance does work; the flag is set before registering, so later
     * calls skip even if this one throws.
     */
    public final void registerObserver() {
        if (this.invalidated.compareAndSet(false, true)) {
            InvalidationTracker invalidationTracker = this.database.getInvalidationTracker();
            invalidationTracker.getClass();
            c1_2 observer = this.observer;
            observer.getClass();
            // The blocking step runs only when the tracker's call with the new w1_2 wrapper
            // returns true.
            if (invalidationTracker.a(new w1_2(invalidationTracker,
                    observer))) {
                BlockingRunner.runBlockingInterruptible(new l_2(invalidationTracker, null, 0));
            }

        }
    }
}
