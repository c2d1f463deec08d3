/*
 * Wraps a fire-and-forget launch in a two-argument suspend lambda. invoke copies the block through
 * create with a fresh continuation, and invokeSuspend checks the resume value, then starts a
 * SheetStateAction on the captured coroutineScope. The captured sheetState and state are handed to
 * the action as they are. classId is carried into every copy, so the action's mode stays fixed for
 * the life of the block.
 */
package ui.community;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import scopes.Launcher;

import sheet.SheetState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda that launches a SheetStateAction on coroutineScope. classId 0 gives the action
 * mode 0; any other value gives mode 1. It returns Unit without waiting for the launched work.
 */
public final class JoinSessionBlock extends SuspendLambda implements Function2 {
    public final int classId;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final MutableState state;

    /**
     * The 2 given to SuspendLambda is the lambda's arity, matching the two values invoke receives:
     * a receiver and a continuation.
     */
    public JoinSessionBlock(CoroutineScope coroutineScope, SheetState sheetState, MutableState state, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.state = state;
    }

    /**
     * The receiver o is ignored, so the copy keeps this instance's scope, sheet state, state and
     * classId and takes only the new continuation.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                MutableState state = this.state;
                return new JoinSessionBlock(this.coroutineScope, this.sheetState, state, continuation, 0);
            }
            default: {
                MutableState state = this.state;
                return new JoinSessionBlock(this.coroutineScope, this.sheetState, state, continuation, 1);
            }
        }
    }

    /**
     * Every call goes through create, so each invocation runs on a fresh instance. Both branches
     * are the same because the copy already carries classId.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int classId = this.classId;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (classId) {
            case 0:
                return ((JoinSessionBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((JoinSessionBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int classId = this.classId;
        MutableState state = this.state;
        SheetState sheetState = this.sheetState;
        CoroutineScope coroutineScope = this.coroutineScope;
        switch (classId) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume value is rethrown here, before anything is launched.
                ResultUtils.throwOnFailure(o);
                // The null arguments with mask 3 leave the launch's first two optional settings at
                // their defaults.
                Launcher.launch(coroutineScope, null, null, new SheetStateAction(sheetState, state, null, 0), 3);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(o);
                // This is the same as mode 0, except the action is built with mode 1; a failed
                // resume value is likewise rethrown before launching.
                Launcher.launch(coroutineScope, null, null, new SheetStateAction(sheetState, state, null, 1), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
