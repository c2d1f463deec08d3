/*
 * Wraps ProfileEditFragment.requestCameraPermission as a coroutine body that a lifecycle scope can
 * start. create makes a fresh instance with the same fragment and kind, bound to the given
 * continuation. invoke calls create and then runs invokeSuspend on the copy. invokeSuspend
 * rethrows a failed resume result before asking for the permission, then returns Unit.
 */
package app.profile.edit;

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that requests the camera permission for the fragment. Kinds 0 and 1 behave the
 * same, and neither suspends.
 */
public final class ProfileEditRefresh extends SuspendLambda implements Function2 {
    public final ProfileEditFragment fragment;
    public final int kind;

    /**
     * The arity 2 passed to super matches Function2's two arguments, the scope and the
     * continuation.
     */
    public ProfileEditRefresh(ProfileEditFragment profileEditFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance, so the instance built by the caller only acts as a
        // template. The two branches keep the kind unchanged.
        switch (this.kind) {
            case 0:
                return new ProfileEditRefresh(this.fragment, continuation, 0);
            default:
                return new ProfileEditRefresh(this.fragment, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // The scope is passed to create but not stored there; only the continuation is
                // kept.
                return ((ProfileEditRefresh) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProfileEditRefresh) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ProfileEditFragment profileEditFragment = this.fragment;
        switch (i) {
            case 0:
                // This COROUTINE_SUSPENDED local is never returned, so the body always completes
                // in a single step.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, this rethrows before the body runs.
                ResultUtils.throwOnFailure(obj);
                profileEditFragment.requestCameraPermission();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                profileEditFragment.requestCameraPermission();
                return Unit.INSTANCE;
        }
    }
}
