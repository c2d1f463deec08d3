/*
 * Pages the results of a Room query for SyncRepository. loadPage hands each LoadRequest to a
 * FlowAdapter that is built from the given table names and turns rows into items through
 * convertRows. refreshKeyFor picks the position a reload starts from.
 */
package app.chat.feed;

import adapters.FlowAdapter;

import androidx.room.n0_2;
import androidx.room.z0_2;

import continuation.ContinuationFrame;

import coroutines.LoadRequest;
import app.coroutines.RequestCallback;
import coroutines.ResultSink;

import jaldaza.DelegateFunction3;

public final class FeedMessageFlow extends ResultSink {

    public final SyncRepository repository;

    public final z0_2 query;

    public final n0_2 database;

    public final FlowAdapter adapter;

    public FeedMessageFlow(z0_2 query, SyncRepository syncRepository, n0_2 database, String[] strArr) {
        this.repository = syncRepository;
        // Throws NullPointerException at once if database is null.
        database.getClass();
        this.query = query;
        this.database = database;
        this.adapter = new FlowAdapter(strArr, this, new DelegateFunction3(3, this, FeedMessageFlow.class, "convertRows", "convertRows(Landroidx/room/RoomRawQuery;ILkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1));
    }

    @Override
    public final Object refreshKeyFor(RequestCallback requestCallback) {
        Integer num = requestCallback.anchorPosition;
        if (num != null) {
            // Start half an initial load before the anchor, never below zero
            return Integer.valueOf(Math.max(0, num.intValue() - (requestCallback.config.initialLoadSize / 2)));
        }
        // No anchor position means no refresh key.
        return null;
    }

    @Override
    public final Object loadPage(LoadRequest loadRequest, ContinuationFrame continuationFrame) {
        return this.adapter.load(loadRequest, continuationFrame);
    }
}
