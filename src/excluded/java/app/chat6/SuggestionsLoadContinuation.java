/*
 * Coroutine body that looks up the repository's live data for a suggestions type and key and hands
 * it a suggestion feed built from a captured result and item list. Invoking it with a scope and
 * continuation first clones the block through create, then runs the clone's body once. The body
 * has no suspension points, so it finishes in one call.
 */
package app.chat6;

import androidx.lifecycle.LiveData;

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel;

import java.util.ArrayList;

import app.upload.state.SuggestionFeed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that, when live data exists for the type and key, posts a feed built from result
 * and items.
 */
public final class SuggestionsLoadContinuation extends SuspendLambda implements Function2 {
    public final SocialFeedRepositoryImpl this$0;
    public final SuggestionsServerModel.Type type;
    public final String key;
    public final SuggestionFeed result;
    public final ArrayList items;

    public SuggestionsLoadContinuation(
            SocialFeedRepositoryImpl this$0,
            SuggestionsServerModel.Type type,
            String key,
            SuggestionFeed result,
            ArrayList items,
            Continuation continuation
    ) {
        // The arity of 2 matches Function2, taking a coroutine scope and a continuation.
        super(2, continuation);
        this.this$0 = this$0;
        this.type = type;
        this.key = key;
        this.result = result;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SocialFeedRepositoryImpl r = this.this$0;
        SuggestionsServerModel.Type t = this.type;
        String k = this.key;
        SuggestionFeed res = this.result;
        ArrayList items = this.items;
        // Only the captured references are copied, so every clone shares the same repository,
        // result and item list objects.
        return new SuggestionsLoadContinuation(r, t, k, res, items, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SuggestionsLoadContinuation cont = (SuggestionsLoadContinuation) create(
                (CoroutineScope) p1,
                (Continuation) p2
        );
        Unit unit = Unit.INSTANCE;
        return cont.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, so a failed resume never reaches the live
        // data lookup.
        kotlin.ResultKt.throwOnFailure(value);

        SuggestionsServerModel.Type t = this.type;
        String key = this.key;

        // Get live data from repository
        androidx.lifecycle.LiveData liveData = this.this$0.getFeedLiveData(t, key);

        // With no live data for this type and key, nothing is posted and the block still returns
        // Unit.
        if (liveData != null) {
            // The feed is rebuilt on each run from the captured result and items rather than
            // cached on the instance.
            SuggestionFeed updated = SuggestionFeed.withSuggestions(
                    this.result,
                    this.items
            );
            liveData.k(updated);
        }

        // Returning Unit instead of the suspended marker tells the caller the block has already
        // completed.
        return Unit.INSTANCE;
    }
}
