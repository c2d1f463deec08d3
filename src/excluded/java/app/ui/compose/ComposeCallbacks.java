/*
 * Holds one of four Compose lambdas, chosen by kind, each built around the stored function. Kind 0
 * renders ComposeSingletons.buttonContent through p2_2.d with the function as its action. Kinds 1
 * and 2 return a modifier from z.o_2.g that runs the function; kind 1 runs it through a
 * DispatchTask holding a ClickThrottle. Any other kind is a measure lambda that reads a height
 * from the function. For kinds 0 to 2 the third argument is only checked to be an Integer.
 */
package app.ui.compose;

import app.click.ClickThrottle;
import app.coroutines.DispatchTask;

import b1.Composer;
import b1.ComposerImpl;

import c0.i_2;

import e0.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m2.d1_2;
import m2.o0_2;
import m2.r0_2;

import mr.n_2;

import p1.p_2;

import w.m_2;

import y0.p2_2;

import z.b1_2;
import z.y0_2;

public final class ComposeCallbacks implements n_2 {
    public final int kind;
    public final Function0 function;

    public ComposeCallbacks(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                m_2 scope = (m_2) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                scope.getClass();
                p2_2.d(1572864, composer, ComposeSingletons.buttonContent, this.function, null, null, null, false);
                return Unit.a;
            }
            case 1: {
                // Clickable modifier whose clicks pass through a remembered throttle.
                p_2 modifier = (p_2) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                modifier.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(1147491117);
                // Every stored value here follows the same pattern. When P yields the sentinel
                // b1.n_2.a, a new instance is built and handed to l0; otherwise the earlier value
                // is cast and reused.
                Object throttleValue = composerImpl.P();
                b1.g_2 empty = b1.n_2.a;
                if (throttleValue == empty) {
                    throttleValue = new ClickThrottle();
                    composerImpl.l0(throttleValue);
                }
                ClickThrottle throttle = (ClickThrottle) throttleValue;
                b1_2 indication = (b1_2) composerImpl.j(y0_2.a);
                Object sourceValue = composerImpl.P();
                if (sourceValue == empty) {
                    sourceValue = new i_2();
                    composerImpl.l0(sourceValue);
                }
                i_2 interactionSource = (i_2) sourceValue;
                boolean changed = composerImpl.h(throttle);
                Function0 function = this.function;
                // The non-short-circuit | makes both h and f run on every pass. The click wrapper
                // is rebuilt when either returns true or when no wrapper is stored yet.
                changed = changed | composerImpl.f(function);
                Object clickValue = composerImpl.P();
                if (changed || clickValue == empty) {
                    DispatchTask marker = new DispatchTask(8, throttle, function);
                    clickValue = marker;
                    composerImpl.l0(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                p_2 clickable = z.o_2.g(p1.m_2.a, interactionSource, indication, true, null, onClick);
                composerImpl.p(false);
                return clickable;
            }
            case 2: {
                p_2 modifier = (p_2) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(-756081143);
                b1_2 indication = (b1_2) composerImpl.j(y0_2.a);
                i_2 interactionSource;
                // With a non-null indication no interaction source is created and null is passed
                // on. Each branch still pairs its own a0 with p(false), and the outer a0 is closed
                // just before the return.
                if (indication != null) {
                    composerImpl.a0(-1604682242);
                    composerImpl.p(false);
                    interactionSource = null;
                } else {
                    composerImpl.a0(-1604549624);
                    Object sourceValue = composerImpl.P();
                    if (sourceValue == b1.n_2.a) {
                        sourceValue = new i_2();
                        composerImpl.l0(sourceValue);
                    }
                    interactionSource = (i_2) sourceValue;
                    composerImpl.p(false);
                }
                p_2 clickable = z.o_2.g(p1.m_2.a, interactionSource, indication, true, null, this.function);
                composerImpl.p(false);
                return clickable;
            }
            default: {
                // Measures with a minimum height taken from the supplied value.
                r0_2 measureScope = (r0_2) obj;
                o0_2 measurable = (o0_2) obj2;
                l3.a_2 constraints = (l3.a_2) obj3;
                float minHeight = ((l3.f_2) this.function.invoke()).a;
                long packedConstraints = constraints.a;
                // When l3.f_2.b returns true for the value and NaN, 0 is used; otherwise p0
                // converts the value. l3.b_2.f then combines that number with the packed
                // constraints.
                int heightPx = l3.b_2.f(!l3.f_2.b(minHeight, Float.NaN) ? measureScope.p0(minHeight) : 0,
                        packedConstraints);
                // The new constraints come from the original ones and heightPx through l3.a_2.a.
                // The layout returned by r0_2.x takes its two sizes from the placeable's a and b.
                d1_2 placeable = measurable.F(l3.a_2.a(constraints.a, 0, 0, heightPx, 0, 11));
                return r0_2.x(measureScope, placeable.a, placeable.b, new j_2(placeable, 9));
            }
        }
    }
}
