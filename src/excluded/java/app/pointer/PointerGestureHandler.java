/*
 * A pointer input handler with no enabled check. It always runs z2_2.d on the scope with a w1_2
 * callback built from the stored state, key and scope plus the constant 10, and forwards the
 * continuation.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.lifecycle.w1_2;

import app.wiring.z2_2;

import b1.e1_2;

import app.continuations.v_2;

import kotlin.Unit;

import p2.t0_2;

import z2.h_2;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final e1_2 state;
    public final h_2 key;
    public final t0_2 scope;

    /**
     * The parameter names do not match the fields: key fills state, scope fills key, and context
     * fills scope.
     */
    public PointerGestureHandler(e1_2 key, h_2 scope, t0_2 context) {
        this.state = key;
        this.key = scope;
        this.scope = context;
    }

    @Override
    public final Object invoke(v_2 pointerInputScope, kotlin.coroutines.Continuation source) {
        Object res = z2_2.d(pointerInputScope, new w1_2(state, key, scope, 10), source);
        // A suspension marker is passed back unchanged. Any other result becomes Unit.
        if (res == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }

        return Unit.a;
    }
}
