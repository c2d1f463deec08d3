/*
 * Runs a refresh for one user on a coroutine scope, as a two-argument Function2 built on er.j_2.
 * Calling invoke makes a fresh copy through create, stores the scope argument in it, and then runs
 * invokeSuspend with Unit. invokeSuspend hands the repository, user and force flag to a new
 * androidx.room.l0_2, passes that to xr.f0_2.A with the stored scope, and returns that call's
 * result.
 */
package app.chat7;

import com.bralador.bralador.managers.server.users.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserRefreshCoroutine extends er.j_2 implements Function2 {
    public Object scope;
    public final ChatMessageLoader repository;
    public final User user;
    public final boolean force;

    public UserRefreshCoroutine(ChatMessageLoader repository, User user, boolean force, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.user = user;
        this.force = force;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        ChatMessageLoader repository = this.repository;
        User user = this.user;
        boolean force = this.force;
        UserRefreshCoroutine continuation = new UserRefreshCoroutine(repository, user, force, completion);
        // scope is set only here, so invokeSuspend needs an instance made through create; an
        // instance built directly has a null scope.
        continuation.scope = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        UserRefreshCoroutine coroutine = (UserRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        df.b_2.G(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        es.f_2 dispatcher = xr.p0_2.a;
        return xr.f0_2.A(coroutineScope, es.e_2.c, null, new androidx.room.l0_2(repository, user, force, null, 6), 2);
    }
}
