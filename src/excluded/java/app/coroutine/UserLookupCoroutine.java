/*
 * Runs one of two coroutine bodies, chosen by switchIndex, over four captured values. Mode 0 takes
 * a SuspendingNode, coordinator, bounds provider and ScreenParams, and launches two child jobs in
 * the given scope. Mode 1 takes a list of user ids, a watchlist repository and two sets, and sorts
 * each id into found users or missing ids. invoke calls create to copy the captured values into a
 * fresh instance holding the scope, then runs invokeSuspend on that copy with Unit, so invoke
 * never runs the template instance itself.
 */
package app.coroutine;

import app.continuations.BoundsProvider;
import app.coroutines2.CoroutineTask;
import app.dispatch2.SuspendTask;
import app.wiring.ScreenParams;

import com.bralador.bralador.managers.server.users.models.User;

import continuation.SuspendBlock;
import kotlin.coroutines.Continuation;

import coroutine.SuspendState;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.LaunchScope;

import app.chat6.UserWatchlistRepository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import node.NodeCoordinator;

import results.ResultUtils;

public final class UserLookupCoroutine extends SuspendBlock
        implements Function2 {

    /**
     * 0 selects the launch body; every other value selects the lookup body, and create normalizes
     * it to 1.
     */
    public final int switchIndex;

    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;

    /**
     * Set by create before invokeSuspend runs; mode 0 reads it as the LaunchScope for its
     * launches.
     */
    public Object scope;

    public UserLookupCoroutine(
            Object first,
            Object second,
            Serializable third,
            Object fourth,
            kotlin.coroutines.Continuation continuation,
            int index) {

        super(2, continuation);
        this.switchIndex = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {

        switch (switchIndex) {
            case 0: {
                // The casts enforce each mode's expected types, so wrong captured values fail here
                // with ClassCastException rather than later.
                UserLookupCoroutine coroutine = new UserLookupCoroutine((SuspendingNode) first, (NodeCoordinator) second, (BoundsProvider) third, (ScreenParams) fourth, continuation, 0);
                coroutine.scope = scope;

                return coroutine;
            }
            default: {
                UserLookupCoroutine coroutine = new UserLookupCoroutine(
                        (ArrayList) first,
                        (UserWatchlistRepository) second,
                        (LinkedHashSet) third,
                        (LinkedHashSet) fourth,
                        continuation,
                        1);

                coroutine.scope = scope;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        int index = this.switchIndex;
        LaunchScope launchScope = (LaunchScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;

        switch (index) {
            case 0:
                return ((UserLookupCoroutine) this.create(launchScope, completion)).invokeSuspend(Unit.a);
            default:
                return ((UserLookupCoroutine) this.create(launchScope, completion)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        int i = this.switchIndex;

        Object fourth = this.fourth;
        Serializable third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (i) {
            case 0: {
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                LaunchScope launchScope = (LaunchScope) this.scope;
                CoroutineLauncher.launch(launchScope, null, null,
                        new SuspendTask((SuspendingNode) first, (NodeCoordinator) second,
                                (BoundsProvider) third, (kotlin.coroutines.Continuation) null, 1), 3);

                // Only this second job is returned; the first launched job is not kept.
                CoroutineJob coroutineLauncher = CoroutineLauncher.launch(launchScope, null, null,
                        new CoroutineTask((SuspendingNode) first, (ScreenParams) fourth,
                                (kotlin.coroutines.Continuation) null, 20), 3);

                return coroutineLauncher;
            }
            default: {
                LaunchScope launchScope = (LaunchScope) this.scope;
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ArrayList userIds = (ArrayList) first;
                UserWatchlistRepository repository = (UserWatchlistRepository) second;
                Set foundUsers = (LinkedHashSet) third;
                Set missingIds = (LinkedHashSet) fourth;

                // Worked case: ids [a, b, b] where getUser finds a but not b leave foundUsers with
                // the user for a and missingIds with b once, because the sets drop repeats and
                // keep first-seen order. An empty id list changes neither set.
                int position = 0;
                for (int size = userIds.size(); position < size; ++position) {
                    Object item = userIds.get(position);
                    String userId = (String) item;
                    // Each id is looked up one at a time through repository.session, with no
                    // suspension between lookups.
                    User user = repository.session.getUser(userId);
                    if (user != null) {
                        foundUsers.add(user);
                    } else {
                        missingIds.add(userId);
                    }
                }

                // Results go into the sets the caller passed in rather than into the return value.
                return Unit.a;
            }
        }
    }
}
