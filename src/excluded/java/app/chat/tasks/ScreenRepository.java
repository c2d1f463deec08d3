/*
 * Runs chat loads and saves as suspending calls: each method wraps this repository and its
 * argument in a ChatFetchCoroutine or ChatStoreCoroutine and passes it, with es.e_2.c and the
 * caller's continuation, to xr.f0_2.I.
 */
package app.chat.tasks;

import chat.feed.CommunityFeedMessageEntity;
import app.chat.feed.SyncRepository;
import app.chat.query.ChatApi;

import kotlin.Unit;

import pusher.AnalyticsTracker;

public final class ScreenRepository {
    public final ChatApi remoteSource;
    public final SyncRepository localCache;
    public final AnalyticsTracker mapper;

    public ScreenRepository(ChatApi remoteSource, SyncRepository localCache, AnalyticsTracker mapper) {
        this.remoteSource = remoteSource;
        this.localCache = localCache;
        this.mapper = mapper;
    }

    public final Object loadByKey(String key, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        es.f_2 defaultDispatcher = xr.p0_2.a;
        // Whatever xr.f0_2.I returns, suspension marker included, goes straight back to the
        // caller.
        return xr.f0_2.I(es.e_2.c, new ChatFetchCoroutine(this, key, null, 4), continuation);
    }

    public final Object saveItem(CommunityFeedMessageEntity item, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        es.f_2 defaultDispatcher = xr.p0_2.a;
        Object result = xr.f0_2.I(es.e_2.c, new ChatStoreCoroutine(this, item, null, 1), continuation);
        // A suspension marker is passed back so the caller suspends; any other result is dropped
        // and Unit returned, so saving yields no value.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
