/*
 * A pointer input handler that, when enabled, runs z2_2.d on the pointer input scope with an r
 * callback built from the stored state, key and scope and the tap, press and cancel functions. It
 * forwards the coroutine continuation, so the call can suspend.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.wiring.z2_2;

import b1.e1_2;

import e0.r;

import app.continuations.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p2.t0_2;

import z2.h_2;

public final class PointerClickHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final e1_2 state;
    public final h_2 key;
    public final t0_2 scope;
    public final Function1 onTap;
    public final Function1 onPress;
    public final Function1 onCancel;

    public PointerClickHandler(boolean flag, e1_2 state, h_2 key, t0_2 scope, Function1 onTap, Function1 onPress, Function1 onCancel) {
        this.enabled = flag;
        this.state = state;
        this.key = key;
        this.scope = scope;
        this.onTap = onTap;
        this.onPress = onPress;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(v_2 pointerInputScope, kotlin.coroutines.Continuation source) {
        // When disabled, the handler returns Unit at once and installs nothing, so none of the
        // three callbacks can fire.
        if (!enabled) {
            return Unit.a;
        }

        Object res = z2_2.d(pointerInputScope, new r(state, key, scope, onTap, onPress, onCancel, 1), source);
        // The suspension marker must be returned unchanged so the coroutine can resume this call
        // later. Any completed result is replaced by Unit.
        if (res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }

        return Unit.a;
    }
}
